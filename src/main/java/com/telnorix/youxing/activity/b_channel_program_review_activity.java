/*
 * Browses past program listings by day. Opening the screen and touching a calendar day both lead
 * to getCurrentProgram, which parses the chosen day and starts ProgramLookbackCallback.
 * current_date and the header label year_month are rebuilt from calendarView after each change.
 * The first-open state lives in the "b_channel" preferences and in Constants.B_OPEN_COUNT, which
 * onCreate reads after showGuide to decide whether to fetch at once.
 */
package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.custom.ui.CalendarView;
import com.telnorix.custom.ui.DayCell;
import com.telnorix.custom.ui.OnDateTouchListener;
import com.telnorix.youxing.R;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.util.DialogUtil;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.wheelview.WheelMain;

import java.util.Calendar;

public class b_channel_program_review_activity extends BaseActivity implements
		OnDateTouchListener {

	RelativeLayout program_calendar;

	String videoUrl = "";

	Button toProgramDetail;
	
	TextView title, summary, nowdate;
	CalendarView calendarView = null;
	String current_date;// 当前日期
	String year_month; // 当前年月

	WheelMain wheelDateMain;// 日历

	/**
	 * 根据选择的日期显示节目单信息
	 * */
	final void getCurrentProgram(String current_date) {

		/**** 查找当前选择的时间节目信息 ****/
		Long time = Utils.formatTimeToLong(current_date, "yyyy-MM-dd");

		new ProgramLookbackCallback(this, this).execute(14, time);

	}

	/**
	 * 用于点击跳到节目回顾
	 * */
	final void getProgramDetail(int program_id) {
		ProgramDetailCallback callback = new ProgramDetailCallback(this, this);
		// Starts the same 15 request, with a program id, that the detail screen uses.
		callback.execute(15, program_id);
	}

	final void getIphoneDatePicker() {
		final Dialog dialog = new Dialog(this, R.style.MyDialogStyle);
		dialog.setContentView(R.layout.iphone_datepicker);
		// Only outside touches are blocked; both buttons receive the dialog so their listeners can
		// act on it.
		dialog.setCanceledOnTouchOutside(false);
		Button btn_daterOK = (Button) dialog.findViewById(R.id.btn_datepicker_OK);
		Button btn_daterCancel = (Button) dialog
				.findViewById(R.id.btn_datepicker_Cancel);
		btn_daterOK.setOnClickListener(new DateConfirmListener(this,dialog));
		btn_daterCancel.setOnClickListener(new DialogCancelListener(this,dialog));

		View dateview = dialog.findViewById(R.id.iphone_datepicker_id);
		// Kept in a field, and built with mDensity over the dialog's date view before
		// initDatePicker runs and the dialog is shown.
		wheelDateMain = new WheelMain(mDensity, dateview);
		wheelDateMain.initDatePicker();
		dialog.show();
	}

	/** 初始化界面 **/
	private void initView() {

		nowdate = (TextView) findViewById(R.id.tv_date);
		// Alpha 120 of 255 leaves the label background about 47% opaque.
		nowdate.getBackground().setAlpha(120);

		program_calendar = (RelativeLayout) findViewById(R.id.rl_programe_calendar);

		title = (TextView) findViewById(R.id.programe_title);
		summary = (TextView) findViewById(R.id.programe_decription);

		TextView headText = (TextView) findViewById(R.id.my_base_main_header_text);
		headText.setText("节目回顾");

		Button prerightarrow = (Button) findViewById(R.id.btn_pre1_right);
		prerightarrow.setOnClickListener(new ProgramReviewFinishListener(this));

		Button today = (Button) findViewById(R.id.btn_today);
		today.setOnClickListener(new DatePickerClickListener(this));

		calendarView = (CalendarView) findViewById(R.id.custom_calendar);
		ViewGroup.LayoutParams pars = calendarView.getLayoutParams();
		// Integer division rounds the width down to a multiple of 7 so seven day columns split it
		// evenly: 1080 / 7 = 154, and 154 × 7 = 1078.
		pars.width = mScreenWidth / 7 * 7;
		calendarView.setLayoutParams(pars);
		Calendar calendar = Calendar.getInstance();
		calendarView.initCalendar(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		calendarView.setOnDateTouchListener(this);

		toProgramDetail = (Button) findViewById(R.id.programe_detail);
		toProgramDetail.setOnClickListener(new VideoClickListener(this));
		
	}

	// 引导页
	private void showGuide() {
		SharedPreferences preferences = this.getSharedPreferences(
				"b_channel", Context.MODE_PRIVATE);
		// -1 is the default for a missing key and marks a first open.
		Constants.B_OPEN_COUNT = preferences.getInt(
				"count", -1);
		SharedPreferences.Editor editor = preferences.edit();
		if (Constants.B_OPEN_COUNT == -1) {// 第一次打开
			editor.putInt("count", 1);
			// First open: the stored count becomes 1 but the static B_OPEN_COUNT stays -1, so
			// onCreate skips its own fetch after this returns.
			Dialog dialog = DialogUtil.getDialog(b_channel_program_review_activity.this,R.layout.iphone_alertdialog_normal);
			ImageView messageBadge = (ImageView) dialog.findViewById(R.id.message_badge);
			messageBadge.setVisibility(View.VISIBLE);
			try {
				Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.lean_calendar);
				Drawable drawable = new BitmapDrawable(bm);
				messageBadge.setBackgroundDrawable(drawable);
			} catch (OutOfMemoryError e) {// 这里容易OOM 所以需要取出来
				getCurrentProgram(current_date);
				return;
			}
			ImageButton btnDialogConfirm = (ImageButton) dialog
					.findViewById(R.id.ok_dialog_normal);
			btnDialogConfirm
					.setOnClickListener(new OpenCountConfirmListener(this,dialog));
			dialog.setOnDismissListener(new ProgramReviewDismissListener(this));
			dialog.show();
		} else {
			// Later opens increment the count (stored 1 becomes 2) and keep B_OPEN_COUNT at 0 or
			// more, so onCreate fetches.
			Constants.B_OPEN_COUNT++;
			editor.putInt("count", Constants.B_OPEN_COUNT);
		}
		editor.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.b_channel_program_review);
		initView();
		// getMonth() is 0-based, so month index 2 becomes 3; month and day are not zero-padded,
		// giving forms like year-3-5.
		current_date = calendarView.getYear() + "-" + (calendarView.getMonth() + 1)
				+ "-" + calendarView.getSelectedDay();
		year_month = calendarView.getYear() + "年" + (calendarView.getMonth() + 1)
				+ "月";
		nowdate.setText(year_month);

		// 第一次打开才需要显示
		showGuide();

		if (Constants.B_OPEN_COUNT >= 0) {
			getCurrentProgram(current_date);
		}

	}

	@Override
	public void onTouch(DayCell cell) {
		// Cells painted rgb(98,98,98) move the calendar back one month and rgb(97,97,97) forward
		// one, both keeping the touched day; any other color stays in the current month.
		if (cell.paint.getColor() == Color.rgb(98, 98, 98)) {
			calendarView.setYearMonth(calendarView.getYear(),
					calendarView.getMonth() - 1, cell.getDay());
		} else if (cell.paint.getColor() == Color.rgb(97, 97, 97)) {
			calendarView.setYearMonth(calendarView.getYear(),
					calendarView.getMonth() + 1, cell.getDay());
		} else {
			calendarView.setYearMonth(calendarView.getYear(),
					calendarView.getMonth(), cell.getDay());
		}

		current_date = calendarView.getYear() + "-"
				+ (calendarView.getMonth() + 1) + "-"
				+ calendarView.getSelectedDay();
		year_month = calendarView.getYear() + "年" + (calendarView.getMonth() + 1)
				+ "月";
		nowdate.setText(year_month);

		// Only days accepted by Utils.compareDate are fetched; otherwise the toast says the date
		// is ahead and no request is made.
		if (Utils.compareDate(current_date)) {
			getCurrentProgram(current_date);
		} else {
			Toast.makeText(b_channel_program_review_activity.this,
					"您选择的日期超前了...", Toast.LENGTH_SHORT).show();
		}

	}
}
