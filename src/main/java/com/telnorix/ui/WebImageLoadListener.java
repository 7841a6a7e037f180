/*
 * Callback that receives a loaded bitmap together with its view and the URL it came from.
 */
package com.telnorix.ui;

import android.graphics.Bitmap;

public interface WebImageLoadListener {

	void onImageLoaded(WebImageView webimageView, Bitmap image, String imageUrl);
}
