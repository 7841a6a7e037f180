package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The login screen, reached from a login gate, logs the seeded account in and closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void loggedOut() {
		MyApplication.USER_ID = 0;
	}

	/** Opens the login screen the way the personal tab's top button does while logged out. */
	private static LoginActivity openLogin() throws InterruptedException {
		MainActivity main = (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", MainActivity.TAB_PERSONAL));
		main.findViewById(R.id.btn_right).performClick();
		Intent login = Screens.settle(main, 1);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		return (LoginActivity) Screens.start(login);
	}

	private static void submit(Activity login, String name, String password) throws InterruptedException {
		((EditText) login.findViewById(R.id.et_login_name)).setText(name);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		int toasts = ShadowToast.shownToastCount();
		login.findViewById(R.id.btn_login).performClick();
		for (int i = 0; i < 30 && ShadowToast.shownToastCount() == toasts; i++) {
			Screens.settle(login, 1);
		}
	}

	@Test
	public void seededAccountLogsInAndTheScreenCloses() throws InterruptedException {
		LoginActivity login = openLogin();
		submit(login, "13800000001", "youxing123");
		assertTrue(login.isFinishing());
		assertEquals(1, MyApplication.USER_ID);
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("COOLGAGA", Context.MODE_PRIVATE)
				.getInt("USERID", 0));
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("COOLGAGA", Context.MODE_PRIVATE)
				.getString("USERKEYPWD", null));
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongPasswordAndEmptyFieldsGiveTheCodesMessages() throws InterruptedException {
		LoginActivity login = openLogin();
		submit(login, "", "youxing123");
		assertEquals("登录失败，您输入的邮箱为空!", ShadowToast.getTextOfLatestToast());
		submit(login, "chihuo@mail.example", "");
		assertEquals("登录失败，您输入的密码为空!", ShadowToast.getTextOfLatestToast());
		submit(login, "13800000001", "wrong");
		assertEquals("登录失败，用户名或密码错误！", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals(0, MyApplication.USER_ID);
	}
}
