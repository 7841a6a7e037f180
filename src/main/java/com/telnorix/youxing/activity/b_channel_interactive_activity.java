/*
 * Hub of the interactive section: three tiles each jump to a screen through JumpActivity with
 * codes 206, 209 and 210, and the back button finishes. The prize count shown is fixed text, not
 * loaded data.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnorix.youxing.R;

public class b_channel_interactive_activity extends BaseActivity{

	
	/**TOP menu**/
	private ImageView topmenumore;
	private TextView topmenutitle;
	private ImageView topmenuright;
	
	/**互动 导航页的模块**/
	private RelativeLayout hudongGuessPriceBtn;
	private RelativeLayout hudongRankBtn;
	private RelativeLayout hudongGetPrizesBtn;
	/**奖品数量**/
	private TextView prizeCounttext;
	
	private void init(){
		topmenumore = (ImageView)findViewById(R.id.btn_base_header_more);
		topmenuright = (ImageView)findViewById(R.id.btn_base_header_right);
		topmenutitle = (TextView)findViewById(R.id.txt_base_header_title);
		topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
		topmenumore.setImageResource(R.drawable.pic_btn_back);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("互动");
		topmenutitle.setTextSize(25);
		topmenuright.setVisibility(View.INVISIBLE);
		
		/**下面的模块**/
		prizeCounttext = (TextView)findViewById(R.id.hudong_5level_number);
		// A fixed string; the zero padding is written into it, not computed.
		prizeCounttext.setText("03");
		
		hudongGuessPriceBtn = (RelativeLayout)findViewById(R.id.hudong_guessprice);
		// All three tiles share this activity as listener, and onClick tells them apart.
		hudongGuessPriceBtn.setOnClickListener(this);
		
		hudongRankBtn = (RelativeLayout)findViewById(R.id.hudong_rank);
		hudongRankBtn.setOnClickListener(this);
		
		hudongGetPrizesBtn = (RelativeLayout)findViewById(R.id.hudong_getprize_info);
		hudongGetPrizesBtn.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		// Views are matched by reference against the fields set in init, so init must run before
		// any click arrives.
		if(topmenumore == v){
			this.finish();
		}else if(v == hudongGuessPriceBtn){
			JumpActivity.jumpActivity(this, 206);
		}else if(v == hudongRankBtn){
			// Example: a tap on hudong_rank is unequal to the first two fields and jumps with 209.
			JumpActivity.jumpActivity(this, 209);
		}else if(v == hudongGetPrizesBtn){
			JumpActivity.jumpActivity(this, 210);
		}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_interactive);
		init();
	}
	
	
}
