package com.telnorix.youxing.activity.message;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position - 1 because the refreshable list counts its header row as position 0.
		MessageDetailActivity.launch(activity.mContext,
				(JSONObject) activity.messageListAdapter.getItem(position - 1));
	}

	final MessageListActivity activity;

	MessageItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

}
