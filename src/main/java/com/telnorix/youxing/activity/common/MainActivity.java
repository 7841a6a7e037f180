/*
 * Home screen with five tabs as radio buttons in a bottom bar, a sliding left menu, and animations
 * that show and hide the bottom bar. onCreate builds the animations, registers with the activity
 * stack manager, inflates the layout, checks the starting tab, sets up the menu and starts a
 * version check. Depending on intent flags it may then forward to a restaurant detail or a jump
 * target. Checking a radio button drives setTabSelection, which hides the previous tab fragment
 * and shows or creates the new one. The current tab is tracked by cuttentTabIndex and by fragment
 * tags of the form mainTabFragment plus the index.
 */
package com.telnorix.youxing.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.fragment.MainGroupBuyFragment;
import com.telnorix.youxing.activity.fragment.MainHomeFragment;
import com.telnorix.youxing.activity.fragment.MainLeftMenuFragment;
import com.telnorix.youxing.activity.fragment.MainPersonalFragment;
import com.telnorix.youxing.activity.fragment.MainPersonalFragment.OnUserIconChangeListener;
import com.telnorix.youxing.activity.fragment.MainRecommendFragment;
import com.telnorix.youxing.activity.fragment.MainSearchFragment;
import com.telnorix.youxing.activity.fragment.base.BaseMainFragment;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;
import com.telnorix.youxing.provider.SystemProvider;
import com.telnorix.youxing.tools.ActivityStackManager;
import com.telnorix.youxing.util.Utils;
import com.telnorix.youxing.widget.slidingmenu.SlidingMenu;
import com.telnorix.youxing.widget.slidingmenu.app.SlidingFragmentActivity;

import java.util.ArrayList;

/**
 * 首页
 * 
 */
public class MainActivity extends SlidingFragmentActivity implements
		CompoundButton.OnCheckedChangeListener, OnUserIconChangeListener {

	public static final int TAB_HOME = 0;
	public static final int TAB_RECOMMEND = 1;
	public static final int TAB_GROUP_BUY = 2;
	public static final int TAB_SEARCH = 3;
	public static final int TAB_PERSONAL = 4;

	private MainLeftMenuFragment mainLeftMenuFragment;

	public static void launch(Context ctx) {
		Intent i = new Intent(ctx, MainActivity.class);
		ctx.startActivity(i);
	}

	public static void launch(Context ctx, int tabIndex) {
		Intent i = new Intent(ctx, MainActivity.class);
		i.putExtra("tabIndex", tabIndex);
		ctx.startActivity(i);
	}

	public static void launch(Context ctx, Bundle data) {
		Intent i = new Intent(ctx, MainActivity.class);
		if (data != null) {
			i.putExtras(data);
		}
		ctx.startActivity(i);
	}

	/**
	 * Writes tabIndex into the caller's Bundle, so data must not be null here, unlike the
	 * Bundle-only overload, which checks for null.
	 */
	public static void launch(Context ctx, Bundle data, int tabIndex) {
		Intent i = new Intent(ctx, MainActivity.class);
		data.putInt("tabIndex", tabIndex);
		i.putExtras(data);
		ctx.startActivity(i);
	}

	private View bottomBar;

	/**
	 * -1 means no tab is shown yet, so the first selection has nothing to hide.
	 */
	private int cuttentTabIndex = -1;

	private ArrayList<RadioButton> tabItems = new ArrayList<RadioButton>();

	private boolean isBottomBarHidden;

	private Animation showBottomBarAnim, hideBottomBarAnim;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slides the bar up over 300 ms, from one of its own heights below its place to its place;
		// the hide animation runs the reverse.
		showBottomBarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0f);

		showBottomBarAnim.setDuration(300);

		hideBottomBarAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		hideBottomBarAnim.setDuration(300);

		ActivityStackManager.getInstance().addActivity(this);

		// 设置整个view
		setContentView(R.layout.main_layout);

		initView();
		initListener();
		// 初始化侧边栏
		initSlidingMenu();
		// 获取当前版本更新
		getAppVersion();

		// isfromad takes precedence over toGame; a missing restaurantId is passed on as 0.
		if (getIntent().getBooleanExtra("isfromad", false)) {
			// 广告点击跳转过来的
			RestaurantDetailActivity.launch(MainActivity.this,
					getIntent().getIntExtra("restaurantId", 0));
		} else if (getIntent().getBooleanExtra("toGame", false)) {
			Bundle extras = new Bundle();
			extras.putBoolean("fromad", true);
			JumpActivity.jumpActivity(MainActivity.this,
					206, extras);
		}
	}

	private void initListener() {
	}

	@Override
	protected void onDestroy() {
		ActivityStackManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	private void initView() {
		bottomBar = findViewById(R.id.bottom_bar);
		tabItems.add((RadioButton) findViewById(R.id.main_index_tab));
		tabItems.add((RadioButton) findViewById(R.id.main_recommed_tab));
		tabItems.add((RadioButton) findViewById(R.id.main_group_buy_tab));
		tabItems.add((RadioButton) findViewById(R.id.tab_search_index_button));
		tabItems.add((RadioButton) findViewById(R.id.main_mine_tab));

		for (int i = 0; i < tabItems.size(); i++) {
			// The tag carries the index back to onCheckedChanged, which uses it to pick the
			// fragment.
			tabItems.get(i).setTag(i);
			tabItems.get(i).setOnCheckedChangeListener(this);
		}

		// Without the extra the group-buy tab opens; any out-of-range value, such as 7 or -1,
		// falls back to the home tab, index 0.
		int tabIndex = getIntent().getIntExtra("tabIndex", TAB_GROUP_BUY);
		if (tabIndex < 0 || tabIndex >= tabItems.size()) {
			tabIndex = 0;
		}
		// Checking the button fires onCheckedChanged, so this line already performs the first
		// setTabSelection.
		tabItems.get(tabIndex).setChecked(true);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the previously selected button also calls back here; only the newly checked
		// button is acted on.
		if (isChecked) {
			setTabSelection((Integer) buttonView.getTag());
		}
	}

	private synchronized void setTabSelection(int index) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Fragments are found again by tag rather than held in fields, so the same tag scheme must
		// be used when adding them.
		if (cuttentTabIndex >= 0) {
			Fragment mainFragment = getSupportFragmentManager()
					.findFragmentByTag(
							"mainTabFragment" + cuttentTabIndex);
			if (mainFragment != null) {
				ft.hide(mainFragment);
			}
		}

		cuttentTabIndex = index;
		Fragment mainFragment = getSupportFragmentManager().findFragmentByTag(
				"mainTabFragment" + index);

		// Each tab's fragment is created once and afterwards only hidden and shown, which keeps
		// its state. For example, going from tab 2 to tab 4 hides mainTabFragment2 and adds
		// mainTabFragment4 the first time; later visits only show it.
		if (mainFragment == null) {
			mainFragment = createFragment(index);
			ft.add(R.id.mainFragmentContainer, mainFragment,
					"mainTabFragment" + index);
		} else {
			ft.show(mainFragment);
		}

		// The cast holds because createFragment always builds a MainSearchFragment for TAB_SEARCH;
		// the menu touch mode depends on which indicator that fragment is on.
		if(index==TAB_SEARCH && ((MainSearchFragment)mainFragment).getCurrentIndicator()!=0)
		{
			getSlidingMenu().setTouchModeAbove(0);
		}
		else
		{
			getSlidingMenu().setTouchModeAbove(1);
		}
		
		// Personal data is reloaded each time this tab is selected, not only when the fragment is
		// first added.
		if (index == TAB_PERSONAL) {
			// 加载个人中心数据
			((MainPersonalFragment) mainFragment).loadData();
		}

		// Commits even after state has been saved, so a tab switch late in the lifecycle does not
		// throw; such a change may be lost on restore.
		ft.commitAllowingStateLoss();
	}

	private Fragment createFragment(int index) {
		BaseMainFragment fragment = null;
		// Any index outside the five constants leaves fragment null; initView clamps the starting
		// index, so that path is not reached from there.
		switch (index) {
		case TAB_SEARCH:
			fragment = MainSearchFragment.newInstance();
			break;
		case TAB_RECOMMEND:
			fragment = MainRecommendFragment.newInstance();
			break;
		case TAB_HOME:
			fragment = MainHomeFragment.newInstance();
			break;
		case TAB_GROUP_BUY:
			fragment = MainGroupBuyFragment.newInstance();
			break;
		case TAB_PERSONAL:
			fragment = MainPersonalFragment.newInstance();
			break;
		}
		return fragment;
	}

	private void initSlidingMenu() {
		setBehindContentView(R.layout.main_left_menu);

		// 配置左侧边栏控件
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		Fragment menuFragment = getSupportFragmentManager().findFragmentByTag(
				"mainLeftMenuFragment");
		// Reuses a menu fragment restored by tag, otherwise creates one, then replaces the
		// container's content with it so only one instance is attached.
		if (menuFragment == null) {
			mainLeftMenuFragment = MainLeftMenuFragment.newInstance();
		} else {
			mainLeftMenuFragment = (MainLeftMenuFragment) menuFragment;
		}
		ft.replace(R.id.mainLeftMenuLayout, mainLeftMenuFragment,
				"mainLeftMenuFragment");
		ft.commit();

		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setTouchModeAbove(1);

	}

	public void hideBottomBar() {
		// The flag stops repeated calls from replaying the animation; visibility is set right
		// after the animation starts.
		if (!isBottomBarHidden) {
			isBottomBarHidden = true;
			bottomBar.startAnimation(hideBottomBarAnim);
			bottomBar.setVisibility(View.GONE);
		}
	}

	public void showBottomBar() {
		if (isBottomBarHidden) {
			isBottomBarHidden = false;
			bottomBar.startAnimation(showBottomBarAnim);
			bottomBar.setVisibility(View.VISIBLE);
		}
	}

	// 按下键盘上返回按钮
	@Override
	public void onBackPressed() {
		if (!getSlidingMenu().isMenuShowing()) {
			Utils.exitApp(this);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the menu closed exits the app; with the menu open, the key falls through to
		// the superclass handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && !getSlidingMenu().isMenuShowing()) {
			Utils.exitApp(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onLogout() {
		mainLeftMenuFragment.refrush();
	}

	@Override
	public void onUserIconChange(Bitmap bitmap) {
		if (mainLeftMenuFragment != null)
			mainLeftMenuFragment.setImageLogo(bitmap);
	}

	private void getAppVersion() {
		SystemProvider provider = new SystemProvider(this);
		provider.checkVersion(false);
	}

	public void setSlidingMenuTouchMode(int mode) {
		getSlidingMenu().setTouchModeAbove(mode);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent sees each resume and pause of this screen.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
}
