/*
 * Image-load callback for the limited gameplay screen that puts the loaded bitmap into the dish
 * view.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.graphics.Bitmap;

import com.telnorix.youxing.util.AsyncImageLoader;

class DefaultDishImageCallback implements AsyncImageLoader.ImageCallback {

	final b_channel_gameplaylimit_activity activity;

	DefaultDishImageCallback(b_channel_gameplaylimit_activity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(Bitmap imageBitmap, String imageName) {
		if (imageBitmap != null) {
			activity.gameplaydish_img.setImageBitmap(imageBitmap);
		} else {
			activity.gameplaydish_img.setImageResource(R.drawable.moren_big);
		}
	}
}
