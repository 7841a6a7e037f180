/*
 * Binds collected restaurants to list rows with title, address and a cover image taken from
 * "video_image". When that field is present a play icon is shown and wired to a
 * RestaurantVideoClickListener, which calls back into videoEvent to record an analytics event
 * before opening the video. deleteItem and getItemId use the "id" field of the inherited data
 * array, and rows reuse a CollectionRestaurantViewHolder from the view tag.
 */
package com.telnorix.youxing.adapter.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionRestaurantListAdapter extends BaseJsonAdapter {

    public CollectionRestaurantListAdapter(final Context context, final JSONArray data) {
        super(context, data);
    }

    /**
     * Builds a new array without every entry whose "id" matches, replaces data and refreshes the
     * list.
     */
    public void deleteItem(final int id) {
        final JSONArray array = new JSONArray();

        for (int i = 0; i < data.length(); i++) {
            final JSONObject object = data.optJSONObject(i);
            if (id != object.optInt("id")) {
                array.put(object);
            }
        }

        data = array;
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        final JSONObject object = data.optJSONObject(position);
        return object.optInt("id");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionRestaurantViewHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_restaurant, parent, false);

            holder = new CollectionRestaurantViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.addressView = (TextView) convertView.findViewById(R.id.restaurant_address);
            holder.imageView = (ImageView) convertView.findViewById(R.id.restaurant_image);
            holder.videoIconView = (ImageView) convertView.findViewById(R.id.restaurant_videoicon);
            convertView.setTag(holder);
        }

        holder = (CollectionRestaurantViewHolder) convertView.getTag();
        final JSONObject object = data.optJSONObject(position);
        holder.titleView.setText(object.optString("title", ""));
        holder.addressView.setText(object.optString("address", ""));
        // The same field drives both the play icon and the cover image, so a restaurant without a
        // video image shows the placeholder and no icon.
        final String videoImage = object.optString("video_image");
        if (TextUtils.isEmpty(videoImage)) {
            holder.videoIconView.setVisibility(View.GONE);
        } else {
            holder.videoIconView.setVisibility(View.VISIBLE);
            // A new listener on each bind holds this row's JSON object, so a recycled icon opens
            // the video of the row now shown.
            holder.videoIconView.setOnClickListener(new RestaurantVideoClickListener(this, object));
        }
        if (!TextUtils.isEmpty(videoImage)) {
            loadImage(videoImage, holder.imageView, R.drawable.noconment);
        } else {
            holder.imageView.setImageResource(R.drawable.noconment);
        }

        return convertView;
    }

    /**
     * Sends the "restaurant_video_play" event through MobclickAgent with the restaurant id as a
     * string attribute. The click listener calls it before checking the video value, so every tap
     * is counted.
     */
    final void videoEvent(final int id) {
        Map<String, String> event = new HashMap<String, String>();
        event.put("restaurant_id", String.valueOf(id));
        MobclickAgent.onEvent(context, "restaurant_video_play", event);
    }

}
