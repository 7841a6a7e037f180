/*
 * Shows one reviewed program taken from the "lookback" extra: its title heads the screen, its
 * summary is indented, and ProgramDetailUpdater is started with 15 and the program id.
 * RankingAdapter backs the list. setVideoImage chooses the cover image by screen density, and
 * videoEvent reports a video play to Umeng analytics.
 */
package com.telnorix.youxing.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.model.LinkBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.ProgramLookback_data;
import com.telnorix.youxing.util.AsyncImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class b_channel_program_review_detail_activity extends BaseActivity{

	TextView review_detail_title;
	TextView review_detail_summary;

	RelativeLayout program_video;
	private ImageButton video_play;

	String videoUrl;
	ListView listView;
	RankingAdapter ma;
	LayoutInflater inflater;
	ArrayList rankings;

	String title;
	String summary;

	/**
	 * Stays 0 when the intent has no lookback extra, and 0 is then sent in the detail request.
	 */
	private int current_programId;

	private void getProgramId() {
		Bundle b = this.getIntent().getExtras();
		if (b != null) {
			ProgramLookback_data programLookback_data = (ProgramLookback_data) b
					.getSerializable("lookback");
			if (programLookback_data != null) {
				current_programId = programLookback_data.id;
				title = programLookback_data.title;
				summary = programLookback_data.summary;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Runs before initView because initView reads title and summary; it only touches the
		// intent, so it may come before setContentView.
		getProgramId();
		setContentView(R.layout.b_channel_program_review_detail);
		inflater = LayoutInflater.from(this);
		rankings = new ArrayList();
		initView();
		getProgramDetail();
	}

	/**
	 * 按屏幕密度选择并加载视频图片
	 * */
	final void setVideoImage(LinkBean link) {
		String imgUrl = "";
		// Density from 1 up to 1.5 uses value, from 1.5 up to 2 uses type, and anything else
		// (below 1, or 2 and above) uses key; for example, 0.75 falls through to key.
		if (mDensity >= 1 && mDensity < 1.5)
			imgUrl = link.value;
		else if (mDensity >= 1.5 && mDensity < 2)
			imgUrl = link.type;
		else
			imgUrl = link.key;
		AsyncImageLoader.getInstance().loadDrawable(this, imgUrl, new ProgramVideoImageCallback(this), false);
	}

	/**
	 * 收集: 视频点击事件分析
	 */
	final void videoEvent() {
		HashMap map = new HashMap();
		map.put("restaurant_id", "0");
		MobclickAgent.onEvent(this.mContext, "restaurant_video_play", map);
	}

	private void getProgramDetail() {
		ProgramDetailUpdater updateTask = new ProgramDetailUpdater(this, this);
		updateTask.execute(15, current_programId);
	}

	private void initView() {
		Button nowrightarrow = (Button) findViewById(R.id.btn_today);
		nowrightarrow.setVisibility(View.GONE);
		
		review_detail_title = (TextView) findViewById(R.id.my_base_main_header_text);
		if (title != null && !"".equals(title)) {
			review_detail_title.setText(title);
		}
		Button prerightarrow = (Button) findViewById(R.id.btn_pre1_right);
		prerightarrow
				.setOnClickListener(new ProgramReviewDetailFinishListener(this));
		review_detail_summary = (TextView) findViewById(R.id.review_detail_summary);
		if (summary != null && !"".equals(summary)) {
			// Two full-width spaces indent the first line; the span then sets only the second
			// space (index 1 to 2) to 35 pixels.
			summary = "　　"+summary;
			SpannableString ss = new SpannableString(summary);
			ss.setSpan(new AbsoluteSizeSpan(35), 1,2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			review_detail_summary.setText(ss);
		}

		listView = (ListView) findViewById(R.id.detailList);
		ma = new RankingAdapter(this);
		listView.setAdapter(ma);
		listView.setOnItemClickListener(new ProgramReviewDetailItemClickListener(this));

		program_video = (RelativeLayout) findViewById(R.id.rl_program_video);
		video_play = (ImageButton) findViewById(R.id.video_button_play);
		video_play.setOnClickListener(new ProgramReviewDetailVideoListener(this));
	}

	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		// With no adapter the height is left unchanged.
		if (null != listAdapter) {
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Passing null as convertView makes the adapter build a fresh row for each
			// measurement.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304; Math.max keeps
		// an empty list from subtracting a divider.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
		}
	}
}
