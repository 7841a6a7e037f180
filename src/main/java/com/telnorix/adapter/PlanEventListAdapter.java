package com.telnorix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.EventBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.Utils;

import java.util.List;

/**
 * Lists the user's plans, the EventBean items of PlanRead_data.results (title; duration = comply
 * time in seconds; status = maturity), as title, comply date and maturity, or "已过期" once the
 * comply time has passed.
 */
public class PlanEventListAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;

	public PlanEventListAdapter(Activity activity, List items) {
		this.items = items;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EventBean plan = (EventBean) items.get(position);
		ThreeTextViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.diandianplanlistitem, null);
			holder = new ThreeTextViewHolder(this);
			holder.firstView = (TextView) convertView.findViewById(R.id.plan_item_title);
			holder.secondView = (TextView) convertView.findViewById(R.id.plan_item_subtitle);
			holder.thirdView = (TextView) convertView.findViewById(R.id.text_info);
			convertView.setTag(holder);
		} else {
			holder = (ThreeTextViewHolder) convertView.getTag();
		}

		holder.firstView.setText(plan.title);
		holder.secondView.setText(Utils.formatTimeToString(plan.duration, "yyyy-MM-dd"));

		// Both branches set text size and background, so a recycled row never keeps the other state.
		if (plan.duration * 1000 < System.currentTimeMillis()) {
			holder.thirdView.setTextSize(11);
			holder.thirdView.setText("已过期");
			convertView.setBackgroundResource(R.drawable.diandian_plan_list_item_outofdate);
		} else {
			holder.thirdView.setTextSize(15);
			holder.thirdView.setText(String.valueOf(plan.status != null ? plan.status : 0));
			convertView.setBackgroundResource(R.drawable.list_item_normal_bg);
		}

		return convertView;
	}
}
