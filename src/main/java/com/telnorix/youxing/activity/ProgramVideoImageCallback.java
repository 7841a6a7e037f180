/*
 * Once the async loader returns a bitmap, sets it as the program video view's background; a null
 * bitmap leaves the background unchanged, and imageUrl is not used.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.telnorix.youxing.util.AsyncImageLoader.ImageCallback;

class ProgramVideoImageCallback implements ImageCallback {
	
	final b_channel_program_review_detail_activity activity;
	
	ProgramVideoImageCallback(b_channel_program_review_detail_activity activity){
		this.activity=activity;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String imageUrl) {
		if (bitmap != null) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
			activity.program_video.setBackgroundDrawable(bitmapDrawable);
		}
	}
}
