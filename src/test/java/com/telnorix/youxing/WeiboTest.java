package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.telnorix.youxing.activity.a_chihuo_groupdinner_activity;
import com.telnorix.youxing.activity.weibo_contact_activity;
import com.telnorix.youxing.activity.weibo_edit_activity;
import com.telnorix.youxing.activity.user.OtherAccountConfirmActivity;
import com.telnorix.youxing.wheelview.WheelMain;
import com.telnorix.youxing.wheelview.WheelView;
import com.weibo.sdk.android.Weibo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import server.Backend;

/** The Weibo jobs: sign-in with Weibo, the bound account's name, the share editor and its @friend picker. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTest {

	/** A seeded Weibo account that no other test signs in with (爱吃的小微). */
	private static final String NEW_WEIBO_UID = "1850066011";

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
	}

	/** Runs the main looper (up to 5 s) until the view shows the text; the text it shows then. */
	/** The Weibo share editor as the group dinner's Weibo button opens it, after the Weibo sign-in. */
	private static Activity weiboEditorFromGroupDinner() throws InterruptedException {
		Bundle bundle = new Bundle();
		bundle.putString("groupdinnerhotelname", "湘湖鱼庄");
		bundle.putString("groupdinnerhoteladdress", "朝阳区工体北路5号");
		Activity dinner = Screens.start(new Intent(RuntimeEnvironment.getApplication(), a_chihuo_groupdinner_activity.class)
				.putExtras(bundle));
		dinner.findViewById(R.id.ll_choose_date_and_time).performClick();
		Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + 1
				- WheelMain.START_YEAR);
		wheels.findViewById(R.id.timeselect_sure_btn).performClick();
		((EditText) dinner.findViewById(R.id.et_set_theme)).setText("老同学聚会");
		dinner.findViewById(R.id.reight_arrow).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_sina).performClick();
		Intent edit = Screens.settle(dinner, 2);
		assertEquals(weibo_edit_activity.class.getName(), edit.getComponent().getClassName());
		return Screens.start(edit);
	}

	@Test
	public void weiboSignInOfANewAccountCreatesItUnderItsWeiboNickname() throws InterruptedException {
		Weibo.setTestAccount(NEW_WEIBO_UID);
		Activity confirm = AccountTest.open(AccountTest.loginScreen(), R.id.iv_login_by_sina);
		assertEquals(OtherAccountConfirmActivity.class, confirm.getClass());
		assertTrue(Screens.visibleTexts(confirm).contains("亲爱的微博用户：爱吃的小微"));
		assertEquals("登录成功！", AccountTest.tap(confirm, R.id.btn_register));
		int id = MyApplication.USER_ID;
		assertTrue(Screens.visibleTexts(ProfileTest.personalTab(id)).contains("爱吃的小微"));

		MyApplication.USER_ID = 0;
		Weibo.setTestAccount(NEW_WEIBO_UID);
		Activity login = AccountTest.loginScreen();
		assertEquals("登录成功！", AccountTest.tap(login, R.id.iv_login_by_sina));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals(id, MyApplication.USER_ID);
	}

	@Test
	public void groupDinnerInvitationIsPostedToWeibo() throws InterruptedException {
		Activity editor = weiboEditorFromGroupDinner();
		String invitation = ((EditText) editor.findViewById(R.id.weibo_edit_edittext)).getText().toString();
		assertTrue(invitation, invitation.contains("主题为：老同学聚会") && invitation.contains("湘湖鱼庄"));
		assertEquals("分享成功", AccountTest.tap(editor, R.id.share_to_weibo_send_btn));
		assertTrue(editor.isFinishing());
		assertEquals(invitation, Backend.lastWeiboStatus(Weibo.UID));
	}

	@Test
	public void friendPickedFromTheWeiboFriendsIsMentionedInThePost() throws InterruptedException {
		Activity editor = weiboEditorFromGroupDinner();
		EditText text = (EditText) editor.findViewById(R.id.weibo_edit_edittext);
		editor.findViewById(R.id.aite_contact).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivity();
		Activity contacts = Screens.start(pick);
		ListView list = (ListView) contacts.findViewById(R.id.weibo_contact_list);
		for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(Screens.visibleTexts(contacts).containsAll(Arrays.asList("陈大厨", "李美食", "周小吃")));

		((EditText) contacts.findViewById(R.id.search_contact)).setText("美食");
		contacts.findViewById(R.id.search_contact_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView found = (ListView) contacts.findViewById(R.id.search_result);
		assertEquals(1, found.getAdapter().getCount());
		// a search that finds no one leaves no row of the one before
		((EditText) contacts.findViewById(R.id.search_contact)).setText("无此人");
		contacts.findViewById(R.id.search_contact_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, found.getChildCount());
		((EditText) contacts.findViewById(R.id.search_contact)).setText("美食");
		contacts.findViewById(R.id.search_contact_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		found.performItemClick(found.getChildAt(0), 0, 0);
		assertTrue(contacts.isFinishing());
		shadowOf(editor).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
		assertTrue(text.getText().toString(), text.getText().toString().endsWith("@李美食"));
	}
}
