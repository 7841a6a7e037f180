package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorix.youxing.data.AppVersion_data;
import com.telnorix.youxing.data.InfoText_data;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/** Legacy data classes ask the backend stand-in through HttpManager and parse its answer. */
@RunWith(RobolectricTestRunner.class)
public class BackendDataTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Test
	public void infoTextIsFetchedAndParsedWhole() {
		InfoText_data info = InfoText_data.getInfoTextResult();
		assertEquals("约上好友一起来吃", info.group_party.title);
		assertEquals(3, info.sys_tips.size());
		assertTrue(info.pierced);
	}

	@Test
	public void appVersionIsReadFromTheResults() {
		AppVersion_data version = AppVersion_data.getAppVersionResult();
		assertEquals("1.0", version.version);
		assertTrue(version.url.endsWith(".apk"));
	}
}
