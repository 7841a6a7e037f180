/*
 * Closes the progress dialog and starts playback once the MediaPlayer behind the task's VideoView
 * reports that it is prepared.
 */
package com.telnorix.youxing.activity.common;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoParseTask task;

    VideoPreparedListener(VideoParseTask task) {
        this.task = task;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        task.activity.stopProgressDialog();
        task.activity.videoview.start();
    }
}
