/*
 * Feeds the reward list of the game-prize screen to a ListView, one row per ItemBean showing its
 * name, type, level and note. Rows are recycled through a ViewHolder kept in each row's tag. The
 * screen's last_item field decides which single row gets the highlighted background.
 */
package com.telnorix.youxing.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.ItemBean;
import com.telnorix.youxing.R;

import java.util.List;

public class GetPrizeAdapter extends BaseAdapter{

	final b_channel_gameprize_activity gameprizeActivity;
	
	/**
	 * Raw list: getView casts each element to ItemBean, so any other element type fails there.
	 */
	private List mRewards;
	
	private LayoutInflater inflater;
	public GetPrizeAdapter(b_channel_gameprize_activity onAdImpl, Activity context,List rewards){
		gameprizeActivity = onAdImpl;
		mRewards = rewards;
		inflater = context.getLayoutInflater();
	}
	
	@Override
	public int getCount() {
		return mRewards.size();
	}

	@Override
	public Object getItem(int position) {
		return mRewards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ItemBean data = (ItemBean)mRewards.get(position);
		if(convertView == null){
			convertView = inflater.inflate(R.layout.get_prize_listitem, null);
			holder = new ViewHolder(this);
			holder.firstView = (TextView)convertView.findViewById(R.id.get_prize_info);
			holder.secondView = (TextView)convertView.findViewById(R.id.get_prize_totalvalue);
			holder.thirdView = (TextView)convertView.findViewById(R.id.get_prize_sale);
			holder.fourthView = (TextView)convertView.findViewById(R.id.get_prize_number);
			// Storing the holder lets a recycled row skip the four findViewById lookups.
			convertView.setTag(holder);	
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Both branches set a background because a recycled row may still carry the highlight from
		// another position.
		if(gameprizeActivity.last_item == position) {
			convertView.setBackgroundResource(R.drawable.bg2);
		}else {
			convertView.setBackgroundResource(R.drawable.bg1);
		}
		
		holder.firstView.setText(data.name);
		// String.valueOf matters here: setText with a bare int would be read as a string resource
		// id.
		holder.thirdView.setText(String.valueOf(data.level));
		holder.secondView.setText(data.type);
		holder.fourthView.setText(data.note);
		
		return convertView;
	}

}
