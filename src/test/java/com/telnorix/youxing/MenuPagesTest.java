package com.telnorix.youxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.telnorix.youxing.activity.b_channel_gamemain_activity;
import com.telnorix.youxing.activity.d_editinfo_activity;
import com.telnorix.youxing.activity.d_recommend_activity;
import com.telnorix.youxing.activity.d_selfsetting_activity;
import com.telnorix.youxing.activity.e_attitude_activity;
import com.telnorix.youxing.activity.e_question_activity;
import com.telnorix.youxing.activity.e_question_history_activity;
import com.telnorix.youxing.activity.e_research_activity;
import com.telnorix.youxing.activity.e_service_activity;
import com.telnorix.youxing.activity.common.MainActivity;
import com.telnorix.youxing.activity.more.AboutActivity;
import com.telnorix.youxing.activity.user.LoginActivity;
import com.telnorix.youxing.constants.Constants;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.SharePreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** The left menu's and the personal tab's older pages, one test a page, then their error paths. */
@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {

	@BeforeClass
	public static void startBackend() {
		Backend.start();
	}

	/** What the app's login leaves: the user id and its preference. */
	private static void logIn(int userId) {
		MyApplication.USER_ID = userId;
		SharePreferenceManager.updata(RuntimeEnvironment.getApplication(), "USERID", userId);
	}

	/** Opens the main screen, taps a view of it (the left menu's or a tab's) and starts the screen it opens. */
	private static Activity tap(Activity screen, int viewId, Class<? extends Activity> expected) {
		screen.findViewById(viewId).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertNotNull("nothing opened", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Screens.start(next);
	}

	private static MainActivity main() {
		return (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	private static MainActivity personalTab() throws InterruptedException {
		MainActivity main = (MainActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("tabIndex", 4));
		Screens.settle(main, 1);
		return main;
	}

	private static String text(Activity screen, int viewId) {
		return ((android.widget.TextView) screen.findViewById(viewId)).getText().toString();
	}

	private static void type(Activity screen, int viewId, String text) {
		((EditText) screen.findViewById(viewId)).setText(text);
	}

	/**
	 * Taps a picture view and picks a photo from the gallery, which the crop app then writes as asked: the device has
	 * both apps.
	 */
	private static void pickPhoto(Activity screen, int viewId) throws Exception {
		for (String action : new String[] { Intent.ACTION_PICK, "com.android.camera.action.CROP" }) {
			ResolveInfo app = new ResolveInfo();
			app.activityInfo = new ActivityInfo();
			app.activityInfo.packageName = "com.example.gallery";
			app.activityInfo.name = action;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
					new Intent(action).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), app);
		}
		screen.findViewById(viewId).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		FileOutputStream out = new FileOutputStream(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
		Bitmap.createBitmap(60, 45, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void quizAnswerIsKeptAndJudgedInTheHistory() throws InterruptedException {
		logIn(1);
		Activity quiz = tap(main(), R.id.tv_question_answers, e_question_activity.class);
		Screens.settle(quiz, 2);
		assertTrue(Screens.visibleTexts(quiz).containsAll(Arrays.asList("川菜讲究的七滋中不包括哪一种？", "麻", "辣", "甜", "涩",
				"闽菜", "xiaomei")));
		quiz.findViewById(R.id.e_question_btn_option_d).performClick();
		quiz.findViewById(R.id.e_question_btn_post).performClick();
		Screens.settle(quiz, 2);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		Activity history = tap(quiz, R.id.e_topbar_btn_right, e_question_history_activity.class);
		Screens.settle(history, 2);
		assertEquals(Arrays.asList("第2期", "川菜讲究的七滋中不包括哪一种？", "涩", "chihuo"), Screens.visibleTexts(history).subList(1, 5));
	}

	@Test
	public void surveyTicksAreSubmittedOnce() throws InterruptedException {
		logIn(2);
		Activity survey = tap(main(), R.id.tv_online_survey, e_research_activity.class);
		Screens.settle(survey, 2);
		assertTrue(Screens.visibleTexts(survey).containsAll(Arrays.asList("您选择餐厅时最看重哪些方面？", "口味", "距离", "其他")));
		survey.findViewById(R.id.e_question_btn_post).performClick();
		assertEquals("亲，你还没有选择哦~", ShadowToast.getTextOfLatestToast());
		ViewGroup options = (ViewGroup) survey.findViewById(R.id.e_question_history_list);
		options.getChildAt(1).findViewById(R.id.btn_click).performClick();
		options.getChildAt(2).findViewById(R.id.btn_click).performClick();
		survey.findViewById(R.id.e_question_btn_post).performClick();
		Screens.settle(survey, 2);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

		Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), e_research_activity.class));
		Screens.settle(again, 2);
		again.findViewById(R.id.e_question_btn_post).performClick();
		assertEquals("亲，你已经提交过咯，不要贪心哦~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quizAsksForALogin() throws InterruptedException {
		Activity quiz = tap(main(), R.id.tv_question_answers, e_question_activity.class);
		assertEquals(LoginActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpShowsTheVersion() throws InterruptedException {
		Activity about = tap(main(), R.id.tv_about, AboutActivity.class);
		assertTrue(Screens.visibleTexts(about).contains("版本：V1.0"));
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void termsShowTheBundledText() throws InterruptedException {
		Activity about = Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
		Activity terms = tap(about, R.id.btn_service, e_service_activity.class);
		assertTrue(Screens.visibleTexts(terms).get(1), Screens.visibleTexts(terms).get(1).startsWith("游行用户服务条款"));
	}

	@Test
	public void feedbackIsSent() throws InterruptedException {
		logIn(1);
		Activity feedback = tap(main(), R.id.tv_feedback, e_attitude_activity.class);
		((EditText) feedback.findViewById(R.id.editAttitude)).setText("希望多收录一些素食餐厅");
		feedback.findViewById(R.id.btnSend).performClick();
		Screens.settle(feedback, 2);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void recommendationIsSubmittedWithItsPhoto() throws Exception {
		logIn(1);
		Activity recommend = tap(personalTab(), R.id.remmand_layout, d_recommend_activity.class);
		type(recommend, R.id.editRemmendRestaurantName, "胡同炸酱面");
		View locate = recommend.findViewById(R.id.remmendLocationIcon);
		locate.performClick();
		Screens.settle(recommend, 1);
		assertEquals("北京市东城区东单北大街1号", text(recommend, R.id.editRemmendLocation));
		assertEquals(R.drawable.icon_remmend_position, shadowOf(locate.getBackground()).getCreatedFromResId());
		recommend.findViewById(R.id.remmendButton).performClick();
		assertEquals("请填写推荐理由...", ShadowToast.getTextOfLatestToast());
		type(recommend, R.id.editRemmendReason, "酱香浓郁，面条筋道");
		type(recommend, R.id.editRestaurantPhone, "010-64001234");
		type(recommend, R.id.editRestaurantVedioUrl, "http://v.example/hutong.html");
		pickPhoto(recommend, R.id.remmendRestaurantPhoto);
		recommend.findViewById(R.id.remmendButton).performClick();
		Screens.settle(recommend, 2);
		assertTrue(recommend.isFinishing());
		assertEquals(1, Constants.USER_REMMEND_BOX.userRecommendResults.size());
	}

	@Test
	public void failedLocateClearsTheRecommendedAddressAndMarksTheIcon() throws Exception {
		logIn(1);
		Activity recommend = tap(personalTab(), R.id.remmand_layout, d_recommend_activity.class);
		BDLocation setting = LocationClient.getTestLocation();
		LocationClient.setTestLocation(null);
		try {
			View locate = recommend.findViewById(R.id.remmendLocationIcon);
			locate.performClick();
			// the SDK's answer that it found no fix
			LocationManager.getInstance(recommend).onReceiveLocation(null);
			assertEquals("定位失败，请重新定位...", ShadowToast.getTextOfLatestToast());
			assertEquals("", text(recommend, R.id.editRemmendLocation));
			assertEquals(R.drawable.icon_remmend_position_no, shadowOf(locate.getBackground()).getCreatedFromResId());
		} finally {
			LocationClient.setTestLocation(setting);
		}
	}

	/** Taps the first item of a grid, as a person does. */
	private static void pickFirst(Activity screen, int gridId) {
		GridView grid = (GridView) screen.findViewById(gridId);
		grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
	}

	/** Taps the view of the screen that shows a text. */
	private static void tapText(android.view.View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				tapText(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	@Test
	public void customisationIsSavedAndShownOnReopening() throws InterruptedException {
		logIn(150);
		Constants.STYLES_BOX = null;
		Constants.AREAS_BOX = null;
		Activity setting = tap(personalTab(), R.id.self_setting_layout, d_selfsetting_activity.class);
		Screens.settle(setting, 2);
		assertTrue(Screens.visibleTexts(setting).containsAll(Arrays.asList("东城区", "东四", "停车位", "朋友聚会")));
		setting.findViewById(R.id.img_right).performClick();
		assertEquals("请选择就餐主题...", ShadowToast.getTextOfLatestToast());
		pickFirst(setting, R.id.selector_themes);
		pickFirst(setting, R.id.selector_kouwei);
		pickFirst(setting, R.id.selector_special);
		tapText(setting.findViewById(R.id.service_facilities), "停车位");
		tapText(setting.findViewById(R.id.selectRadioGroup), "每周一次");
		setting.findViewById(R.id.playStyleOff).performClick();
		((Spinner) setting.findViewById(R.id.area)).setSelection(1);
		Screens.settle(setting, 1);
		((Spinner) setting.findViewById(R.id.business_district)).setSelection(1);
		Screens.settle(setting, 1);
		setting.findViewById(R.id.img_right).performClick();
		Screens.settle(setting, 2);
		assertEquals("设置成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(setting.isFinishing());

		Activity reopened = tap(personalTab(), R.id.self_setting_layout, d_selfsetting_activity.class);
		Screens.settle(reopened, 2);
		assertEquals(Color.parseColor("#FFCE0F"), ((ColorDrawable) reopened.findViewById(R.id.selfSettingtipOn).getBackground()).getColor());
		assertEquals(Color.parseColor("#FFCE0F"), ((ColorDrawable) reopened.findViewById(R.id.playStyleOff).getBackground()).getColor());
		assertTrue(((RadioButton) findText(reopened.findViewById(R.id.selectRadioGroup), "每周一次")).isChecked());
		int[][] grids = { { R.id.selector_themes, R.drawable.theme_box, R.drawable.theme_box_off },
				{ R.id.selector_kouwei, R.drawable.kouwei_box, R.drawable.kouwei_box_off },
				{ R.id.selector_special, R.drawable.special_box, R.drawable.special_box_off } };
		for (int[] grid : grids) {
			GridView shown = (GridView) reopened.findViewById(grid[0]);
			assertEquals(grid[1], shadowOf(shown.getChildAt(0).getBackground()).getCreatedFromResId());
			assertEquals(grid[2], shadowOf(shown.getChildAt(1).getBackground()).getCreatedFromResId());
		}
		assertEquals(R.drawable.service_box, shadowOf(findText(reopened.findViewById(R.id.service_facilities), "停车位").getBackground()).getCreatedFromResId());
		assertEquals("朝阳区", ((Spinner) reopened.findViewById(R.id.area)).getSelectedItem());
		assertEquals("国贸", ((Spinner) reopened.findViewById(R.id.business_district)).getSelectedItem());
	}

	/** The view of the screen that shows a text. */
	private static View findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A time zone in which it is now 17:45, within the game's first broadcast slot. */
	private static TimeZone inGuessSlot() {
		long utcMinute = System.currentTimeMillis() / 60000 % 1440;
		return new SimpleTimeZone((int) ((17 * 60 + 45 - utcMinute + 1440) % 1440) * 60000, "slot");
	}

	@Test
	public void profileIsCompletedForTheGame() throws Exception {
		logIn(106);
		Constants.userinfo = null;
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(inGuessSlot());
		Activity edit;
		try {
			Activity game = Screens.start(new Intent(RuntimeEnvironment.getApplication(), b_channel_gamemain_activity.class));
			game.findViewById(R.id.guessgamestartbtn).performClick();
			Screens.settle(game, 2);
			Dialog complete = ShadowDialog.getLatestDialog();
			complete.findViewById(R.id.btnGoBuy).performClick();
			Intent next = shadowOf(game).getNextStartedActivity();
			assertEquals(d_editinfo_activity.class.getName(), next.getComponent().getClassName());
			edit = Screens.start(next);
		} finally {
			TimeZone.setDefault(zone);
		}
		assertTrue(Screens.visibleTexts(edit).containsAll(Arrays.asList("xiaolin", "帐号:xiaolin@mail.example")));
		edit.findViewById(R.id.d_editinfo_male).performClick();
		type(edit, R.id.d_editinfo_address_edit, "朝阳区三里屯路19号");
		type(edit, R.id.d_editinfo_phonenumber_edit, "13900000106");
		edit.findViewById(R.id.d_editinfo_vercode_send).performClick();
		Screens.settle(edit, 1);
		assertEquals("数据提交成功，请等待接收验证码...", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.d_editinfo_vercode_edit, Backend.lastSmsCode("13900000106"));
		for (int second = 0; second < 5 && text(edit, R.id.d_editinfo_vercode_tip).equals("正在验证"); second++) {
			Screens.settle(edit, 1);
		}
		assertEquals("验证码有效", text(edit, R.id.d_editinfo_vercode_tip));
		// the code confirms the number it was sent to, not another one typed after it
		type(edit, R.id.d_editinfo_phonenumber_edit, "13900000107");
		edit.findViewById(R.id.topmenu4right).performClick();
		assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.d_editinfo_phonenumber_edit, "13900000106");
		pickPhoto(edit, R.id.d_editinfo_authtype_editicon);
		edit.findViewById(R.id.topmenu4right).performClick();
		Screens.settle(edit, 2);
		assertEquals("资料修改成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());

		Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), d_editinfo_activity.class));
		Screens.settle(again, 1);
		assertEquals("朝阳区三里屯路19号", text(again, R.id.d_editinfo_address_edit));
		assertEquals("13900000106", text(again, R.id.d_editinfo_phonenumber_edit));
	}

	@Test
	public void feedbackNeedsTextAndALogin() throws InterruptedException {
		Activity feedback = Screens.start(new Intent(RuntimeEnvironment.getApplication(), e_attitude_activity.class));
		feedback.findViewById(R.id.btnSend).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
		logIn(2);
		feedback.findViewById(R.id.btnSend).performClick();
		assertEquals("随便说点什么呗！", ShadowToast.getTextOfLatestToast());
	}
}
