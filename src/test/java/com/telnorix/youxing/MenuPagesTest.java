package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telnorix.youxing.activity.e_attitude_activity;
import com.telnorix.youxing.activity.e_service_activity;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.more.AboutActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/** The left menu's and the personal tab's older pages (jobs 71 to 78), one test a job, then their error paths. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** What the app's login leaves: the user id and its preference. */
	private static void logIn(int userId) {
		MyApplication.USER_ID = userId;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", userId);
	}

	/** Opens the main screen, taps a view of it (the left menu's or a tab's) and starts the screen it opens. */
	private static Activity tap(Activity screen, int viewId, Class<? extends Activity> expected) {
		screen.findViewById(viewId).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertNotNull("nothing opened", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Screens.start(next);
	}

	private static MainActivity main() {
		return (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	@Test
	public void job73HelpShowsTheVersion() throws InterruptedException {
		Activity about = tap(main(), R.id.tv_about, AboutActivity.class);
		assertTrue(Screens.visibleTexts(about).contains("版本：V1.0"));
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void job74TermsShowTheBundledText() throws InterruptedException {
		Activity about = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
		Activity terms = tap(about, R.id.btn_service, e_service_activity.class);
		assertTrue(Screens.visibleTexts(terms).get(1), Screens.visibleTexts(terms).get(1).startsWith("游行用户服务条款"));
	}

	@Test
	public void job75FeedbackIsSent() throws InterruptedException {
		logIn(1);
		Activity feedback = tap(main(), R.id.tv_feedback, e_attitude_activity.class);
		((EditText) feedback.findViewById(R.id.editAttitude)).setText("希望多收录一些素食餐厅");
		feedback.findViewById(R.id.btnSend).performClick();
		Screens.settle(feedback, 2);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void feedbackNeedsTextAndALogin() throws InterruptedException {
		Activity feedback = Screens.start(new Intent(RuntimeEnvironment.getApplication(), e_attitude_activity.class));
		feedback.findViewById(R.id.btnSend).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
		logIn(2);
		feedback.findViewById(R.id.btnSend).performClick();
		assertEquals("随便说点什么呗！", ShadowToast.getTextOfLatestToast());
	}
}
