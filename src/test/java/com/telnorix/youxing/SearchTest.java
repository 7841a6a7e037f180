package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.c_search_resultlist_activity;
import com.telnorix.youxing.activity.search.RankingsSearchResultActivity;
import com.telnorix.youxing.activity.search.SearchActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.model.PlanBean;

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

/** Keyword search with its history, and the restaurant results it opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
	}

	private static SearchActivity openSearch(int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchType", type);
		return (SearchActivity) Screens.start(intent);
	}

	/** Types the keyword and presses the keyboard's search key; returns the screen it opens. */
	private static Intent search(SearchActivity search, String keyword) throws InterruptedException {
		EditText box = (EditText) search.findViewById(R.id.search_etKeyword);
		box.setText(keyword);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return Screens.settle(search, 1);
	}

	private static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return texts;
	}

	/** The result list for the given extras once the location fix and the stand-in's answer have arrived. */
	private static c_search_resultlist_activity results(Intent intent) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		c_search_resultlist_activity list = (c_search_resultlist_activity) Screens.start(intent);
		Screens.settle(list, 2);
		return list;
	}

	private static Intent resultsIntent() {
		return new Intent(RuntimeEnvironment.getApplication(), c_search_resultlist_activity.class);
	}

	private static List<String> titles(c_search_resultlist_activity list) {
		List<String> titles = new ArrayList<String>();
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).getRefreshableView();
		for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
			TextView name = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tvRestaurantName);
			if (name != null) {
				titles.add(name.getText().toString());
			}
		}
		return titles;
	}

	@Test
	public void keywordSearchOpensRestaurantResultsAndIsRemembered() throws InterruptedException {
		SearchActivity search = openSearch(1);
		Intent next = search(search, "东城区");
		assertEquals(c_search_resultlist_activity.class.getName(), next.getComponent().getClassName());
		assertEquals("东城区", next.getStringExtra("keyword"));
		assertEquals("[蜀香小馆, 粤味茶餐厅, 素心斋]", titles(results(next)).toString());

		SearchActivity again = openSearch(1);
		ListView history = (ListView) again.findViewById(R.id.search_llHistoryList);
		assertTrue(rows(history).contains("东城区"));
		shadowOf(history).performItemClick(rows(history).indexOf("东城区"));
		assertEquals("东城区", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
	}

	@Test
	public void choosingRankingsSearchesRankings() throws InterruptedException {
		SearchActivity search = openSearch(1);
		search.findViewById(R.id.search_llSearchType).performClick();
		ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.dropdownmenu);
		shadowOf(menu).performItemClick(1);
		assertEquals("榜单", ((TextView) search.findViewById(R.id.search_tvCurrentSearchType)).getText().toString());
		Intent next = search(search, "朋友");
		assertEquals(RankingsSearchResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("朋友", next.getStringExtra("keyword"));
	}

	@Test
	public void emptyKeywordIsRefused() throws InterruptedException {
		SearchActivity search = openSearch(1);
		assertEquals(null, search(search, ""));
		assertEquals("关键字不能为空！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void historyKeepsOneEntryPerKeywordAndClears() throws InterruptedException {
		SearchActivity search = openSearch(2);
		search.findViewById(R.id.search_tvClearHistory).performClick();
		search(search, "人气");
		search(search, "人气");
		search(search, "聚会");
		search.<EditText>findViewById(R.id.search_etKeyword).setText("");
		ListView history = (ListView) search.findViewById(R.id.search_llHistoryList);
		assertEquals("[聚会, 人气]", rows(history).toString());
		assertTrue(rows((ListView) openSearch(1).findViewById(R.id.search_llHistoryList)).indexOf("人气") < 0);

		search.findViewById(R.id.search_tvClearHistory).performClick();
		assertEquals(0, history.getAdapter().getCount());
		assertEquals(0, ((ListView) openSearch(2).findViewById(R.id.search_llHistoryList)).getAdapter().getCount());
	}

	@Test
	public void resultsAreNearestFirstWithTheirDistance() throws InterruptedException {
		c_search_resultlist_activity list = results(resultsIntent());
		assertEquals("[蜀香小馆, 粤味茶餐厅, 京味涮肉坊, 素心斋, 湘湖鱼庄]", titles(list).toString());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).getRefreshableView();
		String distance = ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tvDistance)).getText()
				.toString();
		assertTrue(distance, distance.matches("6\\d\\dm"));
		assertEquals("我在:东城区东单北大街1号", ((TextView) list.findViewById(R.id.tv_mylocation)).getText().toString());

		// a pull-down loads the first page again in place of what was shown
		assertTrue(((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).pullDownToRefresh());
		Screens.settle(list, 1);
		assertEquals("[蜀香小馆, 粤味茶餐厅, 京味涮肉坊, 素心斋, 湘湖鱼庄]", titles(list).toString());
	}

	@Test
	public void resultsFollowTheChosenStyle() throws InterruptedException {
		assertEquals("[蜀香小馆, 湘湖鱼庄]", titles(results(resultsIntent().putExtra("style_ids", "201"))).toString());
		assertEquals("[]", titles(results(resultsIntent().putExtra("keyword", "东城区").putExtra("style_ids", "203")))
				.toString());
	}

	@Test
	public void resultRowOpensDetailNavigationAndMap() throws InterruptedException {
		c_search_resultlist_activity list = results(resultsIntent().putExtra("keyword", "湘湖"));
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).getRefreshableView();
		shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals("RestaurantDetailActivity", detail.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		assertEquals(3, detail.getIntExtra("restaurantId", 0));

		rows.getAdapter().getView(0, null, rows).findViewById(R.id.ibDetail).performClick();
		Intent navigation = shadowOf(list).getNextStartedActivity();
		assertEquals("湘湖鱼庄", ((PlanBean) navigation.getSerializableExtra("restaurant")).title);

		list.findViewById(R.id.right).performClick();
		Intent map = shadowOf(list).getNextStartedActivity();
		assertEquals("C", map.getStringExtra("type"));
		assertEquals(1, ((ArrayList<?>) map.getSerializableExtra("data")).size());
	}

	@Test
	public void pickingForAPlanReturnsTheRestaurant() throws InterruptedException {
		c_search_resultlist_activity list = results(resultsIntent().putExtra("type", 400).putExtra("style_ids", "202"));
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).getRefreshableView();
		shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
		assertEquals(400, shadowOf(list).getResultCode());
		assertEquals("素心斋", ((PlanBean) shadowOf(list).getResultIntent().getSerializableExtra("restaurant")).title);
		assertTrue(list.isFinishing());
	}

	/** The like button of the first result row. */
	private static View like(c_search_resultlist_activity list) {
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_restaurant_list)).getRefreshableView();
		return rows.getAdapter().getView(0, null, rows).findViewById(R.id.ibFavorite);
	}

	@Test
	public void likeAsksForLoginThenStaysLikedWhenTheListOpensAgain() throws InterruptedException {
		c_search_resultlist_activity list = results(resultsIntent().putExtra("keyword", "素心"));
		like(list).performClick();
		Intent login = shadowOf(list).getNextStartedActivity();
		assertNotNull(login);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());

		PlanTest.logIn(160);
		like(list).performClick();
		Screens.settle(list, 1);
		assertEquals("添加收藏成功！", ShadowToast.getTextOfLatestToast());
		c_search_resultlist_activity again = results(resultsIntent().putExtra("keyword", "素心"));
		assertEquals(R.drawable.ibutton1, shadowOf(like(again).getBackground()).getCreatedFromResId());
		like(again).performClick();
		Screens.settle(again, 1);
		assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ibutton0, shadowOf(like(again).getBackground()).getCreatedFromResId());
	}
}
