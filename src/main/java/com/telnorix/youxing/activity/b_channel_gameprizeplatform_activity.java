/*
 * Lists guess-price receive records fetched for the current user ID, and refetches them each time
 * the screen comes to the foreground. onCreate only wires the header and finds the list. The fetch
 * starts in onResume through GuessPriceReceiveCallback, and setData turns guessPriceReceive_Data
 * into a GuessPriceAdapter.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.adapter.GuessPriceAdapter;
import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.GuessPriceReceive_Data;
import com.telnorix.youxing.util.SystemUtil;

public class b_channel_gameprizeplatform_activity extends BaseActivity {

	private ListView prizeListView;

	private ImageView topmenumore;
	private TextView topmenutitle;
	private ImageView topmenuright;
	GuessPriceReceive_Data guessPriceReceive_Data;
	
	private GuessPriceAdapter adapter;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Android runs onCreate before onResume, so prizeListView exists before the first fetch;
		// returning from another screen fetches again.
		getPrizeDatas();
	}
	/**callback**/
	final void setData(){
		// guessPriceReceive_Data must be assigned before this call; each refresh builds a new
		// adapter that replaces the old one.
		adapter = new GuessPriceAdapter(this, guessPriceReceive_Data.guess_price_receives);
		prizeListView.setAdapter(adapter);
	}
	
	private void getPrizeDatas(){
		if(!SystemUtil.isNetWork(this)){
			Toast.makeText(this, "当前网络无法连接，请稍后再试！",Toast.LENGTH_SHORT).show();
		}else{
			GuessPriceReceiveCallback callback = new GuessPriceReceiveCallback(this,this);
			callback.execute(33,MyApplication.USER_ID,6,1);
		}
	}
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
		/**centent**/
		prizeListView = (ListView)findViewById(R.id.rewardsListView);
		
		
	}
	
	
	@Override
	public void onClick(View v) {
		// Unlike the other screens here, this onClick lets BaseActivity handle the click first.
		super.onClick(v);
		if(v == topmenumore){
			this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_gameprizeplatform);
		init();
		
	}
	
	
}
