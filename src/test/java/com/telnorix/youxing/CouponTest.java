package com.telnorix.youxing;

import static com.telnorix.youxing.GroupBuyTest.assertShows;
import static com.telnorix.youxing.GroupBuyTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.coupon.CouponDetailActivity;
import com.telnorix.youxing.activity.coupon.CouponListActivity;
import com.telnorix.youxing.activity.coupon.CouponShowActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.activity.user.BindPhoneActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The coupon lists from the home page, a coupon's detail (like, download, restaurant) and showing it. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	private static Activity openCoupon(int id) throws InterruptedException {
		Activity detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CouponDetailActivity.class)
				.putExtra("couponId", id));
		Screens.settle(detail, 1);
		return detail;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void bestCouponsListNearestFirstAndOpenTheCoupon() throws InterruptedException {
		Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", 0));
		Screens.settle(main, 2);
		main.findViewById(R.id.home_coupon_more).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("最优惠", next.getStringExtra("title"));

		Activity list = Screens.start(next);
		Screens.settle(list, 1);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.refresh_listview)).getRefreshableView();
		assertEquals(2, rows.getAdapter().getCount());
		// 素心斋 lies nearer the fix than 京味涮肉坊; the 淘优惠 coupons are not in this list
		assertShows(rows.getChildAt(0), "素心斋新店特惠", "0人已收藏");
		assertShows(rows.getChildAt(1), "京味涮肉满200减30");
		assertFalse(Screens.visibleTexts(list).contains("蜀香小馆八五折"));

		rows.performItemClick(rows.getChildAt(0), 0, rows.getAdapter().getItemId(0));
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(4, detail.getIntExtra("couponId", 0));
	}

	@Test
	public void couponDetailKeepsTheLikeAndOpensTheRestaurant() throws InterruptedException {
		login(104);
		Activity detail = openCoupon(2);
		assertShows(detail, "粤味早茶双人套餐", "粤味茶餐厅", "7人已收藏");
		assertTrue(text(detail, R.id.tv_description).startsWith("周一至周五 8:00-11:00 可用。"));
		assertTrue(text(detail, R.id.tv_coupon_validity).startsWith("有效期：2025-01-01至"));

		detail.findViewById(R.id.tv_girl).performClick();
		Screens.settle(detail, 1);
		assertEquals("优惠券收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("8人已收藏", text(detail, R.id.tv_girl_count));

		// the stand-in keeps it: the coupon opens liked, and a tap takes it back
		Activity again = openCoupon(2);
		assertEquals("8人已收藏", text(again, R.id.tv_girl_count));
		again.findViewById(R.id.tv_girl).performClick();
		Screens.settle(again, 1);
		assertEquals("取消优惠券收藏成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("7人已收藏", text(again, R.id.tv_girl_count));

		again.findViewById(R.id.rl_restaurant_details).performClick();
		Intent restaurant = shadowOf(again).getNextStartedActivity();
		assertEquals(RestaurantDetailActivity.class.getName(), restaurant.getComponent().getClassName());
		assertEquals(2, restaurant.getIntExtra("restaurantId", 0));
	}

	@Test
	public void downloadSendsTheCodeOnce() throws InterruptedException {
		login(1);
		Activity detail = openCoupon(3);
		detail.findViewById(R.id.tv_download).performClick();
		Screens.settle(detail, 1);
		assertEquals("下载成功，请注意查收短信！", ShadowToast.getTextOfLatestToast());
		String code = Backend.lastSmsCode("13800000001");
		assertNotNull(code);
		assertTrue(code, code.startsWith("0003"));

		detail.findViewById(R.id.tv_download).performClick();
		Screens.settle(detail, 1);
		assertEquals("你已经下载过本优惠券咯！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadNeedsLoginAndABoundPhone() throws InterruptedException {
		login(0);
		Activity detail = openCoupon(1);
		detail.findViewById(R.id.tv_download).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		login(2);
		detail.findViewById(R.id.tv_download).performClick();
		Intent bind = Screens.settle(detail, 1);
		assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
	}

	@Test
	public void showCouponNeedsLogin() throws InterruptedException {
		login(0);
		Activity detail = openCoupon(4);
		detail.findViewById(R.id.ib_right).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		login(1);
		detail.findViewById(R.id.ib_right).performClick();
		Intent show = shadowOf(detail).getNextStartedActivity();
		assertEquals(CouponShowActivity.class.getName(), show.getComponent().getClassName());
		Activity shown = Screens.start(show);
		assertShows(shown, "素心斋——素心斋新店特惠");
		assertTrue(text(shown, R.id.tv_description).startsWith("两店通用。"));
	}
}
