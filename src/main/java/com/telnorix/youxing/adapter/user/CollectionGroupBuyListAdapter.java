/*
 * Binds collected group-buy deals to list rows, showing name, flag text, a struck-through original
 * price, the current price, an image and a distance from the device. The device location is read
 * once from LocationManager in the constructor and reused for every row, so rows drawn later still
 * measure from that position. deleteItem and getItemId work on the "id" field of the inherited
 * data array, and rows reuse a CollectionGroupBuyViewHolder kept in the view tag.
 */
package com.telnorix.youxing.adapter.user;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionGroupBuyListAdapter extends BaseJsonAdapter {

    /**
     * Snapshot of the location taken at construction; when it is null no row shows a distance.
     */
    private LocationManager.Location location = null;

    public CollectionGroupBuyListAdapter(final Context context, final JSONArray data) {
        super(context, data);
        this.location = LocationManager.getInstance(context).getLocation();
    }

    /**
     * Copies every entry whose "id" differs from the given one into a new array, replaces data
     * with it and refreshes the list; all matching duplicates are dropped.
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
        CollectionGroupBuyViewHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_groupbuy, parent, false);

            holder = new CollectionGroupBuyViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.groupbuy_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.flagView = (TextView) convertView.findViewById(R.id.coupon_datetime);
            holder.distanceView = (TextView) convertView.findViewById(R.id.groupbuy_distance);
            holder.priceView = (TextView) convertView.findViewById(R.id.groupbuy_price);
            holder.nowPriceView = (TextView) convertView.findViewById(R.id.groupbuy_nowprice);

            convertView.setTag(holder);
        }

        holder = (CollectionGroupBuyViewHolder) convertView.getTag();

        // The strike-through is applied on each bind, not only at inflation, so the original price
        // stays crossed out on recycled rows. setFlags replaces all paint flags, which is why
        // anti-alias is included again in the mask.
        holder.priceView.getPaint().setAntiAlias(true);
        holder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        final JSONObject object = data.optJSONObject(position);
        holder.nameView.setText(object.optString("name", ""));
        holder.flagView.setText(object.optString("flag", ""));
        // The double is appended through its default string form, so a price of 12 shows as ￥12.0
        // and a missing price as ￥0.0.
        holder.priceView.setText("￥" + object.optDouble("price", 0));
        holder.nowPriceView.setText("￥" + object.optDouble("nowprice", 0));

        final double latitude = object.optDouble("latitude", 0);
        final double longitude = object.optDouble("longitude", 0);
        String distance = "";
        // A coordinate of 0 or below counts as absent, so a deal missing either field, or lying in
        // the western or southern hemisphere, gets an empty distance. Utils.getDistance is given
        // longitude before latitude for each point.
        if (latitude > 0 && longitude > 0 && location != null) {
            distance = Utils.formatDistance(Utils.getDistance(location.getLongitude(), location.getLatitude(), longitude, latitude));
        }
        // Set even when empty, so a recycled row never keeps the previous row's distance.
        holder.distanceView.setText(distance);

        loadImage(object.optString("img"), holder.imageView, R.drawable.noconment);


        return convertView;
    }

}
