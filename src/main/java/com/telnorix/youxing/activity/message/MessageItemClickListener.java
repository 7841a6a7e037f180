package com.telnorix.youxing.activity.message;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's header rows, if any, come before the first message.
		MessageDetailActivity.launch(activity.mContext,
				(JSONObject) activity.messageListAdapter.getItem(position - activity.lvMessageList.getHeaderViewsCount()));
	}

	final MessageListActivity activity;

	MessageItemClickListener(MessageListActivity activity) {
		this.activity = activity;
	}

}
