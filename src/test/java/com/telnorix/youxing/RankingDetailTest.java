package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;
import com.telnorix.youxing.activity.c_search_resultmap_activity;
import com.telnorix.youxing.activity.common.VideoActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.activity.search.RankingsSearchResultActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** Ranking search results, ranking detail with its likes, video and map mode. */
@RunWith(RobolectricTestRunner.class)
public class RankingDetailTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static RankingsDetailActivity ranking(int id) throws InterruptedException {
		RankingsDetailActivity detail = (RankingsDetailActivity) Screens.start(
				new Intent(RuntimeEnvironment.getApplication(), RankingsDetailActivity.class).putExtra("rankingsId", id));
		Screens.settle(detail, 1);
		return detail;
	}

	/** The row of the ranking's list at the given position (the summary header is row 0). */
	private static View row(RankingsDetailActivity detail, int position) {
		ListView list = (ListView) detail.findViewById(R.id.lv_ranking_detail);
		return list.getAdapter().getView(position, null, list);
	}

	private static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rankingSearchListsMatchingRankingsAndOpensOne() throws InterruptedException {
		Activity results = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				RankingsSearchResultActivity.class).putExtra("keyword", "榜"));
		Screens.settle(results, 1);
		List<String> texts = Screens.visibleTexts(results);
		assertTrue(texts.toString(), texts.contains("本周人气榜") && texts.contains("这周大家最爱去的餐厅。")
				&& texts.contains("麻辣川味榜") && !texts.contains("朋友聚会好去处"));
		ListView list = ((PullToRefreshListView) results.findViewById(R.id.prlRankingList)).getRefreshableView();
		shadowOf(list).performItemClick(list.getHeaderViewsCount() + 1);
		Intent next = started(results);
		assertEquals(RankingsDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("rankingsId", 0));
	}

	@Test
	public void rankingDetailListsItsRestaurantsInOrderAndOpensThem() throws InterruptedException {
		RankingsDetailActivity detail = ranking(1);
		List<String> texts = Screens.visibleTexts(detail);
		assertTrue(texts.toString(), texts.contains("本周人气榜") && texts.contains("这周大家最爱去的餐厅。"));
		assertEquals("TOP.1", ((TextView) row(detail, 1).findViewById(R.id.rankings_item_title)).getText().toString());
		assertEquals("粤味茶餐厅", ((TextView) row(detail, 1).findViewById(R.id.rankings_item_price)).getText().toString());
		assertEquals("京味涮肉坊", ((TextView) row(detail, 3).findViewById(R.id.rankings_item_price)).getText().toString());

		shadowOf((ListView) detail.findViewById(R.id.lv_ranking_detail)).performItemClick(2);
		Intent next = started(detail);
		assertEquals(RestaurantDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("restaurantId", 0));

		row(detail, 2).findViewById(R.id.like_count).performClick();
		Intent dinner = started(detail);
		assertEquals(a_chihuo_groupdinner_activity.class.getName(), dinner.getComponent().getClassName());
		assertEquals("蜀香小馆", dinner.getStringExtra("groupdinnerhotelname"));
	}

	@Test
	public void videoOfARowPlaysItsUrl() throws InterruptedException {
		RankingsDetailActivity detail = ranking(1);
		assertEquals(View.GONE, row(detail, 1).findViewById(R.id.share_button).getVisibility());
		row(detail, 2).findViewById(R.id.share_button).performClick();
		Intent next = started(detail);
		assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

		Activity video = Screens.start(next);
		WebView web = (WebView) video.findViewById(R.id.video_webview);
		assertEquals("http://m.foodapp.example/video/1.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void mapModeShowsEveryRestaurantOfTheRanking() throws InterruptedException {
		RankingsDetailActivity detail = ranking(2);
		detail.findViewById(R.id.iv_right).performClick();
		Intent next = started(detail);
		assertEquals(c_search_resultmap_activity.class.getName(), next.getComponent().getClassName());
		assertEquals("A", next.getStringExtra("type"));
		assertEquals(2, ((ArrayList<?>) next.getSerializableExtra("ranking_data")).size());

		c_search_resultmap_activity map = (c_search_resultmap_activity) Screens.start(next);
		Screens.settle(map, 1);
		assertEquals(2, ((com.baidu.mapapi.map.ItemizedOverlay<?>) map.mMapView.getOverlays().get(0)).size());
		assertTrue(Screens.visibleTexts(map).contains("朋友聚会好去处"));
	}

	@Test
	public void likesAskForLoginWhenLoggedOut() throws InterruptedException {
		RankingsDetailActivity detail = ranking(1);
		detail.findViewById(R.id.iv_love).performClick();
		assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
		row(detail, 1).findViewById(R.id.date_text).performClick();
		assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
		assertEquals("您还未登录，请登录！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void likesWhenLoggedInChangeAndStay() throws InterruptedException {
		MyApplication.USER_ID = 104;
		RankingsDetailActivity detail = ranking(3);
		detail.findViewById(R.id.iv_love).performClick();
		Screens.settle(detail, 1);
		assertEquals("添加收藏成功！", ShadowToast.getTextOfLatestToast());
		TextView dish = (TextView) row(detail, 1).findViewById(R.id.date_text);
		int before = Integer.parseInt(dish.getText().toString());
		dish.performClick();
		Screens.settle(detail, 1);
		assertEquals(String.valueOf(before + 1), ((TextView) row(detail, 1).findViewById(R.id.date_text)).getText());

		RankingsDetailActivity again = ranking(3);
		assertEquals(R.drawable.have_praised, shadowOf(((android.widget.ImageView) again.findViewById(R.id.iv_love))
				.getDrawable()).getCreatedFromResId());
		assertEquals(String.valueOf(before + 1), ((TextView) row(again, 1).findViewById(R.id.date_text)).getText());
	}
}
