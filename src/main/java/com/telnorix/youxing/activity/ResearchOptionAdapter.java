/*
 * Binds each research option in activity.ad.content to a row with a text view and a checkbox
 * button, reusing rows through ResearchOptionHolder. The checked state lives in activity.click,
 * indexed by position, so it survives row recycling. The listeners created on each bind read and
 * flip that array.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.R;

class ResearchOptionAdapter extends BaseAdapter{

	final e_research_activity activity;
	
	ResearchOptionAdapter(e_research_activity paramTotal_all_activity)
	{
		this.activity = paramTotal_all_activity;
	}
	
	@Override
	public int getCount() {
		// Requires ad to be loaded. The count includes the added "other" option, and click must
		// have at least this many entries.
		return this.activity.ad.content.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		
		ResearchOptionHolder holder;
				
		if(view == null)
		{
			holder = new ResearchOptionHolder(this.activity);
			
			view = this.activity.inflater.inflate(R.layout.item_research, null);
			
			holder.contentView = (TextView)view.findViewById(R.id.tv_content);
			holder.actionButton = (Button)view.findViewById(R.id.btn_click);
			
			view .setTag(holder);
		}else
		{
			holder = (ResearchOptionHolder)view.getTag();
		}
		
		//设置数据
		holder.contentView.setText(this.activity.ad.content.get(position).name);
		// New listeners are attached on every bind because a recycled view may now show a
		// different position.
		holder.actionButton.setOnClickListener(new OptionToggleListener(this, position, holder));
		holder.contentView.setOnClickListener(new AnswerToggleListener(this, position, holder));
		
		// 当前项被选中
		if(this.activity.click[position])
		{
			// Both branches set editAnswer from the last option's flag. This keeps the text field
			// in step with the "other" checkbox, whichever row is being bound.
			this.activity.editAnswer.setVisibility(this.activity.click[getCount() - 1] ? View.VISIBLE : View.GONE);
			holder.actionButton.setBackgroundResource(R.drawable.ckbox_on);
		}else
		{
			this.activity.editAnswer.setVisibility(this.activity.click[getCount() - 1] ? View.VISIBLE : View.GONE);
			holder.actionButton.setBackgroundResource(R.drawable.ckbox_off);
		}
		
		return view;
	}

}
