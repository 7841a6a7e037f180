/*
 * Click listener that builds a help-request message from the static restuatantName and foodName of
 * the limited gameplay screen, passes it to WeixinUtils.help with 1 as the last argument and
 * dismisses the dialog.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.telnorix.youxing.util.WeixinUtils;

class ShareWeixinFriendClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final Context context;

	ShareWeixinFriendClickListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The names are read at click time, so the message reflects whatever the gameplay screen
		// last stored in them.
		String message = "亲爱的小伙伴，我正在#味道坊APP#参与味道坊猜猜猜小游戏，快来帮我猜"
				+ b_channel_gameplaylimit_activity.restuatantName
				+ "的"
				+ b_channel_gameplaylimit_activity.foodName
				+ "价值多少钱吧！中奖了带你一起去吃哦~";

		WeixinUtils.help(context, message,
				"味道坊猜猜猜场外求助",
				1);

		dialog.dismiss();
	}

}
