/*
 * Video page that plays a URL in a WebView with JavaScript and plugins on, using its own WebView
 * and chrome clients for page events. onCreate first points a static WebView callback at the
 * application window manager. It then inflates the layout, sets up the title bar and the WebView,
 * and loads the url extra. The back key is routed to the title bar's back button, so both leave
 * the page the same way.
 */
package com.telnorix.youxing.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.BaseActivity;

import java.lang.reflect.Field;

/**
 * 视频界面
 */
public class VideoActivity extends BaseActivity {
	ProgressBar video_pb;
	WebView wb;
	
	private String current_url="";
	
	private TextView title;
	private ImageView back;

	/**
	 * 启动方法
	 * @param context
	 * @param url
	 */
	public static void launch(Context context,String url) {
		Intent i = new Intent(context, VideoActivity.class);
		i.putExtra("url", url);
		context.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout, and with it the WebView, is inflated.
		setConfigCallback((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		setContentView(R.layout.video_activity);
		initView();
		initData();
	}

	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}



	private void initView() {
		video_pb = (ProgressBar) findViewById(R.id.video_pb);
		title = (TextView) findViewById(R.id.title_textview);
		title.setTextColor(Color.parseColor("#16c3d1"));
		title.setText("视频");
		back = (ImageView) findViewById(R.id.title_back);
		back.setBackgroundResource(R.drawable.back);
		back.setOnClickListener(new VideoCloseClickListener(this));

		wb = (WebView) findViewById(R.id.video_webview);

		// 下面这些代码负责视频播放
		wb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		wb.getSettings().setJavaScriptEnabled(true);
		wb.getSettings().setPluginState(WebSettings.PluginState.ON);
		wb.setWebViewClient(new VideoWebViewClient(this));
		wb.setWebChromeClient(new VideoWebChromeClient(this));
	}

	private void initData() {
		Bundle extra = getIntent().getExtras();
		if(extra!=null)
		{
			current_url = extra.getString("url");
			// A null or empty url loads nothing and leaves the page blank.
			if(!TextUtils.isEmpty(current_url))
			{
				wb.loadUrl(current_url);
			}
		}
		
	}

	@Override
	public void onBackPressed() {
		// Sends back presses through the title back button's VideoCloseClickListener instead of
		// the default handling.
		back.performClick();
	}

	public void setConfigCallback(WindowManager windowManager) {
		// Any failure along the reflection chain is caught and ignored, leaving everything
		// unchanged.
		try {
			// Walks the private chain from WebView.mWebViewCore to its mBrowserFrame and then to
			// that type's static sConfigCallback, using each field's declared type to find the
			// next.
			Field field = WebView.class.getDeclaredField("mWebViewCore");
			field = field.getType().getDeclaredField("mBrowserFrame");
			field = field.getType().getDeclaredField("sConfigCallback");
			field.setAccessible(true);
			Object configCallback = field.get(null);

			// No callback instance means there is nothing to patch.
			if (null == configCallback) {
				return;
			}

			field = field.getType().getDeclaredField("mWindowManager");
			field.setAccessible(true);
			field.set(configCallback, windowManager);
		} catch (Exception e) {
		}
	}

}
