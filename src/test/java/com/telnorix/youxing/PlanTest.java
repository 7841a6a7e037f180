package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telnorix.model.PlanBean;
import com.telnorix.youxing.activity.c_search_resultlist_activity;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.plan.MyPlanListActivity;
import com.telnorix.youxing.activity.plan.PlanAddActivity;
import com.telnorix.youxing.activity.plan.PlanAlarmReceiver;
import com.telnorix.youxing.activity.plan.PlanAlertActivity;
import com.telnorix.youxing.activity.plan.PlanDetailActivity;
import com.telnorix.youxing.activity.plan.PlanUpdateActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.wheelview.WheelMain;
import com.telnorix.youxing.wheelview.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.Backend;

/** My plans: the list, adding with a reminder, the detail, editing, and the reminder when the alarm goes off. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void logIn() {
		logIn(1);
	}

	/** The state the app's login leaves. */
	static void logIn(int user) {
		MyApplication.USER_ID = user;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", user);
	}

	/** Opens the personal tab and taps one of its tiles; the screen the tile starts. */
	static Activity personalTile(int tile) throws InterruptedException {
		Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", 4);
		Activity activity = Screens.start(main);
		Screens.settle(activity, 1);
		activity.findViewById(tile).performClick();
		Intent next = Screens.settle(activity, 1);
		assertNotNull(next);
		return Screens.start(next);
	}

	private static ListView planList(Activity activity) {
		return (ListView) activity.findViewById(android.R.id.list);
	}

	private static int row(ListView list, String title) throws Exception {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(((org.json.JSONObject) list.getAdapter().getItem(i)).optString("title"))) {
				return i;
			}
		}
		return -1;
	}

	/** Turns the wheels of the date and time dialog shown last and confirms. */
	static Dialog pick(int confirm, int year, int month, int day, int hour, int minute) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(year - WheelMain.START_YEAR);
		((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(month - 1);
		((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(day - 1);
		((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(hour);
		((WheelView) dialog.findViewById(R.id.min)).setCurrentItem(minute);
		dialog.findViewById(confirm).performClick();
		return dialog;
	}

	private static long seconds(int year, int month, int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute);
		return c.getTimeInMillis() / 1000;
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void personalPlanTileListsMyPlans() throws Exception {
		Activity plans = personalTile(R.id.plan_layout);
		assertEquals(MyPlanListActivity.class, plans.getClass());
		Screens.settle(plans, 2);
		assertTrue(Screens.visibleTexts(plans).toString(), Screens.visibleTexts(plans).contains("周末朋友聚餐"));
		assertTrue(Screens.visibleTexts(plans).contains("已过期"));
		assertFalse(Screens.visibleTexts(plans).contains("闺蜜下午茶"));
	}

	@Test
	public void longPressDeleteRemovesOnlyTheChosenPlan() throws Exception {
		logIn(2);
		Activity plans = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyPlanListActivity.class));
		Screens.settle(plans, 2);
		ListView list = planList(plans);
		int chosen = row(list, "部门聚餐");
		assertTrue(chosen >= 0);
		list.getOnItemLongClickListener().onItemLongClick(list, null, chosen, list.getAdapter().getItemId(chosen));
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.settle(plans, 2);
		assertEquals("删除计划成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, row(list, "部门聚餐"));
		assertTrue(row(list, "生日晚宴") >= 0);
		// the stand-in no longer holds it: a fresh list lacks it and keeps the other
		Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyPlanListActivity.class));
		Screens.settle(again, 2);
		assertFalse(Screens.visibleTexts(again).contains("部门聚餐"));
		assertTrue(Screens.visibleTexts(again).contains("生日晚宴"));
	}

	/** The add screen that the list's "+" opens. */
	private static Intent addIntent(Activity plans) {
		plans.findViewById(R.id.btnRight).performClick();
		Intent addIntent = shadowOf(plans).getNextStartedActivity();
		assertEquals(PlanAddActivity.class.getName(), addIntent.getComponent().getClassName());
		return addIntent;
	}

	/**
	 * Fills in a plan at 湘湖鱼庄 on 2-14 of next year at 19:00 with a reminder at the given time, and saves it.
	 */
	private static void savePlan(Activity add, String title, int remindHour, int remindMinute, boolean repeat)
			throws InterruptedException {
		Screens.settle(add, 2);
		((EditText) add.findViewById(R.id.et_plan_theme_text)).setText(title);
		// the restaurant comes from the result list opened for a plan (type 400)
		((EditText) add.findViewById(R.id.searchKeywordText)).setText("湘湖");
		add.findViewById(R.id.searchButton).performClick();
		Intent search = shadowOf(add).getNextStartedActivity();
		assertEquals(c_search_resultlist_activity.class.getName(), search.getComponent().getClassName());
		assertEquals(400, search.getIntExtra("type", 0));
		PlanBean picked = new PlanBean();
		picked.count = 3;
		picked.title = "湘湖鱼庄";
		picked.description = "朝阳区工体北路5号";
		shadowOf(add).receiveResult(search, 400, new Intent().putExtra("restaurant", picked));
		assertTrue(Screens.visibleTexts(add).contains("湘湖鱼庄"));

		GridView themes = (GridView) add.findViewById(R.id.restaurantStyleGridView);
		themes.performItemClick(null, 1, themes.getAdapter().getItemId(1)); // 情侣约会
		add.findViewById(R.id.complyTimeText).performClick();
		pick(R.id.sureButton, YEAR, 2, 14, 19, 0);
		add.findViewById(R.id.remindTimeText).performClick();
		pick(R.id.sureButton, YEAR, 2, 14, remindHour, remindMinute);
		if (repeat) {
			add.findViewById(R.id.dittoEnableButton).performClick();
		}
		add.findViewById(R.id.btnRight).performClick();
		Screens.settle(add, 2);
		assertEquals("计划添加成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
	}

	/** The plan each alarm held by AlarmManager opens, by its trigger time. */
	private static java.util.Map<Long, Integer> alarmPlans() {
		java.util.Map<Long, Integer> plans = new java.util.TreeMap<Long, Integer>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			plans.put(alarm.getTriggerAtMs(), shadowOf(alarm.operation).getSavedIntent().getIntExtra("planId", 0));
		}
		return plans;
	}

	@Test
	public void addedPlansAreStoredEachWithAnAlarmOfItsOwn() throws Exception {
		Activity plans = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyPlanListActivity.class));
		Screens.settle(plans, 1);
		Activity add = Screens.start(addIntent(plans));

		// missing title, then missing restaurant: the code's messages
		add.findViewById(R.id.btnRight).performClick();
		assertEquals("请输入计划主题！", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_plan_theme_text)).setText("新年同学会");
		add.findViewById(R.id.btnRight).performClick();
		assertEquals("请选择计划地点！", ShadowToast.getTextOfLatestToast());
		savePlan(add, "新年同学会", 18, 30, true);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(seconds(YEAR, 2, 14, 18, 30) * 1000, alarm.getTriggerAtMs());
		assertEquals(30 * 60 * 1000, alarm.getIntervalMs());
		assertEquals(PlanAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		Intent addIntent = addIntent(plans);
		add = Screens.start(addIntent);
		savePlan(add, "情人节晚餐", 18, 0, false);

		// back on the list, which reloads: both plans are stored, and each alarm opens its own
		shadowOf(plans).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		Screens.settle(plans, 2);
		ListView list = planList(plans);
		int row = row(list, "新年同学会");
		assertTrue(row >= 0);
		java.util.Map<Long, Integer> expected = new java.util.TreeMap<Long, Integer>();
		expected.put(seconds(YEAR, 2, 14, 18, 0) * 1000, (int) list.getAdapter().getItemId(row(list, "情人节晚餐")));
		expected.put(seconds(YEAR, 2, 14, 18, 30) * 1000, (int) list.getAdapter().getItemId(row));
		assertEquals(expected, alarmPlans());
		Activity detail = Screens.start(new Intent(plans, PlanDetailActivity.class).putExtra("planId",
				(int) list.getAdapter().getItemId(row)));
		Screens.settle(detail, 2);
		assertTrue(Screens.visibleTexts(detail).containsAll(java.util.Arrays.asList("湘湖鱼庄", "情侣约会",
				YEAR + "-02-14 19:00", YEAR + "-02-14 18:30")));
	}

	@Test
	public void planScreensOpenedOfflineWarnAndStillWork() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Activity add = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PlanAddActivity.class));
		assertEquals("网络断开，请重新连接网络...", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.ibLeft).performClick();
		assertTrue(add.isFinishing());
		Activity detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("planId", 1));
		assertEquals("网络断开，请重新连接网络...", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.title_ibtn_left).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void reminderMustComeBeforeThePlanTime() throws Exception {
		Activity add = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PlanAddActivity.class));
		add.findViewById(R.id.complyTimeText).performClick();
		pick(R.id.sureButton, YEAR, 3, 1, 12, 0);
		add.findViewById(R.id.remindTimeText).performClick();
		Dialog dialog = pick(R.id.sureButton, YEAR, 3, 1, 13, 0);
		assertEquals("设置的时间需小于计划的时间...", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		add.findViewById(R.id.complyTimeText).performClick();
		pick(R.id.sureButton, 2015, 3, 1, 12, 0);
		assertEquals("设置的时间需大于当前时间...", ShadowToast.getTextOfLatestToast());
		// a rejected time leaves the plan's time as it was, so a reminder before that is taken
		add.findViewById(R.id.remindTimeText).performClick();
		assertFalse(pick(R.id.sureButton, YEAR, 3, 1, 11, 0).isShowing());
	}

	@Test
	public void planRowOpensItsDetailWhichOpensTheEditor() throws Exception {
		Activity plans = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyPlanListActivity.class));
		Screens.settle(plans, 2);
		ListView list = planList(plans);
		int row = row(list, "周末朋友聚餐");
		list.performItemClick(null, row, list.getAdapter().getItemId(row));
		Intent detailIntent = shadowOf(plans).getNextStartedActivity();
		assertEquals(PlanDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
		Activity detail = Screens.start(detailIntent);
		Screens.settle(detail, 2);
		assertTrue(Screens.visibleTexts(detail).toString(), Screens.visibleTexts(detail).containsAll(
				java.util.Arrays.asList("周末朋友聚餐", "朋友聚会", "蜀香小馆", "东城区东四北大街12号")));
		detail.findViewById(R.id.title_btn_right).performClick();
		Intent edit = shadowOf(detail).getNextStartedActivity();
		assertEquals(PlanUpdateActivity.class.getName(), edit.getComponent().getClassName());
		Activity update = Screens.start(edit);
		assertEquals("周末朋友聚餐", ((EditText) update.findViewById(R.id.plan_theme)).getText().toString());
	}

	@Test
	public void editingAPlanResetsItsAlarmWhoseReminderNamesItAndOpensIt() throws Exception {
		logIn(2);
		Activity detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class)
				.putExtra("planId", 3));
		Screens.settle(detail, 2);
		assertTrue(Screens.visibleTexts(detail).contains("未设置"));
		detail.findViewById(R.id.title_btn_right).performClick();
		Intent edit = shadowOf(detail).getNextStartedActivity();
		Activity update = Screens.start(edit);
		((EditText) update.findViewById(R.id.plan_theme)).setText("闺蜜生日下午茶");
		update.findViewById(R.id.remind_time).performClick();
		pick(R.id.confirm_button, 2030, 1, 1, 9, 0);
		update.findViewById(R.id.title_btn_right).performClick();
		Screens.settle(update, 2);
		assertEquals("修改添加成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(update.isFinishing());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(seconds(2030, 1, 1, 9, 0) * 1000, alarm.getTriggerAtMs());
		assertEquals(0, alarm.getIntervalMs());
		assertEquals(java.util.Collections.singletonMap(seconds(2030, 1, 1, 9, 0) * 1000, 3), alarmPlans());

		// the detail shows the edit at once, and the stand-in keeps it
		shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, shadowOf(update).getResultIntent());
		assertTrue(Screens.visibleTexts(detail).contains("闺蜜生日下午茶"));
		Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class)
				.putExtra("planId", 3));
		Screens.settle(again, 2);
		assertTrue(Screens.visibleTexts(again).containsAll(java.util.Arrays.asList("闺蜜生日下午茶", "2030-01-01 09:00")));

		// the alarm goes off: a toast, then the reminder, which names the plan and opens it or closes
		alarms().fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("计划快要开始了！", ShadowToast.getTextOfLatestToast());
		Intent alert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PlanAlertActivity.class.getName(), alert.getComponent().getClassName());
		Activity reminder = Screens.start(alert);
		android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.matches("您的计划闺蜜生日下午茶将在\\d+小时(\\d+分钟)?后开始"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(reminder).getNextStartedActivity();
		assertEquals(PlanDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(3, opened.getIntExtra("planId", 0));

		Activity second = Screens.start(alert);
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(second.isFinishing());
	}
}
