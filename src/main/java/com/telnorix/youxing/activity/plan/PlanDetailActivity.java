/*
 * Shows one plan read-only. The plan id from the launching intent drives two requests: one for the
 * plan and one for the restaurant styles. The plan callback stores planDetail and then calls
 * initRestaurantStyle and initPlanDetail. The edit button hands the plan JSON and the style name
 * to PlanUpdateActivity. A successful edit returns new plan JSON, which redraws the fields and
 * marks the data as changed, so leaving the screen reports RESULT_OK with status true.
 */
package com.telnorix.youxing.activity.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailActivity extends AbsBaseActivity {
	
	/**
	 * This has to equal the 0x02 that PlanDetailEditClickListener passes to
	 * startActivityForResult, or returning edits are ignored.
	 */
	private static final int REQUEST_CODE_UPDATE_PLAN = 0x02;
	
	/**
	 * Holds the server's plan JSON, replaced by the edited JSON after an update. It is null until
	 * the first reply arrives.
	 */
	JSONObject planDetail;
	
	JSONArray styleData;
	String styleName;
	
	private int planId;
	/**
	 * Set once an edit comes back. It makes handleBack return RESULT_OK to the caller.
	 */
	private boolean dataUpdated; // 数据是否作过修改？
	
	// 控件
	private ImageButton ibLeft;
	private Button btnRight;
	
	TextView restaurantStyleText;
	
	private TextView planThemeText;
	private TextView restaurantNameText;
	private TextView restaurantAddressText;
	private TextView complyTimeText;
	private TextView remindTimeText;
	
	private Button dittoEnableButton;
	private Button dittoDisableButton;
	private View dittoLayout;
	private TextView dittoTipsText;
	
	public static void launch(Context context, int planId) {
		Intent intent = new Intent(context, PlanDetailActivity.class);
		intent.putExtra("planId", planId);
		context.startActivity(intent);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.plan_detail);
	}
	
	@Override
	protected void initView() {
		// Only a warning. Both requests below are still sent.
		if (!SystemUtil.isNetWork(this)) {
			ToastUtil.show(mContext, "网络断开，请重新连接网络...");
		}
		
		ibLeft = (ImageButton) findViewById(R.id.title_ibtn_left);
		btnRight = (Button) findViewById(R.id.title_btn_right);
		
		restaurantStyleText = (TextView) findViewById(R.id.restaurant_style);
		
		planThemeText = (TextView) findViewById(R.id.plan_theme);
		restaurantNameText = (TextView) findViewById(R.id.restaurant_name);
		restaurantAddressText = (TextView) findViewById(R.id.restaurant_address);
		complyTimeText = (TextView) findViewById(R.id.comply_time);
		remindTimeText = (TextView) findViewById(R.id.remind_time);
		
		dittoEnableButton = (Button) findViewById(R.id.ditto_enable_button);
		dittoDisableButton = (Button) findViewById(R.id.ditto_disable_button);
		dittoLayout = findViewById(R.id.ditto_layout);
		dittoTipsText = (TextView) findViewById(R.id.ditto_tips);
	}

	@Override
	protected void initData() {
		// A missing extra gives 0, and 0 is still sent as plan_id.
		planId = getIntent().getIntExtra("planId", 0);
		
		getPlanDetail();
		getRestaurantStyle();
	}
	
	private void getPlanDetail() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("plan_id", planId));
		params.add(new Parameter("invoke", "plans.show"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new PlanDetailResultListener(this));
		request.request();
	}
	
	private void getRestaurantStyle() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("invoke", "styles.all"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, false);
		request.setOnRequestResultArrayListener(new PlanDetailStyleRequestCallback(this));
		request.request();
	}
	
	/**
	 * Finds the style whose id equals the plan's style_id and shows its name. It returns early
	 * while either JSON is null. With no match, styleName stays as it was and the text is not
	 * touched.
	 */
	final void initRestaurantStyle() {
		if (styleData == null || planDetail == null) {
			return;
		}
		for (int i = 0; i < styleData.length(); i++) {
			JSONObject style = styleData.optJSONObject(i);
			// optInt yields 0 for a missing key, so a plan without style_id would match a style
			// whose id is 0.
			if (style.optInt("id") == planDetail.optInt("style_id")) {
				styleName = style.optString("name", "");
				restaurantStyleText.setText(styleName);
				break;
			}
		}
	}
	
	/**
	 * Called after each plan arrival, whether from the server or from an edit, to fill the
	 * read-only fields.
	 */
	final void initPlanDetail() {
		planThemeText.setText(planDetail.optString("title", ""));
		restaurantNameText.setText(planDetail.optString("restaurant_title", ""));
		restaurantAddressText.setText(planDetail.optString("address", ""));
		complyTimeText.setText(Utils.formatTimeToString(
				planDetail.optLong("comply_time"), "yyyy-MM-dd HH:mm"));
		
		// A missing key or 0 counts as no reminder: the text shows the not-set message and the
		// repeat row is hidden.
		long remindTime = planDetail.optLong("remind_time", 0L);
		if (remindTime > 0L) {
			remindTimeText.setText(Utils.formatTimeToString(
					remindTime, "yyyy-MM-dd HH:mm"));
		} else {
			remindTimeText.setText("未设置");
			dittoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListener() {
		ibLeft.setOnClickListener(new PlanDetailBackClickListener(this));
		btnRight.setOnClickListener(new PlanDetailEditClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the edit screen count. Their intent carries the updated plan JSON
		// under planDetail.
		if (Activity.RESULT_OK == resultCode && REQUEST_CODE_UPDATE_PLAN == requestCode) {
			try {
				// The flag is set before parsing, so a reply that fails to parse still makes
				// handleBack report a change.
				dataUpdated = true;
				planDetail = new JSONObject(data.getStringExtra("planDetail"));
				initPlanDetail();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		handleBack();
	}
	
	/**
	 * Shared by the back key and the title back button. setResult uses only the result code and
	 * the extras here, so the class named in the intent has no effect.
	 */
	final void handleBack() {
		if (dataUpdated) {
			Intent intent = new Intent(mContext, MyPlanListActivity.class);
			intent.putExtra("status", true);
			setResult(Activity.RESULT_OK, intent);
		}
		
		finish();
	}
	
}
