/*
 * Opens the video of a collected restaurant row when its play icon is tapped, using the row's JSON
 * object captured at bind time.
 */
package com.telnorix.youxing.adapter.user;

import android.text.TextUtils;
import android.view.View;

import com.telnorix.youxing.activity.common.VideoActivity;

import org.json.JSONObject;

final class RestaurantVideoClickListener implements View.OnClickListener {
    final CollectionRestaurantListAdapter adapter;

    private final JSONObject object;

    RestaurantVideoClickListener(CollectionRestaurantListAdapter adapter, final JSONObject object) {
        this.adapter = adapter;
        this.object = object;
    }

    @Override
    public void onClick(View v) {
        final String video = object.optString("video");
        final int id = object.optInt("id");
        // The event fires on every tap before the check, so a row with no "video" value is still
        // counted but launches nothing.
        adapter.videoEvent(id);
        if (!TextUtils.isEmpty(video)) {
            VideoActivity.launch(adapter.context, video);
        }
    }
}
