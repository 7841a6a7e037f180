package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.util.MD5;
import com.telnorix.youxing.util.SignUtil;
import com.telnorix.youxing.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.TimeZone;

/** The request sign, the legacy URL table and the time, distance and version rules. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

	@Test
	public void signJoinsInvokeThenKeyValuesInOrderAndHashes() {
		assertEquals("favorites.createuser_id7dining_id3", MD5.contactData("favorites.create", "user_id7", "", "dining_id3"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.generateSign("abc"));

		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("keyword", "火锅 店"));
		params.add(new Parameter("invoke", "search.restaurantres"));
		params.add(new Parameter("page", 1));
		params.add(new Parameter("latitude", 31.2));
		assertEquals(MD5.generateSign(MD5.contactData("search.restaurantres", "keyword火锅 店", "page1", "latitude31.2")),
				SignUtil.getSign(params));
		assertEquals("keyword=%E7%81%AB%E9%94%85+%E5%BA%97&invoke=search.restaurantres&page=1&latitude=31.2",
				SignUtil.concatParams(params));
	}

	@Test
	public void legacyUrlNamesTheInvokeOfEachCode() {
		MyApplication.DEVICEID = "dev";
		assertEquals("http://api.example/api?invoke=systems.info_text&identifier=dev&device=2&sign=s",
				Constants.getURL(1041, "sign=s"));
		assertTrue(Constants.getURL(1054, "").contains("invoke=guess_prices.current&"));
		assertTrue(Constants.getURL(1056, "").contains("invoke=guess_prices.user_ranks&"));
		assertTrue(Constants.getURL(1017, "").contains("invoke=styles.all&"));
	}

	@Test
	public void serverTimesAreSecondsBothWays() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		assertEquals("2014-05-06 07:08", Utils.formatTimeToString(1399331280L, "yyyy-MM-dd HH:mm"));
		assertEquals(1399331280L, Utils.formatTimeToLong("2014-05-06 07:08", "yyyy-MM-dd HH:mm"));
		assertEquals(0L, Utils.formatTimeToLong("not a date", "yyyy-MM-dd"));
	}

	@Test
	public void planTimesMustBeAheadOfNowAndRemindBeforeComply() {
		assertFalse(Utils.isDataOk("2001-01-01 10:00", null));
		assertTrue(Utils.isDataOk("2999-01-01 10:00", null));
		assertTrue(Utils.isDataOk("2999-01-01 10:00", "2999-01-01 09:30"));
		assertFalse(Utils.isDataOk("2999-01-01 10:00", "2999-01-01 10:30"));
	}

	@Test
	public void distanceTakesLongitudeFirstAndFormatsMetresOrKm() {
		double d = Utils.getDistance(121.47, 31.23, 121.48, 31.23);
		assertEquals(951, (int) d);
		assertEquals(d, Utils.getDistance(121.48, 31.23, 121.47, 31.23), 0.001);
		assertEquals("951m", Utils.formatDistance(d));
		assertEquals("1.5km", Utils.formatDistance(1567));
	}

	@Test
	public void newerVersionIsComparedNumerically() {
		assertTrue(Utils.compareVerson("1.9.2", "1.10"));
		assertFalse(Utils.compareVerson("2.0", "2.0.0"));
		assertFalse(Utils.compareVerson("2.1", "1.9.9"));
	}
}
