package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;
import com.telnorix.youxing.activity.a_map_navigation_activity;
import com.telnorix.youxing.activity.c_search_resultlist_activity;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.recommend.DishImageGalleryActivity;
import com.telnorix.youxing.activity.recommend.DishListActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailMapActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.widget.ecogallery.EcoGallery;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Backend;

/** Restaurant detail and what it opens: location map, dishes, gallery; the navigation map of a result. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static RestaurantDetailActivity detail(int id) throws InterruptedException {
		RestaurantDetailActivity detail = (RestaurantDetailActivity) Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), RestaurantDetailActivity.class).putExtra("restaurantId", id));
		Screens.settle(detail, 1);
		return detail;
	}

	private static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void detailShowsTheRestaurantAndOpensWhatItOffers() throws InterruptedException {
		RestaurantDetailActivity detail = detail(1);
		List<String> texts = Screens.visibleTexts(detail);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("蜀香小馆", "611m", "东城区东四北大街12号",
				"010-64000001", "全单八五折，酒水除外", "水煮鱼", "宫保鸡丁")));
		detail.findViewById(R.id.layout_moreinfo).performClick();
		assertTrue(Screens.visibleTexts(detail).containsAll(java.util.Arrays.asList("营业时间：10:00-22:00", "人均：￥85",
				"免费WiFi", "可刷卡")));

		detail.findViewById(R.id.textview_telephone).performClick();
		Intent dial = started(detail);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-64000001", dial.getDataString());

		detail.findViewById(R.id.textview_address).performClick();
		assertEquals(RestaurantDetailMapActivity.class.getName(), started(detail).getComponent().getClassName());

		EcoGallery coupons = (EcoGallery) detail.findViewById(R.id.ecogallery_coupons);
		coupons.performItemClick(coupons.getChildAt(0), 0, coupons.getAdapter().getItemId(0));
		Intent coupon = started(detail);
		assertEquals(CouponDetailActivity.class.getName(), coupon.getComponent().getClassName());
		assertEquals(1, coupon.getIntExtra("couponId", 0));

		GridView dishes = (GridView) detail.findViewById(R.id.gridview_recommend_foods);
		shadowOf(dishes).performItemClick(0);
		Intent dishList = started(detail);
		assertEquals(DishListActivity.class.getName(), dishList.getComponent().getClassName());
		assertEquals(1, dishList.getIntExtra("restaurantId", 0));

		detail.findViewById(R.id.textview_groupdinner).performClick();
		Intent dinner = started(detail);
		assertEquals(a_chihuo_groupdinner_activity.class.getName(), dinner.getComponent().getClassName());
		assertEquals("蜀香小馆", dinner.getStringExtra("groupdinnerhotelname"));
		assertEquals("东城区东四北大街12号", dinner.getStringExtra("groupdinnerhoteladdress"));
	}

	@Test
	public void likeWhileLoggedOutAsksForLogin() throws InterruptedException {
		RestaurantDetailActivity detail = detail(2);
		detail.findViewById(R.id.textview_lovenum).performClick();
		assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
		assertEquals("您还未登录，请登录！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void likeWhenLoggedInCountsAndStays() throws InterruptedException {
		MyApplication.USER_ID = 104;
		RestaurantDetailActivity detail = detail(4);
		android.widget.TextView love = (android.widget.TextView) detail.findViewById(R.id.textview_lovenum);
		int before = Integer.parseInt(love.getText().toString());
		love.performClick();
		Screens.settle(detail, 1);
		assertEquals("添加收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf(before + 1), love.getText().toString());
		android.widget.TextView again = (android.widget.TextView) detail(4).findViewById(R.id.textview_lovenum);
		assertEquals(String.valueOf(before + 1), again.getText().toString());
		again.performClick();
		Screens.settle(detail, 1);
		assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void locationMapShowsThePinAndOffersTheMapApp() throws InterruptedException {
		RestaurantDetailActivity detail = detail(3);
		detail.findViewById(R.id.textview_address).performClick();
		Activity map = Screens.start(started(detail));
		Screens.settle(map, 1);
		List<String> texts = Screens.visibleTexts(map);
		assertTrue(texts.toString(), texts.contains("湘湖鱼庄") && texts.contains("朝阳区工体北路5号"));
		assertTrue(texts.toString(), texts.contains("3.3km") && texts.contains("我在:北京市东城区东单北大街1号"));
		map.findViewById(R.id.ib_right).performClick();
		assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void dishesOpenTheirGalleryWhichSwipes() throws InterruptedException {
		Activity dishes = Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), DishListActivity.class).putExtra("restaurantId", 1));
		Screens.settle(dishes, 1);
		GridView grid = (GridView) dishes.findViewById(R.id.gv_dish);
		assertEquals(2, grid.getAdapter().getCount());
		shadowOf(grid).performItemClick(1);
		Intent next = started(dishes);
		assertEquals(DishImageGalleryActivity.class.getName(), next.getComponent().getClassName());

		Activity gallery = Screens.start(next);
		assertTrue(Screens.visibleTexts(gallery).contains("2.宫保鸡丁"));
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) gallery
				.findViewById(R.id.extendedViewPager);
		pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Screens.visibleTexts(gallery).contains("1.水煮鱼"));
	}

	@Test
	public void navigationMapShowsTheResultAndOffersTheMapApp() throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), c_search_resultlist_activity.class)
				.putExtra("keyword", "粤味");
		c_search_resultlist_activity list = (c_search_resultlist_activity) Screens.start(intent);
		Screens.settle(list, 2);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).getRefreshableView();
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.ibDetail).performClick();
		Intent next = started(list);
		assertEquals(a_map_navigation_activity.class.getName(), next.getComponent().getClassName());

		Activity map = Screens.start(next);
		Screens.settle(map, 1);
		List<String> texts = Screens.visibleTexts(map);
		assertTrue(texts.toString(), texts.contains("粤味茶餐厅") && texts.contains("东城区王府井大街88号"));
		assertTrue(texts.toString(), texts.contains("768m"));
		com.baidu.mapapi.map.MapView view = ((a_map_navigation_activity) map).mMapView;
		com.baidu.mapapi.map.ItemizedOverlay<?> marker = (com.baidu.mapapi.map.ItemizedOverlay<?>) view.getOverlays().get(0);
		marker.onTap(marker.getItem(0).getPoint(), view);
		assertEquals(1, view.getChildCount());
		marker.onTap(marker.getItem(0).getPoint(), view);
		assertEquals(0, view.getChildCount());
		// locate-me takes the setting's fix, with its address, and closes its progress dialog
		map.findViewById(R.id.a_map_myloactionbutton).performClick();
		Screens.settle(map, 2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		map.findViewById(R.id.mapnavi).performClick();
		assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
