/*
 * Handles a play-control click by recording on the video view's controller which kind of view was
 * clicked, then reporting a play-click event for that video view.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.ViewClickListener;

final class PlayClickListener extends ViewClickListener {

    /**
     * Its controller receives the click source.
     */
    final MBridgeVideoView videoView;

    PlayClickListener(MBridgeVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    protected final void onViewClick(View v) {
        // Click source: 1 when a text view was clicked, 2 for any other view
        if (v instanceof TextView) {
            videoView.videoController.setTriggerClickSource(1);
        } else {
            videoView.videoController.setTriggerClickSource(2);
        }
        MBridgeVideoView.trackEvent(videoView, "video_play_click");
    }
}
