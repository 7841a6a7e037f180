/*
 * Edits an existing plan. The caller passes the plan as a JSON string plus its style name, which
 * prefill the fields. Two date-time dialogs built from the same layout pick the completion and
 * reminder times. Small listener classes reach into the package-visible fields (the dialogs, the
 * wheels, complyTime, remindTime, dittoEnable) to change state. On save, updatePlan writes each
 * edited value into both the request and planDetail, so the success callback can set the alarm
 * from that object and return it to the detail screen.
 */
package com.telnorix.youxing.activity.plan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.model.PlanBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.wheelview.WheelMain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanUpdateActivity extends AbsBaseActivity {
	
	/**
	 * Parsed from the intent, then updated by updatePlan to match what was sent, and returned
	 * whole to the detail screen.
	 */
	JSONObject planDetail;
	
	private String styleName;
	
	private String title;
	/**
	 * Set only by a result in onActivityResult. While it is null, no restaurant_id is sent and the
	 * restaurant fields of planDetail stay as they are.
	 */
	private PlanBean restaurant;
	/**
	 * Read once in initView and not refreshed afterwards. When it is null, no longitude, latitude
	 * or address is sent.
	 */
	private Location location;
	/**
	 * Both times are kept as yyyy-MM-dd HH:mm strings and turned back into numbers only in
	 * updatePlan. A null or empty value leaves that time out of the request.
	 */
	String complyTime;
	String remindTime;
	/**
	 * The reminder the plan had on entry, in stored units. A positive value makes the success
	 * callback cancel the plan's alarm.
	 */
	long oldRemindTime;
	
	// 控件
	private ImageButton ibLeft;
	private Button btnRight;
	
	private TextView restaurantStyleText;
	
	EditText planThemeText;
	private ImageView cleanPlanTheme;
	EditText searchKeywordText;
	private Button searchButton;
	private View restaurantLayout;
	private TextView restaurantNameText;
	private TextView restaurantAddressText;
	TextView complyTimeText;
	TextView remindTimeText;
	
	Button dittoEnableButton;
	Button dittoDisableButton;
	
	Dialog complyDateTimeDialog;
	WheelMain complyWheelDateMain;
	WheelMain complyWheelTimeMain;
	private Button complySureButton;
	private Button complyCancleButton;
	private View complyTimePicker1;
	private View complyTimePicker2;
	
	Dialog remindDateTimeDialog;
	WheelMain remindWheelDateMain;
	WheelMain remindWheelTimeMain;
	private Button remindSureButton;
	private Button remindCancleButton;
	private View remindTimePicker1;
	private View remindTimePicker2;
	
	/**
	 * Starts false on every entry and is never read from planDetail, so saving without touching
	 * the repeat buttons sends ditto_enable 0.
	 */
	boolean dittoEnable = false;
	
	public static void launch(Context context) {
		Intent intent = new Intent(context, PlanUpdateActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.plan_update);
	}

	@Override
	protected void initView() {
		// The location is taken once when the screen is built, and updatePlan uses this snapshot.
		location = LocationManager.getInstance(getApplicationContext())
				.getLocation();
		
		ibLeft = (ImageButton) findViewById(R.id.title_ibtn_left);
		btnRight = (Button) findViewById(R.id.title_btn_right);
		
		restaurantStyleText = (TextView) findViewById(R.id.restaurant_style);
		
		planThemeText = (EditText) findViewById(R.id.plan_theme);
		cleanPlanTheme = (ImageView) findViewById(R.id.clean_plan_theme);
		searchKeywordText = (EditText) findViewById(R.id.search_keyword);
		searchButton = (Button) findViewById(R.id.search_button);
		restaurantLayout = findViewById(R.id.restaurant_layout);
		restaurantNameText = (TextView) findViewById(R.id.restaurant_name);
		restaurantAddressText = (TextView) findViewById(R.id.restaurant_address);
		complyTimeText = (TextView) findViewById(R.id.comply_time);
		remindTimeText = (TextView) findViewById(R.id.remind_time);
		dittoEnableButton = (Button) findViewById(R.id.ditto_enable_button);
		dittoDisableButton = (Button) findViewById(R.id.ditto_disable_button);
	}

	@Override
	protected void initData() {
		try {
			// A parse failure finishes the screen and returns before either dialog is built.
			planDetail = new JSONObject(getIntent().getStringExtra("planDetail"));
			styleName = getIntent().getStringExtra("styleName");
			initPlanDetail();
		} catch (JSONException e) {
			finish();
			e.printStackTrace();
			ToastUtil.show(mContext, "获取数据失败！");
			return;
		}
		
		// Both dialogs share the datetime layout but get their own WheelMain pair, so the two
		// pickers keep separate positions.
		initComplyDateTimeDialog();
		initRemindDateTimeDialog();
	}
	
	/**
	 * Builds the completion picker. Confirm checks and stores complyTime, cancel only dismisses,
	 * and touches outside the dialog do not close it.
	 */
	private void initComplyDateTimeDialog() {
		complyDateTimeDialog = new Dialog(this, R.style.time_dialog);
		complyDateTimeDialog.setContentView(R.layout.datetime);
		complyDateTimeDialog.setCanceledOnTouchOutside(false);
		complySureButton = (Button) complyDateTimeDialog.findViewById(R.id.confirm_button);
		complySureButton.setOnClickListener(new ComplyTimeSureClickListener(this));
		complyCancleButton = (Button) complyDateTimeDialog.findViewById(R.id.cancel_button);
		complyCancleButton.setOnClickListener(new ComplyCancelClickListener(this));
		complyTimePicker1 = (View) complyDateTimeDialog.findViewById(R.id.timePicker1);
		complyTimePicker2 = (View) complyDateTimeDialog.findViewById(R.id.timePicker2);
		complyWheelDateMain = new WheelMain(mDensity, complyTimePicker1);
		complyWheelTimeMain = new WheelMain(mDensity, complyTimePicker2);
		complyWheelDateMain.initDatePicker();
		complyWheelTimeMain.initTimePicker();
	}
	
	/**
	 * Server times are formatted with the same pattern the dialogs produce and updatePlan parses.
	 * An untouched time is therefore sent back at minute precision.
	 */
	private void initPlanDetail() {
		restaurantStyleText.setText(styleName);
		planThemeText.setText(planDetail.optString("title", ""));
		restaurantNameText.setText(planDetail.optString("restaurant_title", ""));
		restaurantAddressText.setText(planDetail.optString("address", ""));
		complyTime = Utils.formatTimeToString(
				planDetail.optLong("comply_time"), "yyyy-MM-dd HH:mm");
		complyTimeText.setText(complyTime);
		
		oldRemindTime = planDetail.optLong("remind_time", 0L);
		// With no old reminder, remindTime stays null and no remind_time is sent unless the user
		// picks one.
		if (oldRemindTime > 0L) {
			remindTime = Utils.formatTimeToString(
					oldRemindTime, "yyyy-MM-dd HH:mm");
			remindTimeText.setText(remindTime);
		}
	}
	
	/**
	 * Matches the completion dialog, but for the reminder time, with its own confirm and cancel
	 * listeners.
	 */
	private void initRemindDateTimeDialog() {
		remindDateTimeDialog = new Dialog(this, R.style.time_dialog);
		remindDateTimeDialog.setContentView(R.layout.datetime);
		remindDateTimeDialog.setCanceledOnTouchOutside(false);
		remindSureButton = (Button) remindDateTimeDialog.findViewById(R.id.confirm_button);
		remindSureButton.setOnClickListener(new RemindTimeConfirmListener(this));
		remindCancleButton = (Button) remindDateTimeDialog.findViewById(R.id.cancel_button);
		remindCancleButton.setOnClickListener(new RemindDialogCancelListener(this));
		remindTimePicker1 = (View) remindDateTimeDialog.findViewById(R.id.timePicker1);
		remindTimePicker2 = (View) remindDateTimeDialog.findViewById(R.id.timePicker2);
		remindWheelDateMain = new WheelMain(mDensity, remindTimePicker1);
		remindWheelTimeMain = new WheelMain(mDensity, remindTimePicker2);
		remindWheelDateMain.initDatePicker();
		remindWheelTimeMain.initTimePicker();
	}

	@Override
	protected void initListener() {
		ibLeft.setOnClickListener(new PlanUpdateBackListener(this));
		btnRight.setOnClickListener(new UpdatePlanClickListener(this));
		cleanPlanTheme.setOnClickListener(new UpdateClearThemeListener(this));
		searchButton.setOnClickListener(new UpdateSearchClickListener(this));
		complyTimeText.setOnClickListener(new UpdateComplyTimeClickListener(this));
		remindTimeText.setOnClickListener(new RemindTimeClickListener(this));
		dittoEnableButton.setOnClickListener(new DittoEnableClickListener(this));
		dittoDisableButton.setOnClickListener(new DittoDisableClickListener(this));
	}
	
	/**
	 * Builds and sends the plans.update request. Optional values go out only when set, and each
	 * one is also written into planDetail, which the success callback uses for the alarm and
	 * returns to the detail screen. A JSONException from put is only printed, and the parameter is
	 * still sent.
	 */
	final void updatePlan() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("plan_id", planDetail.opt("id")));
		params.add(new Parameter("user_id", MyApplication.USER_ID));
		
		// A theme that is empty or only whitespace after trim is left out of both the request and
		// planDetail.
		title = planThemeText.getText().toString().trim();
		if (!TextUtils.isEmpty(title)) {
			try {
				planDetail.put("title", title);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			params.add(new Parameter("title", title));
		}
		
		// The address parameter comes from the location, while planDetail's address below takes
		// the description of the chosen restaurant.
		if (location != null) {
			params.add(new Parameter("longitude", location.getLongitude()));
			params.add(new Parameter("latitude", location.getLatitude()));
			params.add(new Parameter("address", location.getAddress()));
		}
		
		// Only the restaurant's id is sent, but its title and description are copied into
		// planDetail so that the detail screen shows them.
		if (restaurant != null) {
			params.add(new Parameter("restaurant_id", restaurant.count));
			
			try {
				planDetail.put("restaurant_title", restaurant.title);
				planDetail.put("address", restaurant.description);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// The string is parsed with the same pattern that built it, and the number is stored back
		// so that planDetail holds the numeric form the detail screen formats.
		if (!TextUtils.isEmpty(complyTime)) {
			long complyTimeResult = Utils.formatTimeToLong(complyTime, "yyyy-MM-dd HH:mm");
			params.add(new Parameter("comply_time", complyTimeResult));
			
			try {
				planDetail.put("comply_time", complyTimeResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Whenever a reminder is sent, remind_interval goes with it as a fixed 30.
		if (!TextUtils.isEmpty(remindTime)) {
			long remindTimeResult = Utils.formatTimeToLong(remindTime, "yyyy-MM-dd HH:mm");
			params.add(new Parameter("remind_time", remindTimeResult));
			params.add(new Parameter("remind_interval", 30));
			try {
				planDetail.put("remind_time", remindTimeResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Always sent, as 1 when the repeat flag is on and 0 otherwise.
		params.add(new Parameter("ditto_enable", dittoEnable ? 1 : 0));
		try {
			planDetail.put("ditto_enable", dittoEnable ? 1 : 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		params.add(new Parameter("invoke", "plans.update"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params, true);
		request.setOnRequestResultObjectListener(new PlanUpdateResultListener(this));
		request.request(1);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result with code 400 is taken as a chosen restaurant. Its extras must hold a
		// serializable PlanBean under restaurant, and the restaurant row is made visible.
		if (400 == resultCode) {
			restaurant = (PlanBean) data.getExtras()
					.getSerializable("restaurant");
			restaurantLayout.setVisibility(View.VISIBLE);
			restaurantNameText.setText(restaurant.title);
			restaurantAddressText.setText(restaurant.description);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Returns false and opens the login screen while USER_ID is 0, after a toast asking the user
	 * to log in.
	 */
	final boolean validatePlan() {
		if (MyApplication.USER_ID == 0) {
			ToastUtil.show(mContext, "请先登录！");
			LoginActivity.launch(mContext);
			return false;
		}
		
		return true;
	}
}
