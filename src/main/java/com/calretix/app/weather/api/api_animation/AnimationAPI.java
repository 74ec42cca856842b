package com.calretix.app.weather.api.api_animation;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calretix.app.weather.R;

public class AnimationAPI {
    /**
     * Plays the up-and-down shake defined in the anim resource on the given view.
     */
    public static void startAnimation_upAndDownShakeAnimation(Context context, View targetView) {
        final Animation myAnim_upAndDown = AnimationUtils.loadAnimation(context, R.anim.anim_up_and_down_shake);
        targetView.startAnimation(myAnim_upAndDown);
    }

    public static void startAnimation_hideAlpha_searchLocation_deleteButton(Context context, View targetView) {
        final Animation myAnim_alpha_hide_search_location_delete_button = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_hide_search_location_delete_button);
        targetView.startAnimation(myAnim_alpha_hide_search_location_delete_button);
    }

    public static void startAnimation_showAlpha_searchLocation_deleteButton(Context context, View targetView) {
        final Animation myAnim_alpha_show_search_location_delete_button = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_show_search_location_delete_button);
        targetView.startAnimation(myAnim_alpha_show_search_location_delete_button);
    }

    /**
     * Fades the view from fromAlpha to toAlpha over 250 ms. Values run from 0 (transparent) to 1
     * (opaque).
     */
    public static void startAnimation_backgroundColorEvaluator(View backgroundView, float fromAlpha, float toAlpha) {

        final float duration = 250;

        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration((long) duration);
        // Without fill-after, the view would jump back to its own alpha once the animation ends.
        // The view's alpha property itself is never changed.
        animation.setFillAfter(true);
        // All callbacks are empty, so nothing runs at the start, end or repeat.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        backgroundView.startAnimation(animation);
    }
}
