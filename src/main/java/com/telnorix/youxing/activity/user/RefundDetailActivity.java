/*
 * Shows the refund progress of an order: its ticket numbers, the application time and, once
 * reviewed, the review time and a pass or rejection message. getRefundDetail runs from initData,
 * checks network and login, and asks tuan.refund_details about the orderNum extra.
 * initRefundDetail renders the refundDetail field into the views found in initView. Before review,
 * the result block and the second step are hidden and the step indicator is restyled.
 */
package com.telnorix.youxing.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefundDetailActivity extends BaseDefaultBarActivity {

	View mainView;
	
	private TextView tvTickets;
	private TextView tvApplyTime;
	private TextView tvCheckTime;
	
	private TextView tvApplyDesc;
	private TextView tvCheckDesc;
	private TextView tvCheckNumber;
	private View tvApplyLine;
	private View tvCheckLine;
	
	private TextView tvRefundTips;
	private TextView tvRefundDesc;
	
	private View refundResultLayout;
	
	private TextView tvRefundHelp;
	
	
	private String orderNum;
	
	/**
	 * Read by initRefundDetail. Nothing in this class assigns it, so it must be set before that
	 * method runs.
	 */
	JSONObject refundDetail;
	
	/**
	 * 获取退款详情
	 */
	private void getRefundDetail(){
		// Hidden first, so after either early return below the main content stays hidden.
		mainView.setVisibility(View.GONE);
		if(!SystemUtil.isNetWork(mContext)){
			ToastUtil.show(mContext, "请先检查网络");
			return;
		}else if(MyApplication.USER_ID<=0){
			LoginActivity.launch(mContext);
			return;
		}
		orderNum=getIntent().getStringExtra("orderNum");
		ArrayList<Parameter> params=new ArrayList<Parameter>();
		params.add(new Parameter("orderid", orderNum));
		params.add(new Parameter("invoke", "tuan.refund_details"));
		CommonHttpRequest request=new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new RefundDetailListener(this));
		request.request("http://api.example/apic?");
	}
	
	/**
	 * 初始化退款详情
	 */
	final void initRefundDetail(){
		
		// Joins each "tuan" entry's number with commas and no trailing comma. Entries numbered 101
		// and 102 show "101,102"; a single entry shows just its number.
		JSONArray jArr=refundDetail.optJSONArray("tuan");
		StringBuilder ticketsSb=new StringBuilder();
		for(int i=0;i<jArr.length();i++){
			ticketsSb.append(jArr.optJSONObject(i).optString("number", ""));
			if(i!=jArr.length()-1)
				ticketsSb.append(",");
		}
		tvTickets.setText(ticketsSb.toString());
		// A missing process field counts as 1. Only 2 (passed) and 3 (rejected) show a review
		// result; every other value, including 1, takes the pending branch.
		int status=refundDetail.optInt("process", 1);
		tvApplyTime.setText(refundDetail.optString("dateline", ""));
		//显示审核结果
		if(status==2 || status==3){
			tvCheckDesc.setVisibility(View.VISIBLE);
			tvCheckTime.setText(refundDetail.optString("op_dateline", ""));
			if(status==2){
				tvRefundTips.setText(R.string.checked_pass);
				tvRefundDesc.setText(R.string.msg_checked_pass);
			}else{
				tvRefundTips.setText(R.string.checked_no_pass);
				// The rejection text fills the format's placeholder with op_reason, which is empty
				// when that field is absent.
				tvRefundDesc.setText(String.format(getString(R.string.msg_checked_no_pass),refundDetail.optString("op_reason", "")));
			}
		}else{
			// Pending: the result block and review description are hidden, the review step number
			// gets the green circle, the first connector line turns green and the second is
			// hidden.
			refundResultLayout.setVisibility(View.GONE);
			tvCheckDesc.setVisibility(View.GONE);
			tvCheckNumber.setBackgroundResource(R.drawable.background_green_circle);
			tvApplyLine.setBackgroundColor(getResources().getColor(R.color.text_color_green));
			tvCheckLine.setVisibility(View.GONE);
		}
	}
	
	public static void launch(Context context,String orderNum){
		Intent intent=new Intent(context, RefundDetailActivity.class);
		intent.putExtra("orderNum", orderNum);
		context.startActivity(intent);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_refund_detail);
	}
	
	@Override
	protected void initData() {
		getRefundDetail();
	}
	
	@Override
	protected void initListener() {
		tvRefundHelp.setOnClickListener(new RefundShareClickListener(this));
	}
	
	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.single_refund_details);
		initBack();
		mainView=findViewById(R.id.layout_main);
		tvTickets=(TextView) findViewById(R.id.tv_tickets);
		tvApplyTime=(TextView) findViewById(R.id.tv_apply_time);
		tvCheckTime=(TextView) findViewById(R.id.tv_check_time);
		
		tvApplyDesc=(TextView) findViewById(R.id.tv_apply_desc);
		tvCheckDesc=(TextView) findViewById(R.id.tv_check_desc);
		tvCheckNumber=(TextView) findViewById(R.id.tv_check_number);
		tvApplyLine=findViewById(R.id.view_line1);
		tvCheckLine=findViewById(R.id.view_line2);
		
		tvRefundTips=(TextView) findViewById(R.id.tv_refund_tips);
		tvRefundDesc=(TextView) findViewById(R.id.tv_refund_decs);
		refundResultLayout=findViewById(R.id.layout_refund_result);
		
		tvRefundHelp=(TextView) findViewById(R.id.tv_refund_help);
	}
	
	
	
}
