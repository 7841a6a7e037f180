package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyPayOrderActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuySubmitOrderActivity;
import com.telnorix.youxing.activity.recommend.RestaurantDetailMapActivity;
import com.telnorix.youxing.activity.user.BindPhoneActivity;
import com.telnorix.youxing.activity.user.MyOrderListActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** A deal from the group-buy tab, its order (quantity, bound phone) and the payment through Alipay. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** Logged in as the app's login leaves it. */
	static void login(int user) {
		MyApplication.USER_ID = user;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", user);
	}

	/** Taps the clickable view that holds the visible text. */
	static void click(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text + " not on " + Screens.visibleTexts(activity), view);
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void assertShows(Activity activity, String... texts) {
		assertShows(activity.getWindow().getDecorView(), texts);
	}

	/** The view, or a part of the screen, shows every text. */
	static void assertShows(View view, String... texts) {
		List<String> visible = new ArrayList<String>();
		collect(view, visible);
		for (String text : texts) {
			assertTrue(text + " not in " + visible, visible.contains(text));
		}
	}

	static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	/** The deal's detail, opened from its row on the group-buy tab. */
	static Activity openDeal(String name) throws InterruptedException {
		Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		Screens.settle(main, 2);
		click(main, name);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		Activity activity = Screens.start(detail);
		Screens.settle(activity, 1);
		return activity;
	}

	/** The submit-order screen, reached by 这就买 on the deal. */
	static Activity openSubmit(String name) throws InterruptedException {
		Activity detail = openDeal(name);
		detail.findViewById(R.id.btnPurchase).performClick();
		Intent submit = shadowOf(detail).getNextStartedActivity();
		assertEquals(GroupBuySubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
		Activity activity = Screens.start(submit);
		Screens.settle(activity, 1);
		return activity;
	}

	/** Submits the order at the chosen quantity; the pay screen it opens. */
	static Activity submit(String name, int quantity) throws InterruptedException {
		Activity submit = openSubmit(name);
		for (int i = 1; i < quantity; i++) {
			submit.findViewById(R.id.plus).performClick();
		}
		submit.findViewById(R.id.btnSubmit).performClick();
		Intent pay = Screens.settle(submit, 3);
		assertEquals(GroupBuyPayOrderActivity.class.getName(), pay.getComponent().getClassName());
		Activity activity = Screens.start(pay);
		Screens.settle(activity, 1);
		return activity;
	}

	@Test
	public void dealShowsItsDetailAndKeepsTheLike() throws InterruptedException {
		login(1);
		Activity detail = openDeal("湘湖鱼庄四人餐");
		assertShows(detail, "湘湖鱼庄四人餐", "剁椒鱼头+三荤两素", "268.0", "湘湖鱼庄", "这就买！", "包间需另付服务费");
		detail.findViewById(R.id.ibLove).performClick();
		Screens.settle(detail, 1);
		assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());

		// the stand-in keeps the like: the deal opens liked, and a tap takes it back
		Activity again = Screens.start(detail.getIntent());
		Screens.settle(again, 1);
		again.findViewById(R.id.ibLove).performClick();
		Screens.settle(again, 1);
		assertEquals("已取消收藏！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dealOffersCallMapShareOtherDealsAndBuy() throws InterruptedException {
		login(1);
		Activity detail = openDeal("蜀香小馆双人套餐");

		detail.findViewById(R.id.contactBusinessLayout).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:010-64000001", call.getDataString());

		detail.findViewById(R.id.showMapLayout).performClick();
		assertEquals(RestaurantDetailMapActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		detail.findViewById(R.id.ibShare).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		// the restaurant's other deal
		assertShows(detail, "蜀香小馆火锅四人餐");
		click(detail, "蜀香小馆单人工作餐");
		Intent other = shadowOf(detail).getNextStartedActivity();
		assertEquals(6, other.getIntExtra("grouponId", 0));

		detail.findViewById(R.id.btnPurchase).performClick();
		Intent submit = shadowOf(detail).getNextStartedActivity();
		assertEquals(GroupBuySubmitOrderActivity.class.getName(), submit.getComponent().getClassName());
		assertTrue(submit.getStringExtra("grouponDetail").contains("蜀香小馆双人套餐"));
	}

	@Test
	public void expiredDealCannotBeBought() throws InterruptedException {
		Activity detail = openDeal("京味涮肉坊单人铜锅");
		assertShows(detail, "已下架！");
		assertTrue(!detail.findViewById(R.id.btnPurchase).isEnabled());
	}

	@Test
	public void orderTotalFollowsTheQuantity() throws InterruptedException {
		login(1);
		Activity submit = openSubmit("蜀香小馆双人套餐");
		assertShows(submit, "99.0元", "13800000001");
		submit.findViewById(R.id.plus).performClick();
		submit.findViewById(R.id.plus).performClick();
		assertShows(submit, "297.0元");
		submit.findViewById(R.id.minus).performClick();
		assertShows(submit, "198.0元");
		// a quantity typed past what a number holds keeps the one shown
		((android.widget.EditText) submit.findViewById(R.id.input)).setText("10000000000");
		assertShows(submit, "198.0元");
	}

	@Test
	public void submitNeedsABoundPhone() throws InterruptedException {
		login(2);
		Activity submit = openSubmit("素心斋素食套餐");
		assertShows(submit, "请绑定手机号");
		submit.findViewById(R.id.btnSubmit).performClick();
		assertEquals("请先绑定手机号！", ShadowToast.getTextOfLatestToast());
		assertNull(Screens.settle(submit, 1));

		submit.findViewById(R.id.bindPhoneLayout).performClick();
		Intent bind = shadowOf(submit).getNextStartedActivityForResult().intent;
		assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
	}

	@Test
	public void unpaidAnswerLeavesTheOrderUnpaid() throws InterruptedException {
		login(1);
		Activity pay = submit("湘湖鱼庄四人餐", 2);
		assertShows(pay, "湘湖鱼庄四人餐", "2", "536.0元");
		pay.findViewById(R.id.btnPay).performClick();
		assertNull(Screens.settle(pay, 2));
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());

		// the stand-in still holds it among the unpaid orders, to be paid again
		Activity orders = Screens.start(new Intent(pay, MyOrderListActivity.class));
		Screens.settle(orders, 2);
		assertShows(orders.findViewById(R.id.prl_unpay_order_list), "湘湖鱼庄四人餐", "￥536.0", "等待支付");
	}

	@Test
	public void paidAnswerMarksTheOrderPaid() throws InterruptedException {
		login(1);
		Activity pay = submit("蜀香小馆单人工作餐", 3);
		PayTask.setTestResult("resultStatus={9000};memo={};result={}");
		pay.findViewById(R.id.btnPay).performClick();
		Intent next = Screens.settle(pay, 3);
		assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(MyOrderListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("index", 0));

		Activity orders = Screens.start(next);
		Screens.settle(orders, 2);
		assertShows(orders.findViewById(R.id.lv_paidlist), "蜀香小馆单人工作餐", "￥87.0", "未消费");
	}
}
