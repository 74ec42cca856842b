/*
 * Vibrates the device for a given number of milliseconds unless the ringer is set to silent.
 */
package com.calretix.app.weather.api.api_common;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

public class VibrateAPI {
    public static void vibrate(Context context, int milliseconds) {
        // 소리 여부에 따라서 진동을 해야 할지 말지를 결정한다.
        if (context != null) {
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Vibrate mode and normal mode both vibrate, and only silent mode skips it; a null
            // context or a missing service does nothing.
            if (audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                Vibrator vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(milliseconds);
                }
            }
        }
    }
}
