/*
 * Shows a bitmap that has finished loading in the ImageView whose tag equals the image key,
 * searched inside the activity's recommend_dishes view. A null bitmap, or no view still carrying
 * that tag, is ignored.
 */
package com.telnorix.youxing.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnorix.youxing.util.AsyncImageLoader.ImageCallback;

class NearbyImageCallback implements ImageCallback
{

	final NearbyAdapter	adapter;

	NearbyImageCallback(NearbyAdapter dishlistadapter)
	{
		super();
		adapter = dishlistadapter;
	}

	@Override
	public void imageLoaded(Bitmap imageDrawable, String imageUrl)
	{
		if (imageDrawable != null)
		{
			ImageView item = (ImageView) adapter.activity.recommend_dishes.findViewWithTag(imageUrl);
			if (item != null)
			{
				item.setPadding(0, 0, 0, 0);
				item.setScaleType(ImageView.ScaleType.CENTER_CROP);
				item.setImageBitmap(imageDrawable);
			}
		}
	}

}
