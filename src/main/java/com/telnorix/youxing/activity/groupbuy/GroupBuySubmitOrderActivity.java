package com.telnorix.youxing.activity.groupbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.model.OrderInfo;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

import org.selsalio.easyandroid.ui.widget.EAPlusAndMinusView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团购提交订单界面：选数量、确认手机号，提交后进入支付
 */
public class GroupBuySubmitOrderActivity extends BaseDefaultBarActivity {

	private TextView tvName;
	private TextView tvPrice;
	private EAPlusAndMinusView plusAndMinusView;
	private TextView tvTotalPrice;
	private View bindPhoneLayout;
	private TextView tvMobile;
	private Button btnSubmit;

	JSONObject grouponDetail;
	JSONObject userInfo;
	String mobile;
	int currentQuantity = 1;
	double totalPrice;
	// 已提交的订单，再点提交时直接去支付
	OrderInfo orderInfo;

	public static void launch(Context context, JSONObject grouponDetail) {
		Intent intent = new Intent(context, GroupBuySubmitOrderActivity.class);
		intent.putExtra("grouponDetail", grouponDetail.toString());
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.group_buy_submit_order_layout);
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle("提交订单");
		initBack();

		tvName = (TextView) findViewById(R.id.tvName);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		plusAndMinusView = (EAPlusAndMinusView) findViewById(R.id.eaPlusAndMinusView);
		tvTotalPrice = (TextView) findViewById(R.id.tvTotalPrice);
		bindPhoneLayout = findViewById(R.id.bindPhoneLayout);
		tvMobile = (TextView) findViewById(R.id.tvMobile);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
	}

	@Override
	protected void initData() {
		try {
			grouponDetail = new JSONObject(getIntent().getStringExtra("grouponDetail"));
		} catch (JSONException e) {
			grouponDetail = new JSONObject();
		}
		tvName.setText(grouponDetail.optString("name", ""));
		tvPrice.setText(grouponDetail.optDouble("nowprice", 0) + "元");
		// buymax 为每单最多可买数量，0 表示不限
		int buyMax = grouponDetail.optInt("buymax", 0);
		plusAndMinusView.configure(1, buyMax > 0 ? buyMax : 9999, currentQuantity);
		initPriceInfo();
		initUserInfo();
		getUserInfo();
	}

	@Override
	protected void initListener() {
		plusAndMinusView.setOnValueChangeListener(new QuantityChangeListener(this));
		bindPhoneLayout.setOnClickListener(new BindPhoneClickListener(this));
		btnSubmit.setOnClickListener(new SubmitOrderClickListener(this));
	}

	/**
	 * 总价 = 团购价 × 数量，保留两位小数
	 */
	final void initPriceInfo() {
		totalPrice = Math.round(grouponDetail.optDouble("nowprice", 0) * currentQuantity * 100) / 100.0;
		tvTotalPrice.setText(totalPrice + "元");
	}

	/**
	 * 显示手机号，没有时提示绑定
	 */
	final void initUserInfo() {
		if (TextUtils.isEmpty(mobile)) {
			tvMobile.setText("请绑定手机号");
		} else {
			tvMobile.setText(mobile);
		}
	}

	/**
	 * 获取用户信息（手机号）
	 */
	private void getUserInfo() {
		if (MyApplication.USER_ID <= 0) {
			LoginActivity.launch(mContext);
			return;
		}
		if (!SystemUtil.isNetWork(mContext)) {
			ToastUtil.show(mContext, "当前没有网络，请检测网络是否已打开！");
			return;
		}
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		params.add(new Parameter("invoke", "user.show"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new GroupBuyUserInfoListener(this));
		request.request("http://v125.api.example/apic?", 0);
	}

	/**
	 * 提交订单
	 */
	final void submitOrder() {
		if (MyApplication.USER_ID <= 0) {
			LoginActivity.launch(mContext);
			return;
		}
		if (TextUtils.isEmpty(mobile)) {
			ToastUtil.show(mContext, "请先绑定手机号！");
			return;
		}
		if (!SystemUtil.isNetWork(mContext)) {
			ToastUtil.show(mContext, "当前没有网络，请检测网络是否已打开！");
			return;
		}
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		params.add(new Parameter("tuan_id", grouponDetail.optInt("id", 0)));
		params.add(new Parameter("productnum", currentQuantity));
		params.add(new Parameter("totalprice", totalPrice));
		params.add(new Parameter("mobile", mobile));
		params.add(new Parameter("invoke", "tuan.confirmok"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new SubmitOrderListener(this));
		request.request("http://api.service.example/apic?", 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1 = 绑定手机号，返回绑定的号码
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			mobile = data.getStringExtra("mobile");
			initUserInfo();
		}
	}
}
