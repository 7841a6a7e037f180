/*
 * Turns a video page address into a playable stream address off the main thread and then plays it
 * in the activity's VideoView. onPreExecute shows the progress dialog, doInBackground resolves the
 * address through VideoParseTools, and onPostExecute sets up playback. VideoPreparedListener
 * closes the dialog and starts the video once the player is ready.
 */
package com.telnorix.youxing.activity.common;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.MediaController;

import com.telnorix.youxing.tools.VideoParseTools;
import com.telnorix.youxing.util.ToastUtil;

class VideoParseTask extends AsyncTask {
    final VideoPlayActivity activity;

    /**
     * 异步解析视频地址
     */
    VideoParseTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Object... params) {
        // The caller must pass the page address as a String in the first argument; any other type
        // throws a ClassCastException here.
        return parseVideoUrl((String) params[0]);
    }

    protected String parseVideoUrl(String... params) {

        // Stays empty when parsing throws, so every parse error reaches playVideo as an empty
        // address and shows the error toast.
        String url = "";
        try {
            url = VideoParseTools.getVideoUrl(params[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 显示进度条
        activity.showProgressDialog();
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the main thread, so the VideoView and the dialog can be changed safely from
        // here.
        playVideo((String) result);
    }

    protected void playVideo(String url) {
        // Both null and "" count as a parse failure.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(activity.mContext, "抱歉，视频解析出错，稍后再试！");
            activity.stopProgressDialog();
            return;
        }
        // The progress dialog stays open until the player is prepared, or until an empty address
        // or an exception here closes it.
        try {
            // The controller gives playback controls and is anchored to the VideoView so it is
            // laid out against it.
            MediaController mc = new MediaController(activity.mContext);
            mc.setAnchorView(activity.videoview);
            // 使用URI
            Uri uri = Uri.parse(url);
            activity.videoview.setMediaController(mc);
            activity.videoview.setVideoURI(uri);

            activity.videoview.requestFocus();
            activity.videoview
                    .setOnPreparedListener(new VideoPreparedListener(this));

        } catch (Exception e) {
            activity.stopProgressDialog();
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
    }
}
