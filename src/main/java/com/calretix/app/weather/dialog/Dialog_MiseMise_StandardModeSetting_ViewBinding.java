/*
 * ButterKnife binding for Dialog_MiseMise_StandardModeSetting. The constructor looks up each of
 * the seven @BindView fields by id in the inflated view and assigns it to the target, and unbind
 * sets them back to null. ButterKnife.bind creates it from the dialog's onCreateView, and it is
 * returned there as the Unbinder.
 */
package com.calretix.app.weather.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretix.app.weather.R;

public class Dialog_MiseMise_StandardModeSetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which is how a second unbind is detected.
   */
  private Dialog_MiseMise_StandardModeSetting target;

  public Dialog_MiseMise_StandardModeSetting_ViewBinding(Dialog_MiseMise_StandardModeSetting target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is absent from
    // the layout or the view is not of the given type, so layout edits must keep these ids and
    // view classes.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageView.class);
    target.misemiseFourLevelDescription = Utils.findRequiredViewAsType(source, R.id.misemiseFourLevelDescription, "field 'misemiseFourLevelDescription'", TextView.class);
    target.misemiseEightLevelDescription = Utils.findRequiredViewAsType(source, R.id.misemiseEightLevelDescription, "field 'misemiseEightLevelDescription'", TextView.class);
    target.misemiseFourLevelTableContainer = Utils.findRequiredViewAsType(source, R.id.misemiseFourLevelTableContainer, "field 'misemiseFourLevelTableContainer'", LinearLayout.class);
    target.misemiseEightLevelTableContainer = Utils.findRequiredViewAsType(source, R.id.misemiseEightLevelTableContainer, "field 'misemiseEightLevelTableContainer'", LinearLayout.class);
    target.misemiseModeSwitch = Utils.findRequiredViewAsType(source, R.id.misemiseModeSwitch, "field 'misemiseModeSwitch'", Switch.class);
    target.misemiseWhoStandardConfirmButton = Utils.findRequiredViewAsType(source, R.id.misemiseWhoStandardConfirmButton, "field 'misemiseWhoStandardConfirmButton'", Button.class);
  }

  @Override
  public void unbind() {
    Dialog_MiseMise_StandardModeSetting target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even a partial unbind counts as done.
    this.target = null;

    // After this, any use of the dialog's views gets null, so nothing may touch them once the
    // binding is cleared.
    target.closeButton = null;
    target.misemiseFourLevelDescription = null;
    target.misemiseEightLevelDescription = null;
    target.misemiseFourLevelTableContainer = null;
    target.misemiseEightLevelTableContainer = null;
    target.misemiseModeSwitch = null;
    target.misemiseWhoStandardConfirmButton = null;
  }
}
