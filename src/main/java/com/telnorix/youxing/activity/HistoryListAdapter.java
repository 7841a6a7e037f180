/*
 * Turns each entry of activity.ad.results into one list row. Row views are reused by keeping a
 * HistoryItemHolder in each view's tag.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.youxing.R;

class HistoryListAdapter extends BaseAdapter{

	final e_question_history_activity activity;
	
	HistoryListAdapter(e_question_history_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public int getCount() {
		// Requires ad and ad.results to be non-null. HistoryDataCallback sets this adapter only
		// after ad is non-null.
		return this.activity.ad.results.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the result object, so code that needs the data must
		// read ad.results directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		HistoryItemHolder holder;
				
		// A null view means there is no row to recycle. In that case item_question_history is
		// inflated and its TextViews are cached in a new holder; otherwise the holder is taken
		// from the tag.
		if(view == null)
		{
			holder = new HistoryItemHolder(this.activity);
			
			view = this.activity.inflater.inflate(R.layout.item_question_history, null);
			
			holder.periodView = (TextView)view.findViewById(R.id.tv_period);
			holder.titleView = (TextView)view.findViewById(R.id.tv_title);
			holder.firstView = (TextView)view.findViewById(R.id.tv_first);
			holder.secondView = (TextView)view.findViewById(R.id.tv_second);
			
			view.setTag(holder);
		}else
		{
			holder = (HistoryItemHolder)view.getTag();
		}
		
		//设置数据
		holder.periodView.setText("第" + this.activity.ad.results.get(position).count + "期"); // 显示期数
		// Title, first and second lines come from note, address and phone. The period line above
		// wraps count, so a count of 12 gives "第12期".
		holder.titleView.setText(this.activity.ad.results.get(position).note);
		holder.firstView.setText(this.activity.ad.results.get(position).address);
		holder.secondView.setText(this.activity.ad.results.get(position).phone);
		
		return view;
	}

}
