/*
 * Callback for numbered food image loads on the gameplay screen.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;

import com.telnorix.youxing.util.AsyncImageLoader;

class FoodImageLoadCallback implements AsyncImageLoader.FoodImageCallback {

	final b_channel_gameplay_activity activity;

	FoodImageLoadCallback(b_channel_gameplay_activity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(int num, Bitmap imageBitmap, String imageName) {
		// Loads can finish late, so only a bitmap whose num matches current_Num is shown; an image
		// for item 2 that arrives after the user has moved to item 3 is dropped.
		if (num == activity.current_Num) {
			activity.gameplaydish_img.setImageBitmap(imageBitmap);
		}
	}

}
