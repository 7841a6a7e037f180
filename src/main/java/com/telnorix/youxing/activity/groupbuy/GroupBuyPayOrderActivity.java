package com.telnorix.youxing.activity.groupbuy;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.OrderInfo;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;

import java.util.ArrayList;

/**
 * 团购订单支付界面：支付宝付款，结果报给服务器
 */
public class GroupBuyPayOrderActivity extends BaseDefaultBarActivity {

	private TextView tvName;
	private TextView tvQuantity;
	private TextView tvTotalPrice;
	private Button btnPay;

	OrderInfo orderInfo;
	// 支付进行中，不能再次发起
	boolean paying;

	public static void launch(Context context, OrderInfo orderInfo) {
		Intent intent = new Intent(context, GroupBuyPayOrderActivity.class);
		intent.putExtra("orderInfo", orderInfo);
		context.startActivity(intent);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.group_buy_pay_order_layout);
	}

	@Override
	protected void initView() {
		super.initView();
		setTitle("订单支付");
		initBack();

		tvName = (TextView) findViewById(R.id.tvName);
		tvQuantity = (TextView) findViewById(R.id.tvQuantity);
		tvTotalPrice = (TextView) findViewById(R.id.tvTotalPrice);
		btnPay = (Button) findViewById(R.id.btnPay);
	}

	@Override
	protected void initData() {
		orderInfo = (OrderInfo) getIntent().getParcelableExtra("orderInfo");
		tvName.setText(orderInfo.getSubject());
		tvQuantity.setText(String.valueOf(orderInfo.getQuantity()));
		tvTotalPrice.setText(orderInfo.getTotalFee() + "元");
	}

	@Override
	protected void initListener() {
		btnPay.setOnClickListener(new PayOrderClickListener(this));
	}

	/**
	 * 交给支付宝的订单串
	 */
	final String getOrderInfo() {
		StringBuilder sb = new StringBuilder();
		sb.append("out_trade_no=\"").append(orderInfo.getOrderId()).append("\"");
		sb.append("&subject=\"").append(orderInfo.getSubject()).append("\"");
		sb.append("&body=\"").append(orderInfo.getBody()).append("\"");
		sb.append("&total_fee=\"").append(orderInfo.getTotalFee()).append("\"");
		sb.append("&notify_url=\"").append(orderInfo.getNotifyUrl()).append("\"");
		sb.append("&service=\"mobile.securitypay.pay\"");
		sb.append("&payment_type=\"1\"");
		sb.append("&_input_charset=\"utf-8\"");
		return sb.toString();
	}

	/**
	 * 把支付结果报给服务器：state 1 已支付，0 未支付
	 */
	final void uploadOrderStatus(boolean success) {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		params.add(new Parameter("orderid", orderInfo.getOrderId()));
		params.add(new Parameter("state", success ? 1 : 0));
		params.add(new Parameter("invoke", "tuan.returnstate"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new OrderStatusListener(this, success));
		request.request("http://api.service.example/apic?", 1);
	}
}
