package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;

/**
 * A result screen that only sets up the shared header. There is no onClick override here.
 */
public class b_channel_getprizeresult_activity extends BaseActivity {

	private TextView topmenutitle;
	private ImageView topmenumore;
	private ImageView topmenuright;
	
	
	private void init(){
		
		/**top menu**/
		topmenumore = (ImageView)findViewById(R.id.btn_base_header_more);
		topmenuright = (ImageView)findViewById(R.id.btn_base_header_right);
		topmenutitle = (TextView)findViewById(R.id.txt_base_header_title);
		topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
		topmenumore.setImageResource(R.drawable.pic_btn_back);
		// Clicks on the back button go to the onClick inherited from BaseActivity.
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("互动");
		topmenutitle.setTextSize(25);
		topmenuright.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_getprizeresult);
		init();
		
	}
	
	
}
