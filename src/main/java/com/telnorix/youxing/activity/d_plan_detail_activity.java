/*
 * Shows one plan picked on the list screen, lets the user edit its title, times and reminder
 * switch, and saves or deletes it through D_Plan_Detail_Thread. The plan passed under "plandetail"
 * starts a load when the network is up; the thread fills planShow and the handler then calls
 * setData to fill the views. Two date-time dialogs collect the plan time and the reminder time as
 * "yyyy-MM-dd HH:mm" text, which onClick checks with Utils.isDataOk before the confirm icon turns
 * them into numbers and starts an update. Each request sets THREADTYPE first, and the handler maps
 * the result codes to toasts or to closing the screen.
 */
package com.telnorix.youxing.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.model.EventBean;
import com.telnorix.model.ListBean;
import com.telnorix.model.PlanBean;
import com.telnorix.model.StyleChild;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.data.PlanShow_data;
import com.telnorix.youxing.data.PlansDestroy_data;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.wheelview.WheelMain;

import java.util.Iterator;

/**
 * 计划详情页
 */
public class d_plan_detail_activity extends BaseActivity{


	private RelativeLayout editPlanDatesetLayout;
	/**
	 * Package-private, like planAddress below, because D_Plan_Detail_Thread reads its text when
	 * saving.
	 */
	EditText planDetailName;
	private TextView planAddressName,comply_date,remind_date,planDetailTitle;
	TextView planAddress;
	LinearLayout planDetailLayout;
	private LinearLayout planDetailAddressLayout;
	private RelativeLayout editPlanDataLayout;
	private ImageView topmenumore,topmenuright,cleanEditPlanTheme;
	private TextView topmenutitle,deletePlan;
	private Button planDetailRemindOff,planDetailRemindOn;

	/**计划对象**/
	EventBean myPlan;
	/**计划*/
	PlanShow_data planShow;
	/**
	 * Filled by the delete request; the thread compares its plan_id with myPlan.category.
	 */
	PlansDestroy_data planDestory;
	/**餐厅*/
	private PlanBean restaurant;


	/**时间选择**/

	private Dialog dialog,dialog1;
	/**
	 * Pickers 1 and 2 sit in the plan time dialog, 3 and 4 in the reminder dialog.
	 */
	private View timePicker1,timePicker2,timePicker3,timePicker4;
	private Button buttonsure, buttoncancle,buttonsure1, buttoncancle1;
	/**
	 * The wheels without a 1 drive the plan time dialog, those ending in 1 the reminder dialog.
	 */
	private WheelMain wheelDateMain,wheelDateMain1,wheelTimeMain,wheelTimeMain1;

	/**请求类型***/
	private final int LOADPLANDETAILDATATHREAD = 0,
			DELETEPLANTHREAD = 1,
			UPDATEPLANTHREAD = 2;

	/**
	 * These must match the msg.what numbers D_Plan_Detail_Thread sets directly, 0 to 5.
	 */
	private final int LOADPLANDETAILDATARESULT = 0,
			LOADPLANDETAILDATAERROR =1,
			UPDATEPLANDETAILDATARESULT = 2,
			UPDATEPLANDETAILDATAERROR = 3,
			DELETEPLANRESULT = 4,
			DELETEPLANERROR = 5;

	/**餐厅ID**/
	int restaurant_id;
	/**
	 * The currently accepted times as "yyyy-MM-dd HH:mm" text; when a dialog choice is rejected
	 * the string is reset from its label, so it always matches what the screen shows.
	 */
	private String comply_String,remind_String;
	/**
	 * Parsed from the labels just before an update and read by the thread.
	 */
	long comply_time,remind_time;

	int remindType = 1;// 1：打开；0：关闭；

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_plandetail);
		// If the extra is missing no load starts, planShow stays null and the confirm icon does
		// nothing.
		myPlan = (EventBean) getIntent().getSerializableExtra("plandetail");
		init();	
		if (!SystemUtil.isNetWork(this)) {// 检测存在网络
			showToast("网络断开，请重新连接网络...");
		}else{
			if(myPlan != null){
				// THREADTYPE must be set before start, because the thread reads it as soon as run
				// begins.
				THREADTYPE = LOADPLANDETAILDATATHREAD;
				showProgressDialog();
				new D_Plan_Detail_Thread(this).start();
			}
		}
	}

	/**初始化控件*/
	@SuppressLint("NewApi")
	public void init() {
		planDetailLayout = (LinearLayout) findViewById(R.id.plandetaillayout);
		editPlanDatesetLayout = (RelativeLayout) findViewById(R.id.planDatesetLayout);
		editPlanDatesetLayout.setOnClickListener(this);
		remind_date = (TextView) findViewById(R.id.remind_date);
		planDetailAddressLayout = (LinearLayout) findViewById(R.id.plandetailaddresslayout);
		planDetailAddressLayout.setOnClickListener(this);
		editPlanDataLayout = (RelativeLayout) findViewById(R.id.planDatelayout);
		editPlanDataLayout.setOnClickListener(this);
		
		topmenumore = (ImageView) findViewById(R.id.topmenumore);
		topmenuright = (ImageView) findViewById(R.id.topmenuright);
		topmenutitle = (TextView) findViewById(R.id.topmenutitle);
		topmenumore.setImageResource(R.drawable.top_back);
		topmenuright.setImageResource(R.drawable.comfirm);
		
		topmenumore.setOnClickListener(this);
		topmenuright.setOnClickListener(this);	
		topmenutitle.setText("计划详情");
		
		cleanEditPlanTheme = (ImageView) findViewById(R.id.clancleanEditPlanThemen);
		cleanEditPlanTheme.setOnClickListener(this);
		planDetailTitle = (TextView) findViewById(R.id.planDetailTitle);
		planDetailName = (EditText) findViewById(R.id.planDetailName);
		planAddressName = (TextView) findViewById(R.id.planDetailAddressName);
		comply_date = (TextView) findViewById(R.id.comply_date);
		planAddress = (TextView) findViewById(R.id.planDetailAddress);
		deletePlan = (TextView) findViewById(R.id.deletePlan);
		planDetailRemindOn = (Button) findViewById(R.id.planDetailRemindOn);
		planDetailRemindOff = (Button) findViewById(R.id.planDetailRemindOff);
		

		deletePlan.setOnClickListener(this);
		planDetailRemindOn.setOnClickListener(this);
		planDetailRemindOff.setOnClickListener(this);
		
		
		// Two dialogs built from the same layout keep the plan time and reminder pickers apart;
		// each has its own confirm and cancel buttons, told apart in onClick.
		dialog = new Dialog(this, R.style.DialogTransparent);
		dialog.setContentView(R.layout.dialog_time);
		dialog.setCanceledOnTouchOutside(false);

		buttonsure = (Button) dialog.findViewById(R.id.button1);
		buttonsure.setOnClickListener(this);
		buttoncancle = (Button) dialog.findViewById(R.id.button0);
		buttoncancle.setOnClickListener(this);

		timePicker1 = dialog.findViewById(R.id.timePicker1);
		timePicker2 = dialog.findViewById(R.id.timePicker2);
		wheelDateMain = new WheelMain(mDensity, timePicker1);
		wheelTimeMain = new WheelMain(mDensity, timePicker2);
		wheelDateMain.initDatePicker();
		wheelTimeMain.initTimePicker();

		dialog1 = new Dialog(this, R.style.DialogTransparent);
		dialog1.setContentView(R.layout.dialog_time);
		dialog1.setCanceledOnTouchOutside(false);

		buttonsure1 = (Button) dialog1.findViewById(R.id.button1);
		buttonsure1.setOnClickListener(this);
		buttoncancle1 = (Button) dialog1.findViewById(R.id.button0);
		buttoncancle1.setOnClickListener(this);

		timePicker3 = dialog1.findViewById(R.id.timePicker1);
		timePicker4 = dialog1.findViewById(R.id.timePicker2);
		wheelDateMain1 = new WheelMain(mDensity, timePicker3);
		wheelTimeMain1 = new WheelMain(mDensity, timePicker4);
		wheelDateMain1.initDatePicker();
		wheelTimeMain1.initTimePicker();
	}

	/** Handler-响应Http **/
	@SuppressLint("HandlerLeak")
	public Handler D_Plan_Detail_Handler = new Handler() {
		public void handleMessage(Message msg) {
			// Every result closes the progress dialog shown before the thread started.
			closeProgressDialog();
			switch (msg.what) {

			case LOADPLANDETAILDATARESULT:
				setData();
				break;

			case LOADPLANDETAILDATAERROR:
				showToast("数据加载失败...");
				break;

			case DELETEPLANRESULT:
				showToast("删除计划成功...");
				// Also finishes the plan list activity through its static reference, so both
				// screens close; the reference is null once that activity is destroyed.
				if (d_myplan_activity.myPlanActivity != null) {
					d_myplan_activity.myPlanActivity.finish();
				}
				finish();
				break;

			case DELETEPLANERROR:
				showToast("删除计划失败，请尝试重新删除...");
				break;

			case UPDATEPLANDETAILDATARESULT:
				showToast("更新计划成功...");
				finish();
				break;

			case UPDATEPLANDETAILDATAERROR:
				showToast("更新计划失败，请尝试重新更新...");
				// A failed update also clears the title, and the confirm icon refuses an empty
				// title, so the user must type it again before retrying.
				planDetailName.setText("");
				break;
			}
		};
	};
	/**
	 * Sent with an update; filled from the loaded plan or a chosen restaurant, and left at 0.0
	 * when neither supplies a value.
	 */
	double latitude,longtitude;

	/** 设置详情数据 **/
	final void setData(){
		// The title shows the name of the style whose id matches the plan's style_id, scanning
		// every group of the cached list; if several match the last one wins, and if none match
		// the title keeps its layout text.
		if(Constants.STYLES_BOX != null){
			if(Constants.STYLES_BOX.results != null){
				Iterator<ListBean> iterator = Constants.STYLES_BOX.results.iterator();
				while (iterator.hasNext()) {
					ListBean list = iterator.next();
					for (StyleChild style : (java.util.List<StyleChild>) list.items) {
						if(style.id == planShow.style_id){
							planDetailTitle.setText(style.name);
						}										
					}
				}
			}else{
				planDetailTitle.setText("未知详情");
			}
		}else{
			planDetailTitle.setText("未知详情");
		}

		planDetailName.setText(planShow.title);
		planAddressName.setText(planShow.address);
		// A null coordinate leaves the previous value in place.
		if(planShow.latitude != null)
			latitude = planShow.latitude;
		if(planShow.longitude != null)
			longtitude = planShow.longitude;

		// Storing the loaded times as text lets an unchanged plan pass the save checks without
		// opening either dialog.
		comply_String = Utils.formatTimeToString(planShow.comply_time, "yyyy-MM-dd HH:mm");
		remind_String = Utils.formatTimeToString(planShow.remind_time, "yyyy-MM-dd HH:mm");
		comply_date.setText(comply_String);
		remind_date.setText(remind_String);

		// The address line comes from the list item's content, not from the loaded plan.
		planAddress.setText(myPlan.content);
		restaurant_id = planShow.restaurant_id;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only result code 400 is taken as a chosen restaurant; any other result leaves the place
		// unchanged.
		if(400 == resultCode){
			restaurant = (PlanBean) intent.getExtras().getSerializable("restaurant");
			planAddressName.setText(restaurant.title);
			planAddress.setText(restaurant.description);		
			restaurant_id = restaurant.count;
			latitude = restaurant.longitude;
			longtitude = restaurant.latitude;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/** 点击响应 **/
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		// Screen views and dialog buttons share this listener, so the branch is picked by
		// comparing the clicked view by identity.
		if (view == topmenumore) {
			finish();
		} else if(view == cleanEditPlanTheme){
			planDetailName.setText("");
		}else if (view == deletePlan) {
			THREADTYPE = DELETEPLANTHREAD;
			showProgressDialog();
			new D_Plan_Detail_Thread(this).start();
		}else if(view == planDetailRemindOn){
			// The choice is only sent with the next update; the yellow background marks the active
			// button.
			remindType = 1;
			planDetailRemindOn.setBackgroundColor(Color.parseColor("#FFCE0F"));
			planDetailRemindOff.setBackgroundColor(Color.parseColor("#333333"));
		}else if(view == planDetailRemindOff){
			remindType = 0;
			planDetailRemindOn.setBackgroundColor(Color.parseColor("#333333"));
			planDetailRemindOff.setBackgroundColor(Color.parseColor("#FFCE0F"));
		}else if(view == planDetailAddressLayout){
			
		}else if(view == editPlanDataLayout){			
			dialog.show();
			return;
		}else if(view == buttonsure){
			StringBuffer sb = new StringBuffer();

			sb.append((wheelDateMain.getDateTime())).append(" ").append(wheelTimeMain
					.getClockTime());
			// Date and clock parts joined by one space give the same pattern that setData and the
			// save step parse.
			comply_String = sb+"";// 传入的时间
			// With a null second argument the time is checked against now, as the toast says; a
			// past time restores the previous text so the string and the label stay in step.
			if (Utils.isDataOk(comply_String,null)) {// 时间可行				
				comply_date.setText(sb);
				dialog.dismiss();
				dialog.cancel();
			} else {
				comply_String = comply_date.getText().toString();
				showToast("设置的时间需大于当前时间...");
				return;
			}

		}else if(view == buttoncancle){
			dialog.dismiss();
			dialog.cancel();
		}else if(view == editPlanDatesetLayout){//提醒			
			dialog1.show();
			return;
		}else if(view == buttonsure1){
			
			StringBuffer sb = new StringBuffer();

			sb.append((wheelDateMain1.getDateTime())).append(" ").append(wheelTimeMain1
					.getClockTime());
			remind_String = sb+"";// 传入的时间
			// The reminder is checked first against the plan time, then against now; either
			// failure restores remind_String from its label.
			if (Utils.isDataOk(comply_String,remind_String)) {// 时间可行
				if (Utils.isDataOk(remind_String,null)) {
					remind_date.setText(sb);
					dialog1.dismiss();
					dialog1.cancel();
				} else {
					remind_String = remind_date.getText().toString();
					showToast("设置的时间需大于当前时间...");
					return;
				}
			}else{
				remind_String = remind_date.getText().toString();
				showToast("设置的时间需小于计划的时间...");
			}
			
			

		}else if(view == buttoncancle1){
			dialog1.dismiss();
			dialog1.cancel();
		}else if(view == topmenuright){
			if(planShow != null){
				// An empty title blocks saving.
				if(planDetailName.getText().toString().equals("")){
					showToast("计划主题不能为空...");
				}else{
					// Both rules are checked again on save, since a time accepted earlier may now
					// be past, or the plan time may have been moved before the reminder after the
					// reminder was set.
					if(Utils.isDataOk(comply_String,remind_String) && Utils.isDataOk(remind_String,null)){
						// The labels always hold the last accepted strings, so parsing them gives
						// the times to send.
						remind_time = Utils.formatTimeToLong(remind_date.getText().toString(), "yyyy-MM-dd HH:mm");
						comply_time  = Utils.formatTimeToLong(comply_date.getText().toString(), "yyyy-MM-dd HH:mm");
						showProgressDialog();
						THREADTYPE = UPDATEPLANTHREAD;
						new D_Plan_Detail_Thread(this).start();
					}else{
						showToast("您设置的日期已过期 或者 提醒时间大于计划时间...");
					}
				}
			}
		}
	}

}
