/*
 * A dialog that promotes a separate fine-dust app, with fixed Korean promotional text and two
 * buttons. newInstance puts the caller's string into the arguments under the CALLING_METHOD key.
 * onCreateDialog inflates the layout, fills in the body, wires the buttons and returns a framework
 * AlertDialog. The positive button opens the other app through OpenMiseMiseApplicationAPI and then
 * logs an analytics event named by that stored string.
 */
package com.calretix.app.weather.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_analytics.WeatherAnalyticsAPI
import com.calretix.app.weather.api.api_app_specific.OpenMiseMiseApplicationAPI

class Dialog_MiseMise_OpenOrDownload : BaseDialog() {

    companion object {
        /**
         * The value doubles as the argument key, and the private setter stops outside code from
         * changing it between writing and reading.
         */
        var CALLING_METHOD: String = "CALLING_METHOD"
            private set

        fun newInstance(callingMethod: String): Dialog_MiseMise_OpenOrDownload {

            val args = Bundle()
            args.putString(CALLING_METHOD, callingMethod)
            val dialogFragment = Dialog_MiseMise_OpenOrDownload()
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = android.app.AlertDialog.Builder(activity)

        val inflater = activity.layoutInflater
        // Null parent because AlertDialog attaches the view itself through setView.
        val dialogView = inflater.inflate(R.layout.d_dialog_misemise_open_or_download, null)
        val dialogBody: TextView = dialogView.findViewById(R.id.dialogBody)
        dialogBody.text = "* 미세먼지 알림/경보 *\n" +
                          "* 실시간 예보 *\n" +
                          "* 전국 미세먼지 지도 *\n\n" +
                          "위 기능들을 500만명이 다운받은\n" +
                          "미세먼지 어플 \"미세미세\"에서 이용해 보세요.\n\n" +
                          "Google 올해의 앱 2년 연속 수상"

        setButtons(dialogView)

        builder.setView(dialogView)

        // Cancelable, so the back key closes the dialog without logging any event.
        isCancelable = true

        return builder.create()
    }

    private fun setButtons(view: View) {
        view.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            OpenMiseMiseApplicationAPI().openApplicationForDetailedFineDustInformation(activity)
            // The event name is whatever string was passed to newInstance; for example,
            // newInstance("x") logs event "x" with an empty Bundle after the other app is asked to
            // open.
            WeatherAnalyticsAPI.setEvent(activity, arguments.getString(CALLING_METHOD), Bundle())
            dismissAllowingStateLoss()
        }

        view.findViewById<Button>(R.id.negativeButton).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
