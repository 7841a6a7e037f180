/*
 * Puts the loaded logo bitmap into the left menu's ivLogo and ignores errors. Volley may first
 * call onResponse with a null bitmap, which clears the logo until the image arrives.
 */
package com.telnorix.youxing.activity.fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class LogoImageListener implements ImageLoader.ImageListener {
	final MainLeftMenuFragment leftMenuFragment;

	LogoImageListener(MainLeftMenuFragment m) {
		this.leftMenuFragment = m;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		this.leftMenuFragment.ivLogo.setImageBitmap(response.getBitmap());
	}
}
