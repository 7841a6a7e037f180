/*
 * Full-screen startup ad that reads its parameters from the systemPierce intent extra. For type 2
 * it shows a default picture with a skip button and a countdown; any other type fetches the ad
 * picture chosen for the screen density. Click, close, timer and network listeners call back into
 * goMainActivity, where an atomic counter lets the main screen launch only once. The countdown is
 * started in onStart and cancelled in onStop, and the back key is swallowed.
 */
package com.telnorix.youxing.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏开机广告
 */
public class FullAdActivity extends AbsBaseActivity {
	JSONObject systemPierce;//广告系统参数

	int type;// 是否有跳过

	ImageView ivAds;
	ImageView skipButton;
	TextView timerText;

	private CountDownTimer downTimer;

	@Override
	protected void setContentView() {
		setContentView(R.layout.full_ad_activity_layout);
	}

	@Override
	protected void initView() {
		ivAds = (ImageView) findViewById(R.id.full_ad_iv);
		skipButton = (ImageView) findViewById(R.id.full_jump);
		timerText = (TextView) findViewById(R.id.full_timer_text);
	}

	@Override
	protected void initData() {
		try {
			systemPierce = new JSONObject(getIntent().getStringExtra(
					"systemPierce"));
			// A missing type reads as 0, which takes the picture-loading branch.
			type = systemPierce.optInt("type", 0);
			//有跳过按钮
			if (type == 2) {
				ivAds.setImageResource(R.drawable.ad_welcome_pic);//默认启动页
				skipButton.setVisibility(View.VISIBLE);
				initAndStartCountDown();
			} else {
				initADS();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void initADS() {
		// The density-derived key picks which entry of the images object holds the picture URL for
		// this screen.
		String imgType = Utils.getImageUrlType(mDensity);
		String picUrl = systemPierce.optJSONObject("images").optString(imgType);
		com.android.volley.cache.c.a().a(picUrl, new FullAdVolleyListener(this));
	}

	@Override
	protected void initListener() {
		ivAds.setOnClickListener(new FullAdClickListener(this));

		skipButton.setOnClickListener(new FullAdCloseListener(this));
	}

	/**
	 * 进入主页
	 */
	final void goMainActivity(Bundle extra) {
		// getAndAdd returns the old value, so only the first caller sees 0. For example, if the
		// timer finishing and a skip click both arrive, they see 0 and then 1, and only the first
		// launches the main screen.
		if (goCount.getAndAdd(1) == 0) {
			MainActivity.launch(mContext, extra);
		}
	}

	private AtomicInteger goCount = new AtomicInteger(0);

	private void getIndexInfo(Bundle extra) {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("invoke", "index"));
		CommonHttpRequest request = new CommonHttpRequest(mContext, params,
				false);
		request.setOnRequestResultObjectListener(new FullAdFinishRequestListener(this, extra));
		request.request("http://api.example/apic?");
	}

	public static void launch(Context ctx, Bundle extra) {
		Intent i = new Intent(ctx, FullAdActivity.class);
		i.putExtras(extra);
		ctx.startActivity(i);
	}

	/**
	 * 起始页广告点击量
	 * 
	 * @param pierceId
	 */
	final void savePierceClick(int pierceId) {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("pierceId", pierceId));
		params.add(new Parameter("invoke", "systems.pierce_click"));
		CommonHttpRequest req = new CommonHttpRequest(mContext, params, false);
		req.setOnRequestResultObjectListener(new FullAdRequestListener(this));
		req.request();
	}

	/**
	 * 初始化计时器
	 */
	final synchronized void initAndStartCountDown() {
		// Guarded so repeated onStart calls do not stack timers; the timer runs 5000 ms in total
		// and ticks about once per second.
		if (downTimer == null) {
			int sTime = 5000;
			downTimer = new FullAdCountDownTimer(this, sTime,1000).start();
		}
	}

	/**
	 * 取消计时
	 */
	final void cancelCountDown() {
		if (downTimer != null) {
			downTimer.cancel();
		}
		// Cleared even when already null, so the next onStart builds a fresh full-length timer
		// instead of resuming the old one.
		downTimer = null;
		timerText.setText("");
	}

	// 按下键盘上返回按钮
	@Override
	public void onBackPressed() {
	}

	/*
	 * 当为返回按钮时 就把按钮屏蔽
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so it never reaches the default handling that would close the
		// activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * 当按home时 activity 走onStop 方法
	 */
	@Override
	protected void onStop() {
		super.onStop();
		cancelCountDown();
	}

	/*
	 * 当在按home 回来时 activity 走onStart 方法
	 */
	@Override
	protected void onStart() {
		super.onStart();
		initAndStartCountDown();
	}
}
