/*
 * Receives bitmaps finished by AsyncImageLoader for ImageGridAdapter and puts each one into the
 * grid's ImageView whose tag equals the loaded URL.
 */
package com.telnorix.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnorix.youxing.util.AsyncImageLoader;

class GridImageCallback implements AsyncImageLoader.ImageCallback {

	final ImageGridAdapter adapter;

	GridImageCallback(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void imageLoaded(Bitmap imdrawable, String imageUrl) {
		if (imdrawable != null) {
			// The lookup is by URL tag, so a cell that was recycled for another image no longer
			// matches and does not get this bitmap.
			ImageView imageView = (ImageView) adapter.gridView
					.findViewWithTag(imageUrl);
			if (imageView != null) {
				imageView.setImageBitmap(imdrawable);
			}
		}
	}
}
