/*
 * Maps air-quality grades to drawables, and wires image views to show a random funny face for a
 * moment when tapped. The app, widget and status bar lookups all read the same grade table. A tap
 * swaps the image, disables the tapped view and posts a main-thread restore after 250 ms for small
 * faces or 1000 ms for big ones.
 */
package com.calretix.app.weather.api.api_common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.calretix.app.weather.R
import kotlin.random.Random

/**
 * Air-quality emoticons by grade (1 best to 8 worst, 0 or anything else for no data), and the funny
 * faces an icon shows for a moment when tapped.
 */
class EmoticonAPI {
    companion object {
        /**
         * The index is the grade: index 0 is the no-data icon, and 1 to 8 are the grades.
         */
        private val SMALL_EMOTICONS = intArrayOf(
            R.drawable.fine_dust_icon_eight_level_small_0, R.drawable.fine_dust_icon_eight_level_small_1,
            R.drawable.fine_dust_icon_eight_level_small_2, R.drawable.fine_dust_icon_eight_level_small_3,
            R.drawable.fine_dust_icon_eight_level_small_4, R.drawable.fine_dust_icon_eight_level_small_5,
            R.drawable.fine_dust_icon_eight_level_small_6, R.drawable.fine_dust_icon_eight_level_small_7,
            R.drawable.fine_dust_icon_eight_level_small_8
        )
        private val SMALL_FUNNY_FACES = intArrayOf(R.drawable.funny_face_small_1, R.drawable.funny_face_small_2, R.drawable.funny_face_small_3)
        private val BIG_FUNNY_FACES = intArrayOf(R.drawable.funny_face_big_1, R.drawable.funny_face_big_2, R.drawable.funny_face_big_3)
        private const val FUNNY_FACE_SMALL_MILLIS = 250L
        private const val FUNNY_FACE_BIG_MILLIS = 1000L

        /**
         * Grades outside 0 to 8 fall back to index 0, so 9, -1 or null all give the no-data icon.
         */
        @JvmStatic
        fun getMiseMiseSmallEmotionDrawable(grade: Int?): Int =
            if (grade != null && grade in SMALL_EMOTICONS.indices) SMALL_EMOTICONS[grade] else SMALL_EMOTICONS[0]

        /**
         * Reads the same table as the app's own icons.
         */
        @JvmStatic
        fun getWidgetSmallEmotionDrawable(context: Context, grade: Int?): Int = getMiseMiseSmallEmotionDrawable(grade)

        @JvmStatic
        fun getStatusBarSmallEmotionDrawable(context: Context, grade: Int?): Int = getMiseMiseSmallEmotionDrawable(grade)

        /**
         * Draws uniformly from the three faces, so the same face can come twice in a row.
         */
        @JvmStatic
        fun getFunnySmaillDrawable(): Int = SMALL_FUNNY_FACES[Random.nextInt(SMALL_FUNNY_FACES.size)]

        private fun getFunnyBigDrawable(): Int = BIG_FUNNY_FACES[Random.nextInt(BIG_FUNNY_FACES.size)]

        @JvmStatic
        fun makeImageViewClickableForSmallFunnyFaces(context: Context?, imageView: ImageView) =
            showFunnyFaceOnClick(imageView, imageView, FUNNY_FACE_SMALL_MILLIS) { getFunnySmaillDrawable() }

        @JvmStatic
        fun makeImageViewClickableForBigFunnyFaces(context: Context?, imageView: ImageView) =
            showFunnyFaceOnClick(imageView, imageView, FUNNY_FACE_BIG_MILLIS) { getFunnyBigDrawable() }

        /** A tap anywhere on the layout shows a random big face in the image view. */
        @JvmStatic
        fun makeImageViewClickableForRandomBigFunnyFaces(context: Context?, imageView: ImageView, layout: View) =
            showFunnyFaceOnClick(layout, imageView, FUNNY_FACE_BIG_MILLIS) { getFunnyBigDrawable() }

        /**
         * The clicked view stays disabled while the face shows, so a second tap cannot take the
         * face for the original image; the original comes back after the delay.
         */
        private fun showFunnyFaceOnClick(clicked: View, imageView: ImageView, millis: Long, face: () -> Int) {
            // Setting a listener replaces any earlier one, so wiring the same view twice keeps
            // only the last wiring.
            clicked.setOnClickListener {
                clicked.isEnabled = false
                // The drawable shown at the moment of the tap is the one restored afterwards.
                val original = imageView.drawable
                imageView.setImageResource(face())
                // The restore runs on the main thread after millis, independently of the click.
                Handler(Looper.getMainLooper()).postDelayed({
                    imageView.setImageDrawable(original)
                    clicked.isEnabled = true
                }, millis)
            }
        }
    }
}
