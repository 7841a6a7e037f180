package com.telnorix.youxing;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Backend;

/**
 * Starts the app: the backend stand-in, then the manifest's launcher, following every activity it starts.
 * Each screen's visible texts are printed and a PNG of it is written under target/screens/.
 * Run with: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		Backend.start();
		Activity activity = Screens.launch();
		for (int screen = 1; activity != null && screen <= 6; screen++) {
			Intent next = Screens.settle(activity, 8);
			String name = screen + "-" + activity.getClass().getSimpleName();
			System.out.println("== " + name + ": " + Screens.visibleTexts(activity));
			System.out.println("   " + Screens.screenshot(activity, name).getAbsolutePath());
			activity = next == null ? null : Screens.start(next);
		}
	}
}
