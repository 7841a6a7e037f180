/*
 * Shows a coupon's full text: a title made from the restaurant and coupon names, plus the HTML
 * description. Everything comes from intent extras set by launch, with no network request or
 * listeners.
 */
package com.telnorix.youxing.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;

public class CouponShowActivity extends BaseDefaultBarActivity {

	private TextView tvCouponTitle;
	private TextView tvDescription;

	@Override
	protected void initView() {
		super.initView();

		initBack();
		setTitle(R.string.coupon_title_show);

		tvCouponTitle = (TextView) findViewById(R.id.tv_coupon_title);
		tvDescription = (TextView) findViewById(R.id.tv_description);
	}

	@Override
	protected void initData() {

		String couponName = getIntent().getStringExtra("couponName");
		String restaurantName = getIntent().getStringExtra("restaurantName");
		String description = getIntent().getStringExtra("description");

		// Plain string concatenation turns a missing extra into the text "null" within the title.
		tvCouponTitle.setText(restaurantName + "——" + couponName);

		// The description is rendered as HTML, as it is on the detail page.
		tvDescription.setText(Html.fromHtml(description));
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_coupon_show);
	}

	/**
	 * ShowCouponClickListener calls this with the detail page's cached fields, which are null if
	 * the details have not loaded.
	 */
	public static void launch(Context context, String couponName, String restaurantName, String description) {
		Intent i = new Intent(context, CouponShowActivity.class);
		i.putExtra("couponName", couponName);
		i.putExtra("restaurantName", restaurantName);
		i.putExtra("description", description);
		context.startActivity(i);
	}
}
