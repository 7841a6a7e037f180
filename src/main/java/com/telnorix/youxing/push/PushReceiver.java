/*
 * Receives JPush broadcasts and acts only when a notification is tapped: it reports the open to
 * JPush, reads the notification's extra JSON and routes by its type field. Type 1 opens a web URL.
 * Types 2 to 5 open a restaurant, rankings, coupon or group-buy detail screen keyed by sId.
 * Anything missing or unrecognised falls back to MainActivity. Every launch carries
 * FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an activity.
 */
package com.telnorix.youxing.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts and opens the matching screen when a notification is tapped.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// Registration, received-notification and rich-push actions are matched here only so that
		// they pass through with no action; only the opened action does any work.
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// no handling needed
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			// no handling needed
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			
			// The open is reported before any navigation, using the message id from the broadcast
			// extras.
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			
			String extraJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
			
			// With no extra payload there is nothing to route on, so the main screen opens.
			if(TextUtils.isEmpty(extraJson)){
				// 打开自定义的Activity
				Intent mainIntent = new Intent(context, MainActivity.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mainIntent);
			}else{
				try {
					JSONObject extra = new JSONObject(extraJson);

					// A missing or non-integer type becomes 0, which lands in the final else and
					// opens MainActivity.
					int type = extra.optInt("type", 0);
					
					if(type == 1){
						String url = extra.optString("url");
						
						// An empty or absent url falls back to the main screen instead of firing a
						// VIEW intent with an empty Uri.
						if (!TextUtils.isEmpty(url)) {
							Intent wapIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(url));
							wapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(wapIntent);
						}else {
							// 打开自定义的Activity
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mainIntent);
						}
					}else if(type == 2){
						// optInt defaults to 0, so a missing sId fails the greater-than-zero test.
						// For {"type":2,"sId":15} the restaurant screen opens with restaurantId
						// 15.
						int sId = extra.optInt("sId");
						
						if (sId>0) {
							Intent restaurantIntent = new Intent(context, RestaurantDetailActivity.class);
							restaurantIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							restaurantIntent.putExtra("restaurantId",sId);
							context.startActivity(restaurantIntent);
						}else {
							// 打开自定义的Activity
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mainIntent);
						}
					}else if(type == 3){
						// The same sId rule applies to types 3 to 5; only the target screen and
						// the extra key change.
						int sId = extra.optInt("sId");
						
						if (sId>0) {
							Intent rankingsIntent = new Intent(context, RankingsDetailActivity.class);
							rankingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							rankingsIntent.putExtra("rankingsId",sId);
							context.startActivity(rankingsIntent);
						}else {
							// 打开自定义的Activity
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mainIntent);
						}
					}else if(type == 4){
						int sId = extra.optInt("sId");
						
						if (sId>0) {
							Intent couponIntent = new Intent(context, CouponDetailActivity.class);
							couponIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							couponIntent.putExtra("couponId",sId);
							context.startActivity(couponIntent);
						}else {
							// 打开自定义的Activity
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mainIntent);
						}
					}else if(type == 5){
						int sId = extra.optInt("sId");
						
						if (sId>0) {
							Intent groupBuyIntent = new Intent(context, GroupBuyDetailActivity.class);
							groupBuyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							groupBuyIntent.putExtra("grouponId",sId);
							context.startActivity(groupBuyIntent);
						}else {
							// 打开自定义的Activity
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(mainIntent);
						}
					}else{
						// 打开自定义的Activity
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(mainIntent);
					}

				} catch (JSONException e) {
					// Malformed extra JSON is only logged and no screen is opened, so the tap
					// shows nothing.
					e.printStackTrace();
				}
			}
			

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent
				.getAction())) {
			// no handling needed
		}
	}
}
