package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.telnorix.custom.ui.CalendarView;
import com.telnorix.youxing.activity.b_channel_gameawardsqilist_activity;
import com.telnorix.youxing.activity.b_channel_gamemain_activity;
import com.telnorix.youxing.activity.b_channel_gameprizeplatform_activity;
import com.telnorix.youxing.activity.b_channel_interactive_activity;
import com.telnorix.youxing.activity.b_channel_program_review_activity;
import com.telnorix.youxing.activity.channel.CourierListActivity;
import com.telnorix.youxing.activity.channel.ProgramParadeActivity;
import com.telnorix.youxing.activity.common.ChannelActivity;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.common.VideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.Backend;

/** The channel 淘最上海 from the home tab: its hub, the program schedule and review, the couriers, the game hub. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	private static Intent click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		return Screens.settle(activity, 3);
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void homeOpensTheChannelHubWhoseEntriesOpenTheirScreens() throws InterruptedException {
		Intent home = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", 0);
		Activity main = Screens.start(home);
		Screens.settle(main, 1);
		Intent channel = click(main, R.id.home_telnorix);
		assertOpens(ChannelActivity.class, channel);
		Activity hub = Screens.start(channel);
		assertOpens(ProgramParadeActivity.class, click(hub, R.id.channel_program_parade_layout));
		assertOpens(b_channel_program_review_activity.class, click(hub, R.id.channel_program_review_layout));
		assertOpens(CourierListActivity.class, click(hub, R.id.channel_agent_layout));
		assertOpens(b_channel_interactive_activity.class, click(hub, R.id.channel_activity_interactive_layout));
		assertEquals(0, ((ViewGroup) hub.findViewById(R.id.ads_youxing_view)).getChildCount());
	}

	@Test
	public void scheduleShowsTheLatestProgramAndPlaysItsVideo() throws InterruptedException {
		Activity parade = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				ProgramParadeActivity.class));
		Screens.settle(parade, 1);
		List<String> texts = Screens.visibleTexts(parade);
		assertTrue(texts.toString(), texts.contains("淘最上海 第2期：深夜食堂"));
		assertTrue(texts.toString(), texts.contains("夜宵江湖里的烧烤、砂锅粥和涮肉，一网打尽。"));
		assertTrue(texts.toString(), texts.contains("生活频道"));
		Intent video = click(parade, R.id.iv_video_play);
		assertOpens(VideoActivity.class, video);
		assertEquals("http://v125.example/video/program-2.html", video.getStringExtra("url"));
	}

	@Test
	public void reviewShowsThePickedPastDaysProgramAndItsVideo() throws InterruptedException {
		Activity review = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				b_channel_program_review_activity.class));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog_normal).performClick();
		Screens.settle(review, 1);
		CalendarView calendar = (CalendarView) review.findViewById(R.id.custom_calendar);
		long now = SystemClock.uptimeMillis();
		int x = calendar.getWidth() / 14, y = 5;
		calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		Screens.settle(review, 1);
		List<String> texts = Screens.visibleTexts(review);
		assertTrue(texts.toString(), texts.contains("淘最上海 第2期：深夜食堂"));
		Intent video = click(review, R.id.programe_detail);
		assertOpens(VideoActivity.class, video);
		assertEquals("http://v125.example/video/program-2.html", video.getStringExtra("url"));
	}

	@Test
	public void courierListShowsTheCouriers() throws InterruptedException {
		Activity couriers = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				CourierListActivity.class));
		Screens.settle(couriers, 1);
		List<String> texts = Screens.visibleTexts(couriers);
		assertTrue(texts.toString(), texts.contains("阿强") && texts.contains("小芳"));
		assertTrue(texts.toString(), texts.contains("帮你排队买老字号点心，午后配送。"));
	}

	@Test
	public void interactiveHubOpensTheGameTheWinnersAndThePrizes() throws InterruptedException {
		Activity hub = Screens.start(new Intent(RuntimeEnvironment.getApplication(),
				b_channel_interactive_activity.class));
		assertOpens(b_channel_gamemain_activity.class, click(hub, R.id.hudong_guessprice));
		assertOpens(b_channel_gameawardsqilist_activity.class, click(hub, R.id.hudong_rank));
		assertOpens(b_channel_gameprizeplatform_activity.class, click(hub, R.id.hudong_getprize_info));
	}
}
