/*
 * Provides a base for bottom-sheet dialogs. Its show method adds the fragment in a transaction
 * that is committed with state loss allowed. If that fails with an IllegalStateException, the
 * failure is logged rather than thrown. Subclasses also get a helper that makes a dialog's status
 * bar see-through, and a check on whether this fragment is still alive.
 */
package com.calretix.app.weather.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calretix.app.weather.api.api_common.FragmentStateAPI;
import com.calretix.app.weather.util.DLog;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        // Any IllegalStateException raised while adding or committing is swallowed after logging,
        // so the dialog simply does not appear.
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            DLog.e("BottomSheetDialogFragment Exception : " + e);
        }
    }

    public void setStatusBarTransparent(Dialog dialog) {
        // A dialog without a window is left unchanged.
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    public boolean isAliveFragment() {
        return FragmentStateAPI.isAliveFragment(getActivity(), this);
    }


}
