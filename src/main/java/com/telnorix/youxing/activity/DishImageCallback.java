/*
 * Image-load callback for the gameplay screen that shows the loaded bitmap in the dish view.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;

import com.telnorix.youxing.util.AsyncImageLoader;

class DishImageCallback implements AsyncImageLoader.ImageCallback {

	final b_channel_gameplay_activity activity;

	DishImageCallback(b_channel_gameplay_activity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(Bitmap imageBitmap, String imageName) {
		// On null the view is left unchanged and keeps whatever image it already showed.
		if (imageBitmap != null) {
			activity.gameplaydish_img.setImageBitmap(imageBitmap);
		}
	}
}
