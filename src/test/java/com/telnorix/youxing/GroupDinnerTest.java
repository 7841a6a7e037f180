package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.telnorix.youxing.wheelview.WheelMain;
import com.telnorix.youxing.wheelview.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.Backend;

/** Group dinner: time on the wheels, theme, the restaurant it was opened for, and the invitation sent. */
@RunWith(RobolectricTestRunner.class)
public class GroupDinnerTest {

	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** The screen as a restaurant's 组饭局 button opens it (a_chihuo_groupdinner_activity.launch with its bundle). */
	private static Activity openForRestaurant() throws InterruptedException {
		Bundle bundle = new Bundle();
		bundle.putString("share_url", "http://m.foodguide.example/restaurant/3");
		bundle.putString("groupdinnerhotelname", "湘湖鱼庄");
		bundle.putString("groupdinnerhoteladdress", "朝阳区工体北路5号");
		Activity dinner = Screens.start(new Intent(RuntimeEnvironment.getApplication(), a_chihuo_groupdinner_activity.class)
				.putExtras(bundle));
		Screens.settle(dinner, 1);
		return dinner;
	}

	/** Picks a time on the wheels, writes a theme and taps send; the share dialog that opens. */
	private static Dialog invite(Activity dinner) {
		dinner.findViewById(R.id.ll_choose_date_and_time).performClick();
		Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(YEAR - WheelMain.START_YEAR);
		((WheelView) wheels.findViewById(R.id.month)).setCurrentItem(4);
		((WheelView) wheels.findViewById(R.id.day)).setCurrentItem(19);
		((WheelView) wheels.findViewById(R.id.hour)).setCurrentItem(18);
		((WheelView) wheels.findViewById(R.id.min)).setCurrentItem(30);
		wheels.findViewById(R.id.timeselect_sure_btn).performClick();
		((EditText) dinner.findViewById(R.id.et_set_theme)).setText("老同学聚会");
		dinner.findViewById(R.id.reight_arrow).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		return share;
	}

	@Test
	public void invitationGoesOutBySms() throws Exception {
		Activity dinner = openForRestaurant();
		invite(dinner).findViewById(R.id.btn_share_platform6).performClick();
		Intent sms = shadowOf(dinner).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		String body = sms.getStringExtra("sms_body");
		assertTrue(body, body.contains("主题为：老同学聚会；时间:" + YEAR + "-05-20 18:30；地点：湘湖鱼庄(朝阳区工体北路5号)"));
	}

	@Test
	public void invitationGoesToQqAndWeixin() throws Exception {
		Activity dinner = openForRestaurant();
		invite(dinner).findViewById(R.id.btn_share_platform2).performClick();
		Screens.settle(dinner, 1);
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());

		invite(dinner).findViewById(R.id.btn_share_platform3).performClick();
		SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
		assertEquals("组饭局", sent.message.title);
		assertTrue(sent.message.description.contains("老同学聚会"));
		assertEquals("http://m.foodguide.example/restaurant/3", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
	}

	/** The Weibo share editor as a Weibo share opens it (603 with the text), its counter and the @friend pick. */
	@Test
	public void weiboEditorCountsTo140() throws Exception {
		Activity dinner = openForRestaurant();
		Bundle share = new Bundle();
		share.putString("weibo_text", "一起吃饭");
		share.putString("imageUrl", "");
		JumpActivity.jumpActivity(dinner, JumpActivity.WEIBO_EDIT, share);
		Activity editor = Screens.start(shadowOf(dinner).getNextStartedActivity());
		TextView counter = (TextView) editor.findViewById(R.id.weibo_text_surplus);
		EditText text = (EditText) editor.findViewById(R.id.weibo_edit_edittext);
		assertEquals("136", counter.getText().toString());
		text.setText(new String(new char[141]).replace('\0', '好'));
		assertEquals("-1", counter.getText().toString());
		editor.findViewById(R.id.share_to_weibo_send_btn).performClick();
		assertEquals("字数超过限制了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendNeedsARestaurantAndALaterTime() throws Exception {
		Activity blank = Screens.start(new Intent(RuntimeEnvironment.getApplication(), a_chihuo_groupdinner_activity.class));
		blank.findViewById(R.id.reight_arrow).performClick();
		assertEquals("请先选择餐厅！", ShadowToast.getTextOfLatestToast());
		Activity dinner = openForRestaurant();
		dinner.findViewById(R.id.reight_arrow).performClick();
		assertEquals("设置的时间需大于当前时间！", ShadowToast.getTextOfLatestToast());
	}
}
