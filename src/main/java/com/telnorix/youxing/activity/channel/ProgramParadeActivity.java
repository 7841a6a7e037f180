/*
 * Shows the program schedule page. initData requests invoke=programs.broadcast, and
 * ProgramBroadcastResultListener hands the resulting object to initProgramsBroadcast. That method
 * fills the title and a trimmed summary, shows the first video's image with a play button when the
 * video has a URL, and fills the left and right slots from the first two broadcasts. The URL is
 * kept in videoUrl, which VideoPlayClickListener reads on click after videoEvent logs an analytics
 * event.
 */
package com.telnorix.youxing.activity.channel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.model.Parameter;
import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 节目单
 * 
 *
 */
public class ProgramParadeActivity extends BaseDefaultBarActivity {

	//节目标题
	private TextView tvProgramTitle;
	//节目简介
	private TextView tvProgramSummary;
	//预览视频
	private RelativeLayout rlPreviewVideo;
	private ImageView ivVideoImage;
	private ImageView ivVideoPlay;

	private TextView tvLeftChannelName;
	private TextView tvLeftPlayTime;
	private TextView tvLeftPlayDate;
	private TextView tvRightChannelName;
	private TextView tvRightPlayTime;
	private TextView tvRightPlayDate;
	
	//视频地址
	String videoUrl;
	
	
	/**
	 * 启动本页面
	 * 
	 * @param context
	 */
	public static void launch(Context context) {
		context.startActivity(new Intent(context, ProgramParadeActivity.class));
	}

	
	/**
	 * 根据秒数，返回正确格式的时间
	 * 
	 * @param millisecond
	 * @return
	 */
	private static String formatPlayTime(long millisecond) {
		// The pattern gives month and day with no leading zeros; the Chinese locale sets the text,
		// while the time zone stays the device default.
		DateFormat df = new SimpleDateFormat("M月d日", Locale.CHINA);
		Calendar now = Calendar.getInstance();
		// The argument is treated as seconds, so it is multiplied by 1000 to get the milliseconds
		// Calendar expects.
		now.setTimeInMillis(millisecond * 1000);
		//获得星期几
		int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
		String week = "";
		// Calendar numbers the days from 1 for Sunday to 7 for Saturday. Each day maps to its
		// Chinese weekday name, giving the date, a space, then that name.
		switch (dayOfWeek) {
		case 1:
			week = "星期日";
			break;
		case 2:
			week = "星期一";
			break;
		case 3:
			week = "星期二";
			break;
		case 4:
			week = "星期三";
			break;
		case 5:
			week = "星期四";
			break;
		case 6:
			week = "星期五";
			break;
		case 7:
			week = "星期六";
			break;
		default:
			break;
		}
		return df.format(now.getTime()) + " " + week;
	}

	
	/**
	 * 初始化界面布局
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_program_parade);
	}

	/**
	 * 初始化页面布局控件
	 */
	@Override
	protected void initView() {
		// Bar views must be bound before initBack and setTitle use them.
		super.initView();

		initBack();
		setTitle(R.string.page_program_parade);
		
		tvProgramTitle = (TextView) findViewById(R.id.tv_program_title);
		tvProgramSummary = (TextView) findViewById(R.id.tv_program_summary);
		
		rlPreviewVideo = (RelativeLayout) findViewById(R.id.rl_preview_video);
		ivVideoImage = (ImageView) findViewById(R.id.iv_video_image);
		ivVideoPlay = (ImageView) findViewById(R.id.iv_video_play);
		
		tvLeftChannelName = (TextView) findViewById(R.id.tv_left_channel_name);
		tvLeftPlayTime = (TextView) findViewById(R.id.tv_left_play_time);
		tvLeftPlayDate = (TextView) findViewById(R.id.tv_left_play_date);
		tvRightChannelName = (TextView) findViewById(R.id.tv_right_channel_name);
		tvRightPlayTime = (TextView) findViewById(R.id.tv_right_play_time);
		tvRightPlayDate = (TextView) findViewById(R.id.tv_right_play_date);
	}

	/**
	 * 初始化页面数据内容
	 */
	@Override
	protected void initData() {
		getProgramsBroadcast();
	}

	
	/**
	 * 初始化页面监听器
	 */
	@Override
	protected void initListener() {

		// The listener reads videoUrl at click time, so it sees whatever initProgramsBroadcast
		// stored later.
		ivVideoPlay.setOnClickListener(new VideoPlayClickListener(this));
	}


	/**
	 * 获得最近播放
	 */
	private void getProgramsBroadcast() {
		
		ArrayList<Parameter> lists = new ArrayList<Parameter>();
		lists.add(new Parameter("invoke", "programs.broadcast"));
    	CommonHttpRequest com = new CommonHttpRequest(mContext, lists);
    	com.setOnRequestResultObjectListener(new ProgramBroadcastResultListener(this));
    	com.request();
	}
	
	
	/**
	 * 获得最近播放成功后，初始化
	 * 
	 * @param result
	 */
	final void initProgramsBroadcast(JSONObject result) {
		
		tvProgramTitle.setText(result.optString("title", ""));
		String summary = result.optString("summary", "");
		// Cuts the summary at the first occurrence of the marker and drops everything from there
		// on; for example, "AB敬请期待CD" becomes "AB".
		if (summary.contains("敬请期待")) {
			summary = summary.substring(0, summary.indexOf("敬请期待"));
		}
		tvProgramSummary.setText(summary);
		
		JSONArray videos = result.optJSONArray("videos");
		// Only the first video is used; a missing or empty array hides the whole preview block
		// instead.
		if (videos != null && videos.length() > 0) {
			JSONObject tempJson = videos.optJSONObject(0);
			
			//视频
			String image = tempJson.optString("image", "");
			com.android.volley.cache.c.a().a(image, 
					ivVideoImage, R.drawable.default_test_square_bg, 
					ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.CENTER_CROP);

			videoUrl = tempJson.optString("url", "");
			// The play button shows only when the first video has a non-empty url, and the same
			// value decides whether a click launches playback.
			if (TextUtils.isEmpty(videoUrl)) {
				ivVideoPlay.setVisibility(View.GONE);
			} else {
				ivVideoPlay.setVisibility(View.VISIBLE);
			}
		}else{

			//如果videos为空,那么就把预览视频限制布局隐藏了
			rlPreviewVideo.setVisibility(View.GONE);
		}
		
		JSONArray broadcasts = result.optJSONArray("broadcasts");
		// Up to two broadcasts fill the left and right slots. Entries past the second are ignored,
		// and a missing second entry leaves the right slot unchanged.
		if (broadcasts != null && broadcasts.length() > 0) {
			JSONObject tempJson = broadcasts.optJSONObject(0);
			if (tempJson != null) {
				
				tvLeftChannelName.setText(tempJson.optString("channels"));
				
				// optLong gives 0 for a missing time. Start and end are each formatted as HH:mm
				// and joined with a dash, so a start of 09:00 and an end of 10:30 give
				// 09:00-10:30.
				String tempString = Utils.formatTimeToString(Long.valueOf(tempJson.optLong("start_time")), "HH:mm") + "-" + Utils.formatTimeToString(
						Long.valueOf(tempJson.optLong("end_time")), "HH:mm");
				tvLeftPlayTime.setText(tempString);
				// The date line uses only the start time, passed through formatPlayTime.
				tvLeftPlayDate.setText(formatPlayTime(((long)(tempJson.optLong("start_time")))));
			}
			
			tempJson = broadcasts.optJSONObject(1);
			if (tempJson != null) {
				
				tvRightChannelName.setText(tempJson.optString("channels"));
				
				String tempString = Utils.formatTimeToString(Long.valueOf(tempJson.optLong("start_time")), "HH:mm") + "-" + Utils.formatTimeToString(
						Long.valueOf(tempJson.optLong("end_time")), "HH:mm");
				tvRightPlayTime.setText(tempString);
				tvRightPlayDate.setText(formatPlayTime(((long)(tempJson.optLong("start_time")))));
			}
		}
	}
	
	
	/**
	 * 视频点击事件
	 */
	final void videoEvent(){
		
		// The event always reports restaurant_id as "0" under the name restaurant_video_play.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("restaurant_id", "0");
		com.umeng.analytics.MobclickAgent.onEvent(mContext, "restaurant_video_play", map);
	}
}
