/*
 * Shows a paged list of past game terms, one row per SummaryBean with its term number, date and
 * weekday. onCreate builds the views in init, wraps the interactionsAllBeans list in MyAdapte and
 * requests page 1. Each pull-to-load-more raises page and requests again through
 * InteractionsLoadMoreCallback, 10 items at a time. frushUI redraws the rows from that same list
 * object and closes the load-more footer, so the list must already hold the new items when frushUI
 * is called.
 */
package com.telnorix.youxing.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.custom.ui.OnLoadMoreListener;
import com.telnorix.custom.ui.XListView;
import com.telnorix.model.SummaryBean;
import com.telnorix.youxing.R;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class b_channel_gameawardsqilist_activity extends BaseActivity implements OnLoadMoreListener{
	
	private XListView awardslist;
	/**
	 * Created in init and handed to the adapter by reference, so the rows shown after
	 * notifyDataSetChanged are whatever this list holds at that moment.
	 */
	List<SummaryBean> interactionsAllBeans;
	/**
	 * Page number sent with each request; it starts at 1 and is only ever incremented.
	 */
	private int page=1;
	private int limit=10;
	private MyAdapte adapter;
	private ImageView topmenumore,topmenuright;
	private TextView topmenutitle;
	
	
	/**
	 * Both steps are needed after a load: the first rereads the shared list, and onLoad ends the
	 * load-more state of awardslist.
	 */
	final void frushUI(String json){
		
		adapter.notifyDataSetChanged();
		onLoad(json);
		
		
	}
	
	private void init(){
		interactionsAllBeans = new ArrayList<SummaryBean>();
		topmenumore = (ImageView)findViewById(R.id.topmenubtn);
		topmenuright = (ImageView) findViewById(R.id.topmenuright);
		topmenutitle = (TextView) findViewById(R.id.topmenutitle);
		topmenutitle.setTextColor(Color.parseColor("#fff26daf"));
		topmenumore.setImageResource(R.drawable.common_topbar_back);
		topmenumore.setOnClickListener(this);
		topmenutitle.setText("获奖名单");
		topmenutitle.setTextSize(25);
		topmenuright.setVisibility(View.INVISIBLE);
		
			awardslist = (XListView) findViewById(R.id.awardslist);
			awardslist.setPullLoadEnabled(true);
			awardslist.setOnLoadMoreListener(this);
			awardslist.setOnItemClickListener(new InteractionItemClickListener(this));
			
		
	}
	
	/**
	 * Adapter over a list it does not copy; the row count and row contents are read from that list
	 * on every call.
	 */
	public class MyAdapte extends BaseAdapter {

		private List mInteractionsAllBeans;
		private LayoutInflater inflater;

        public MyAdapte(Activity context, List mInteractionsAllBeans) {
        	
        	super();
            inflater = context.getLayoutInflater();
            this.mInteractionsAllBeans = mInteractionsAllBeans;
        }


		@Override
		public int getCount() {
			return mInteractionsAllBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mInteractionsAllBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are plain positions, so an item's id changes if items are inserted before
			// it.
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			SummaryBean summaryBean = (SummaryBean) mInteractionsAllBeans.get(position);
			ListItemHolder holder;
			// Rows are recycled: a row is inflated only when the ListView has none to reuse, and
			// its TextViews are kept in a ListItemHolder tag so later binds skip findViewById.
			if (v == null) {
				v = inflater.inflate(R.layout.b_channel_gameawardsqilist_item, null);
				holder = new ListItemHolder(this);
				holder.titleView = (TextView) v.findViewById(R.id.b_c_g_i_name);
				holder.subtitleView = (TextView) v.findViewById(R.id.b_c_g_i_announce1);
				holder.detailView = (TextView) v.findViewById(R.id.b_c_g_i_announce);
				v.setTag(holder);
			} else {
				holder = (ListItemHolder) v.getTag();
			}
			// The term label is built from level; for example, level 12 gives 第12期.
			holder.titleView.setText("第"+summaryBean.level+"期");
			// A time of 0 or less leaves both date fields empty for that row.
			if(summaryBean.time>0){
			// The weekday is computed from this formatted string rather than from the raw time, so
			// changing the pattern also changes what getDayOfWeek receives.
			String string =Utils.formatTimeToString(summaryBean.time, "yyyy年MM月dd日");	
			holder.subtitleView.setText(string);
			holder.detailView.setText(Utils.getDayOfWeek(string));	
			} else {
				holder.subtitleView.setText("");
				holder.detailView.setText("");
			}
			v.setBackgroundDrawable(b_channel_gameawardsqilist_activity.this.getResources().getDrawable(R.drawable.summary));
			return v;
		}

	}
	
	private void loadWinner() {
		// Offline, a toast is shown and no request is started.
		if (!SystemUtil.isNetWork(this)) {
			showToast("当前网络无法连接，请稍后再试！");
			return;
		}
		

            // The task gets this activity twice, and its arguments are a request code, then page,
            // then limit, in that order.
            new InteractionsLoadMoreCallback(this,this).execute(Integer.valueOf(40),Integer.valueOf(page),Integer.valueOf(limit));

		
		
	}
	
	
	
	private void onLoad(String json) {
		awardslist.stopLoadMore();
		awardslist.setRefreshTime(json);
	}

	@Override
	public void onClick(View v) {
		if (v == topmenumore) {
			this.finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_channel_gameawardsqilist);
		// init must run before the adapter is built, because it creates interactionsAllBeans and
		// finds awardslist.
		init();
		adapter = new MyAdapte(b_channel_gameawardsqilist_activity.this, interactionsAllBeans);
		awardslist.setAdapter(adapter);
		loadWinner();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request when the network is available, so each load-more
		// fetches the following page. The first load in onCreate uses page 1.
		if (SystemUtil.isNetWork(this)) {
			page++;
		}
		loadWinner();
	}
	
	

}
