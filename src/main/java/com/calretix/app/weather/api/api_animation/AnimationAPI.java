/*
 * Stateless static helpers that start animations on views passed in by callers. Some load XML
 * animations from resources, some build view-tween Animation objects in code, and the rest use
 * ViewPropertyAnimator, ObjectAnimator or ValueAnimator. Three private helpers, popOut, bounce and
 * fadeIn, hold the shared grow, out-and-back and fade-in motions that many public methods delegate
 * to. Several animations repeat forever and none are kept here, so stopping them is up to whoever
 * holds the view; only the precipitation click guide returns its animator, and it returns it
 * unstarted.
 */
package com.calretix.app.weather.api.api_animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.calretix.app.weather.R;
import com.calretix.app.weather.page.c_main_fragment.MainAnimationFinishListener;

public class AnimationAPI {
    /**
     * Plays the up-and-down shake defined in the anim resource, loading a fresh Animation on every
     * call.
     */
    public static void startAnimation_upAndDownShakeAnimation(Context context, View targetView) {
        final Animation myAnim_upAndDown = AnimationUtils.loadAnimation(context, R.anim.anim_up_and_down_shake);
        targetView.startAnimation(myAnim_upAndDown);
    }

    /**
     * A tween alpha from XML changes only how the view is drawn, not its visibility, so the view
     * keeps whatever visibility the caller set.
     */
    public static void startAnimation_hideAlpha_searchLocation_deleteButton(Context context, View targetView) {
        final Animation myAnim_alpha_hide_search_location_delete_button = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_hide_search_location_delete_button);
        targetView.startAnimation(myAnim_alpha_hide_search_location_delete_button);
    }

    public static void startAnimation_showAlpha_searchLocation_deleteButton(Context context, View targetView) {
        final Animation myAnim_alpha_show_search_location_delete_button = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_show_search_location_delete_button);
        targetView.startAnimation(myAnim_alpha_show_search_location_delete_button);
    }

    public static void startAnimation_backgroundColorEvaluator(View backgroundView, float fromAlpha, float toAlpha) {

        // 250 ms, cast to long when it is handed to setDuration.
        final float duration = 250;

        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration((long) duration);
        // fillAfter keeps the view drawn at toAlpha after the animation ends; without it the view
        // would jump back to its own alpha, for example from 0.6 back to fully drawn.
        animation.setFillAfter(true);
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

    // Plain view-property animations for the native main screen (pre-transition fallbacks and guides).
    private static void popOut(View view, Runnable end) {
        // Scale starts at 0 so the view grows from its pivot to full size in 400 ms; end runs once
        // after that and may be null.
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(400).withEndAction(() -> { if (end != null) end.run(); }).start();
    }

    /**
     * Moves the view by dy pixels in 150 ms, then its end action brings it back to 0 in another
     * 150 ms; a negative dy goes up, so -40 rises 40 px and returns in 300 ms in all.
     */
    private static void bounce(View view, float dy) {
        view.animate().translationY(dy).setDuration(150)
                .withEndAction(() -> view.animate().translationY(0f).setDuration(150).start()).start();
    }

    private static void fadeIn(View view, long duration) {
        // Alpha is zeroed before the view is made VISIBLE, so a hidden view does not appear fully
        // drawn for a frame before the fade starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void startAnimation_slowBlinkAnimation(View view) {
        // Fades from 1 to 0.2 over 1000 ms and reverses on each repeat so it pulses back up; it
        // never ends on its own, and clearAnimation on the view stops it.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(1000);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        view.startAnimation(blink);
    }

    public static void startCurrentPage_PopOutAnimation(Context context, View iconLayout, View icon, MainAnimationFinishListener listener) {
        // Grows iconLayout through popOut and calls the listener once the 400 ms grow ends; a null
        // listener is allowed.
        popOut(iconLayout, () -> { if (listener != null) listener.onFinished(); });
    }

    public static void rotateBackAndForthInfinitely(Context context, View view) {
        // Swings about the view's center between -5 and +5 degrees, 1500 ms in each direction,
        // forever.
        RotateAnimation rotate = new RotateAnimation(-5f, 5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatMode(Animation.REVERSE);
        rotate.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotate);
    }

    public static void startAnimation_statusText__disappearAlphaAnimation_and_appearBounceDownAnimation(TextView textView, CharSequence newText) {
        // Fades the text out in 150 ms and swaps it while it is invisible. It then lifts the view
        // 20 px and fades it in as it drops back into place over 250 ms, so the old text is never
        // seen changing.
        textView.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            textView.setText(newText);
            textView.setTranslationY(-20f);
            textView.animate().alpha(1f).translationY(0f).setDuration(250).start();
        }).start();
    }

    public static void startAnimation_bounceLowIcon_when_clickedCategory(Context context, View view) {
        bounce(view, 10f);
    }

    public static void startAnimation_temperatureOrFeelslike_temperatureCountingAnimation(TextView textView, int from, int to) {
        // Counts the shown number from from to to in 500 ms, writing each animated int as text; 10
        // to 20 shows the values in between and ends on 20, and a from larger than to counts down.
        ValueAnimator counter = ValueAnimator.ofInt(from, to);
        counter.setDuration(500);
        counter.addUpdateListener(animation -> textView.setText(String.valueOf(animation.getAnimatedValue())));
        counter.start();
    }

    public static void startAnimation_fineDustAppearAlphaAnimation(Context context, View view) {
        fadeIn(view, 500);
    }

    public static void startAnimation_popOutAnimation_HourlyForecast(Context context, View view) {
        popOut(view, null);
    }

    public static void startAnimation_popOutAnimation_for_MiseMiseModal(Context context, View view) {
        popOut(view, null);
    }

    public static void startAnimation_currentMainAd_onLoaded_appearAlphaAnimation(Context context, View container, View adView) {
        // The container and the ad view each fade in over 500 ms, at the same time.
        fadeIn(container, 500);
        fadeIn(adView, 500);
    }

    public static void doHighBounceAnimationForView(Context context, View view) {
        // Rises 40 px and comes back, 300 ms in all.
        bounce(view, -40f);
    }

    public static void doBouncingAnimationForViewForEveryFewSeconds(Context context, View view) {
        // Bobs 15 px up and back in 600 ms and repeats forever; the 3000 ms start delay applies
        // only before the first run, and repeats then follow one another directly.
        ObjectAnimator bouncing = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -15f, 0f);
        bouncing.setDuration(600);
        bouncing.setStartDelay(3000);
        bouncing.setRepeatCount(ValueAnimator.INFINITE);
        bouncing.start();
    }

    public static void startAppearNativeAdAnimation(Context context, View view) {
        fadeIn(view, 500);
    }

    public static ObjectAnimator startAnimation_CategoryPrecipitationClickGuide(View view) {
        // Builds an endless fade between alpha 1 and 0.3, 700 ms each way, but does not start it;
        // the caller must call start and later cancel it, since nothing else holds it.
        ObjectAnimator blink = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f);
        blink.setDuration(700);
        blink.setRepeatMode(ValueAnimator.REVERSE);
        blink.setRepeatCount(ValueAnimator.INFINITE);
        return blink;
    }

    public static void startAnimation_CategoryButtonClickGuide(View view) {
        // Bobs 15 px down and back every 800 ms, forever. It starts at once and is not returned.
        ObjectAnimator upAndDown = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, 15f, 0f);
        upAndDown.setDuration(800);
        upAndDown.setRepeatCount(ValueAnimator.INFINITE);
        upAndDown.start();
    }

    public static void startAnimation_focusOnCategoryRowIfAppOpen(Context context, View view) {
        // Rises 10 px and comes back in 300 ms.
        bounce(view, -10f);
    }

    public static void startAnimation_DailyExpandElementHighlight(View view) {
        // Dips alpha to 0.4 and back over 600 ms; a repeat count of 2 means three runs, 1800 ms in
        // all, and it ends at full alpha.
        ObjectAnimator blink = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f);
        blink.setDuration(600);
        blink.setRepeatCount(2);
        blink.start();
    }

    public static void startAnimation_ScrollGuideVer1(Context context, View view) {
        // The 400 ms fade-in and the endless 15 px bob start together.
        fadeIn(view, 400);
        startAnimation_CategoryButtonClickGuide(view);
    }

    public static void startAnimation_ScrollGuideVer2(View view) {
        fadeIn(view, 400);
    }

    // Side pages: favorite list edit mode, its delete bar, and the alarm page's specific-day block.
    public static void startAnimation_translateAnim_forFavoriteItemEdit(Context context, String fromSide, View view) {
        // Only the exact string "left" starts the slide one width of the view to its left; any
        // other value, null included, starts it one width to the right. The view ends where it is
        // laid out, so no fillAfter is needed.
        float from = "left".equals(fromSide) ? -1f : 1f;
        android.view.animation.TranslateAnimation slide = new android.view.animation.TranslateAnimation(
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(250);
        view.startAnimation(slide);
    }

    public static void startAnimation_marginValueAnimator_forFavoriteItemEdit_toRightMargin(int newMargin, final View view) {
        animateMargin(view, false, newMargin);
    }

    public static void startAnimation_marginValueAnimator_forFavoriteItemEdit_toLeftMargin(int newMargin, final View view) {
        animateMargin(view, true, newMargin);
    }

    private static void animateMargin(final View view, final boolean left, int newMargin) {
        // Returns without doing anything when the layout params carry no margins. Otherwise it
        // animates the left or right margin from its current value to newMargin in 250 ms, for
        // example 0 to 48 px. The same params object is changed in place and set again on each
        // frame so that layout runs with the new margin.
        if (!(view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams)) return;
        final android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        ValueAnimator margin = ValueAnimator.ofInt(left ? params.leftMargin : params.rightMargin, newMargin);
        margin.setDuration(250);
        margin.addUpdateListener(animation -> {
            if (left) params.leftMargin = (int) animation.getAnimatedValue();
            else params.rightMargin = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        margin.start();
    }

    public static void startAnimation__showDeleteFavoriteContainer(View container) {
        // Returns early when the container is already visible, so repeated calls do not replay the
        // slide-down.
        if (container.getVisibility() == View.VISIBLE) return;
        container.setVisibility(View.VISIBLE);
        container.startAnimation(AnimationUtils.loadAnimation(container.getContext(), R.anim.anim_slide_down));
    }

    public static void startAnimation__hideDeleteFavoriteContainer(View container) {
        // Stops any slide that is still running, then hides the container at once, with no exit
        // animation.
        container.clearAnimation();
        container.setVisibility(View.GONE);
    }

    public static void startAnimation_wantToSpecificDayAlarmInformationLayout(Context context, View layout) {
        // The layout is made visible before its appear animation starts so that the animation can
        // be drawn.
        layout.setVisibility(View.VISIBLE);
        layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_alpha_appear_alarm_activity));
    }
}
