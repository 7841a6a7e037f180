/*
 * Applies an asynchronously loaded image as the background of the list row tagged with its URL,
 * after the activity's setBitmap processes it together with the screen width.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.telnorix.youxing.util.AsyncImageLoader.ImageCallback;

class AgentBackgroundCallback implements ImageCallback {

	final AgentInfoAdapter adapter;
	
	AgentBackgroundCallback(AgentInfoAdapter onAdImpl){
		adapter = onAdImpl;
	}
	
	@Override
	public void imageLoaded(Bitmap d, String imgUrl) {
		if(d == null)
			return;
		// A row recycled to show another URL no longer carries this tag, so it is skipped; the
		// tagged view must be a LinearLayout for the cast.
		LinearLayout text = (LinearLayout) adapter.activity.listView.findViewWithTag(imgUrl);
		if (text != null)
			text.setBackgroundDrawable(new BitmapDrawable(adapter.activity.setBitmap(d, adapter.activity.mScreenWidth)
					));
	}

}
