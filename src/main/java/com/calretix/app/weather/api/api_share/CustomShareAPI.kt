/*
 * Everything runs synchronously on the calling thread: the drawing, the PNG encoding and the file
 * write all finish before the chooser starts.
 */
package com.calretix.app.weather.api.api_share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import com.calretix.app.weather.R
import java.io.File
import java.io.FileOutputStream

/**
 * Shares a screenshot of a view: the view is drawn into a PNG in the cache folder and offered to
 * the apps that take an image, through this app's FileProvider.
 */
object CustomShareAPI {
    @JvmStatic
    fun execute(context: Context?, view: View?) {
        // A view that has not been laid out has zero width or height, and createBitmap rejects
        // zero sizes, so such a call shares nothing.
        if (context == null || view == null || view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        val folder = File(context.cacheDir, "share").apply { mkdirs() }
        // The file name is fixed, so each share overwrites the previous screenshot.
        val file = File(folder, "screenshot.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()

        // getUriForFile throws if no provider with this authority exists or if its configured
        // paths do not cover the share folder.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback_please_select_the_app_you_want_to_share))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
