package com.telnorix.youxing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telnorix.model.MessageBean;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.more.AboutActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

import java.util.Arrays;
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

		assertShows(open(from, JumpActivity.D_REGISTER, null));
	}
}
