package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnorix.model.DetailHolder;
import com.telnorix.model.UserInfoBean;
import com.telnorix.youxing.activity.b_channel_gameaward_detaillist_activity;
import com.telnorix.youxing.activity.b_channel_gameawardsqilist_activity;
import com.telnorix.youxing.activity.b_channel_gamecheckrank_activity;
import com.telnorix.youxing.activity.b_channel_gameguessresult_activity;
import com.telnorix.youxing.activity.b_channel_gamemain_activity;
import com.telnorix.youxing.activity.b_channel_gameplaylimit_activity;
import com.telnorix.youxing.activity.b_channel_gameprize_activity;
import com.telnorix.youxing.activity.b_channel_gameprizeplatform_activity;
import com.telnorix.youxing.activity.b_channel_getprizeresult_activity;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.d_editinfo_activity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import server.Backend;

/**
 * The price-guess game: its entry (time window, login, phone), the three tries, the result, the ranks, the
 * winners and the prizes. The clock of day is set through the default time zone, so that the local time is the
 * one a test names whatever the machine's time.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessPriceTest {
	private TimeZone zone;

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	@Before
	public void keepZone() {
		zone = TimeZone.getDefault();
		Constants.userinfo = null;
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Makes the local time of day hour:minute now. */
	private static void clockAt(int hour, int minute) {
		long utc = System.currentTimeMillis() / 60000 % 1440;
		long offset = ((hour * 60 + minute - utc) % 1440 + 1440) % 1440;
		TimeZone.setDefault(new SimpleTimeZone((int) ((offset > 720 ? offset - 1440 : offset) * 60000), "test"));
	}

	private static void logIn(int user) {
		MyApplication.USER_ID = user;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", user);
	}

	private static Activity open(Class<? extends Activity> screen) {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static Intent click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		return Screens.settle(activity, 3);
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/** Types a price on the keypad and gives it; waits for the result screen unless a hint is due. */
	private static Intent guess(Activity play, String price) throws InterruptedException {
		return guess(play, price, 3);
	}

	private static Intent guess(Activity play, String price, int seconds) throws InterruptedException {
		int[] keys = { R.id.pricebtn00, R.id.pricebtn01, R.id.pricebtn02, R.id.pricebtn03, R.id.pricebtn04,
				R.id.pricebtn05, R.id.pricebtn06, R.id.pricebtn07, R.id.pricebtn08, R.id.pricebtn09 };
		for (char c : price.toCharArray()) {
			play.findViewById(keys[c - '0']).performClick();
		}
		play.findViewById(R.id.guesspricenexttiyim_btn).performClick();
		return Screens.settle(play, seconds);
	}

	/** The hint dialog's title and tries left, then closes it. */
	private static String hint() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		String text = ((TextView) dialog.findViewById(R.id.play_count_title)).getText() + " "
				+ ((TextView) dialog.findViewById(R.id.play_count_content)).getText();
		dialog.findViewById(R.id.play_submit_price).performClick();
		return text;
	}

	private static List<String> result(Intent intent) throws InterruptedException {
		assertOpens(b_channel_gameguessresult_activity.class, intent);
		Activity result = Screens.start(intent);
		return Screens.visibleTexts(result);
	}

	@Test
	public void theOpeningAdsGameLinkOpensTheGameEntry() throws InterruptedException {
		Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				MainActivity.class).putExtra("toGame", true));
		Intent game = Screens.settle(main, 1);
		assertOpens(b_channel_gamemain_activity.class, game);
		assertTrue(game.getBooleanExtra("fromad", false));
	}

	@Test
	public void startInTheWindowAsksForLoginThenForAPhone() throws InterruptedException {
		clockAt(17, 40);
		Activity entry = open(b_channel_gamemain_activity.class);
		assertOpens(LoginActivity.class, click(entry, R.id.guessgamestartbtn));
		logIn(2);
		assertEquals(null, click(entry, R.id.guessgamestartbtn));
		ShadowDialog.getLatestDialog().findViewById(R.id.btnGoBuy).performClick();
		Intent profile = Screens.settle(entry, 1);
		assertOpens(d_editinfo_activity.class, profile);
		assertEquals("xiaomei", ((UserInfoBean) profile.getSerializableExtra("userdata")).username);
	}

	@Test
	public void theGameIsOpenOnlyInItsTwoHalfHours() throws InterruptedException {
		int[][] open = { { 17, 30 }, { 17, 59 }, { 20, 30 }, { 20, 59 } }, closed = { { 12, 0 }, { 18, 2 }, { 21, 2 } };
		for (int[] t : open) {
			clockAt(t[0], t[1]);
			assertOpens(LoginActivity.class, click(open(b_channel_gamemain_activity.class), R.id.guessgamestartbtn));
		}
		logIn(1);
		for (int[] t : closed) {
			clockAt(t[0], t[1]);
			List<String> tip = result(click(open(b_channel_gamemain_activity.class), R.id.guessgamestartbtn));
			assertTrue(tip.toString(), tip.contains("竞猜时间：\n与节目同步，敬请留意播出时间。"));
		}
	}

	@Test
	public void threeTriesThenTheResultAndNoMoreTriesToday() throws InterruptedException {
		clockAt(20, 40);
		logIn(1);
		Activity entry = open(b_channel_gamemain_activity.class);
		Intent game = click(entry, R.id.guessgamestartbtn);
		assertOpens(b_channel_gameplaylimit_activity.class, game);
		Activity play = Screens.start(game);
		List<String> shown = Screens.visibleTexts(play);
		assertTrue(shown.toString(), shown.contains("手切鲜羊肉") && shown.contains("京味涮肉坊"));
		assertEquals(null, guess(play, "99", 0));
		assertEquals("你猜的价格 高 了 (剩余2次)", hint());
		assertEquals(null, guess(play, "10", 0));
		assertEquals("你猜的价格 低 了 (剩余1次)", hint());
		List<String> outcome = result(guess(play, "60"));
		assertTrue(outcome.toString(), outcome.contains("哎哟，好可惜"));
		List<String> again = result(click(entry, R.id.guessgamestartbtn));
		assertTrue(again.toString(), again.contains("您已经参加过今天的活动."));
	}

	@Test
	public void aHintSaysHigherOrLowerAndTheRightPriceWins() throws InterruptedException {
		logIn(2);
		DetailHolder round = new DetailHolder();
		round.setTitle("京味涮肉坊");
		round.setAuthor("手切鲜羊肉");
		round.setSubtitle("西城区鼓楼西大街20号");
		round.setDescription("");
		round.setStatus(3);
		round.setCount(58);
		Constants.GAMECURRENTTERMUSECHANGE = "TERM_3_2";
		Bundle extras = new Bundle();
		extras.putSerializable("guess_pricelimit_data", round);
		Activity play = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				b_channel_gameplaylimit_activity.class).putExtras(extras));
		assertEquals(null, guess(play, "59", 0));
		assertEquals("你猜的价格 高 了 (剩余2次)", hint());
		assertEquals(null, guess(play, "57", 0));
		assertEquals("你猜的价格 低 了 (剩余1次)", hint());
		List<String> outcome = result(guess(play, "58"));
		assertTrue(outcome.toString(), outcome.contains("哇塞，居然被你答对了"));
	}

	@Test
	public void myRankAsksForALoginThenListsTheGuessesOfTheCurrentTerm() throws InterruptedException {
		logIn(0);
		ActivityController<b_channel_gamemain_activity> game = Robolectric.buildActivity(b_channel_gamemain_activity.class)
				.setup();
		Activity entry = game.get();
		Screens.settle(entry, 1);
		assertOpens(LoginActivity.class, click(entry, R.id.guessgamecheckranksbtn));
		assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
		logIn(1);
		game.pause().resume(); // back from the login screen
		Screens.settle(entry, 1);
		Intent ranks = click(entry, R.id.guessgamecheckranksbtn);
		assertOpens(b_channel_gamecheckrank_activity.class, ranks);
		List<String> texts = Screens.visibleTexts(Screens.start(ranks));
		assertTrue(texts.toString(), texts.contains("相差8元") && texts.contains("相差30元"));
	}

	@Test
	public void awardPeriodsOpenTheirWinners() throws InterruptedException {
		Activity periods = open(b_channel_gameawardsqilist_activity.class);
		Screens.settle(periods, 1);
		List<String> texts = Screens.visibleTexts(periods);
		assertTrue(texts.toString(), texts.contains("第3期") && texts.contains("第2期") && texts.contains("第1期"));
		ListView list = (ListView) periods.findViewById(R.id.awardslist);
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent winners = Screens.settle(periods, 1);
		assertOpens(b_channel_gameaward_detaillist_activity.class, winners);
		Activity detail = Screens.start(winners);
		Screens.settle(detail, 1);
		texts = Screens.visibleTexts(detail);
		assertTrue(texts.toString(), texts.contains("chihuo") && texts.contains("138****0001") && texts.contains("xiaomei"));
	}

	/** The prizes of the user's win on the prize list's first row. */
	private static Activity prizesOfFirstWin() throws InterruptedException {
		Activity platform = open(b_channel_gameprizeplatform_activity.class);
		Screens.settle(platform, 1);
		ListView wins = (ListView) platform.findViewById(R.id.rewardsListView);
		Intent prizes = click(wins.getChildAt(0), R.id.getprize_item_toggle, platform);
		assertOpens(b_channel_gameprize_activity.class, prizes);
		Activity prize = Screens.start(prizes);
		Screens.settle(prize, 1);
		return prize;
	}

	private static Intent click(View row, int id, Activity activity) throws InterruptedException {
		row.findViewById(id).performClick();
		return Screens.settle(activity, 2);
	}

	private static List<String> claim(Activity prize) throws InterruptedException {
		Intent result = click(prize, R.id.btn_base_next);
		assertOpens(b_channel_getprizeresult_activity.class, result);
		Activity screen = Screens.start(result);
		Screens.settle(screen, 1);
		return Screens.visibleTexts(screen);
	}

	@Test
	public void aPickedPrizeOfAWinIsClaimed() throws InterruptedException {
		logIn(2);
		Activity prize = prizesOfFirstWin();
		List<String> texts = Screens.visibleTexts(prize);
		assertTrue(texts.toString(), texts.contains("湘湖鱼庄代金券") && texts.contains("鱼庄会员卡"));
		ListView rewards = (ListView) prize.findViewById(R.id.rewardsListView);
		rewards.performItemClick(rewards.getChildAt(1), 1, 1);
		texts = claim(prize);
		assertTrue(texts.toString(), texts.contains("领奖成功：鱼庄会员卡"));
		prize.findViewById(R.id.btn_base_header_more).performClick();
		assertTrue(prize.isFinishing());
	}

	@Test
	public void aClaimedWinIsNotClaimedTwice() throws InterruptedException {
		logIn(1);
		Activity prize = prizesOfFirstWin();
		ListView rewards = (ListView) prize.findViewById(R.id.rewardsListView);
		List<String> none = claim(prize);
		assertTrue(none.toString(), none.contains("请先选择奖品"));
		rewards.performItemClick(rewards.getChildAt(0), 0, 0);
		List<String> first = claim(prize), second = claim(prize);
		assertTrue(first.toString(), first.contains("领奖成功：湘湖鱼庄代金券"));
		assertTrue(second.toString(), second.contains("奖品已经领取过了"));
		Activity platform = open(b_channel_gameprizeplatform_activity.class);
		Screens.settle(platform, 1);
		ListView wins = (ListView) platform.findViewById(R.id.rewardsListView);
		assertFalse(wins.getChildAt(0).findViewById(R.id.getprize_item_toggle).isEnabled());
	}
}
