package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.activity.user.CollectionListActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** My collection: the four tabs of what the user liked, tapping into the detail screens, long-press delete. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

	/** The tabs' lists in tab order, with the detail screen a row opens and the id extra it passes. */
	private static final int[] LISTS = { R.id.lv_favoriterankingitem, R.id.lv_user_favorite, R.id.lv_user_grouppurchase,
			R.id.lv_firm_coupons };
	private static final Class<?>[] DETAILS = { RankingsDetailActivity.class, RestaurantDetailActivity.class,
			GroupBuyDetailActivity.class, CouponDetailActivity.class };
	private static final String[] EXTRAS = { "rankingsId", "restaurantId", "grouponId", "couponId" };

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	private static ListView tab(Activity collection, int index) throws InterruptedException {
		((ViewPager) collection.findViewById(R.id.tab_pager)).setCurrentItem(index);
		Screens.settle(collection, 2);
		return ((PullToRefreshListView) collection.findViewById(LISTS[index])).getRefreshableView();
	}

	private static String text(ListView list, int row) {
		JSONObject o = (JSONObject) list.getAdapter().getItem(row);
		return o.has("name") ? o.optString("name") : o.optString("title");
	}

	@Test
	public void personalTileShowsTheFourKindsLikedAndOpensTheirDetails() throws Exception {
		PlanTest.logIn(1);
		Activity collection = PlanTest.personalTile(R.id.favorite_layout);
		assertEquals(CollectionListActivity.class, collection.getClass());
		String[][] liked = { { "朋友聚会好去处", "本周人气榜" }, { "粤味茶餐厅", "蜀香小馆" }, { "粤味茶餐厅早茶双人餐", "蜀香小馆双人套餐" },
				{ "粤味早茶双人套餐", "蜀香小馆八五折" } };
		for (int t = 0; t < 4; t++) {
			ListView list = tab(collection, t);
			assertEquals(2, list.getAdapter().getCount());
			assertTrue(Screens.visibleTexts(collection).containsAll(java.util.Arrays.asList(liked[t])));
			list.performItemClick(null, 0, list.getAdapter().getItemId(0));
			Intent detail = shadowOf(collection).getNextStartedActivity();
			assertEquals(DETAILS[t].getName(), detail.getComponent().getClassName());
			assertEquals(list.getAdapter().getItemId(0), detail.getIntExtra(EXTRAS[t], 0));
		}
	}

	/** Needs favorites.destroy (HomeApi), tuan.collection_del and coupons.details_del (TuanApi). */
	@Test
	public void longPressDeleteRemovesOnlyTheChosenItemInEachTab() throws Exception {
		PlanTest.logIn(2);
		Activity collection = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CollectionListActivity.class));
		String[] kept = new String[4];
		for (int t = 0; t < 4; t++) {
			ListView list = tab(collection, t);
			String chosen = text(list, 0);
			kept[t] = text(list, 1);
			list.getOnItemLongClickListener().onItemLongClick(list, null, 0, list.getAdapter().getItemId(0));
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Screens.settle(collection, 2);
			assertEquals(chosen, 1, list.getAdapter().getCount());
			assertEquals(kept[t], text(list, 0));
		}
		// the stand-in keeps the deletion: a fresh collection screen lists only what was kept
		Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CollectionListActivity.class));
		for (int t = 0; t < 4; t++) {
			ListView list = tab(again, t);
			assertEquals(1, list.getAdapter().getCount());
			assertEquals(kept[t], text(list, 0));
		}
	}
}
