package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorix.model.CountBean;
import com.telnorix.model.ListItemBean;
import com.telnorix.youxing.data.AppVersion_data;
import com.telnorix.youxing.data.InfoText_data;
import com.telnorix.youxing.data.PricesReceives_data;
import com.telnorix.youxing.data.PricesRewards_data;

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
	public void drawRecordsAndATermsRewardsComeFromTheirOwnCalls() {
		PricesReceives_data records = PricesReceives_data.getPricesRewardsResult(2, 6, 1);
		assertEquals(1, records.results.size());
		assertEquals(Integer.valueOf(2), ((CountBean) records.results.get(0)).rank);
		PricesRewards_data rewards = PricesRewards_data.getPricesRewardsResult(1);
		assertEquals("蜀香小馆双人套餐券", ((ListItemBean) rewards.results.get(0)).title);
	}

	@Test
	public void appVersionIsReadFromTheResults() {
		AppVersion_data version = AppVersion_data.getAppVersionResult();
		assertEquals("1.0", version.version);
		assertTrue(version.url.endsWith(".apk"));
	}
}
