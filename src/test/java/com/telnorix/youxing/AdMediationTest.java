package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** The banner asks the ad config, then each network it names in turn; none fills, so it reports "no ad" and stays empty. */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void bannerAsksEachNetworkOfTheConfigAndEndsEmpty() throws InterruptedException {
		YouxingConfigCenter.ramConfigMap.clear();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// the API network's request sends the network's type name, which Android always gives (Robolectric's has none)
		ReflectionHelpers.setField(((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo(), "mTypeName", "MOBILE");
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
		assertEquals("[init, request 易传媒, request API广告, failed]", events.toString());
		assertEquals(0, layout.getChildCount());
	}
}
