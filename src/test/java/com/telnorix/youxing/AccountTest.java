package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnorix.youxing.activity.user.ForgetPasswordActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.activity.user.OtherAccountBindActivity;
import com.telnorix.youxing.activity.user.OtherAccountConfirmActivity;
import com.telnorix.youxing.activity.user.RegisterActivity;
import com.telnorix.youxing.activity.user.ResetPasswordActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.weibo.sdk.android.Weibo;

import server.Backend;

/** The login screen's account jobs: sign-in with QQ and Weibo, register, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
	}

	static Activity loginScreen() {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** Taps a view and returns the screen it opens. */
	static Activity open(Activity screen, int id) throws InterruptedException {
		screen.findViewById(id).performClick();
		Intent next = Screens.settle(screen, 2);
		assertNotNull(next);
		return Screens.start(next);
	}

	/** Taps a view and waits (up to 5 s) for the toast that the answer brings; its text. */
	static String tap(Activity screen, int id) throws InterruptedException {
		return tap(screen.findViewById(id));
	}

	static String tap(View view) throws InterruptedException {
		int shown = ShadowToast.shownToastCount();
		view.performClick();
		for (int i = 0; i < 250 && ShadowToast.shownToastCount() == shown; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in on the login screen; the user id it logs in with, or 0. */
	static int login(String name, String password) throws InterruptedException {
		MyApplication.USER_ID = 0;
		Activity login = loginScreen();
		type(login, R.id.et_login_name, name);
		type(login, R.id.et_password, password);
		tap(login, R.id.btn_login);
		return login.isFinishing() ? MyApplication.USER_ID : 0;
	}

	@Test
	public void registerWithPhoneAndCodeThenLogInByPhone() throws InterruptedException {
		Activity register = open(loginScreen(), R.id.btn_register);
		assertEquals(RegisterActivity.class, register.getClass());
		type(register, R.id.et_phone_email, "13900000046");
		Button getCode = (Button) register.findViewById(R.id.btn_get_validcode);
		assertEquals("验证码发送成功，请注意查收！", tap(register, R.id.btn_get_validcode));
		assertFalse(getCode.isEnabled());
		assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("还剩\\d+秒"));

		type(register, R.id.et_validcode, Backend.lastSmsCode("13900000046"));
		type(register, R.id.et_password, "newpass46");
		assertEquals("注册成功！", tap(register, R.id.btn_submit));
		assertTrue(register.isFinishing());
		assertTrue(login("13900000046", "newpass46") > 2);
	}

	@Test
	public void registerRefusesBadInputWithTheScreensMessages() throws InterruptedException {
		Activity register = open(loginScreen(), R.id.btn_register);
		TextView phone = (TextView) register.findViewById(R.id.et_phone_email);
		TextView password = (TextView) register.findViewById(R.id.et_password);
		type(register, R.id.et_phone_email, "1390000");
		register.findViewById(R.id.btn_get_validcode).performClick();
		assertEquals("手机号格式错误！", String.valueOf(phone.getError()));

		type(register, R.id.et_phone_email, "13800000001");
		assertEquals("验证码发送失败，当前用户已经存在！", tap(register, R.id.btn_get_validcode));

		type(register, R.id.et_phone_email, "13900000047");
		tap(register, R.id.btn_get_validcode);
		type(register, R.id.et_validcode, "12345");
		type(register, R.id.et_password, "abc");
		register.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入6到16位密码", String.valueOf(password.getError()));

		type(register, R.id.et_password, "abcdef");
		assertEquals("注册失败，验证码错误！", tap(register, R.id.btn_submit));
		assertFalse(register.isFinishing());
	}

	@Test
	public void forgottenPasswordIsResetWithTheCodeSent() throws InterruptedException {
		Activity forget = open(loginScreen(), R.id.btn_forgot_password);
		assertEquals(ForgetPasswordActivity.class, forget.getClass());
		type(forget, R.id.et_phoneOrEmail, "lanlan@mail.example");
		assertEquals("验证码发送成功，请注意查收！", tap(forget, R.id.btn_get_validcode));
		type(forget, R.id.et_validcode, Backend.lastSmsCode("lanlan@mail.example"));
		Activity reset = open(forget, R.id.btn_submit);
		assertEquals(ResetPasswordActivity.class, reset.getClass());
		type(reset, R.id.et_password, "lanlan789");
		type(reset, R.id.et_comfirm_password, "lanlan789");
		assertEquals("重设密码成功！", tap(reset, R.id.btn_submit));
		assertEquals(101, login("lanlan@mail.example", "lanlan789"));
		assertEquals(0, login("lanlan@mail.example", "lanlan101"));
	}

	@Test
	public void forgottenPasswordNeedsAKnownAccountAndItsCode() throws InterruptedException {
		Activity forget = open(loginScreen(), R.id.btn_forgot_password);
		type(forget, R.id.et_phoneOrEmail, "13900000099");
		assertEquals("验证码发送失败，不存在绑定当前手机号或邮箱的用户！", tap(forget, R.id.btn_get_validcode));

		type(forget, R.id.et_phoneOrEmail, "13800000001");
		tap(forget, R.id.btn_get_validcode);
		String code = Backend.lastSmsCode("13800000001");
		type(forget, R.id.et_validcode, code.equals("111111") ? "222222" : "111111");
		assertEquals("手机号或邮箱与验证码不匹配！", tap(forget, R.id.btn_submit));
		assertNull(shadowOf(forget).getNextStartedActivity());
	}

	@Test
	public void qqSignInCreatesTheAccountOnceThenLogsItIn() throws InterruptedException {
		Activity confirm = open(loginScreen(), R.id.iv_login_by_tencent);
		assertEquals(OtherAccountConfirmActivity.class, confirm.getClass());
		assertTrue(Screens.visibleTexts(confirm).contains("亲爱的QQ用户：爱吃的小Q"));
		assertEquals("登录成功！", tap(confirm, R.id.btn_register));
		assertTrue(confirm.isFinishing());
		int id = MyApplication.USER_ID;
		assertTrue(Screens.visibleTexts(ProfileTest.personalTab(id)).contains("爱吃的小Q"));

		MyApplication.USER_ID = 0;
		Activity login = loginScreen();
		assertEquals("登录成功！", tap(login, R.id.iv_login_by_tencent));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(login.isFinishing());
		assertEquals(id, MyApplication.USER_ID);
	}

	@Test
	public void weiboAccountIsBoundToAnExistingAccountByItsPassword() throws InterruptedException {
		// the screen the Weibo sign-in of an unbound account opens
		Intent unbound = new Intent(RuntimeEnvironment.getApplication(), OtherAccountConfirmActivity.class)
				.putExtra("nickName", "微博食客").putExtra("uniqueCode", Weibo.UID).putExtra("sex", "女")
				.putExtra("userIcon", "").putExtra("userBg", "").putExtra("type", 1);
		Activity confirm = Screens.start(unbound);
		assertTrue(Screens.visibleTexts(confirm).contains("亲爱的微博用户：微博食客"));
		Activity bind = open(confirm, R.id.layout_to_bind);
		assertEquals(OtherAccountBindActivity.class, bind.getClass());
		type(bind, R.id.et_login_name, "tiantian@mail.example");
		type(bind, R.id.et_password, "tiantian000");
		assertEquals("登录失败，用户名或密码错误！", tap(bind, R.id.btn_bind));
		assertFalse(bind.isFinishing());

		type(bind, R.id.et_password, "tiantian105");
		assertEquals("绑定成功", tap(bind, R.id.btn_bind));
		assertTrue(bind.isFinishing());
		assertEquals(105, MyApplication.USER_ID);
		assertEquals("", SharePreferenceManager.query(bind, "USERKEYPWD", "tiantian105"));
		assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
	}
}
