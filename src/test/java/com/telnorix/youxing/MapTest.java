package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;
import com.telnorix.youxing.activity.a_chihuo_otherdetail_activity;
import com.telnorix.youxing.activity.c_search_resultlist_activity;
import com.telnorix.youxing.activity.c_search_resultmap_activity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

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

/** Results on the map: markers, their bubble, the panel's detail, navigate, like, share and group dinner. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The result list of all restaurants (nearest first), its map icon, the map it opens. */
	private static c_search_resultmap_activity resultMap() throws InterruptedException {
		Activity list = Screens.start(new Intent(RuntimeEnvironment.getApplication(), c_search_resultlist_activity.class));
		Screens.settle(list, 2);
		list.findViewById(R.id.right).performClick();
		c_search_resultmap_activity map = (c_search_resultmap_activity) Screens.start(started(list));
		Screens.settle(map, 1);
		return map;
	}

	/** Taps the marker of the given result, as the map does: at the marker's point. */
	private static void tapMarker(c_search_resultmap_activity map, int index) {
		ItemizedOverlay<?> markers = (ItemizedOverlay<?>) map.mMapView.getOverlays().get(0);
		assertTrue(markers.onTap(markers.getItem(index).getPoint(), map.mMapView));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The bubbles standing on the map: the title of each. */
	private static List<String> bubbles(c_search_resultmap_activity map) {
		List<String> titles = new java.util.ArrayList<String>();
		MapView view = map.mMapView;
		for (int i = 0; i < view.getChildCount(); i++) {
			titles.add(((TextView) view.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	private static String panel(Activity map, int id) {
		return ((TextView) map.findViewById(id)).getText().toString();
	}

	private static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void markerTapShowsItsBubbleAndPanelWhichOpensTheDetail() throws InterruptedException {
		c_search_resultmap_activity map = resultMap();
		assertEquals(5, ((ItemizedOverlay<?>) map.mMapView.getOverlays().get(0)).size());
		assertEquals("[蜀香小馆]", bubbles(map).toString());

		tapMarker(map, 1);
		assertEquals("[粤味茶餐厅]", bubbles(map).toString());
		assertEquals("东城区王府井大街88号",
				((TextView) map.mMapView.getChildAt(0).findViewById(R.id.phonenum)).getText().toString());
		assertEquals("粤味茶餐厅", panel(map, R.id.restaurant_name));
		assertEquals("东城区王府井大街88号", panel(map, R.id.restaurant_address));
		assertTrue(panel(map, R.id.restaurant_distance), panel(map, R.id.restaurant_distance).matches("7\\d\\dm"));

		map.findViewById(R.id.locationlayout).performClick();
		Intent detail = Screens.settle(map, 2);
		assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(2, detail.getIntExtra("restaurantId", 0));

		map.mMapView.getChildAt(0).performClick();
		assertEquals("[]", bubbles(map).toString());
	}

	@Test
	public void rankingMapOpensTheOtherDetailWithTheRestaurantsData() throws InterruptedException {
		RankingsDetailActivity ranking = (RankingsDetailActivity) Screens.start(new Intent(
				RuntimeEnvironment.getApplication(), RankingsDetailActivity.class).putExtra("rankingsId", 2));
		Screens.settle(ranking, 1);
		ranking.findViewById(R.id.iv_right).performClick();
		c_search_resultmap_activity map = (c_search_resultmap_activity) Screens.start(started(ranking));
		Screens.settle(map, 1);
		tapMarker(map, 1);
		assertEquals("N0.2", panel(map, R.id.restaurant_indexinfo));
		assertEquals("蜀香小馆", panel(map, R.id.restaurant_name));

		map.findViewById(R.id.locationlayout).performClick();
		Intent next = Screens.settle(map, 2);
		assertEquals(a_chihuo_otherdetail_activity.class.getName(), next.getComponent().getClassName());
		Activity other = Screens.start(next);
		List<String> texts = Screens.visibleTexts(other);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("餐厅详情", "蜀香小馆",
				"东城区东四北大街12号", "010-64000001")));
	}

	@Test
	public void panelNavigatesLikesSharesAndInvitesToDinner() throws InterruptedException {
		c_search_resultmap_activity map = resultMap();

		map.findViewById(R.id.location_button).performClick();
		assertEquals("无法获取您当前位置，导航失败", ShadowToast.getTextOfLatestToast());
		// locate-me takes the setting's fix, with its address, and closes its progress dialog
		map.findViewById(R.id.getmylocation_iv).performClick();
		Screens.settle(map, 2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		map.findViewById(R.id.location_button).performClick();
		assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		View like = map.findViewById(R.id.favorite_butn);
		like.performClick();
		assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), started(map).getComponent().getClassName());
		MyApplication.USER_ID = 140;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", 140);
		like.performClick();
		Screens.settle(map, 1);
		assertEquals("添加收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.bar_button_favorite_on_stage, shadowOf(like.getBackground()).getCreatedFromResId());
		like.performClick();
		Screens.settle(map, 1);
		assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.bar_button_favorite_off_stage, shadowOf(like.getBackground()).getCreatedFromResId());

		map.findViewById(R.id.info_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_platform4).performClick();
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
		assertTrue(sent.message.title, sent.message.title.contains("我在【蜀香小馆】发现了新世界！"));
		assertEquals("http://v125.dining-app.example/share/restaurant/1",
				((WXWebpageObject) sent.message.mediaObject).webpageUrl);

		map.findViewById(R.id.share_button).performClick();
		Intent dinner = started(map);
		assertEquals(a_chihuo_groupdinner_activity.class.getName(), dinner.getComponent().getClassName());
		assertEquals("蜀香小馆", dinner.getStringExtra("groupdinnerhotelname"));
		assertEquals("东城区东四北大街12号", dinner.getStringExtra("groupdinnerhoteladdress"));
		assertEquals("http://v125.dining-app.example/share/restaurant/1", dinner.getStringExtra("share_url"));
	}
}
