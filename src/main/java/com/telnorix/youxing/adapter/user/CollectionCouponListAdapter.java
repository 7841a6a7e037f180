/*
 * Binds a JSONArray of collected coupon objects to list rows, each showing the object's title,
 * description and image, with the row id taken from its "id" field. deleteItem rebuilds the
 * inherited data array without the matching entries and then notifies the list, so later getView
 * calls read the shorter array. Row views are inflated once and reused through a
 * CollectionCouponViewHolder stored as the view tag.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionCouponListAdapter extends BaseJsonAdapter {

    public CollectionCouponListAdapter(final Context context, final JSONArray data) {
        super(context, data);
    }

    /**
     * Removes every entry whose "id" equals the given id, so duplicates go together. An id that
     * matches nothing leaves the content unchanged but still triggers a redraw. Survivors are
     * copied into a fresh array rather than removed in place.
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
        // optInt gives 0 when "id" is missing or not numeric, so such rows report id 0.
        final JSONObject object = data.optJSONObject(position);
        return object.optInt("id");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionCouponViewHolder holder;

        // Inflation and the view lookups run only for new rows; recycled views already carry their
        // holder in the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_coupon, parent, false);

            holder = new CollectionCouponViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.coupon_datetime);
            holder.imageView = (ImageView) convertView.findViewById(R.id.coupon_image);
            convertView.setTag(holder);
        }

        holder = (CollectionCouponViewHolder) convertView.getTag();
        final JSONObject object = data.optJSONObject(position);
        holder.titleView.setText(object.optString("title", ""));
        holder.descriptionView.setText(object.optString("description", ""));
        final String image = object.optString("img");
        // An empty or missing "img" skips the loader and sets the placeholder directly, so a
        // recycled row does not keep the previous row's picture in that case.
        if (!TextUtils.isEmpty(image)) {
            loadImage(image, holder.imageView, R.drawable.noconment);
        } else {
            holder.imageView.setImageResource(R.drawable.noconment);
        }

        return convertView;
    }

}
