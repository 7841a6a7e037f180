/*
 * Binds collected ranking articles to list rows showing title, summary and publication date. Rows
 * are inflated once and reused through a CollectionRankingViewHolder in the view tag, while
 * deleteItem filters the inherited data array by "id" and refreshes the list.
 */
package com.telnorix.youxing.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionRankingListAdapter extends BaseJsonAdapter {

    public CollectionRankingListAdapter(final Context context, final JSONArray data) {
        super(context, data);
    }

    /**
     * Keeps only entries whose "id" differs, so every match is removed, then redraws the list from
     * the new array.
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
        // Missing or non-numeric ids give 0.
        final JSONObject object = data.optJSONObject(position);
        return object.optInt("id");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionRankingViewHolder holder;

        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_ranking, parent, false);

            holder = new CollectionRankingViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.coupon_title);
            holder.summaryView = (TextView) convertView.findViewById(R.id.coupon_datetime);
            holder.dateView = (TextView) convertView.findViewById(R.id.ranking_date);
            convertView.setTag(holder);
        }

        holder = (CollectionRankingViewHolder) convertView.getTag();
        final JSONObject object = data.optJSONObject(position);
        holder.titleView.setText(object.optString("title", ""));
        holder.summaryView.setText(object.optString("summary", ""));
        // The "published" value goes to Utils.formatTimeToString with the pattern yyyy-MM-dd; a
        // missing value is passed as 0.
        holder.dateView.setText(Utils.formatTimeToString(object.optLong("published", 0), "yyyy-MM-dd"));

        return convertView;
    }

}
