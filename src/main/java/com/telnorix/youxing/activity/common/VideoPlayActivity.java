/*
 * Video playback screen that reads a url extra and hands it to VideoParseTask, or shows a toast
 * when the url is missing or empty.
 */
package com.telnorix.youxing.activity.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.VideoView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.util.ToastUtil;

/**
 * 视频播放
 */
public class VideoPlayActivity extends AbsBaseActivity {
	/**
	 * Package-private, so other classes in this package can reach it.
	 */
	VideoView videoview;


	@Override
	protected void setContentView() {
		setContentView(R.layout.video_play_activity);
	}

	@Override
	protected void initView() {
		videoview = (VideoView) findViewById(R.id.videoview);
	}

	@Override
	protected void initData() {
		String url = getIntent().getStringExtra("url");
		// A null or empty url only shows the toast, and the video view stays idle.
		if(TextUtils.isEmpty(url))
		{
			ToastUtil.show(mContext, "抱歉，无效的视频地址，稍后再试！");
		}else
		{
			new VideoParseTask(this).execute(url);
		}
	}

	@Override
	protected void initListener() {
		
	}

	public static void launch(Context context, String url) {
		Intent intent = new Intent(context, VideoPlayActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}
}
