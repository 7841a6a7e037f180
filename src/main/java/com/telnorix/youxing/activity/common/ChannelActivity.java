/*
 * Channel screen that finds four entry layouts and an ad view, then wires each entry to its own
 * click listener class and the ad view to a channel listener. Each listener receives this activity
 * so it can reach the activity's context. The view fields must be filled in initView before
 * initListener attaches handlers, or the setOnClickListener calls would hit null.
 */
package com.telnorix.youxing.activity.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.base.BaseDefaultBarActivity;
import com.telnorix.youxing.av.YouxingLayout;

/*
 * 活动中心
 */
public class ChannelActivity extends BaseDefaultBarActivity {

	private View layoutProgramParade;//节目巡游
	private View layoutProgramReview;//广播剧点评
	private View layoutAgent;//快递口粮
	private View layoutInteractive;//互动乐园
	@Override
	protected void setContentView() {
		setContentView(R.layout.channel_activity_layout);
	}

	/**
	 * Package-visible, unlike the entry layouts; it is cast from the layout in initView and given
	 * its listener in initListener.
	 */
	YouxingLayout adsMogoView;
	@Override
	protected void initView() {
		super.initView();
		setTitle(R.string.aiting_actionbar_channel);
		initBack();
		
		layoutProgramParade=findViewById(R.id.channel_program_parade_layout);
		layoutProgramReview=findViewById(R.id.channel_program_review_layout);
		layoutAgent=findViewById(R.id.channel_agent_layout);
		layoutInteractive=findViewById(R.id.channel_activity_interactive_layout);
		adsMogoView = (YouxingLayout)findViewById(R.id.ads_youxing_view);
	}
	
	@Override
	protected void initData() {
		
	}
	
	/**
	 * Starts this screen with a plain intent that carries no extras.
	 */
	public static void launch(Context ctx){
		ctx.startActivity(new Intent(ctx, ChannelActivity.class));
	}

	@Override
	protected void initListener() {
		layoutProgramParade.setOnClickListener(new ProgramParadeClickListener(this));
		
		layoutProgramReview.setOnClickListener(new ReviewClickListener(this));
		
		layoutAgent.setOnClickListener(new AgentClickListener(this));
		
		layoutInteractive.setOnClickListener(new InteractiveClickListener(this));
		
		adsMogoView.setYouxingListener(new ChannelActivityListener(this));
	}

}
