/*
 * Sets an asynchronously loaded bitmap, unscaled, as the background of the ImageView tagged with
 * its URL inside the adapter's activity list view.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.telnorix.youxing.util.AsyncImageLoader.ImageCallback;

class AgentImageCallback implements ImageCallback {

	final AgentInfoAdapter adapter;
	
	AgentImageCallback(AgentInfoAdapter onAdImpl){
		adapter = onAdImpl;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void imageLoaded(Bitmap d, String imgUrl) {
		// A null bitmap leaves the view's current background untouched.
		if(d == null)	
			return;
		
		ImageView text = (ImageView) adapter.activity.listView
				.findViewWithTag(imgUrl);
		if (text != null) {
			text.setBackgroundDrawable(new BitmapDrawable(d));
		}
	}

}
