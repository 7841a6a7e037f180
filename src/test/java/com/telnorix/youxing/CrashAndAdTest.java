package com.telnorix.youxing;

import static org.junit.Assert.assertTrue;

import com.telnorix.youxing.util.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** An uncaught exception goes through the CrashHandler that MyApplication attaches into its crash log (the ad banners are in AdMediationTest). */
@RunWith(RobolectricTestRunner.class)
public class CrashAndAdTest {

	@Test
	public void uncaughtExceptionInAThreadIsWrittenToTheCrashLog() throws Exception {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		final String message = "崩溃 " + System.nanoTime();
		try {
			Thread thread = new Thread(new Runnable() {
				public void run() {
					throw new IllegalStateException(message);
				}
			});
			thread.start();
			thread.join();
			// the folder the handler writes to (set by the first application of this JVM)
			File[] logs = new File((String) ReflectionHelpers.getStaticField(CrashHandler.class, "PATH")).listFiles();
			String written = "";
			for (int i = 0; logs != null && i < logs.length; i++) {
				written += logs[i].getName() + ": " + new String(Files.readAllBytes(logs[i].toPath()), "UTF-8");
			}
			assertTrue(written, written.matches("(?s).*crash-\\d{8}-\\d{4}-\\d{6}\\.log: java.lang.IllegalStateException: "
					+ message + "\\s+at com.telnorix.youxing.CrashAndAdTest.*"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
