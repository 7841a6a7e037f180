package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.fragment.MainSearchFragment;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.LocationManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import server.Backend;

/** The main screen's tabs, each filled from the stand-in, and where their taps lead. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
	}

	static MainActivity openTab(int tab) throws InterruptedException {
		MainActivity main = (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", tab));
		Screens.settle(main, 2);
		return main;
	}

	static View tabView(MainActivity main, int tab) {
		Fragment f = main.getSupportFragmentManager().findFragmentByTag("mainTabFragment" + tab);
		return f.getView();
	}

	/** Clicks a view and returns the screen it starts, checked by class. */
	static Intent click(Activity activity, View view, String screen) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing started", next);
		assertEquals(screen, next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName());
		return next;
	}

	private static void tap(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeTabShowsTheIndexAndOpensWhatItOffers() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_HOME);
		View home = tabView(main, MainActivity.TAB_HOME);
		List<String> texts = Screens.visibleTexts(main);
		for (String t : new String[] { "朋友聚会", "本周人气榜", "蜀香小馆八五折", "京味涮肉满200减30", "12人已收藏", "人均：￥85" }) {
			assertTrue(t + " in " + texts, texts.contains(t));
		}
		ViewGroup themes = (ViewGroup) home.findViewById(R.id.home_style_layout);
		Intent theme = click(main, themes.getChildAt(0), ".activity.c_search_resultlist_activity");
		assertEquals("201", theme.getStringExtra("style_ids"));
		assertEquals(null, click(main, home.findViewById(R.id.home_nearby), ".activity.c_search_resultlist_activity")
				.getStringExtra("style_ids"));
		click(main, home.findViewById(R.id.home_telnorix), ".activity.common.ChannelActivity");
		click(main, home.findViewById(R.id.home_collection), ".activity.user.LoginActivity");
		click(main, home.findViewById(R.id.home_online_survey), ".activity.user.LoginActivity");
		MyApplication.USER_ID = 1;
		click(main, home.findViewById(R.id.home_collection), ".activity.user.CollectionListActivity");
		click(main, home.findViewById(R.id.home_online_survey), ".activity.e_research_activity");
		ViewGroup goodFood = (ViewGroup) home.findViewById(R.id.home_good_food_list);
		assertEquals(1, click(main, goodFood.getChildAt(0), ".activity.coupon.CouponDetailActivity").getIntExtra("couponId", 0));
		ViewGroup coupons = (ViewGroup) home.findViewById(R.id.home_coupon_list);
		assertEquals(4, click(main, coupons.getChildAt(1), ".activity.coupon.CouponDetailActivity").getIntExtra("couponId", 0));
		assertEquals(0, click(main, home.findViewById(R.id.home_good_food_more), ".activity.coupon.CouponListActivity")
				.getIntExtra("type", -1));
		assertEquals(1, click(main, home.findViewById(R.id.home_coupon_more), ".activity.coupon.CouponListActivity")
				.getIntExtra("type", -1));
		assertEquals(1, click(main, home.findViewById(R.id.home_rankings_image), ".activity.recommend.RankingsDetailActivity")
				.getIntExtra("rankingsId", 0));
		assertEquals(1, click(main, home.findViewById(R.id.ibRight), ".activity.search.SearchActivity").getIntExtra("searchType", 0));

		// the banners, by type: 1 restaurant, 2 ranking, 5 coupon, else the web page
		ViewPager gallery = (ViewPager) home.findViewById(R.id.banner_gallery);
		String[] screens = { ".activity.recommend.RestaurantDetailActivity", ".activity.recommend.RankingsDetailActivity",
				".activity.coupon.CouponDetailActivity" };
		String[] extras = { "restaurantId", "rankingsId", "couponId" };
		int[] ids = { 3, 1, 1 };
		for (int i = 0; i < 3; i++) {
			gallery.setCurrentItem(i, false);
			tap(gallery);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i], next.getComponent().getShortClassName());
			assertEquals(ids[i], next.getIntExtra(extras[i], 0));
		}
		gallery.setCurrentItem(3, false);
		tap(gallery);
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://m.foodapp.example/", web.getDataString());
	}

	/** The first ranking's row of the rankings tab: its like counter (2) and share badge (1) sit on its overlay. */
	private static ViewGroup firstRankingOverlay(MainActivity main) {
		ListView list = (ListView) tabView(main, MainActivity.TAB_RECOMMEND).findViewById(R.id.gv_grid_rankings);
		return (ViewGroup) firstRanking(list).getChildAt(2);
	}

	private static ViewGroup firstRanking(ListView list) {
		return (ViewGroup) list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static String toastAfter(Activity activity, View view) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		view.performClick();
		for (int i = 0; i < 20 && ShadowToast.shownToastCount() == toasts; i++) {
			Screens.settle(activity, 1);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void rankingsTabListsLikesSharesAndOpensARanking() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_RECOMMEND);
		List<String> texts = Screens.visibleTexts(main);
		assertTrue(texts.toString(), texts.contains("本周人气榜") && texts.contains("朋友聚会好去处"));
		TextView likes = (TextView) firstRankingOverlay(main).getChildAt(2);
		int before = Integer.parseInt(likes.getText().toString());
		// logged out, the like is login-gated through router code 404
		assertEquals("您还未登录，请登录!", toastAfter(main, likes));
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		MyApplication.USER_ID = 104;
		assertEquals("添加收藏成功！", toastAfter(main, likes));
		main = openTab(MainActivity.TAB_RECOMMEND);
		likes = (TextView) firstRankingOverlay(main).getChildAt(2);
		assertEquals("the stand-in keeps the like", String.valueOf(before + 1), likes.getText().toString());
		assertEquals("取消收藏成功！", toastAfter(main, likes));
		assertEquals(String.valueOf(before), ((TextView) firstRankingOverlay(main).getChildAt(2)).getText().toString());

		firstRankingOverlay(main).getChildAt(1).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		assertNotNull(share.findViewById(R.id.btn_share_sina));

		ListView list = (ListView) tabView(main, MainActivity.TAB_RECOMMEND).findViewById(R.id.gv_grid_rankings);
		Intent detail = click(main, firstRanking(list), ".activity.recommend.RankingsDetailActivity");
		assertEquals(1, detail.getIntExtra("rankingsId", 0));
	}

	/** The seeded deals as the 新团推荐 and 热门团购 tabs list them. */
	private static final List<String> NEW_DEALS = Arrays.asList("素心斋素食套餐", "京味涮肉坊单人铜锅", "湘湖鱼庄四人餐",
			"粤味茶餐厅早茶双人餐", "蜀香小馆双人套餐", "蜀香小馆单人工作餐", "蜀香小馆火锅四人餐");
	private static final List<String> HOT_DEALS = Arrays.asList("粤味茶餐厅早茶双人餐", "蜀香小馆双人套餐", "素心斋素食套餐",
			"京味涮肉坊单人铜锅", "蜀香小馆火锅四人餐", "湘湖鱼庄四人餐", "蜀香小馆单人工作餐");

	/** The deal names the group-buy list shows, top to bottom. */
	private static List<String> dealNames(View tab) {
		ViewGroup list = (ViewGroup) tab.findViewById(R.id.groupbuy_list_layout);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_name);
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	private static void clickText(Activity activity, View root, String text) throws InterruptedException {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		Screens.settle(activity, 1);
	}

	@Test
	public void groupBuyTabListsNewHotAndNearbyDealsAndOpensThem() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_GROUP_BUY);
		View tab = tabView(main, MainActivity.TAB_GROUP_BUY);
		assertEquals(NEW_DEALS, dealNames(tab));
		clickText(main, tab, "热门团购");
		assertEquals(HOT_DEALS, dealNames(tab));
		// nearby: by distance from the fix of the stub.location setting
		clickText(main, tab, "附近团购");
		List<String> nearby = Arrays.asList("蜀香小馆双人套餐", "蜀香小馆单人工作餐", "蜀香小馆火锅四人餐", "粤味茶餐厅早茶双人餐", "素心斋素食套餐",
				"京味涮肉坊单人铜锅", "湘湖鱼庄四人餐");
		assertEquals(nearby, dealNames(tab));
		// without a fix the locate button says so and keeps the deals shown
		BDLocation setting = LocationClient.getTestLocation();
		LocationClient.setTestLocation(null);
		try {
			tab.findViewById(R.id.groupbuy_locate_btn).performClick();
			// the SDK's answer that it found no fix
			LocationManager.getInstance(main).onReceiveLocation(null);
			Screens.settle(main, 2);
		} finally {
			LocationClient.setTestLocation(setting);
		}
		assertEquals("获取位置信息失败！", ((TextView) tab.findViewById(R.id.groupbuy_locate_text)).getText().toString());
		assertEquals(nearby, dealNames(tab));
		// the locate button asks for a new fix and lists the deals nearest to it after the ones shown
		BDLocation there = new BDLocation();
		there.setLatitude(39.933);
		there.setLongitude(116.447);
		LocationClient.setTestLocation(there);
		try {
			tab.findViewById(R.id.groupbuy_locate_btn).performClick();
			Screens.settle(main, 2);
		} finally {
			LocationClient.setTestLocation(setting);
			LocationManager.getInstance(main).requestLocation();
		}
		assertEquals(Arrays.asList("湘湖鱼庄四人餐", "蜀香小馆双人套餐", "蜀香小馆单人工作餐", "蜀香小馆火锅四人餐", "素心斋素食套餐",
				"粤味茶餐厅早茶双人餐", "京味涮肉坊单人铜锅"), dealNames(tab).subList(7, 14));
		assertEquals(nearby, dealNames(tab).subList(0, 7));

		ViewGroup list = (ViewGroup) tab.findViewById(R.id.groupbuy_list_layout);
		assertEquals(1, click(main, list.getChildAt(0), ".activity.groupbuy.GroupBuyDetailActivity").getIntExtra("grouponId", 0));
		assertEquals(2, click(main, tab.findViewById(R.id.iv_banner_left), ".activity.groupbuy.GroupBuyDetailActivity")
				.getIntExtra("grouponId", 0));
		assertEquals("http://m.foodapp.example/", click(main, tab.findViewById(R.id.iv_banner_right), Intent.ACTION_VIEW)
				.getDataString());
	}

	@Test
	public void groupBuyTabChosenWhileTheListRefreshesKeepsEachTabsOwnDeals() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_GROUP_BUY);
		View tab = tabView(main, MainActivity.TAB_GROUP_BUY);
		// pulled down past the header and let go, then another tab chosen before the new deals arrive
		View scroll = tab.findViewById(R.id.groupbuy_scroll_view);
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 10 },
				{ MotionEvent.ACTION_MOVE, 3000 }, { MotionEvent.ACTION_UP, 3000 } }) {
			scroll.onTouchEvent(MotionEvent.obtain(t, t, e[0], 5, e[1], 0));
		}
		clickText(main, tab, "热门团购");
		assertEquals(HOT_DEALS, dealNames(tab));
		clickText(main, tab, "新团推荐");
		assertEquals(NEW_DEALS, dealNames(tab));
	}

	@Test
	public void searchTabFillsItsThreeGridsAndOpensACategory() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_SEARCH);
		View tab = tabView(main, MainActivity.TAB_SEARCH);
		ViewPager pager = (ViewPager) tab.findViewById(R.id.vp_restaurant_type);
		String[][] firsts = { { "朋友聚会", "201" }, { "川菜", "101" }, { "安静雅致", "301" } };
		for (int page = 0; page < 3; page++) {
			clickText(main, tab, new String[] { "就餐主题", "口味风情", "特殊条件" }[page]);
			assertEquals(page, pager.getCurrentItem());
			GridView grid = (GridView) ((MainSearchFragment.TypePagerAdapter) pager.getAdapter()).viewList.get(page);
			assertEquals(firsts[page][0], ((JSONObject) grid.getAdapter().getItem(0)).optString("name"));
			View cell = grid.getChildAt(0);
			assertNotNull(cell);
			grid.performItemClick(cell, 0, 0);
			Intent results = shadowOf(main).getNextStartedActivity();
			assertEquals(".activity.c_search_resultlist_activity", results.getComponent().getShortClassName());
			assertEquals(firsts[page][1], results.getStringExtra("style_ids"));
		}
		assertTrue(Screens.visibleTexts(main).contains("安静雅致"));
		assertEquals(1, click(main, tab.findViewById(R.id.ibRight), ".activity.search.SearchActivity").getIntExtra("searchType", 0));
	}

	/** Asks the stand-in directly, as the app's GET requests do. */
	static JSONObject invoke(String query) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/apic?" + query).openConnection();
		try {
			return new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} finally {
			c.disconnect();
		}
	}

	/** Picks a picture from the gallery for the tapped view, crops it, and waits for the upload's toast. */
	static String pickAndUpload(Activity main, View view) throws Exception {
		Intent gallery = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "gallery.example";
		app.activityInfo.name = "Gallery";
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(gallery, app);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath());
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		int toasts = ShadowToast.shownToastCount();
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
		for (int i = 0; i < 20 && ShadowToast.shownToastCount() == toasts; i++) {
			Screens.settle(main, 1);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void personalTabShowsTheUserUploadsPicturesAndOpensItsTiles() throws Exception {
		MainActivity main = openTab(MainActivity.TAB_PERSONAL);
		View tab = tabView(main, MainActivity.TAB_PERSONAL);
		assertEquals("登录", ((TextView) tab.findViewById(R.id.btn_right)).getText().toString());
		int[] tiles = { R.id.favorite_layout, R.id.plan_layout, R.id.self_setting_layout, R.id.remmand_layout,
				R.id.my_order_layout, R.id.my_group_buy_coupon_layout, R.id.tv_editinfo, R.id.iv_userico, R.id.iv_changebg };
		for (int tile : tiles) {
			click(main, tab.findViewById(tile), ".activity.user.LoginActivity");
		}

		MyApplication.USER_ID = 1;
		main = openTab(MainActivity.TAB_PERSONAL);
		tab = tabView(main, MainActivity.TAB_PERSONAL);
		assertEquals("退出", ((TextView) tab.findViewById(R.id.btn_right)).getText().toString());
		assertEquals("chihuo", ((TextView) tab.findViewById(R.id.tv_username)).getText().toString());
		String[] screens = { ".activity.user.CollectionListActivity", ".activity.plan.MyPlanListActivity",
				".activity.d_selfsetting_activity", ".activity.d_recommend_activity", ".activity.user.MyOrderListActivity",
				".activity.user.MyGroupBuyCouponActivity", ".activity.user.EditInfoActivity" };
		for (int i = 0; i < screens.length; i++) {
			click(main, tab.findViewById(tiles[i]), screens[i]);
		}
		click(main, tab.findViewById(R.id.tv_newmessage), ".activity.message.MessageListActivity");

		assertEquals("头像上传成功！", pickAndUpload(main, tab.findViewById(R.id.iv_userico)));
		assertEquals("背景上传成功！", pickAndUpload(main, tab.findViewById(R.id.iv_changebg)));
		JSONObject user = invoke("invoke=user.show&user_id=1").getJSONObject("results");
		assertTrue(user.toString(), user.getString("avatar").matches("http://img.example/images/upload-\\d+\\.png"));
		assertTrue(user.toString(), user.getString("pic_url").matches("http://img.example/images/upload-\\d+\\.png"));
		// the tab shows the uploaded avatar from now on
		openTab(MainActivity.TAB_PERSONAL);
		assertEquals(user.getString("avatar"), Constants.USER_ICON_URL_PATH);
	}

	@Test
	public void tabsSwitchByButtonsAndExtrasAndBackLeavesTheApp() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_GROUP_BUY);
		((RadioButton) main.findViewById(R.id.main_index_tab)).performClick();
		Screens.settle(main, 1);
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainTabFragment0").isVisible());
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainTabFragment2").isHidden());
		assertTrue(Screens.visibleTexts(main).contains("本周人气榜"));

		Context app = RuntimeEnvironment.getApplication();
		MainActivity fromAd = (MainActivity) Screens.start(new Intent(app, MainActivity.class).putExtra("isfromad", true)
				.putExtra("restaurantId", 3));
		Intent detail = shadowOf(fromAd).getNextStartedActivity();
		assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(3, detail.getIntExtra("restaurantId", 0));

		// Back with the menu open leaves it to the menu; with the menu closed it asks, and 确定 leaves
		main.getSlidingMenu().toggle();
		main.onBackPressed();
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		main.getSlidingMenu().toggle();
		main.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	private static Intent openNotification(String extra) {
		Application app = RuntimeEnvironment.getApplication();
		Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_MSG_ID, "1");
		if (extra != null) {
			opened.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		}
		app.sendBroadcast(opened);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void pushNotificationOpensItsScreenByType() {
		assertEquals("http://m.foodapp.example/", openNotification("{\"type\":1,\"url\":\"http://m.foodapp.example/\"}").getDataString());
		String[][] targets = { { RestaurantDetailActivity.class.getName(), "restaurantId" },
				{ RankingsDetailActivity.class.getName(), "rankingsId" }, { CouponDetailActivity.class.getName(), "couponId" },
				{ GroupBuyDetailActivity.class.getName(), "grouponId" } };
		for (int type = 2; type <= 5; type++) {
			Intent target = openNotification("{\"type\":" + type + ",\"sId\":" + (type + 10) + "}");
			assertEquals(targets[type - 2][0], target.getComponent().getClassName());
			assertEquals(type + 10, target.getIntExtra(targets[type - 2][1], 0));
		}
		for (String other : new String[] { null, "{\"type\":9}", "{\"type\":2}" }) {
			assertEquals(MainActivity.class.getName(), openNotification(other).getComponent().getClassName());
		}
		// after a reboot the boot receiver starts push again
		int inits = JPushInterface.initCount();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(inits + 1, JPushInterface.initCount());
	}

	@Test
	public void analyticsEventsReachUmeng() throws InterruptedException {
		MainActivity main = openTab(MainActivity.TAB_HOME);
		tabView(main, MainActivity.TAB_HOME).findViewById(R.id.home_nearby).performClick();
		List<String> events = MobclickAgent.events();
		assertEquals("home_entries {type=附近美食}", events.get(events.size() - 1));
	}

	@Test
	public void appStartSetsUpLocationPushAndImageCache() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(Looper.getMainLooper()).idle();
		LocationManager.Location fix = LocationManager.getInstance(app).getLocation();
		assertEquals(39.9219, fix.getLatitude(), 1e-9);
		assertEquals(116.4108, fix.getLongitude(), 1e-9);
		assertTrue(!JPushInterface.isPushStopped(app));
		assertNotNull(com.android.volley.cache.c.a().b());
	}
}
