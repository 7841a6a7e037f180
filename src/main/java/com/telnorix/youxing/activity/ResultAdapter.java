/*
 * Binds the search activity's rankings list to a ListView. Each RankingItem gets one row showing
 * its title, summary and published date. Rows are reused through a ResultViewHolder kept in the
 * view tag, and the list is read from the activity on every call, so search tasks can swap it and
 * rebind.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.RankingItem;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.Utils;

class ResultAdapter extends BaseAdapter {
	final a_chihuo_searchlistresult_activity activity;

	ResultAdapter(a_chihuo_searchlistresult_activity a_chihuo_searchlistresult_activity1) {
		activity = a_chihuo_searchlistresult_activity1;
	}

	@Override
	public int getCount() {
		int i;
		// A null list counts as empty, so the ListView can be attached before any results exist.
		if (activity.rankings == null)
			i = 0;
		else
			i = activity.rankings.size();
		return i;
	}

	@Override
	public Object getItem(int i) {
		// Returns the boxed position, not the RankingItem.
		return Integer.valueOf(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ResultViewHolder resultviewholder;
		if (view == null) {
			resultviewholder = new ResultViewHolder(activity);
			view = activity.getLayoutInflater().inflate(
					R.layout.chihuo_result_list_item1, null);
			resultviewholder.titleView = (TextView) view
					.findViewById(R.id.name);
			resultviewholder.subtitleView = (TextView) view
					.findViewById(R.id.cuisine);
			resultviewholder.dateView = (TextView) view
					.findViewById(R.id.bucket);
			view.setTag(resultviewholder);
		} else {
			resultviewholder = (ResultViewHolder) view.getTag();
		}
		RankingItem rankingitem = (RankingItem) activity.rankings.get(i);
		resultviewholder.titleView.setText(rankingitem.title);
		resultviewholder.subtitleView.setText(rankingitem.summary);
		resultviewholder.dateView.setText(Utils.formatTimeToString(
				rankingitem.published, "yyyy-MM-dd"));
		// An alpha of 120 out of 255 leaves the row background about half transparent; it is set
		// again on every bind.
		view.getBackground().setAlpha(120);
		return view;
	}
}
