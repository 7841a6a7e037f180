package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.common.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/** The launcher, given the stand-in's answers, reaches the main screen on its default tab; the left menu toggles. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	private static MainActivity reachMainScreen() throws InterruptedException {
		Activity activity = Screens.launch();
		assertEquals(WelcomeActivity.class, activity.getClass());
		for (int screen = 0; screen < 4 && !(activity instanceof MainActivity); screen++) {
			Intent next = Screens.settle(activity, 10);
			assertNotNull("no screen after " + activity.getClass().getSimpleName(), next);
			activity = Screens.start(next);
		}
		return (MainActivity) activity;
	}

	@Test
	public void launcherOpensTheMainScreenOnTheGroupBuyTab() throws InterruptedException {
		MainActivity main = reachMainScreen();
		Screens.settle(main, 3);
		assertTrue(Screens.visibleTexts(main).toString(), Screens.visibleTexts(main).contains("粤味茶餐厅早茶双人餐"));
	}

	@Test
	public void leftMenuOpensAndCloses() throws InterruptedException {
		MainActivity main = reachMainScreen();
		assertFalse(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.ibLeft).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		main.findViewById(R.id.ibLeft).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.getSlidingMenu().isMenuShowing());
	}
}
