/*
 * Finds the header and result text, then starts PrizeClaimCallback with 43, the application's user
 * ID, and the receive_id and reward_id ints that b_channel_gameprize_activity puts in its Bundle.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;

/**
 * The claim result: claims the reward of a win given in the extras and says the outcome. There is
 * no onClick override here.
 */
public class b_channel_getprizeresult_activity extends BaseActivity {

	private TextView topmenutitle;
	private ImageView topmenumore;
	private ImageView topmenuright;
	TextView resultText;
	
	
	private void init(){
		
		/**top menu**/
		topmenumore = (ImageView)findViewById(R.id.btn_base_header_more);
		topmenuright = (ImageView)findViewById(R.id.btn_base_header_right);
		topmenutitle = (TextView)findViewById(R.id.txt_base_header_title);
		topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
		topmenumore.setImageResource(R.drawable.pic_btn_back);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("互动");
		topmenutitle.setTextSize(25);
		topmenuright.setVisibility(View.INVISIBLE);
		// resultText is package-visible and is found here, so init must run before the task is
		// started.
		resultText = (TextView)findViewById(R.id.get_prize_result);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_getprizeresult);
		init();
		// getInt returns 0 for a missing key, so a missing reward_id equals the none-picked value
		// of 0.
		Bundle extras = getIntent().getExtras();
		new PrizeClaimCallback(this, this).execute(43, MyApplication.USER_ID, extras.getInt("receive_id"), extras.getInt("reward_id"));
	}
	
	
}
