package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.telnorix.youxing.adp.YouxingCustomEventPlatformEnum;
import com.telnorix.youxing.av.YouxingLayout;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.controller.listener.YouxingListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** The banner asks the ad config; a config that names no network ends in "no ad". */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void bannerWithNoNetworkInTheConfigReportsNoAd() throws InterruptedException {
		YouxingConfigCenter.ramConfigMap.clear();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> events = new ArrayList<String>();
		YouxingLayout layout = new YouxingLayout(activity, null);
		layout.setYouxingListener(new YouxingListener() {
			public void onRequestAd(String adName) { events.add("request " + adName); }
			public void onReceiveAd(ViewGroup view, String adName) { events.add("receive " + adName); }
			public void onRealClickAd() { events.add("click"); }
			public void onInitFinish() { events.add("init"); }
			public void onFailedReceiveAd() { events.add("failed"); }
			public void onCloseMogoDialog() { }
			public boolean onCloseAd() { return false; }
			public void onClickAd(String adName) { events.add("click " + adName); }
			public Class getCustomEvemtPlatformAdapterClass(YouxingCustomEventPlatformEnum platform) { return null; }
		});
		long deadline = System.currentTimeMillis() + 15000;
		while (!events.contains("failed") && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals("[init, failed]", events.toString());
	}
}
