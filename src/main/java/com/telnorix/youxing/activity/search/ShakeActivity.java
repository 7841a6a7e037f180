/*
 * Shake screen: initView creates the animation, the shake detector and the vibrator, onResume
 * registers the detector and onPause unregisters it. A detected shake goes to ShakeListener, which
 * starts the shake animation on ivShake while canShake is true. ShakeAnimationListener vibrates
 * when the animation starts and calls handleShake when it ends.
 */
package com.telnorix.youxing.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.tools.ShakeManager;

public class ShakeActivity extends BaseDefaultBarActivity {
	Animation shakeAnim;
	private ShakeManager shakeManager;
	Vibrator vibrator;

	private Bundle bundle;

	ImageView ivShake;

	/**
	 * ShakeListener reads this flag; while it is false, shakes start no animation.
	 */
	boolean canShake = true;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_shake);
	}

	private void initShake() {
		shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.shake);
		shakeAnim.setAnimationListener(new ShakeAnimationListener(this));
		shakeManager = new ShakeManager(mContext);
		vibrator = (Vibrator) mContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		shakeManager.setOnShakeListener(new ShakeListener(this));
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, ShakeActivity.class);
		context.startActivity(intent);
	}

	/**
	 * initData keeps the extras from the given Bundle in the bundle field.
	 */
	public static void launch(Context context, Bundle bundle) {
		Intent intent = new Intent(context, ShakeActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	// Called when the shake animation ends; currently does nothing.
	final void handleShake() {
	}

	@Override
	protected void initData() {
		bundle = getIntent().getExtras();
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		setTitle(R.string.label_menu3);
		ivShake = (ImageView) findViewById(R.id.shake_shake);
		initShake();
	}

	@Override
	public void onPause() {
		super.onPause();
		// shakeManager is created in initShake during initView, so these lifecycle calls depend on
		// initView running before onResume.
		shakeManager.unregisterShake();
	}

	@Override
	protected void onResume() {
		super.onResume();
		shakeManager.registerShake();
	}

}
