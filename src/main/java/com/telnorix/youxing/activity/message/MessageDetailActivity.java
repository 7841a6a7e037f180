/*
 * Shows one system message. launch serializes the message JSON into the intent; initView finds the
 * title, time and web views and makes the web view transparent; initData parses the extra and
 * fills the views, rendering the content as HTML. initData relies on initView having run first,
 * since it uses the views it finds. If parsing fails the screen closes with a toast, and the web
 * view is torn down in onDestroy.
 */
package com.telnorix.youxing.activity.message;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivity extends BaseDefaultBarActivity {

	private TextView tvMessageTitle;
	private TextView tvMessageTime;
	private WebView wvMessageDetail;

	private JSONObject message;

	/**
	 * Stops and frees the web view, then nulls the field, so a second call does nothing.
	 */
	private void destroyWebView() {
		if (wvMessageDetail != null) {
			wvMessageDetail.setVisibility(View.GONE);
			wvMessageDetail.clearCache(true);
			wvMessageDetail.clearHistory();
			wvMessageDetail.removeAllViews();
			wvMessageDetail.stopLoading();
			wvMessageDetail.destroy();
			wvMessageDetail = null;
		}
	}

	public static void launch(Context context, JSONObject message) {
		Intent launchIntent = new Intent(context, MessageDetailActivity.class);
		// Sent as a string because a JSONObject cannot go into an Intent extra directly; initData
		// parses it back.
		launchIntent.putExtra("message", message.toString());
		context.startActivity(launchIntent);
	}

	@Override
	protected void initData() {
		try {
			message = new JSONObject(getIntent().getStringExtra("message"));
			tvMessageTitle.setText(Html.fromHtml(message
					.optString("title", "")));
			long time = message.optLong("publish_time");
			// A missing or zero publish_time leaves the time view empty.
			if (time > 0)
				tvMessageTime.setText(Utils.formatTimeToString(time,
						"yyyy年MM月dd日"));
			wvMessageDetail.loadDataWithBaseURL(null,
					message.optString("content", ""), "text/html", "utf-8", null);
		} catch (JSONException e) {
			this.finish();
			ToastUtil.show(mContext, "获取数据失败！");
			e.printStackTrace();
		}
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initView() {
		super.initView();
		initBack();
		setTitle(R.string.label_message_detail_title);
		tvMessageTitle = (TextView) findViewById(R.id.tv_message_title);
		tvMessageTime = (TextView) findViewById(R.id.tv_message_time);
		wvMessageDetail = (WebView) findViewById(R.id.wv_message_detail);
		wvMessageDetail.setOnCreateContextMenuListener(null);// 禁止长按
		wvMessageDetail.getSettings().setSupportZoom(false);// 禁止缩放
		// Color 0 is fully transparent, and zeroing the background's alpha as well lets the layout
		// behind show through.
		wvMessageDetail.setBackgroundColor(0);
		wvMessageDetail.getBackground().setAlpha(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.destroyWebView();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_message_detail);
	}
}
