package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.cache.c;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.user.EditInfoActivity;
import com.telnorix.youxing.util.GetUserInfo;
import com.telnorix.youxing.util.SystemUtil;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import server.Backend;

/** The pages of the main screen's left menu (and logout from the personal tab and edit profile). */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
	}

	private static View menu(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentByTag("mainLeftMenuFragment").getView();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("COOLGAGA", Context.MODE_PRIVATE);
	}

	/** Logs in as the app's login does: the id in memory and in the USERID preference. */
	private static void logIn() {
		MyApplication.USER_ID = 1;
		prefs().edit().putInt("USERID", 1).putString("USERKEYPWD", "youxing123").commit();
	}

	private static String toastAfter(Activity activity, View view) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		view.performClick();
		for (int i = 0; i < 20 && ShadowToast.shownToastCount() == toasts; i++) {
			Screens.settle(activity, 1);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	private static void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void shareTheAppOnWeiboAndWeixin() throws InterruptedException {
		MainActivity main = MainTabsTest.openTab(MainActivity.TAB_GROUP_BUY);
		menu(main).findViewById(R.id.tv_share_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_sina).performClick();
		Intent editor = Screens.settle(main, 1);
		assertEquals(".activity.weibo_edit_activity", editor.getComponent().getShortClassName());
		assertTrue(editor.getStringExtra("weibo_text").endsWith("http://m.foodapp.example/"));

		menu(main).findViewById(R.id.tv_share_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_platform4).performClick();
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
		assertEquals("http://m.foodapp.example/", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
	}

	@Test
	public void clearCacheEmptiesTheImageCaches() throws InterruptedException {
		MainActivity main = MainTabsTest.openTab(MainActivity.TAB_HOME);
		String picture = "http://img.example/images/purple.png";
		assertNotNull(c.a().a(picture));
		File disk = new File(SystemUtil.getDataSavePath(main), "cache");
		assertTrue(disk.list().length > 0);
		menu(main).findViewById(R.id.tv_clear_cache).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.clear_cache_done), ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 20 && disk.list().length > 0; i++) {
			Thread.sleep(50);
		}
		assertEquals(0, disk.list().length);
		assertNull(c.a().a(picture));
	}

	@Test
	public void updateCheckOffersANewerVersionAndSaysWhenThereIsNone() throws Exception {
		MainActivity main = MainTabsTest.openTab(MainActivity.TAB_GROUP_BUY);
		View check = menu(main).findViewById(R.id.tv_check_version);
		assertEquals("当前已经是最新版本，无需更新！", toastAfter(main, check));

		// an older build installed (the process reads its version afresh): the seeded 1.0 is newer
		shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "0.9";
		Field cached = GetUserInfo.class.getDeclaredField("versionName");
		cached.setAccessible(true);
		cached.set(null, null);
		check.performClick();
		Screens.settle(main, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("新版本：示例应用 v1.0"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		cached.set(null, null);
		Intent download = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://api.app.example/download/youxing.apk", download.getDataString());
	}

	@Test
	public void logoutFromTheMenuThePersonalTabAndEditProfile() throws Exception {
		logIn();
		MainActivity main = MainTabsTest.openTab(MainActivity.TAB_GROUP_BUY);
		assertEquals(View.VISIBLE, menu(main).findViewById(R.id.exit_login_layout).getVisibility());
		menu(main).findViewById(R.id.tv_exit_login).performClick();
		confirm("确定是否退出登录?");
		assertEquals(0, MyApplication.USER_ID);
		assertEquals(0, prefs().getInt("USERID", -1));
		assertFalse(prefs().contains("USERKEYPWD"));
		assertEquals(View.GONE, menu(main).findViewById(R.id.exit_login_layout).getVisibility());

		logIn();
		main = MainTabsTest.openTab(MainActivity.TAB_PERSONAL);
		View personal = MainTabsTest.tabView(main, MainActivity.TAB_PERSONAL);
		personal.findViewById(R.id.btn_right).performClick();
		confirm("确定是否退出登录?");
		assertEquals(0, MyApplication.USER_ID);
		assertEquals(0, prefs().getInt("USERID", -1));
		assertEquals("登录", ((TextView) personal.findViewById(R.id.btn_right)).getText().toString());
		assertEquals(View.GONE, menu(main).findViewById(R.id.exit_login_layout).getVisibility());

		logIn();
		JSONObject user = MainTabsTest.invoke("invoke=user.show&user_id=1").getJSONObject("results");
		Activity edit = Screens.start(new Intent(main, EditInfoActivity.class).putExtra("userInfo", user.toString()));
		edit.findViewById(R.id.btn_logout).performClick();
		confirm("确定是否退出登录?");
		assertEquals(0, MyApplication.USER_ID);
		assertEquals(0, prefs().getInt("USERID", -1));
		assertEquals(".activity.user.LoginActivity", shadowOf(edit).getNextStartedActivity().getComponent().getShortClassName());
	}

	@Test
	public void menuSurveyIsLoginGated() throws InterruptedException {
		MainActivity main = MainTabsTest.openTab(MainActivity.TAB_GROUP_BUY);
		MainTabsTest.click(main, menu(main).findViewById(R.id.tv_online_survey), ".activity.user.LoginActivity");
		logIn();
		MainTabsTest.click(main, menu(main).findViewById(R.id.tv_online_survey), ".activity.e_research_activity");
	}
}
