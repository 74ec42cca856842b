/*
 * Shows a full-screen error page: onCreate inflates the view binding, then reads the error text
 * sent by the launching intent, loads the two error images, starts a shake animation on the icon
 * group and wires up both buttons. The binding must be assigned first, because every helper
 * reaches its views through it. The email button passes a feedback subject to FeedbackByEmailAPI,
 * and the close button finishes the activity.
 */
package com.calretix.app.weather.page.z_error_page

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.calretix.app.weather.R
import com.calretix.app.weather.api.api_animation.AnimationAPI
import com.calretix.app.weather.api.api_common.FeedbackByEmailAPI
import com.calretix.app.weather.api.api_common.GlideAPI
import com.calretix.app.weather.databinding.ZEActivityErrorBinding

class E_ErrorActivity : AppCompatActivity() {

    /**
     * Replaced by the intent extra; getStringExtra gives null when no "error content" extra was
     * supplied.
     */
    var errorContent: String? = ""
    private lateinit var binding: ZEActivityErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ZEActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)


        receivedErrorContentFromPreviousPage()
        setErrorPageBigIconAndQuestionImage()
        startErrorIconAnimation()
        setClickListener()
    }


    private fun receivedErrorContentFromPreviousPage() {
        errorContent = intent.getStringExtra("error content")
    }

    private fun setErrorPageBigIconAndQuestionImage() {
        // Both images load only when this check passes; otherwise the views keep what the layout
        // gives them.
        if (GlideAPI.isValidContextForGlide(this)) {

            val errorPageBigIcon = binding.errorPageBigIcon
            Glide.with(this)
                .load(R.drawable.error_page_icon_blue)
                .into(errorPageBigIcon)

            val errorPageQuestionIcon = binding.errorPageQuestionIcon
            Glide.with(this)
                .load(R.drawable.error_page_question_blue)
                .into(errorPageQuestionIcon)
        }
    }

    private fun startErrorIconAnimation() {
        // post queues the start on the view's message queue, so it runs after onCreate returns and
        // the layout is attached.
        binding.errorPageIconLayout.post {
            val errorIconLayout = binding.errorPageIconLayout
            AnimationAPI.startAnimation_upAndDownShakeAnimation(this, errorIconLayout)
        }
    }


    private fun setClickListener() {
        setSendFeedbackByEmailButtonClickListener()
        setErrorPageCloseButtonClickListener()
    }

    private fun setSendFeedbackByEmailButtonClickListener() {
        binding.sendErrorByEmailButton.setOnClickListener {
            FeedbackByEmailAPI.sendFeedback(
                this,
                getString(R.string.feedback_error_page_feedback_subject),
                "Bug Error",
                null
            )
        }
    }

    private fun setErrorPageCloseButtonClickListener() {
        binding.errorCloseButton.setOnClickListener {
            finish()
        }
    }
}
