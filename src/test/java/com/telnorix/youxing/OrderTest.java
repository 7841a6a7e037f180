package com.telnorix.youxing;

import static com.telnorix.youxing.GroupBuyTest.assertShows;
import static com.telnorix.youxing.GroupBuyTest.collect;
import static com.telnorix.youxing.GroupBuyTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyDetailActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuyPayOrderActivity;
import com.telnorix.youxing.activity.groupbuy.GroupBuySubmitOrderActivity;
import com.telnorix.youxing.activity.user.MyGroupBuyCouponActivity;
import com.telnorix.youxing.activity.user.MyOrderDetailActivity;
import com.telnorix.youxing.activity.user.MyOrderListActivity;
import com.telnorix.youxing.activity.user.RefundApplicationActivity;
import com.telnorix.youxing.activity.user.RefundDetailActivity;
import com.telnorix.youxing.model.OrderInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** My orders, an order's detail, applying for a refund, the refund's progress, my group-buy codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // a screen tall enough for every row of the lists
public class OrderTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** The screen a tile of the personal tab opens, logged in as user 1. */
	private static Activity openTile(int tile) throws InterruptedException {
		login(1);
		Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", 4));
		Screens.settle(main, 1);
		main.findViewById(tile).performClick();
		Activity screen = Screens.start(shadowOf(main).getNextStartedActivity());
		Screens.settle(screen, 1);
		return screen;
	}

	/** The row of a list that shows the text. */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			List<String> texts = new ArrayList<String>();
			collect(list.getChildAt(i), texts);
			if (texts.contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " in no row");
	}

	private static ListView list(Activity activity, int id) {
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** An order's detail, as its row in the paid list opens it. */
	private static Activity openOrder(String orderid) throws InterruptedException {
		Activity detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
				.putExtra("orderNum", orderid));
		Screens.settle(detail, 1);
		return detail;
	}

	@Test
	public void myOrdersListUnpaidAndPaidOrders() throws InterruptedException {
		Activity orders = openTile(R.id.my_order_layout);
		assertEquals(MyOrderListActivity.class, orders.getClass());
		ListView unpaid = list(orders, R.id.prl_unpay_order_list);
		assertShows(row(unpaid, "粤味茶餐厅早茶双人餐"), "￥176.0", "数量：2", "等待支付", "立即支付");
		assertShows(row(unpaid, "湘湖鱼庄四人餐"), "支付超时", "重新下单");

		row(unpaid, "粤味茶餐厅早茶双人餐").findViewById(R.id.order_action).performClick();
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(GroupBuyPayOrderActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("YX100001", ((OrderInfo) pay.getParcelableExtra("orderInfo")).getOrderId());
		row(unpaid, "湘湖鱼庄四人餐").findViewById(R.id.order_action).performClick();
		Intent reorder = shadowOf(orders).getNextStartedActivity();
		assertEquals(GroupBuySubmitOrderActivity.class.getName(), reorder.getComponent().getClassName());
		assertTrue(reorder.getStringExtra("grouponDetail").contains("\"id\":3"));

		ListView paid = list(orders, R.id.lv_paidlist);
		assertShows(row(paid, "已退款"), "粤味茶餐厅早茶双人餐");
		View order = row(paid, "素心斋素食套餐");
		assertShows(order, "未消费");
		paid.performItemClick(order, paid.indexOfChild(order) + paid.getFirstVisiblePosition(), 0);
		Intent detail = shadowOf(orders).getNextStartedActivity();
		assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("YX100004", detail.getStringExtra("orderNum"));

		orders.findViewById(R.id.ib_left).performClick();
		Intent back = shadowOf(orders).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(4, back.getIntExtra("tabIndex", 0));
		assertTrue(orders.isFinishing());
	}

	@Test
	public void orderDetailShowsCodesAndLeadsOn() throws InterruptedException {
		login(1);
		Activity detail = openOrder("YX100004");
		assertShows(detail, "素心斋素食套餐", "数量：2", "订单编号：YX100004", "订单状态：已支付", "3305 0002 0001", "已使用",
				"3305 0002 0002", "未使用");
		assertEquals(View.GONE, detail.findViewById(R.id.tv_refund_detail).getVisibility());

		detail.findViewById(R.id.rl_group_buy).performClick();
		Intent deal = shadowOf(detail).getNextStartedActivity();
		assertEquals(GroupBuyDetailActivity.class.getName(), deal.getComponent().getClassName());
		assertEquals(5, deal.getIntExtra("grouponId", 0));

		detail.findViewById(R.id.tv_apply_refund).performClick();
		Intent refund = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals(RefundApplicationActivity.class.getName(), refund.getComponent().getClassName());
		assertEquals("YX100004", refund.getStringExtra("orderNum"));

		Activity refunded = openOrder("YX100006");
		assertShows(refunded, "订单状态：退款成功");
		assertEquals(View.GONE, refunded.findViewById(R.id.tv_apply_refund).getVisibility());
		refunded.findViewById(R.id.tv_refund_detail).performClick();
		assertEquals(RefundDetailActivity.class.getName(),
				shadowOf(refunded).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refundNeedsAReasonThenTheCodesAreRefunding() throws InterruptedException {
		login(1);
		Activity detail = openOrder("YX100003");
		detail.findViewById(R.id.tv_apply_refund).performClick();
		Activity refund = Screens.start(shadowOf(detail).getNextStartedActivityForResult().intent);
		Screens.settle(refund, 1);
		assertShows(refund, "蜀香小馆双人套餐", "2", "198.0");

		refund.findViewById(R.id.btn_refund_order).performClick();
		assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());

		RadioGroup reasons = (RadioGroup) refund.findViewById(R.id.rb_buy_refund_reason);
		reasons.getChildAt(1).performClick();
		refund.findViewById(R.id.btn_refund_order).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.settle(refund, 1);
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(refund.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());

		// the order now shows the refund, and its progress lists both codes
		Activity after = openOrder("YX100003");
		assertShows(after, "订单状态：退款中");
		assertEquals(View.GONE, after.findViewById(R.id.tv_apply_refund).getVisibility());
		after.findViewById(R.id.tv_refund_detail).performClick();
		Activity progress = Screens.start(shadowOf(after).getNextStartedActivity());
		Screens.settle(progress, 1);
		assertShows(progress, "3301 0001 0001,3301 0001 0002");
		assertEquals(View.GONE, progress.findViewById(R.id.layout_refund_result).getVisibility());
	}

	@Test
	public void refundDetailShowsTheOutcomeAndTheHelpPage() throws InterruptedException {
		login(1);
		Activity detail = openOrder("YX100006");
		detail.findViewById(R.id.tv_refund_detail).performClick();
		Activity progress = Screens.start(shadowOf(detail).getNextStartedActivity());
		Screens.settle(progress, 1);
		assertShows(progress, "3302 0004 0001", "审核通过", "退款申请已通过审核，款项将退回您的支付账户。");

		progress.findViewById(R.id.tv_refund_help).performClick();
		Intent help = shadowOf(progress).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals("http://v125.app-share.example/share/tui/", help.getDataString());
	}

	@Test
	public void myCodesFilterByStateResendAndOpenTheDeal() throws InterruptedException {
		Activity codes = openTile(R.id.my_group_buy_coupon_layout);
		assertEquals(MyGroupBuyCouponActivity.class, codes.getClass());
		ListView list = list(codes, R.id.prl_order_list);
		assertShows(row(list, "3305 0002 0001"), "已使用");
		assertShows(row(list, "3304 0003 0001"), "未使用");

		// 已使用 from the filter menu
		codes.findViewById(R.id.ll_order_type).performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView items = (ListView) menu.getContentView();
		items.performItemClick(items.getChildAt(2), 2, 2);
		Screens.settle(codes, 1);
		list = list(codes, R.id.prl_order_list);
		assertEquals(1, list.getAdapter().getCount());
		assertShows(list.getChildAt(0), "素心斋素食套餐", "3305 0002 0001", "已使用");

		// 未使用: send a code to a phone
		codes.findViewById(R.id.ll_order_type).performClick();
		items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		items.performItemClick(items.getChildAt(1), 1, 1);
		Screens.settle(codes, 1);
		list = list(codes, R.id.prl_order_list);
		assertFalse(Screens.visibleTexts(codes).contains("3304 0003 0001"));
		View code = row(list, "3305 0002 0002");
		code.findViewById(R.id.coupon_action).performClick();
		AlertDialog phone = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((android.widget.EditText) phone.findViewById(R.id.coupon_phone)).setText("13900000009");
		phone.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.settle(codes, 1);
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("3305 0002 0002", Backend.lastSmsCode("13900000009"));

		list.performItemClick(code, list.indexOfChild(code), list.getAdapter().getItemId(list.indexOfChild(code)));
		Intent deal = shadowOf(codes).getNextStartedActivity();
		assertNotNull(deal);
		assertEquals(GroupBuyDetailActivity.class.getName(), deal.getComponent().getClassName());
		assertEquals(5, deal.getIntExtra("grouponId", 0));
	}
}
