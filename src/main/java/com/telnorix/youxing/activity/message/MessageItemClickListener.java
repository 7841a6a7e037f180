package com.telnorix.youxing.activity.message;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's item comes from the list's own adapter, which skips its header rows and stays
		// set while a pull-down refresh has dropped messageListAdapter.
		MessageDetailActivity.launch(activity.mContext,
				(JSONObject) parent.getItemAtPosition(position));
	}

	final MessageListActivity activity;

	MessageItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

}
