/*
 * Default load listener that shows a downloaded bitmap only if the view still wants that URL, so a
 * late result for a replaced URL is dropped.
 */
package com.telnorix.ui;

import android.graphics.Bitmap;

class WebImageBitmapSetter implements WebImageLoadListener {
	@Override
	public void onImageLoaded(WebImageView imageView, Bitmap bitmap,
			String imageURL) {
		if (imageURL.equals(imageView.getImageUrl())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
