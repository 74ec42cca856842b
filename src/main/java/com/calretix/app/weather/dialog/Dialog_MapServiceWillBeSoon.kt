/*
 * A DialogFragment that shows a fixed notice from a layout, with an icon loaded through Glide and
 * one confirm button that closes it. newInstance stores the element type in the fragment arguments
 * and commits the fragment only if the activity is still alive. onCreate reads that value back
 * from the arguments. onViewCreated then wires the button and makes the window background
 * transparent with a custom enter and exit animation.
 */
package com.calretix.app.weather.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_common.GlideAPI

class Dialog_MapServiceWillBeSoon : DialogFragment() {

    companion object {
        /**
         * Returns nothing: the fragment is either committed or silently dropped when the activity
         * is null, finishing or destroyed.
         */
        fun newInstance(activity: Activity?, fragmentManager: FragmentManager, elementType: String, tag: String) {
            val dialogMapServiceWillBeSoon = Dialog_MapServiceWillBeSoon()
            val args = Bundle()
            args.putString("element_type", elementType)
            dialogMapServiceWillBeSoon.arguments = args

            // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices are
            // checked with isFinishing alone.
            if (activity != null && !activity.isFinishing
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed)) {

                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(dialogMapServiceWillBeSoon, tag)
                // Allowing state loss avoids the exception thrown when committing after the
                // activity has saved its state, at the cost that this dialog may not be restored.
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    private var elementType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are kept across fragment recreation, so this also restores the value after a
        // configuration change.
        elementType = arguments?.getString("element_type")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.d_dialog_map_service_will_be_soon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtons()
        setAnimationAndVibrate()
    }

    /**
     * Only the window styling happens here; the null check skips it when the fragment has no
     * Dialog.
     */
    private fun setAnimationAndVibrate() {
        val dialog = dialog
        if (dialog != null) {
            setAnimation(dialog)
        }
    }

    private fun setAnimation(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.windowAnimations = R.style.FromDrawerListMenuAnimation
        }
    }

    private fun setButtons() {

        val parentView = view
        if (parentView != null) {
            val dialogFixIconImageView: ImageView = parentView.findViewById(R.id.dialogFixIconImageView)

            // Glide.with needs a usable activity; if the check fails the image is not loaded and
            // the ImageView keeps its layout default.
            if (GlideAPI.isValidContextForGlide(activity)) {
                Glide.with(activity!!).load(R.drawable.fix_icon).into(dialogFixIconImageView)
            }

            parentView.findViewById<Button>(R.id.confirmButton).setOnClickListener {
                // Dismissing with state loss allowed keeps a tap that arrives after state saving
                // from throwing.
                dismissAllowingStateLoss()
            }
        }
    }
}
