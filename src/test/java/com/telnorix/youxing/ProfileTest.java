package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.e_share_activity;
import com.telnorix.youxing.activity.user.BindPhoneActivity;
import com.telnorix.youxing.activity.user.EditInfoActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.activity.user.UpdatePasswordActivity;
import com.telnorix.youxing.constants.Constants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** The profile's jobs, from the personal tab's "edit": password, phone, nickname, sex, birthday, other accounts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** The personal tab of a user logged in as the app's login leaves it. */
	static Activity personalTab(int user) throws InterruptedException {
		MyApplication.USER_ID = user;
		Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", 4));
		TextView name = (TextView) main.findViewById(R.id.tv_username);
		for (int i = 0; i < 250 && name.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return main;
	}

	static Activity editProfile(int user) throws InterruptedException {
		Activity edit = AccountTest.open(personalTab(user), R.id.tv_editinfo);
		assertEquals(EditInfoActivity.class, edit.getClass());
		return edit;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void changePasswordFromEditProfile() throws InterruptedException {
		Activity update = AccountTest.open(editProfile(102), R.id.item_update_password);
		assertEquals(UpdatePasswordActivity.class, update.getClass());
		AccountTest.type(update, R.id.et_old_password, "wrong102");
		AccountTest.type(update, R.id.et_password, "dafei2020");
		AccountTest.type(update, R.id.et_comfirm_password, "dafei2020");
		assertEquals("原密码错误", AccountTest.tap(update, R.id.btn_submit));
		assertFalse(update.isFinishing());

		AccountTest.type(update, R.id.et_old_password, "dafei102");
		assertEquals("修改密码成功！", AccountTest.tap(update, R.id.btn_submit));
		assertTrue(update.isFinishing());
		assertEquals(102, AccountTest.login("dafei@mail.example", "dafei2020"));
		assertEquals(0, AccountTest.login("dafei@mail.example", "dafei102"));
	}

	@Test
	public void bindPhoneWithTheCodeSent() throws InterruptedException {
		Activity edit = editProfile(103);
		assertEquals(View.VISIBLE, edit.findViewById(R.id.item_telephone).getVisibility());
		Activity bind = AccountTest.open(edit, R.id.item_telephone);
		assertEquals(BindPhoneActivity.class, bind.getClass());
		AccountTest.type(bind, R.id.et_phone, "13900000103");
		Button getCode = (Button) bind.findViewById(R.id.btn_get_validcode);
		assertEquals("验证码发送成功，请注意查收！", AccountTest.tap(getCode));
		assertFalse(getCode.isEnabled());
		AccountTest.type(bind, R.id.et_validcode, Backend.lastSmsCode("13900000103"));
		assertEquals("手机号绑定成功！", AccountTest.tap(bind, R.id.btn_submit));
		assertTrue(bind.isFinishing());
		// user.show now has the phone: edit profile no longer offers to bind one
		assertEquals(View.GONE, editProfile(103).findViewById(R.id.item_telephone).getVisibility());
	}

	@Test
	public void bindPhoneRefusesAnotherAccountsPhoneAndAWrongCode() throws InterruptedException {
		MyApplication.USER_ID = 2;
		Activity bind = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class));
		AccountTest.type(bind, R.id.et_phone, "13800000001");
		assertEquals("该手机号已被其他账户绑定", AccountTest.tap(bind, R.id.btn_get_validcode));

		AccountTest.type(bind, R.id.et_phone, "13900000002");
		AccountTest.tap(bind, R.id.btn_get_validcode);
		String code = Backend.lastSmsCode("13900000002");
		AccountTest.type(bind, R.id.et_validcode, code.equals("111111") ? "222222" : "111111");
		assertEquals("验证码错误", AccountTest.tap(bind, R.id.btn_submit));
		assertFalse(bind.isFinishing());
	}

	@Test
	public void editNicknameSexBirthdayAndAvatarShowOnThePersonalTab() throws Exception {
		Activity edit = editProfile(104);
		assertEquals("laowang", text(edit, R.id.tv_username));

		edit.findViewById(R.id.item_username).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("老王吃货");
		assertEquals("提交成功！", AccountTest.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
		assertEquals("老王吃货", text(edit, R.id.tv_username));

		edit.findViewById(R.id.item_sex).performClick();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(1);
		assertEquals("提交成功！", AccountTest.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE)));
		assertEquals("女", text(edit, R.id.tv_sex));

		edit.findViewById(R.id.item_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(1980, 5, 9);
		assertEquals("提交成功！", AccountTest.tap(date.getButton(DialogInterface.BUTTON_POSITIVE)));
		assertEquals("1980-06-09", text(edit, R.id.tv_birthday));
		assertEquals("上传成功！", MainTabsTest.pickAndUpload(edit, edit.findViewById(R.id.item_user_icon)));
		String avatar = MainTabsTest.invoke("invoke=user.show&user_id=104").getJSONObject("results").getString("avatar");
		assertTrue(avatar, avatar.matches("http://img.example/images/upload-\\d+\\.png"));
		assertEquals("the personal tab shows the uploaded avatar", avatar, Constants.USER_ICON_URL_PATH);

		assertTrue(Screens.visibleTexts(personalTab(104)).contains("老王吃货"));
		Activity again = editProfile(104);
		assertEquals("女", text(again, R.id.tv_sex));
		assertEquals("1980-06-09", text(again, R.id.tv_birthday));
	}

	private static String waitForText(TextView view, String text) throws InterruptedException {
		for (int i = 0; i < 250 && !view.getText().toString().equals(text); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return view.getText().toString();
	}

	@Test
	public void shareAccountsAndPushAreSetAndShownAfterReopening() throws InterruptedException {
		Activity share = AccountTest.open(editProfile(1), R.id.item_other_account);
		assertEquals(e_share_activity.class, share.getClass());
		Intent reopen = share.getIntent();
		assertEquals("未绑定新浪微博", text(share, R.id.e_share_txtSinaWeiboInfo));
		assertEquals("未绑定QQ", text(share, R.id.e_share_txtQqInfo));
		ToggleButton push = (ToggleButton) share.findViewById(R.id.e_share_toggle_push);
		assertTrue(push.isChecked());
		push.performClick();
		assertTrue(JPushInterface.isPushStopped(share));
		share.findViewById(R.id.e_share_ib_bind_tencent).performClick();
		share.findViewById(R.id.e_share_ib_bind_sina).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("爱吃的小Q", text(share, R.id.e_share_txtQqInfo));
		assertEquals("微博食客", waitForText((TextView) share.findViewById(R.id.e_share_txtSinaWeiboInfo), "微博食客"));
		share.finish();

		share = Screens.start(reopen);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((ToggleButton) share.findViewById(R.id.e_share_toggle_push)).isChecked());
		assertEquals("爱吃的小Q", text(share, R.id.e_share_txtQqInfo));
		assertEquals("微博食客", text(share, R.id.e_share_txtSinaWeiboInfo));
		assertEquals(R.drawable.bind_cancel, shadowOf(((ImageButton) share.findViewById(R.id.e_share_ib_bind_sina))
				.getDrawable()).getCreatedFromResId());
		share.findViewById(R.id.e_share_toggle_push).performClick();
		assertFalse(JPushInterface.isPushStopped(share));
		share.findViewById(R.id.e_share_ib_bind_tencent).performClick();
		share.findViewById(R.id.e_share_ib_bind_sina).performClick();
		assertEquals("绑定新浪微博", text(share, R.id.e_share_txtSinaWeiboInfo));
		assertEquals("绑定QQ", text(share, R.id.e_share_txtQqInfo));
		share.finish();

		share = Screens.start(reopen);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((ToggleButton) share.findViewById(R.id.e_share_toggle_push)).isChecked());
		assertEquals("未绑定新浪微博", text(share, R.id.e_share_txtSinaWeiboInfo));
		assertEquals("未绑定QQ", text(share, R.id.e_share_txtQqInfo));
	}
}
