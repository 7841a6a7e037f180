/*
 * Binds the entries of activity.id.results to history rows, one row per entry, reusing inflated
 * rows through a view holder kept in the row tag. Besides drawing, getView writes each row's flag
 * into the activity's isGuoQi array, which ResearchItemClickListener reads to decide whether a tap
 * is acted on, so a flag is only set once its row has been drawn.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.model.OrderBean;
import com.telnorix.youxing.R;

class ResearchHistoryAdapter extends BaseAdapter {
    final e_research_history_activity activity;

    ResearchHistoryAdapter(e_research_history_activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.id.results.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; the click listener reads results directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ResearchViewHolder holder;
        if (contentView == null) {
            holder = new ResearchViewHolder(activity);
            contentView = activity.inflater.inflate(R.layout.list_item_spend_history, null);
            holder.issueView = (TextView) contentView.findViewById(R.id.issueTextView);
            holder.contentView = (TextView) contentView.findViewById(R.id.contentTextView);
            holder.checkIcon = (ImageView) contentView.findViewById(R.id.checkIcon);
            holder.rowLayout = (RelativeLayout) contentView.findViewById(R.id.spendHistoryRow);
            contentView.setTag(holder);
        } else {
            holder = (ResearchViewHolder) contentView.getTag();
        }
        // Row 0 gets the title background; the else branch resets reused rows, which would
        // otherwise keep it.
        if (position == 0) {
            holder.rowLayout.setBackgroundResource(R.drawable.table_title);
        } else {
            holder.rowLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.issueView.setText("第" + ((OrderBean) activity.id.results.get(position)).price + "期");
        holder.contentView.setText(((OrderBean) activity.id.results.get(position)).status);
        // An entry whose total is 1 shows the check icon and is marked true; e.g. total 2 hides it
        // and marks false. isGuoQi must be at least results.size() long, which the data callback
        // sets up before this adapter exists.
        if (((OrderBean) activity.id.results.get(position)).total.intValue() == 1) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            activity.isGuoQi[position] = true;
        } else {
            holder.checkIcon.setVisibility(View.INVISIBLE);
            activity.isGuoQi[position] = false;
        }
        return contentView;
    }

}
