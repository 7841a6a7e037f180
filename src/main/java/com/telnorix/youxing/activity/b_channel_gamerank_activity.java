/*
 * Shows the ranking review layout under the shared pink header; the back button is the only
 * handled click, and no data is loaded.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;

public class b_channel_gamerank_activity extends BaseActivity {

	private TextView topmenutitle;
	private ImageView topmenumore;
	private ImageView topmenuright;
	
	private void init(){
		/**top menu**/
		topmenumore = (ImageView)findViewById(R.id.btn_base_header_more);
		topmenuright = (ImageView)findViewById(R.id.btn_base_header_right);
		topmenutitle = (TextView)findViewById(R.id.txt_base_header_title);
		// parseColor reads #fff26daf as ARGB, fully opaque.
		topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
		topmenumore.setImageResource(R.drawable.pic_btn_back);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("互动");
		topmenutitle.setTextSize(25);
		topmenuright.setVisibility(View.INVISIBLE);
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		// The click is matched by reference and super.onClick is not called, so only the back
		// button reacts.
		if(v == topmenumore){
			this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_rankreview);
		init();
	}
	
	
}
