/*
 * Collects a new plan: a restaurant returned by the search result screen, a theme text, one theme
 * type from an icon grid, a reminder on/off flag, and plan and reminder date-times picked in two
 * wheel dialogs. onCreate runs init, then, when online, either starts AddPlanThread to load styles
 * or fills the grid from the cached Constants.STYLES_BOX, and seeds both times with now. Every
 * registered tap lands in onClick, which tells views apart by identity; submit re-checks both
 * times and required fields before starting AddPlanThread.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorix.adapter.ImageGridAdapter;
import com.telnorix.adapter.ItemHolder;
import com.telnorix.adapter.MyGridView;
import com.telnorix.model.ListBean;
import com.telnorix.model.StyleChild;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.wheelview.WheelMain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class d_addplan_activity extends BaseActivity {
	private LinearLayout addPlanEditAddressLayout;// 输入模糊查询地址布局
	private EditText editAddressSearchKey;// 输入模糊查询地址关键字
	private Button addPlanAddress;// 确认搜索地址
	private TextView addPlanAddressName;// 输入地址-餐厅名称
	private TextView addPlanDetailAddress;// 输入地址-餐厅详细地址
	private EditText editPlanTheme;// 输入计划主题
	private ImageView cleanPlanTheme;// 清空主题
	private Button addplanRemindOn;// 设置提醒 开
	private Button addplanRemindOff;// 设置提醒 关
	private LinearLayout addPlanDateSetlayout;// 计划日期设置
	private TextView addPlanData;// 显示 计划日期
	private LinearLayout addPlanRemindTimeLayout;
	MyGridView addplanGrideView;// 类型选择
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView topmenutitle;// 标题栏
	private View mtimePicker1;// 时间设置控件
	private View mtimePicker2;
	private WheelMain mwheelDateMain;
	private WheelMain mwheelTimeMain;
	private Dialog mdialog;
	private View ntimePicker1;// 计划提醒时间
	private View ntimePicker2;
	private WheelMain nwheelDateMain;
	private WheelMain nwheelTimeMain;
	private Dialog ndialog;
	private Button mbuttonsure;
	private Button mbuttoncancle;
	private Button nbuttonsure;
	private Button nbuttoncancle;
	private TextView addPlanRemandDate;
	int remindType = 1;// 提醒类型（1开，0关）
	private String SearchKeys;
	private String planTheme;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	String comply_time;// 完成日期
	String remind_time; // 提醒日期
	com.telnorix.adapter.ImageGridAdapter gridViewAdapter;
	/**
	 * One checked flag per grid item, indexed like childs; getChildsData sizes it and
	 * refreshGridView flips entries.
	 */
	private boolean[] addprojectselector_checked;
	String addPlanTheme;
	/**
	 * Theme types shown in the grid; after getChildsData it is the very list object inside the
	 * cached styles, not a copy.
	 */
	List<StyleChild> childs = new ArrayList<StyleChild>();
	/**
	 * Set in onActivityResult from result code 400; submit refuses to proceed while it is null.
	 */
	com.telnorix.model.PlanBean restaurant;
	/**
	 * Chosen theme type; submit refuses to proceed while it is null.
	 */
	com.telnorix.model.StyleChild styleChild;
	/**
	 * 0 and 1 match the THREADTYPE values written before starting AddPlanThread for submitting and
	 * for loading styles.
	 */
	private final int DONEADDPLANTHREAD = 0;
	private final int LOADTHEMEICONTHREAD = 1;
	private final int ADDPLANRESULT = 0;
	private final int ADDPLANERROR = 1;
	private final int LOADTHEMEICONRESULT = 2;
	private final int LOADTHEMEICONERROR = 3;

	/**
	 * Finds the list named 就餐主题 in Constants.STYLES_BOX.results and keeps its items except the
	 * entry named 摇一摇; with several such entries only the last is removed, and with no matching
	 * list childs keeps its previous value. Callers must ensure STYLES_BOX and its results are
	 * non-null, as onCreate does.
	 */
	final void getChildsData() {
		StyleChild remove = new StyleChild();
		for (ListBean listBean : (ArrayList<ListBean>) Constants.STYLES_BOX.results) {
			if (listBean.name.equals("就餐主题")) {
				for (StyleChild child : (ArrayList<StyleChild>) listBean.items) {
					if (child.name.equals("摇一摇")) {
						remove = child;
					}
				}
				// Assigning rather than copying means the remove below also deletes the entry from
				// the cached styles held in Constants.
				childs = listBean.items;
				childs.remove(remove);
			}
		}
		// Sized after the removal so flag indexes line up with adapter positions.
		addprojectselector_checked = new boolean[childs.size()];
	}

	// 更改其余项
	private void refreshGridOtherItem(AdapterView<?> parent, int position) {
		// Grid child index i is used as the item position and flag index, which matches only while
		// the first visible child is item 0.
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (i != position) {
				ItemHolder holder = (ItemHolder) parent.getChildAt(i).getTag();
				holder.iconView.setVisibility(View.INVISIBLE);
				holder.imageView.setVisibility(View.VISIBLE);
				addprojectselector_checked[i] = false;
			}
		}
	}

	/**
	 * With isRefreshOther true this gives single choice: tapping item 2 while item 0 is checked
	 * clears 0, then finds 2 unchecked and checks it; tapping 2 again clears the others and
	 * unchecks 2.
	 */
	final void refreshGridView(AdapterView<?> parent, int position,
			boolean isRefreshOther) {
		if (isRefreshOther) {
			refreshGridOtherItem(parent, position);
		}
		ItemHolder holder = (ItemHolder) parent.getChildAt(position).getTag();
		if (addprojectselector_checked[position]) {
			addprojectselector_checked[position] = false;
			holder.iconView.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			addprojectselector_checked[position] = true;
		}
	}

	/**
	 * Seeds both the plan and reminder times with the current moment as yyyy-MM-dd H:mm; Calendar
	 * months start at 0, so month index 2 prints 03, and the hour is not padded, so 9 hours and 7
	 * minutes print 9:07.
	 */
	private void setDateTime() {
		// 获取当前日期时间
		Calendar c = Calendar.getInstance();
		// 年
		mYear = c.get(Calendar.YEAR);
		// 月
		mMonth = c.get(Calendar.MONTH);
		// 日
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// 小时
		mHour = c.get(Calendar.HOUR_OF_DAY);
		// 分
		mMinute = c.get(Calendar.MINUTE);
		// 当前时间--提醒时间
		remind_time = mYear + "-"
				+ ((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1))
				+ "-" + (mDay < 10 ? ("0" + mDay) : mDay) + " " + mHour + ":"
				+ (mMinute < 10 ? ("0" + mMinute) : mMinute);
		// 完成时间
		comply_time = remind_time;
		addPlanData.setText(comply_time);// 显示同日期
		addPlanRemandDate.setText(remind_time);
	}

	/**
	 * Must run after setContentView; it binds every control, registers this activity as the click
	 * listener for each, and builds the two time dialogs.
	 */
	public void init() {
		// 输入 搜索地址关键字
		editAddressSearchKey = (EditText) this
				.findViewById(R.id.add_address_edit);
		// 提醒时间layout
		addPlanRemindTimeLayout = (LinearLayout) this
				.findViewById(R.id.add_plan_notice_layout);
		addPlanRemindTimeLayout.setOnClickListener(this);
		// 输入地址 布局
		addPlanEditAddressLayout = (LinearLayout) this
				.findViewById(R.id.add_address_layout);
		// 输入地址 name
		addPlanAddressName = (TextView) this
				.findViewById(R.id.plan_address_name);
		// 输入地址 detail
		addPlanDetailAddress = (TextView) this
				.findViewById(R.id.address_search_detail);
		// 确认地址
		addPlanAddress = (Button) this.findViewById(R.id.yes_address_button);
		addPlanAddress.setOnClickListener(this);
		// 输入计划主题
		editPlanTheme = (EditText) this
				.findViewById(R.id.edit_addplan_theme_name);
		// 清除计划主题输入
		cleanPlanTheme = (ImageView) this
				.findViewById(R.id.addplan_theme_cancle);
		cleanPlanTheme.setOnClickListener(this);
		// 设置提醒 开
		addplanRemindOn = (Button) this.findViewById(R.id.remind_on);
		addplanRemindOn.setOnClickListener(this);
		// 设置提醒 关
		addplanRemindOff = (Button) this.findViewById(R.id.remind_off);
		addplanRemindOff.setOnClickListener(this);
		// 计划日期设置
		addPlanDateSetlayout = (LinearLayout) this
				.findViewById(R.id.plan_date_set_layout);
		addPlanDateSetlayout.setOnClickListener(this);
		// 显示 计划日期
		addPlanData = (TextView) this.findViewById(R.id.plan_date_plane);
		// top bar 视图
		topmenumore = (ImageView) this.findViewById(R.id.top_more);
		topmenuright = (ImageView) this.findViewById(R.id.top_right);
		topmenutitle = (TextView) this.findViewById(R.id.top_left_title);
		// top bar 返回视图
		topmenumore.setImageResource(R.drawable.icon_top_back);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("添加计划");
		topmenuright.setImageResource(R.drawable.icon_top_right);
		topmenuright.setOnClickListener(this);
		// 选择类别
		addplanGrideView = (MyGridView) this
				.findViewById(R.id.add_plan_theme_grid);
		addplanGrideView.setOnItemClickListener(new StyleItemClickListener(
				this));
		// 计划设置提醒日期 + 时间
		addPlanRemandDate = (TextView) this
				.findViewById(R.id.plan_remand_datetime);
		// Plan-time dialog; the reminder dialog below uses the same layout, so their buttons share
		// ids and onClick separates them only by which field holds the button object.
		mdialog = new Dialog(this, R.style.dialog);
		mdialog.setContentView(R.layout.view_timedialog);
		mdialog.setCanceledOnTouchOutside(false);
		mbuttonsure = (Button) mdialog.findViewById(R.id.buttonconfirm);
		mbuttonsure.setOnClickListener(this);
		mbuttoncancle = (Button) mdialog.findViewById(R.id.buttoncancle);
		mbuttoncancle.setOnClickListener(this);
		mtimePicker1 = mdialog.findViewById(R.id.mwdatePicker);
		mtimePicker2 = mdialog.findViewById(R.id.mwtimemPicker);
		mwheelDateMain = new WheelMain(mDensity, mtimePicker1);
		mwheelTimeMain = new WheelMain(mDensity, mtimePicker2);
		mwheelDateMain.initDatePicker();
		mwheelTimeMain.initTimePicker();

		ndialog = new Dialog(this, R.style.dialog);
		ndialog.setContentView(R.layout.view_timedialog);
		ndialog.setCanceledOnTouchOutside(false);
		nbuttonsure = (Button) ndialog.findViewById(R.id.buttonconfirm);
		nbuttonsure.setOnClickListener(this);
		nbuttoncancle = (Button) ndialog.findViewById(R.id.buttoncancle);
		nbuttoncancle.setOnClickListener(this);
		ntimePicker1 = ndialog.findViewById(R.id.mwdatePicker);
		ntimePicker2 = ndialog.findViewById(R.id.mwtimemPicker);
		nwheelDateMain = new WheelMain(mDensity, ntimePicker1);
		nwheelTimeMain = new WheelMain(mDensity, ntimePicker2);
		nwheelDateMain.initDatePicker();
		nwheelTimeMain.initTimePicker();
	}

	/**
	 * Created as a field initializer, so it exists before onCreate can start AddPlanThread.
	 */
	Handler addPlanHandler = new AddPlanHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code, not the request code, signals a returned restaurant; data is read
		// without a null check, so a 400 result must carry the restaurant extra.
		if (400 == resultCode) {
			Bundle extras = data.getExtras();
			restaurant = (com.telnorix.model.PlanBean) extras
					.getSerializable("restaurant");
			addPlanEditAddressLayout.setVisibility(View.VISIBLE);
			addPlanAddressName.setText(restaurant.title);
			addPlanDetailAddress.setText(restaurant.description);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v == topmenumore) {
			finish();
		} else if (v == addPlanAddress) {// 搜索地址
			SearchKeys = editAddressSearchKey.getText().toString().trim();
			// The keyword is trimmed first, so whitespace-only input shows the toast instead of
			// opening the search.
			if (SearchKeys.length() > 0) {
				Intent intent = new Intent(d_addplan_activity.this,
						c_search_resultlist_activity.class);
				// 键：type   值：400
				intent.putExtra("type", 400);
				intent.putExtra("keyword", SearchKeys);
				startActivityForResult(intent, 400);
			} else {
				this.showToast("请输入搜索关键字...");
			}
		} else if (v == cleanPlanTheme) {// 清除主题
			planTheme = editPlanTheme.getText().toString().trim();
			// Blank or whitespace-only text is left in place and only triggers the toast.
			if (planTheme.length() > 0) {
				editPlanTheme.setText("");
			} else {
				this.showToast("您还没有输入任何内容呢！");
			}
		} else if (v == addplanRemindOn) {
			remindType = 1;
			addplanRemindOn.setBackgroundColor(Color.parseColor("#FFCE0F"));
			addplanRemindOff.setBackgroundColor(Color.parseColor("#333333"));
		} else if (v == addplanRemindOff) {
			remindType = 0;
			addplanRemindOn.setBackgroundColor(Color.parseColor("#333333"));
			addplanRemindOff.setBackgroundColor(Color.parseColor("#FFCE0F"));
		} else if (v == addPlanDateSetlayout) {
			mdialog.show();
		} else if (v == mbuttonsure) {
			// comply_time is overwritten before validation. A rejected pick is replaced by the
			// label's value again.
			comply_time = mwheelDateMain.getDateTime() + " "
					+ mwheelTimeMain.getClockTime();
			// A rejected pick keeps the dialog open so another time can be chosen.
			if (Utils.isDataOk(comply_time, null)) {
				addPlanData.setText(comply_time);
				mdialog.dismiss();
				mdialog.cancel();
			} else {
				comply_time = addPlanData.getText().toString();
				showToast("设置的时间需大于当前时间...");
			}
		} else if (v == mbuttoncancle) {
			mdialog.dismiss();
			mdialog.cancel();
		} else if (v == nbuttonsure) { // 提醒时间需小于计划时间，且大于当前时间
			// Like comply_time, a rejected reminder is replaced by the label's value again.
			remind_time = nwheelDateMain.getDateTime() + " "
					+ nwheelTimeMain.getClockTime();
			// The plan time compared here is whatever comply_time holds now; moving the plan time
			// later is not re-checked until submit.
			if (Utils.isDataOk(comply_time, remind_time)) {
				if (Utils.isDataOk(remind_time, null)) {
					addPlanRemandDate.setText(remind_time);
					ndialog.dismiss();
					ndialog.cancel();
				} else {
					remind_time = addPlanRemandDate.getText().toString();
					showToast("设置的时间需大于当前时间...");
				}
			} else {
				remind_time = addPlanRemandDate.getText().toString();
				showToast("设置的时间需小于计划的时间...");
			}
		} else if (v == nbuttoncancle) {
			ndialog.dismiss();
			ndialog.cancel();
		} else if (v == topmenuright) {// 确定提交
			addPlanTheme = editPlanTheme.getText().toString().trim();
			// Both checks repeat here because the plan time can be moved after the reminder was
			// accepted, and time also passes while the form is open.
			if (Utils.isDataOk(comply_time, remind_time)
					&& Utils.isDataOk(remind_time, null)) {
				// The theme is trimmed, so spaces alone count as empty.
				if (addPlanTheme.length() > 0 && null != restaurant
						&& styleChild != null) {
					// 弹出ProgressDialog
					showProgressDialog();
					// 0 selects the submit job; it is written before start(), which guarantees the
					// new thread sees it.
					THREADTYPE = 0;
					AddPlanThread addPlanThread = new AddPlanThread(this);
					addPlanThread.start();
				} else {
					showToast("主题、地址、类型不能为空...");
				}
			} else {
				showToast("您设置的日期已过期 或者 提醒时间大于计划时间...");
			}
		} else if (addPlanRemindTimeLayout == v) {
			ndialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_addplan);
		init();
		// When offline nothing loads and setDateTime is skipped, so comply_time and remind_time
		// stay null and the labels keep their layout text.
		if (!SystemUtil.isNetWork(this)) {
			this.showToast("网络断开，请重新连接网络...");
		} else {
			// Styles are cached in Constants: null starts a background load with THREADTYPE 1,
			// otherwise the grid is filled at once, and a null results list leaves it without an
			// adapter.
			if (null == Constants.STYLES_BOX) {
				// 弹出ProgressDialog
				showProgressDialog();
				THREADTYPE = 1;
				AddPlanThread addPlanThread = new AddPlanThread(this);
				addPlanThread.start();
			} else {
				if (Constants.STYLES_BOX.results != null) {
					getChildsData();
					// getChildsData must run first so childs is trimmed and the flag array matches
					// the adapter's items.
					gridViewAdapter = new ImageGridAdapter(this,
							childs, Constants.THEME_RGBS, addplanGrideView);
					addplanGrideView.setAdapter(gridViewAdapter);
				}
			}
			// Runs in both branches, so the times are seeded even while the styles are still
			// loading.
			setDateTime();
		}
	}
}
