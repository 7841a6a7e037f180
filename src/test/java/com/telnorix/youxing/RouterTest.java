package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telnorix.model.MessageBean;
import com.telnorix.model.EventBean;
import com.telnorix.model.PlanBean;
import com.telnorix.youxing.data.ProgramLookback_data;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.d_addplan_activity;
import com.telnorix.youxing.activity.d_myfavorite_activity;
import com.telnorix.youxing.activity.d_myplan_activity;
import com.telnorix.youxing.activity.d_plan_detail_activity;
import com.telnorix.youxing.activity.d_register_activity;
import com.telnorix.youxing.activity.more.AboutActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import server.Backend;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The router's codes that no caller uses: each opens its screen with the bundle its code reads, and shows its data. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** Jumps from a screen to a code with a bundle, and returns the texts the opened screen shows once loaded. */
	private static List<String> open(Activity from, int code, Bundle args) throws InterruptedException {
		JumpActivity.jumpActivity(from, code, args);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("code " + code + " opens nothing", next);
		Activity screen = Screens.start(next);
		Screens.settle(screen, 2);
		return Screens.visibleTexts(screen);
	}

	private static void assertShows(List<String> texts, String... expected) {
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(expected)));
	}

	@Test
	public void unusedCodesOpenTheirScreensWithTheirData() throws InterruptedException {
		MyApplication.USER_ID = 1;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", 1);
		Activity from = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));

		Bundle coupon = new Bundle();
		coupon.putInt("coupon_id", 1);
		assertShows(open(from, JumpActivity.A_COUPON_DETAIL, coupon), "蜀香小馆八五折", "全单八五折，酒水除外。");

		Bundle search = new Bundle();
		search.putString("keyword", "聚会");
		assertShows(open(from, JumpActivity.A_SEARCH_LIST_RESULT, search), "朋友聚会好去处", "人多也坐得下，热闹又实惠。");

		assertShows(open(from, JumpActivity.C_FILTER, null), "东城区", "免费WiFi", "停车位");

		MessageBean message = new MessageBean();
		message.title = "新店上线";
		message.content = "本周新增五家餐厅。";
		message.time = 1735689600;
		Bundle detail = new Bundle();
		detail.putSerializable("messagedetial", message);
		assertShows(open(from, JumpActivity.D_MESSAGE_DETIAL, detail), "新店上线", "本周新增五家餐厅。");

		assertShows(open(from, JumpActivity.E_RESEARCH_HISTORY, null), "第2期", "您选择餐厅时最看重哪些方面？", "第1期");

		ProgramLookback_data program = new ProgramLookback_data();
		program.id = 1;
		program.title = "淘最上海 第1期：老城厢的早点";
		Bundle lookback = new Bundle();
		lookback.putSerializable("lookback", program);
		assertShows(open(from, JumpActivity.B_PROGRAM_REVIEW_DETAIL, lookback), "淘最上海 第1期：老城厢的早点", "蜀香小馆", "粤味茶餐厅");

		assertShows(open(from, JumpActivity.D_MESSAGE, null), "本周人气榜已更新", "2025年01月11日");
	}

	/** A started screen's next started screen, checked by class and started. */
	private static Activity next(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Screens.start(next);
	}

	/** 405, 407, 411 and 409 of a user of their own: list, add, detail and change of plans; kept favourites and a removal. */
	@Test
	public void plansAndFavouritesOfTheUserOpenInTheirOldScreens() throws Exception {
		MyApplication.USER_ID = 120;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", 120);
		Activity from = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
		int year = Calendar.getInstance().get(Calendar.YEAR) + 1;

		// 405: the user's plans; its add button opens 407
		JumpActivity.jumpActivity(from, JumpActivity.D_PROJECT, null);
		Activity plans = next(from, d_myplan_activity.class);
		Screens.settle(plans, 2);
		assertShows(Screens.visibleTexts(plans), "同学小聚", "2030-01-05", "年夜饭");
		plans.findViewById(R.id.topmenuright).performClick();
		Activity add = next(plans, d_addplan_activity.class);
		Screens.settle(add, 1);
		add.findViewById(R.id.top_right).performClick();
		assertEquals("您设置的日期已过期 或者 提醒时间大于计划时间...", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.plan_date_set_layout).performClick();
		PlanTest.pick(R.id.buttonconfirm, year, 5, 1, 18, 0);
		add.findViewById(R.id.add_plan_notice_layout).performClick();
		PlanTest.pick(R.id.buttonconfirm, year, 5, 1, 17, 0);
		add.findViewById(R.id.top_right).performClick();
		assertEquals("主题、地址、类型不能为空...", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.edit_addplan_theme_name)).setText("老同事聚餐");
		((EditText) add.findViewById(R.id.add_address_edit)).setText("粤味");
		add.findViewById(R.id.yes_address_button).performClick();
		Intent search = shadowOf(add).getNextStartedActivity();
		assertEquals(400, search.getIntExtra("type", 0));
		PlanBean picked = new PlanBean();
		picked.count = 2;
		picked.title = "粤味茶餐厅";
		picked.description = "东城区王府井大街88号";
		shadowOf(add).receiveResult(search, 400, new Intent().putExtra("restaurant", picked));
		GridView themes = (GridView) add.findViewById(R.id.add_plan_theme_grid);
		themes.performItemClick(themes.getChildAt(3), 3, 3); // 家庭聚餐
		add.findViewById(R.id.top_right).performClick();
		Screens.settle(add, 2);
		assertEquals("计划添加成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());

		// back on 405, which reloads; a row opens 411, whose change is stored
		JumpActivity.jumpActivity(from, JumpActivity.D_PROJECT, null);
		plans = next(from, d_myplan_activity.class);
		Screens.settle(plans, 2);
		assertShows(Screens.visibleTexts(plans), "老同事聚餐", year + "-05-01");
		ListView list = (ListView) plans.findViewById(R.id.plan_list);
		int row = 0;
		while (!(list.getItemAtPosition(row) instanceof EventBean)
				|| !"老同事聚餐".equals(((EventBean) list.getItemAtPosition(row)).title)) {
			row++;
		}
		list.performItemClick(null, row, row);
		Activity detail = next(plans, d_plan_detail_activity.class);
		Screens.settle(detail, 2);
		assertShows(Screens.visibleTexts(detail), "老同事聚餐", "家庭聚餐", "东城区王府井大街88号", year + "-05-01 18:00",
				year + "-05-01 17:00");
		((EditText) detail.findViewById(R.id.planDetailName)).setText("老同事周年聚餐");
		detail.findViewById(R.id.topmenuright).performClick();
		Screens.settle(detail, 2);
		assertEquals("更新计划成功...", ShadowToast.getTextOfLatestToast());
		JumpActivity.jumpActivity(from, JumpActivity.D_PROJECT, null);
		plans = next(from, d_myplan_activity.class);
		Screens.settle(plans, 2);
		assertShows(Screens.visibleTexts(plans), "老同事周年聚餐");

		// 409: rankings, restaurants and coupons kept; a restaurant's removal is stored
		JumpActivity.jumpActivity(from, JumpActivity.D_MYCOLLECTION, null);
		Activity favourites = next(from, d_myfavorite_activity.class);
		Screens.settle(favourites, 2);
		assertShows(Screens.visibleTexts(favourites), "麻辣川味榜", "无辣不欢的朋友看这里。", "本周人气榜");
		favourites.findViewById(R.id.coupon).performClick();
		Screens.settle(favourites, 2);
		assertShows(Screens.visibleTexts(favourites), "粤味早茶双人套餐", "素心斋新店特惠");
		favourites.findViewById(R.id.restaurants).performClick();
		Screens.settle(favourites, 2);
		assertShows(Screens.visibleTexts(favourites), "湘湖鱼庄", "朝阳区工体北路5号", "素心斋", "东城区雍和宫大街30号");
		ListView kept = (ListView) favourites.findViewById(R.id.mPulldownListView);
		kept.getChildAt(kept.getHeaderViewsCount()).findViewById(R.id.shoucanghou).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.settle(favourites, 2);
		assertEquals("收藏取消成功...", ShadowToast.getTextOfLatestToast());
		String left = MainTabsTest.invoke("invoke=users.favorite_restaurants&user_id=120").getJSONArray("results").toString();
		assertFalse(left, left.contains("湘湖鱼庄"));
		assertTrue(left.contains("素心斋"));
	}

	/** 406: a wrong e-mail gives the code's message; a registration creates the account and keeps its push token. */
	@Test
	public void registrationThroughTheOldPageCreatesTheAccount() throws Exception {
		MyApplication.USER_ID = 0;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", 0);
		Activity from = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
		JumpActivity.jumpActivity(from, JumpActivity.D_REGISTER, null);
		Activity register = next(from, d_register_activity.class);
		((EditText) register.findViewById(R.id.editRegisterName)).setText("阿强的朋友");
		((EditText) register.findViewById(R.id.editRegisterEmail)).setText("aqiang.friend@mail");
		((EditText) register.findViewById(R.id.editRegisterPwd)).setText("pengyou121");
		register.findViewById(R.id.registButton).performClick();
		assertEquals("您输入的邮箱为空或邮箱格式不正确！", ShadowToast.getTextOfLatestToast());
		((EditText) register.findViewById(R.id.editRegisterEmail)).setText("aqiang.friend@mail.example");
		register.findViewById(R.id.maleLayout).performClick();
		register.findViewById(R.id.registButton).performClick();
		Screens.settle(register, 2);
		assertTrue(register.isFinishing());
		int id = MyApplication.USER_ID;
		assertEquals(id, (int) (Integer) SharePreferenceManager.query(register, "USERID", 0));
		assertEquals("", SharePreferenceManager.query(register, "USERKEYPWD", "pengyou121"));
		// the push token went to the new account (the screen keeps the stand-in's answer, which nothing shows)
		Field saved = d_register_activity.class.getDeclaredField("success");
		saved.setAccessible(true);
		assertTrue((Boolean) saved.get(register));
		JSONObject user = MainTabsTest.invoke("invoke=users.show&user_id=" + id).getJSONObject("results");
		assertEquals("阿强的朋友", user.getString("username"));
	}
}
