/*
 * Shows the user's icon, cut round by ImageUtils.toRoundBitmap, in d_editinfo_activity.userIcon
 * once Volley's ImageLoader delivers it.
 */
package com.telnorix.youxing.activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.telnorix.youxing.util.ImageUtils;

class IconLoadListener implements ImageLoader.ImageListener
{

	final d_editinfo_activity activity;

	IconLoadListener(d_editinfo_activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Load errors are ignored, leaving userIcon as it was.
	 */
	@Override
	public void onErrorResponse(VolleyError error)
	{

	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
	{
		// The loader's immediate answer on a cache miss has no picture yet.
		if (response.getBitmap() != null)
			activity.userIcon.setImageBitmap(ImageUtils.toRoundBitmap(response.getBitmap()));
	}

}
