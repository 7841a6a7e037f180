/*
 * Shows the rewards to pick from for one win, which arrives in the extras as a StatsBean. onCreate
 * loads that StatsBean, builds the header, date, issue number and list, then fetches the rewards
 * through PrizeRewardsCallback; setPrizeData turns fetched data into the list adapter. last_item
 * holds the highlighted row index, with -1 meaning none. The next button hands the win id and the
 * chosen reward id to the result screen.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telnorix.model.ItemBean;
import com.telnorix.model.StatsBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.data.GuessPriceRewards_Data;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

public class b_channel_gameprize_activity extends BaseActivity {

	private TextView topmenutitle;
	private ImageView topmenumore;
	private ImageView topmenuright;
	private TextView gameprizecreatedate,gameprizeqishu;
	private ImageView GetPrizeBtn;
	
	private ListView rewardsListView;
	private StatsBean receive;
	
	private GetPrizeAdapter prizeAdapter;
	
	GuessPriceRewards_Data rewards_Data;
	
	LinearLayout oldView;
	/**
	 * Also read by GetPrizeAdapter to highlight one row; onClick indexes rewards_Data with it, so
	 * rewards_Data must hold the same list the adapter shows.
	 */
	int last_item = -1;
	
	/**
	 * 得到数据后,设置adapter
	 * */
	final void setPrizeData(GuessPriceRewards_Data data){
		prizeAdapter = new GetPrizeAdapter(this, this, data.guess_price_rewards);
		rewardsListView.setAdapter(prizeAdapter);
	}
	
	/**get data**/
	private void getPrizeData(int count){
		// Without a connection only a toast is shown and the list stays empty.
		if(!SystemUtil.isNetWork(this)){
			showToast("当前网络无法连接，请稍后再试！");
		}else{
			PrizeRewardsCallback callback = new PrizeRewardsCallback(this,this);
			callback.execute(34,count);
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
		rewardsListView = (ListView)findViewById(R.id.rewardsListView);
		
		GetPrizeBtn = (ImageView)findViewById(R.id.btn_base_next);
		GetPrizeBtn.setOnClickListener(this);
		
		/**显示获得奖品的日期和期刊数**/
		gameprizecreatedate = (TextView)findViewById(R.id.gameprizecreatedate);
		// receive is read here, so onCreate must load it before calling init.
		gameprizecreatedate.setText(Utils.formatTimeToString(receive.duration, "yyyy年MM月dd日"));
		
		gameprizeqishu = (TextView)findViewById(R.id.gameprizeqishu);
		gameprizeqishu.setText("第"+receive.depth+"期");
		rewardsListView.setOnItemClickListener(new PrizeItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if(v == topmenumore){
			finish();
		}else if(v == GetPrizeBtn){
			// The result screen claims the picked reward (0: none picked) of this win.
			Bundle data = new Bundle();
			data.putInt("receive_id", receive.width);
			// Example: last_item 2 sends the id of the third reward, while -1 sends 0 without
			// touching rewards_Data.
			data.putInt("reward_id", last_item == -1 ? 0 : ((ItemBean) rewards_Data.guess_price_rewards.get(last_item)).id);
			JumpActivity.jumpActivity(this, 212, data);
		}
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_gameprize);	
		// The launching screen must put a StatsBean under this key.
		receive = (StatsBean)this.getIntent().getExtras().getSerializable("guesspricereceive");
		init();
		if(receive != null){
			getPrizeData(receive.count);
		}
	}

}
