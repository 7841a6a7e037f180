/*
 * Broadcast receiver that starts the JPush SDK with the application context whenever it fires,
 * then turns the SDK's debug mode off.
 */
package com.telnorix.youxing.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * Initializes JPush when the broadcast is received.
 */
public class BootLoaderReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		JPushInterface.init(context.getApplicationContext());
		JPushInterface.setDebugMode(false);
	}

}
