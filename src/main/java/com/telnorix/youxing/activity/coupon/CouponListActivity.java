/*
 * Lists coupons of one type, page by page, with pull-to-refresh. launch passes the title and type
 * as extras, and initView reads them. getCouponList sends the type, pageIndex, pageSize and, when
 * known, the device location. Results, retries, item clicks and refreshes are handled by separate
 * listener classes that share this activity's package-visible list, adapter and paging fields.
 */
package com.telnorix.youxing.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.adapter.CouponListAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

public class CouponListActivity extends BaseDefaultBarActivity {

	private Button btnReload;
	/**
	 * plvCoupon wraps lvCoupon; the click and refresh listeners are attached to the wrapper.
	 */
	PullToRefreshListView plvCoupon;
	ListView lvCoupon;

	CouponListAdapter couponAdapter;

	private String title;
	private int type;

	/**
	 * A 1-based page number and a page size, sent as "page" and "limit". They are package-visible
	 * so other classes in the package can change them between requests.
	 */
	int pageIndex = 1;
	int pageSize = 10;

	int totalRecord;

	/*******************************************************************************************************************
	 * Life Cycle
	 ******************************************************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initView() {
		super.initView();

		initBack();

		// type defaults to 0 when the extra is missing, while title may be null.
		type = getIntent().getIntExtra("type", 0);
		title = getIntent().getStringExtra("title");
		setTitle(title);

		btnReload = (Button) findViewById(R.id.btn_reload);
		plvCoupon = (PullToRefreshListView) findViewById(R.id.refresh_listview);
		lvCoupon = (ListView) plvCoupon.getRefreshableView();
		// btnReload appears whenever the list has no items, so it serves as both the empty view
		// and the retry button.
		lvCoupon.setEmptyView(btnReload);
	}

	@Override
	protected void initData() {
		getCouponList();
	}

	@Override
	protected void initListener() {
		btnReload.setOnClickListener(new CouponRetryClickListener(this));
		plvCoupon.setOnItemClickListener(new CouponListItemClickListener(this));
		plvCoupon.setOnRefreshListener(new CouponPullToRefreshListener(this));
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_coupon);
	}

	public static void launch(Context context, String title, int recommed_type) {
		Intent i = new Intent(context, CouponListActivity.class);
		i.putExtra("title", title);
		i.putExtra("type", recommed_type);
		context.startActivity(i);
	}

	final void getCouponList() {

		// With no network the request is skipped entirely, leaving the list as it is.
		if (!SystemUtil.isNetWork(mContext)) {
			ToastUtil.show(mContext, "请先设置网络！");
			return;
		}

		ArrayList<Parameter> list = new ArrayList<Parameter>();
		// Coordinates are added only when LocationManager returns a location.
		LocationManager.Location location = LocationManager.getInstance(getApplicationContext()).getLocation();
		if (location != null) {
			list.add(new Parameter("lat", location.getLatitude()));
			list.add(new Parameter("longtude", location.getLongitude()));
		}
		list.add(new Parameter("type", type));
		list.add(new Parameter("page", pageIndex));
		list.add(new Parameter("limit", pageSize));
		list.add(new Parameter("invoke", "coupons.list"));

		// Unlike the detail page's requests, this uses the two-argument constructor and an
		// array-result listener, CouponResultListener.
		CommonHttpRequest request = new CommonHttpRequest(mContext, list);
		request.setOnRequestResultArrayListener1(new CouponResultListener(this));
		request.request("http://coupon.example/apic?");

	}
}
