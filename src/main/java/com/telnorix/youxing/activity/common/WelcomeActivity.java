/*
 * Startup screen that first caches the app logo as a PNG. If the network is up it requests the
 * welcome text; otherwise it shows a reload button. getPierce requests the ad parameters.
 * getPiercePic loads the ad picture for the screen density, or goes straight to the main screen
 * when the parameters have no images.
 */
package com.telnorix.youxing.activity.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 首页启动页
 */
public class WelcomeActivity extends AbsBaseActivity {
	private Button btnReload;// 重新加载

	@Override
	protected void setContentView() {
		setContentView(R.layout.welcome_activity);
	}

	@Override
	protected void initView() {
		btnReload = (Button) findViewById(R.id.btnReload);
	}

	@Override
	protected void initListener() {
		btnReload.setOnClickListener(new WelcomeRetryClickListener(this));
	}

	@Override
	protected void initData() {
		// Logo caching runs before the network check, so it happens even offline.
		saveLogoToCacheDir();
		if (!SystemUtil.isNetWork(mContext)) {
			btnReload.setVisibility(View.VISIBLE);
		} else {
			btnReload.setVisibility(View.GONE);
			getInfoText();
		}
	}

	/**
	 * Requests the index action from a fixed endpoint, unlike the other requests here, which call
	 * request() without a URL.
	 */
	private void getIndexInfo() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("invoke", "index"));
		CommonHttpRequest req = new CommonHttpRequest(mContext, params, false);
		req.setOnRequestResultObjectListener(new WelcomeRequestFailureListener(this));
		req.request("http://api.example/apic?");
	}

	/**
	 * welcome提示语
	 */
	private void getInfoText() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("invoke", "systems.info_text"));// 启动页
		CommonHttpRequest req = new CommonHttpRequest(mContext, params, false);
		req.setOnRequestResultObjectListener(new WelcomeInfoTextListener(this));
		req.request();
	}

	/**
	 * 获取广告位参数
	 */
	final void getPierce() {
		ArrayList<Parameter> params = new ArrayList<Parameter>();
		params.add(new Parameter("invoke", "systems.pierce"));
		CommonHttpRequest req = new CommonHttpRequest(mContext, params, false);
		req.setOnRequestResultObjectListener(new WelcomePierceRequestListener(
				this));
		req.request();
	}

	/**
	 * 进入主页
	 */
	final void goMainActivity() {
		MainActivity.launch(mContext);
		// Finishing removes the welcome screen from the back stack, so pressing back on the main
		// screen does not return here.
		finish();
	}

	private void saveLogoToCacheDir() {
		try {
			File logoFile = new File(getCacheDir().getAbsolutePath(),
					"logo.png");
			// Written only once per cache directory; the quality argument of 100 has no effect
			// because PNG is lossless.
			if (!logoFile.exists()) {
				Bitmap bmp = BitmapFactory.decodeResource(getResources(),
						R.drawable.logo);
				FileOutputStream out = new FileOutputStream(logoFile);
				bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
			}
		} catch (Exception e) {
			// Failures are only logged, so startup continues without a cached logo.
			Log.e("WelcomeActivity", e.getMessage());
		}
	}

	public void getPiercePic(final JSONObject systems_pierce) {
		String imgType = Utils.getImageUrlType(mDensity);
		JSONObject images = systems_pierce.optJSONObject("images");
		// If there is no images object, the ad is skipped and the main screen opens straight away.
		if (images == null) {
			goMainActivity();
			return;
		}
		String picUrl = images.optString(
				imgType);

		com.android.volley.cache.c.a().a(picUrl,
				new WelcomePicLoadListener(this, systems_pierce));
	}
}
