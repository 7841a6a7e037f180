/*
 * Takes a picture picked through the picture-selection fragment and hands it to the recommend
 * activity, keeping the file for later use and showing the bitmap as the picture area's
 * background.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

class RecommendPictureHandleListener implements
		com.telnorix.youxing.activity.fragment.CommonSelectPictureFragment.HandlePictureListener {

	final d_recommend_activity activity;

	RecommendPictureHandleListener(d_recommend_activity activity) {
		this.activity = activity;
	}

	@Override
	public void handlePicture(int pictureType, Bitmap bitmap, File imageFile) {

		// Both must be present; otherwise the earlier file and background stay as they were.
		if (bitmap != null && imageFile != null) {
			activity.currentImageFile = imageFile;
			activity.recommendPicLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

}
