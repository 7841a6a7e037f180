/*
 * Shows an order's refund details and submits a refund request with a chosen reason. getRefundInfo
 * runs from initData, checks network and login, and asks tuan.refund about the order named by the
 * orderNum extra. initRefundInfo then fills in the name, quantity and total from the refundInfo
 * field. The submit button's listener and both dialog button listeners are constructed with this
 * activity. validate records the chosen reason, and submitRefundApplication sends it with the
 * order number to tuan.refund_order.
 */
package com.telnorix.youxing.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

import org.selsalio.easyandroid.ui.widget.EAPlusAndMinusView;
import org.json.JSONObject;

public class RefundApplicationActivity extends BaseDefaultBarActivity {	
	
	View mainView;
	
	private TextView tvName;
	private TextView tvNumber;
	private TextView tvTotalAmount;
	
	private EAPlusAndMinusView plusAndMinusView;
	
	private RadioGroup rbBuyRefundReason;
	
	private Button btnRefundOrder;
	
	private String orderNum;
	
	/**
	 * Purchased quantity from the response; together with nowprice it gives the displayed total.
	 */
	private int currentQuantity;
	private double nowprice;
	
	/**
	 * Response object read by initRefundInfo. Nothing in this class assigns it, so it must be set
	 * before initRefundInfo runs.
	 */
	JSONObject refundInfo;
	
	private String refundReasonId;
	
	/**
	 * 获取退款信息
	 */
	private void getRefundInfo(){
		// Hidden first, so after either early return below the main content stays hidden.
		mainView.setVisibility(View.GONE);
		if(!SystemUtil.isNetWork(mContext)){
			ToastUtil.show(mContext, "请先检查网络");
			return;
		}else if(MyApplication.USER_ID<=0){
			LoginActivity.launch(mContext);
			return;
		}
		// Read only after the checks pass, so an early return leaves orderNum null for any later
		// submit.
		orderNum=getIntent().getStringExtra("orderNum");
		ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("orderid", orderNum));
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		params.add(new Parameter("invoke", "tuan.refund"));
		CommonHttpRequest request=new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new RefundInfoListener(this));
		request.request("http://api.example/apic?");
	}
	
	/**
	 * 初始化退款信息
	 */
	final void initRefundInfo(){
		// A missing "number" gives quantity 0. A missing "nowprice" gives NaN, and Math.round of
		// NaN is 0, so the total shows 0.0.
		tvName.setText(refundInfo.optString("name", ""));
		currentQuantity=refundInfo.optInt("number");
		tvNumber.setText(""+currentQuantity);
		plusAndMinusView.configure(1, currentQuantity, currentQuantity);
		nowprice=refundInfo.optDouble("nowprice");
		// Rounds to two decimals by scaling. For nowprice 19.9 and quantity 3, the product is just
		// under 59.7 in floating point; times 100 it rounds to 5970, which displays as 59.7.
		tvTotalAmount.setText(String.valueOf(Math.round(nowprice*currentQuantity*100)/100.0));
	}
	
	public static void launch(Context context,String orderNum){
		Intent intent=new Intent(context, RefundApplicationActivity.class);
		intent.putExtra("orderNum", orderNum);
		context.startActivity(intent);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_refund_application);
	}
	
	@Override
	protected void initData() {
		getRefundInfo();
	}
	
	final void showConfirmDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.tips_submit_refund));
		builder.setTitle(R.string.info);
		builder.setPositiveButton(getString(R.string.OK),new RefundConfirmDialogListener(this));
		builder.setNegativeButton(getString(R.string.cancel), new RefundCancelDialogListener(this));
		Dialog dialog=builder.create();
		// Tapping outside does not dismiss the dialog; the user must use a button or back.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	@Override
	protected void initListener() {
		btnRefundOrder.setOnClickListener(new RefundSubmitClickListener(this));
	}
	
	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.refund_application);
		initBack();
		
		mainView=findViewById(R.id.layout_main);
		
		tvName=(TextView) findViewById(R.id.tv_vouchers_name);
		tvNumber=(TextView) findViewById(R.id.tv_buy_number);
		
		tvTotalAmount=(TextView) findViewById(R.id.tv_total_amount);
		plusAndMinusView=(EAPlusAndMinusView) findViewById(R.id.eaPlusAndMinusView);
		
		btnRefundOrder=(Button) findViewById(R.id.btn_refund_order);
		
		rbBuyRefundReason=(RadioGroup) findViewById(R.id.rb_buy_refund_reason);
	}
	
	/**
	 * 提交退款申请
	 */
	final void submitRefundApplication(){
		// Sends refundReasonId, which only validate sets, so validate must succeed first. A
		// logged-out user is sent to login instead and nothing is submitted.
		if(MyApplication.USER_ID<=0){
			LoginActivity.launch(mContext);
			return;
		}
		ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		params.add(new Parameter("orderid", orderNum));
		params.add(new Parameter("demand_reason", refundReasonId));
		params.add(new Parameter("invoke", "tuan.refund_order"));
		CommonHttpRequest request=new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new RefundApplyResultListener(RefundApplicationActivity.this));
		request.request("http://api.example/apic?", 1);
	}
	
	
	/**
	 * 校验退款原因是否已选
	 */
	final boolean validate() {
		// getCheckedRadioButtonId returns -1 when nothing is checked, which the <= 0 test rejects.
		int radioButtonId = rbBuyRefundReason.getCheckedRadioButtonId();
		if (radioButtonId <= 0) {
			ToastUtil.show(mContext, "请选择退款原因！");
			return false;
		} else {
			// The reason id sent to the server is the checked button's tag, so every reason button
			// in the layout must carry a String tag for this cast.
			refundReasonId = (String) ((RadioButton) findViewById(radioButtonId))
					.getTag();
			return true;
		}
	}
	
}
