package com.telnorix.youxing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.telnorix.youxing.controller.service.UpdateService;
import com.telnorix.youxing.util.CrashHandler;
import com.telnorix.youxing.util.YouxingUtilTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.Backend;

/**
 * An uncaught exception goes through the CrashHandler that MyApplication attaches into its crash log; an ad's app
 * is downloaded and handed to the installer (the ad banners are in AdMediationTest).
 */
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

	@Test
	public void adsAppIsDownloadedAndHandedToTheInstallerAsContent() throws Exception {
		Backend.start();
		Application app = RuntimeEnvironment.getApplication();
		// the ad's download report, answered only once the installer has opened
		final ServerSocket report = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
		final CountDownLatch installed = new CountDownLatch(1);
		final boolean[] reportedAside = new boolean[1];
		Thread reporter = new Thread(new Runnable() {
			public void run() {
				try {
					Socket call = report.accept();
					reportedAside[0] = installed.await(5, TimeUnit.SECONDS);
					call.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes("US-ASCII"));
					call.close();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		reporter.start();
		YouxingUtilTool.startDownload(0, "http://img.example/images/purple.png", "示例应用", app, null, null, null,
				"http://localhost:" + report.getLocalPort() + "/durl");
		Robolectric.buildService(UpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		Intent install = null;
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(app).getNextStartedActivity();
		}
		assertNotNull(install);
		installed.countDown();
		reporter.join();
		report.close();
		// the report went out beside the main thread, which went on to open the installer
		assertTrue(reportedAside[0]);
		// a file:// address can't leave the app: the installer reads the download through the app's provider
		assertEquals("content", install.getData().getScheme());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		InputStream in = app.getContentResolver().openInputStream(install.getData());
		ByteArrayOutputStream served = new ByteArrayOutputStream();
		for (int b = in.read(); b != -1; b = in.read()) {
			served.write(b);
		}
		in.close();
		File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "示例应用.apk");
		assertArrayEquals(Files.readAllBytes(apk.toPath()), served.toByteArray());
		assertTrue(apk.length() > 0);
	}
}
