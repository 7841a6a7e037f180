/*
 * Pager adapter for the dish gallery. Each page is a zoomable image view, built on demand from the
 * dish JSON array, added to the pager container, and removed again when the pager destroys it.
 */
package com.telnorix.youxing.activity.recommend;

import com.telnorix.youxing.R;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.telnorix.youxing.widget.touchimage.TouchImageView;

import org.json.JSONArray;
import org.json.JSONObject;

class DishPagerAdapter extends PagerAdapter {

	private JSONArray dishes;

	public DishPagerAdapter(JSONArray dishes) {
		this.dishes = dishes;
	}

	public View createImageView(ViewGroup container, int arg1) {
		TouchImageView mImageView = new TouchImageView(container.getContext());
		// A dish with no "image" object gets an empty URL instead of throwing.
		JSONObject image = dishes.optJSONObject(arg1).optJSONObject("image");
		String url = image != null ? image.optString("medium","") : "";
		com.android.volley.cache.c.a().a(url, mImageView, R.drawable.moren_big);
		container.addView(mImageView,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		return mImageView;
	}

	/**
	 * optJSONObject returns null for an out-of-range position, so callers get null rather than an
	 * exception.
	 */
	public JSONObject getDish(int position) {
		return dishes.optJSONObject(position);
	}

	@Override
	public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
		arg0.removeView((View) arg2);
	}

	@Override
	public int getCount() {
		// The page count follows the array length and is zero while the array is null.
		return dishes != null ? dishes.length() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup arg0, int arg1) {
		return createImageView(arg0, arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The object returned for each page is the view itself, so an identity check is enough.
		return arg0 == arg1;
	}

}
