/*
 * Animated settings sheet that switches fine-dust grading between eight and four levels, using the
 * androidx fragment API and ButterKnife-bound views. onCreateView inflates and binds the layout
 * and picks a slide-from-bottom animation. onActivityCreated then colours both descriptions, reads
 * the saved mode into misemiseEightLevel, sets the switch and shows the matching description and
 * table. Each switch change is written to FineDust_EightLevel_SharedPreference at once. On dismiss
 * a toast appears only if the final switch state differs from the mode read at open, and two known
 * activity types are told to show their standard setting.
 */
package com.calretix.app.weather.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretix.app.weather.R;
import com.calretix.app.weather.api.api_common.SpannableAPI;
import com.calretix.app.weather.api.api_common.ToastAPI;
import com.calretix.app.weather.page.n_navigation_drawer_page.D_MiseMiseUsesWhoStandard;
import com.calretix.app.weather.page.n_navigation_drawer_page.E_MiseMiseUsesEightLevel;
import com.calretix.app.weather.shared_preference.FineDust_EightLevel_SharedPreference;

public class Dialog_MiseMise_StandardModeSetting extends BaseDialogWithAnimation {

    @BindView(R.id.closeButton) ImageView closeButton;

    @BindView(R.id.misemiseFourLevelDescription) TextView misemiseFourLevelDescription;
    @BindView(R.id.misemiseEightLevelDescription) TextView misemiseEightLevelDescription;
    @BindView(R.id.misemiseFourLevelTableContainer) LinearLayout misemiseFourLevelTableContainer;
    @BindView(R.id.misemiseEightLevelTableContainer) LinearLayout misemiseEightLevelTableContainer;

    @BindView(R.id.misemiseModeSwitch) Switch misemiseModeSwitch;
    /**
     * Mode read from preferences when the dialog opens, not kept in sync with the switch, so
     * onDismiss can tell whether the user changed it; the initial true is overwritten in
     * onActivityCreated.
     */
    private boolean misemiseEightLevel = true;
    @BindView(R.id.misemiseWhoStandardConfirmButton) Button misemiseWhoStandardConfirmButton;


    /**
     * Static entry point that builds a new instance and adds it after the delay, applying the same
     * activity-alive checks as BaseDialog.showWithDelay but through the androidx FragmentManager.
     */
    public static void newInstanceWithDelay(final Activity activity, final FragmentManager fragmentManager, final int delayMillieSecond){
        final Dialog_MiseMise_StandardModeSetting fragment = new Dialog_MiseMise_StandardModeSetting();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity != null && !activity.isFinishing()){
                    if(Build.VERSION.SDK_INT < 17) {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // fragment.getTag() is read before the fragment has been added, when
                        // Fragment.getTag() is still null, so the add passes a null tag.
                        fragmentTransaction.add(fragment, fragment.getTag());
                        fragmentTransaction.commitAllowingStateLoss();
                    } else if(Build.VERSION.SDK_INT >= 17 && !activity.isDestroyed()){
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(fragment, fragment.getTag());
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            }
        }, delayMillieSecond);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the returned view becomes the dialog's content.
        View view = inflater.inflate(R.layout.d_dialog_misemise_standard_mode_setting, null);

        // Creates Dialog_MiseMise_StandardModeSetting_ViewBinding, which fills every @BindView
        // field from this view, and keeps the returned Unbinder in the inherited unbinder field.
        unbinder = ButterKnife.bind(Dialog_MiseMise_StandardModeSetting.this, view);

        // Set here so the inherited field already holds this value when onActivityCreated calls
        // setAnimation.
        dialogAppearAnimationType = "ANIMATION__SLIDE_BOTTOM";

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters: the saved mode must be read before setMiseMiseModeSwitch uses it, and
        // the switch must be set before showDescriptionAndTable reads isChecked.
        setAnimation();
        setMiseMiseDescription_spannableColor();
        misemiseEightLevel = new FineDust_EightLevel_SharedPreference(getActivity()).isEnabled();
        setMiseMiseModeSwitch();
        showDescriptionAndTable();

        setClickListener();
    }

    /**
     * Each description gets three colouring passes: the standard phrase in misemiseColorSecondary,
     * then the fine-dust and ultra-fine-dust phrases in eight_level_5_main. Each pass takes the
     * previous SpannableString together with the plain description string and a target phrase.
     */
    private void setMiseMiseDescription_spannableColor(){
        String misemiseEightLevelDescription_string = getString(R.string.dialog_misemise_settingForStandardMode_eightLevelDescription);
        String misemiseFourLevelDescription_string = getString(R.string.dialog_misemise_settingForStandardMode_fourLevelDescription);
        String eightLevelStandardTargetText = getString(R.string.dialog_misemise_settingForStandardMode_eightLevelStandardTargetText);
        String fourLevelStandardTargetText = getString(R.string.dialog_misemise_settingForStandardMode_fourLevelStandardTargetText);
        String eightLevelFineDustBadTargetText = getString(R.string.dialog_misemise_settingForStandardMode_eightLevelFineDustBadTargetText);
        String fourLevelFineDustBadTargetText = getString(R.string.dialog_misemise_settingForStandardMode_fourLevelFineDustBadTargetText);
        String eightLevelUltraFineDustBadTargetText = getString(R.string.dialog_misemise_settingForStandardMode_eightLevelUltraFineDustBadTargetText);
        String fourLevelUltraFineDustBadTargetText = getString(R.string.dialog_misemise_settingForStandardMode_fourLevelUltraFineDustBadTargetText);

        int mainColor = ContextCompat.getColor(getActivity(), R.color.misemiseColorSecondary);
        int goodFineDustColor = ContextCompat.getColor(getActivity(), R.color.eight_level_5_main);


        SpannableString eightLevel = SpannableAPI.setSpanTextColor_ByString(misemiseEightLevelDescription_string, eightLevelStandardTargetText, mainColor);
        SpannableString fourLevel = SpannableAPI.setSpanTextColor_ByString(misemiseFourLevelDescription_string, fourLevelStandardTargetText, mainColor);

        eightLevel = SpannableAPI.setSpanTextColor_BySpannableString(eightLevel, misemiseEightLevelDescription_string, eightLevelFineDustBadTargetText, goodFineDustColor);
        fourLevel = SpannableAPI.setSpanTextColor_BySpannableString(fourLevel, misemiseFourLevelDescription_string, fourLevelFineDustBadTargetText, goodFineDustColor);

        eightLevel = SpannableAPI.setSpanTextColor_BySpannableString(eightLevel, misemiseEightLevelDescription_string, eightLevelUltraFineDustBadTargetText, goodFineDustColor);
        fourLevel = SpannableAPI.setSpanTextColor_BySpannableString(fourLevel, misemiseFourLevelDescription_string, fourLevelUltraFineDustBadTargetText, goodFineDustColor);

        misemiseEightLevelDescription.setText(eightLevel);
        misemiseFourLevelDescription.setText(fourLevel);
    }

    /**
     * setChecked runs before the listener is attached, so showing the saved mode does not write it
     * back to preferences; after that, every toggle is saved at once.
     */
    private void setMiseMiseModeSwitch(){
        misemiseModeSwitch.setChecked(misemiseEightLevel);
        misemiseModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                new FineDust_EightLevel_SharedPreference(getActivity()).setEnabled(isChecked);
                showDescriptionAndTable();
            }
        });
    }

    /**
     * Chooses from the live switch state rather than misemiseEightLevel, so the views follow each
     * toggle made while the dialog is open.
     */
    private void showDescriptionAndTable(){
        if(misemiseModeSwitch.isChecked()){
            showEightLevelDescriptionAndTable();
        } else{
            showFourLevelDescriptionAndTable();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden description and table reserved.
     */
    private void showEightLevelDescriptionAndTable(){
        misemiseEightLevelDescription.setVisibility(View.VISIBLE);
        misemiseFourLevelDescription.setVisibility(View.INVISIBLE);

        misemiseEightLevelTableContainer.setVisibility(View.VISIBLE);
        misemiseFourLevelTableContainer.setVisibility(View.INVISIBLE);
    }

    private void showFourLevelDescriptionAndTable(){
        misemiseFourLevelDescription.setVisibility(View.VISIBLE);
        misemiseEightLevelDescription.setVisibility(View.INVISIBLE);

        misemiseFourLevelTableContainer.setVisibility(View.VISIBLE);
        misemiseEightLevelTableContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Both buttons only dismiss, because the mode is already saved by the switch listener.
     */
    private void setClickListener(){
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        misemiseWhoStandardConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Example: opened with eight levels on (true), switched off, so the preference is saved
        // false; false differs from true, so the four-level toast appears. Toggling off and back
        // on ends equal to true, so no toast appears.
        if(misemiseModeSwitch.isChecked() != misemiseEightLevel){
            showToast_misemiseMode();
        }

        // Only these two activity types are told to show their standard setting; any other host
        // gets nothing after the dismiss.
        if(getActivity() instanceof D_MiseMiseUsesWhoStandard){

            ((D_MiseMiseUsesWhoStandard) getActivity()).showWhoStandardSetting();

        } else if(getActivity() instanceof E_MiseMiseUsesEightLevel){

            ((E_MiseMiseUsesEightLevel) getActivity()).showWhoStandardSetting();
        }
    }

    /**
     * The toast text follows the final switch state: checked means the eight-level message,
     * unchecked means the four-level message.
     */
    private void showToast_misemiseMode(){
        if(misemiseModeSwitch.isChecked()){
            ToastAPI.showToast(getActivity(), getString(R.string.toast_fineDust_change_to_8_level));

        } else {
            ToastAPI.showToast(getActivity(), getString(R.string.toast_fineDust_change_to_4_level));
        }
    }
}
