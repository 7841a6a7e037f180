/*
 * Feeds the activity's rankings list to a list view, one row per entry showing its 1-based rank
 * and the entry's phone field; rows are recycled through a RankingViewHolder kept as the view tag.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.PlanBean;
import com.telnorix.youxing.R;

class RankingAdapter extends BaseAdapter {
	
	final b_channel_program_review_detail_activity activity;
	RankingAdapter(b_channel_program_review_detail_activity activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.rankings.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ranking entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankingViewHolder holder=null;
		if (convertView == null) {
			holder =new RankingViewHolder(activity);
			convertView = activity.inflater.inflate(R.layout.b_b_ranking_item, null);
			holder.rankText=(TextView) convertView.findViewById(R.id.listview_item_rank);
			holder.nameText=(TextView) convertView.findViewById(R.id.listview_item_name);
			convertView.setTag(holder);
		}else{
			holder = (RankingViewHolder) convertView.getTag();
		}
		// Rank is position + 1, added before the string concatenation, so the first row reads 1.
		holder.rankText.setText(position+1+"");
		String name=((PlanBean) activity.rankings.get(position)).phone;
		holder.nameText.setText(name);
		return convertView;
	}

}
