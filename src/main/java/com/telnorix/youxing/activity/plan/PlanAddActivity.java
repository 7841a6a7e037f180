/*
 * Collects the fields of a new plan and sends them to the server. The restaurant comes back from
 * another screen through onActivityResult with result code 400. The style choices are requested
 * with invoke styles.all, and the reply goes to TypeListRequestCallback. The plan time and the
 * reminder time are picked in two separate wheel dialogs built in initData. validatePlan checks
 * the login and the required fields and stores the trimmed theme in title. savePlan then reads
 * title, restaurant and the checked style without null checks, so it relies on validatePlan having
 * passed first. The listener classes receive this activity and work through its package-private
 * fields.
 */
package com.telnorix.youxing.activity.plan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.adapter.MyGridView;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.adapter.TypeGridViewAdapter;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.LocationManager.Location;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.wheelview.WheelMain;

import java.util.ArrayList;

/**
 * 新增计划界面
 */
public class PlanAddActivity extends AbsBaseActivity {

	// 公共控件
	private ImageButton ibLeft;
	private Button btnRight;

	EditText planThemeText;
	private ImageView cleanPlanTheme;

	EditText searchKeywordText;
	private Button searchButton;

	private View restaurantLayout;
	private TextView restaurantNameText;
	private TextView restaurantAddressText;
	MyGridView restaurantStyleGridView;
	TextView complyTimeText;
	TextView remindTimeText;

	Button dittoEnableButton;
	Button dittoDisableButton;

	// 自定义对象
	private PlanBean restaurant;
	/**
	 * validatePlan and savePlan both call getCheckedItem on this adapter, so it must be assigned
	 * before the save flow runs. No method shown in this class assigns it.
	 */
	TypeGridViewAdapter typeGridViewAdapter;

	// 计划时间
	String complyTime;

	// 提醒时间
	String remindTime;

	// 当前定位
	private Location location;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_plan_add);
	}

	@Override
	protected void initView() {
		// With no network, a toast is shown; the views are still looked up, as initListener needs them.
		if (!SystemUtil.isNetWork(this)) {
			ToastUtil.show(mContext, "网络断开，请重新连接网络...");
		}
		// The location is read once, when the screen is built. If it is null, savePlan leaves out
		// longitude, latitude and address.
		location = LocationManager.getInstance(getApplicationContext())
				.getLocation();

		ibLeft = (ImageButton) findViewById(R.id.ibLeft);
		btnRight = (Button) findViewById(R.id.btnRight);

		planThemeText = (EditText) findViewById(R.id.et_plan_theme_text);
		cleanPlanTheme = (ImageView) findViewById(R.id.cleanPlanTheme);

		searchKeywordText = (EditText) findViewById(R.id.searchKeywordText);
		searchButton = (Button) findViewById(R.id.searchButton);
		restaurantLayout = findViewById(R.id.restaurantLayout);
		restaurantNameText = (TextView) findViewById(R.id.restaurantNameText);
		restaurantAddressText = (TextView) findViewById(R.id.restaurantAddressText);
		restaurantStyleGridView = (MyGridView) findViewById(R.id.restaurantStyleGridView);
		complyTimeText = (TextView) findViewById(R.id.complyTimeText);
		remindTimeText = (TextView) findViewById(R.id.remindTimeText);
		dittoEnableButton = (Button) findViewById(R.id.dittoEnableButton);
		dittoDisableButton = (Button) findViewById(R.id.dittoDisableButton);

	}

	@Override
	protected void initData() {
		// The style list is only requested here; its reply arrives later through
		// TypeListRequestCallback.
		getRestaurantStyle();

		// 初始化dialog
		initComplyDateTimeDialog();
		initRemindDateTimeDialog();
	}

	@Override
	protected void initListener() {
		ibLeft.setOnClickListener(new AddBackClickListener(this));
		btnRight.setOnClickListener(new SavePlanClickListener(this));

		cleanPlanTheme.setOnClickListener(new AddClearThemeListener(this));
		searchButton.setOnClickListener(new AddSearchClickListener(this));

		restaurantStyleGridView
				.setOnItemClickListener(new StyleGridItemClickListener(this));
		complyTimeText.setOnClickListener(new AddComplyTimeClickListener(this));
		remindTimeText.setOnClickListener(new AddRemindTimeClickListener(this));
		dittoEnableButton
				.setOnClickListener(new AddDittoEnableClickListener(this));
		dittoDisableButton
				.setOnClickListener(new AddDittoDisableClickListener(this));
	}

	/**
	 * 
	 * @Description 获取餐厅类型
	 * @return void
	 */
	private void getRestaurantStyle() {
		ArrayList<Parameter> paramList = new ArrayList<Parameter>();
		paramList.add(new Parameter("invoke", "styles.all"));

		CommonHttpRequest request = new CommonHttpRequest(mContext, paramList,
				true);
		request.setOnRequestResultArrayListener(new TypeListRequestCallback(
				this));
		request.request();
	}

	/**
	 * 生成保存计划的请求参数，保存计划
	 */
	final void savePlan() {
		// title is the trimmed theme that validatePlan stored, so it is null if validation did not
		// run first.
		ArrayList<Parameter> paramList = new ArrayList<Parameter>();
		paramList.add(new Parameter("user_id", MyApplication.USER_ID));
		paramList.add(new Parameter("title", title));// 标题

		// Without a location, all three position fields are left out of the request instead of
		// being sent empty.
		if (location != null) {
			paramList
					.add(new Parameter("longitude", location.getLongitude()));// 定位地的经度
			paramList.add(new Parameter("latitude", location.getLatitude()));// 定位地的纬度
			paramList.add(new Parameter("address", location.getAddress()));// 定位地的地址
		}

		// The checked style is used without a null check; validatePlan is what ensures one is
		// selected.
		paramList.add(new Parameter("style_id", typeGridViewAdapter
				.getCheckedItem().optInt("id")));// 类型

		// restaurant must be non-null here, and validatePlan checks that.
		paramList.add(new Parameter("restaurant_id", restaurant.count));// 餐厅

		// 计划完成时间
		long complyTime2 = Utils.formatTimeToLong(complyTime, "yyyy-MM-dd HH:mm");
		// complyTime is parsed with the pattern yyyy-MM-dd HH:mm. Whatever sets it must use that
		// layout: a four-digit year, two-digit month and day, then 24-hour time.
		paramList.add(new Parameter("comply_time", complyTime2));

		// 提醒
		if (!TextUtils.isEmpty(remindTime)) {
			// The reminder is optional. With no remindTime, none of remind_time, remind_interval
			// or ditto_enable is sent.
			long remindDate = Utils.formatTimeToLong(remindTime,
					"yyyy-MM-dd HH:mm");
			paramList.add(new Parameter("remind_time", remindDate));// 提醒时间
			paramList.add(new Parameter("remind_interval", 30));// 提醒间隔
			// When a reminder is sent, the interval is fixed at 30, and dittoEnable becomes 1 or
			// 0. Its default of false gives 0.
			paramList.add(new Parameter("ditto_enable", dittoEnable ? 1 : 0));// 是否打开提醒开关
		}

		paramList.add(new Parameter("invoke", "plans.create"));

		CommonHttpRequest request = new CommonHttpRequest(mContext, paramList,
				true);
		request.setOnRequestResultObjectListener(new SavePlanRequestCallback(
				this));
		// The reply is handled by SavePlanRequestCallback.
		request.request(1);
	}

	/**
	 * Holds the trimmed theme text: validatePlan writes it and savePlan reads it.
	 */
	String title;

	/**
	 * 
	 * @Description 校验计划信息
	 * @return boolean
	 */
	final boolean validatePlan() {
		// A user id of 0 counts as not logged in. The login screen is opened and no other field is
		// checked.
		if (MyApplication.USER_ID == 0) {
			ToastUtil.show(mContext, "请先登录！");
			LoginActivity.launch(mContext);
			return false;
		}

		// 0.校验主题
		title = planThemeText.getText().toString().trim();
		// Input made only of whitespace trims to empty and fails here.
		if (TextUtils.isEmpty(title)) {
			ToastUtil.show(mContext, "请输入计划主题！");
			return false;
		}

		// 2.校验餐厅
		if (restaurant == null) {
			ToastUtil.show(mContext, "请选择计划地点！");
			return false;
		}

		// 3.校验餐厅类型
		if (typeGridViewAdapter.getCheckedItem() == null) {
			ToastUtil.show(mContext, "请选择餐厅类型！");
			return false;
		}

		// 4.校验计划完成时间
		if (TextUtils.isEmpty(complyTime)) {
			ToastUtil.show(mContext, "请选择计划日期！");
			return false;
		}

		// The reminder time is optional, so validation passes without remindTime.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 400 is handled, whatever the request code was. The returned extras must
		// hold a PlanBean under "restaurant".
		if (400 == resultCode) {
			Bundle bundle = data.getExtras();
			restaurant = (PlanBean) bundle.getSerializable("restaurant");

			// 显示餐厅布局
			restaurantLayout.setVisibility(View.VISIBLE);
			// The restaurant section is made visible and shows the bean's title as the name and
			// its description as the address.
			restaurantNameText.setText(restaurant.title);
			restaurantAddressText.setText(restaurant.description);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 提醒日期
	 */
	Dialog remindDateTimeDialog;
	WheelMain remindWheelDateMain;
	WheelMain remindWheelTimeMain;
	private View remindTimePicker1;
	private View remindTimePicker2;

	private Button remindSureButton;
	private Button remindCancleButton;

	private void initRemindDateTimeDialog() {
		// Each dialog gets its own copy of the datetime_dialog layout, so the two sets of wheels
		// keep separate selections.
		remindDateTimeDialog = new Dialog(this, R.style.MyDialog);
		remindDateTimeDialog.setContentView(R.layout.datetime_dialog);
		// A tap outside leaves the dialog open.
		remindDateTimeDialog.setCanceledOnTouchOutside(false);

		remindSureButton = (Button) remindDateTimeDialog
				.findViewById(R.id.sureButton);
		remindSureButton
				.setOnClickListener(new AddRemindTimeConfirmListener(this));
		remindCancleButton = (Button) remindDateTimeDialog
				.findViewById(R.id.cancleButton);
		remindCancleButton
				.setOnClickListener(new AddRemindTimeCancelListener(this));

		remindTimePicker1 = remindDateTimeDialog.findViewById(R.id.timePicker1);
		remindTimePicker2 = remindDateTimeDialog.findViewById(R.id.timePicker2);
		remindWheelDateMain = new WheelMain(mDensity, remindTimePicker1);
		remindWheelTimeMain = new WheelMain(mDensity, remindTimePicker2);
		// The first wheel set is set up for the date and the second for the time.
		remindWheelDateMain.initDatePicker();
		remindWheelTimeMain.initTimePicker();
	}

	/**
	 * 计划日期
	 */
	Dialog complyDateTimeDialog;
	WheelMain complyWheelDateMain;
	WheelMain complyWheelTimeMain;
	private View complyTimePicker1;
	private View complyTimePicker2;

	private Button complySureButton;
	private Button complyCancleButton;

	private void initComplyDateTimeDialog() {
		// Built the same way as the reminder dialog, but with its own confirm and cancel listeners
		// and its own wheels.
		complyDateTimeDialog = new Dialog(this, R.style.MyDialog);
		complyDateTimeDialog.setContentView(R.layout.datetime_dialog);
		complyDateTimeDialog.setCanceledOnTouchOutside(false);

		complySureButton = (Button) complyDateTimeDialog
				.findViewById(R.id.sureButton);
		complySureButton
				.setOnClickListener(new AddComplyTimeConfirmListener(this));
		complyCancleButton = (Button) complyDateTimeDialog
				.findViewById(R.id.cancleButton);
		complyCancleButton
				.setOnClickListener(new AddComplyTimeCancelListener(this));

		complyTimePicker1 = complyDateTimeDialog
				.findViewById(R.id.timePicker1);
		complyTimePicker2 = complyDateTimeDialog
				.findViewById(R.id.timePicker2);
		complyWheelDateMain = new WheelMain(mDensity, complyTimePicker1);
		complyWheelTimeMain = new WheelMain(mDensity, complyTimePicker2);
		complyWheelDateMain.initDatePicker();
		complyWheelTimeMain.initTimePicker();
	}

	// 是否打开弹出提醒
	boolean dittoEnable = false;

	public static void launch(Context context) {
		context.startActivity(new Intent(context, PlanAddActivity.class));
	}
}
