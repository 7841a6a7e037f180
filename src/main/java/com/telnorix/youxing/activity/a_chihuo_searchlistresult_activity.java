/*
 * Shows ranking search results in a pull-to-refresh list, driven by a keyword or a types string
 * from the launching intent. onCreate builds the views and listeners, then getSearchConditions
 * picks the mode, stores it in the static current_state and requests the first page. Later box
 * searches, refreshes and load-more taps reuse current_state, current_page and page_count. The
 * listener and task classes in this package read and write these package-private fields directly,
 * so their names and types are shared with those classes.
 */
package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.custom.ui.RefrushListView;
import com.telnorix.model.RankingItem;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.recommend.RankingsDetailActivity;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.SystemUtil;

import java.util.ArrayList;

/**
 * 搜索列表
 */
public class a_chihuo_searchlistresult_activity extends BaseActivity{
	public static final int OnlyKeyword=1;
	public static final int OnlyType=2;
	boolean hasmore=false;
	private ImageView back;
	Button search;
	Button clear;
	EditText search_et;
	Handler han;
	ArrayList rankings;
	RefrushListView search_resultlist;
	private int user_id = 0;
	String keyword = "";
	String types = "";
	int total=-1;
	/**
	 * One-based number of the page to request. Clear and refresh reset it to 1, and LoadMoreTask
	 * advances it after a full page.
	 */
	int current_page=1;
	/**
	 * Page size sent with each request, and the count LoadMoreTask compares a result against to
	 * decide whether to advance the page.
	 */
	int page_count=10;
	private TextView title;
	ResultAdapter ma;
	View footerView;
	Button loadmore;
	/**
	 * Static, so it is shared across instances and survives this screen. A value of -1 means no
	 * mode yet, and the listeners' switches then do nothing.
	 */
	static int current_state=-1;
	RelativeLayout loading;
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		rankings=new ArrayList();
		user_id = (Integer) SharePreferenceManager.query(this, "USERID", 0);
		setContentView(R.layout.a_chihuo_searchlistresult_activity);
		// han is set before any listener is attached, so a click never reads it as null.
		han=new SearchResultHandler(this);
		initView();
		// Must follow initView, because getSearchConditions writes into search_et.
		getSearchConditions();
	}
	
	private void getSearchConditions() {
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null){
			types=bundle.getString("types");
			keyword=bundle.getString("keyword");
			String typename=getIntent().getExtras().getString("typename");
			// The text box shows typename when it is given, and the keyword otherwise. The search
			// mode is chosen separately below.
			if(typename==null||"".equals(typename)){
				if(keyword==null||"".equals(keyword)){
				}else{
					search_et.setText(keyword);
				}
			}else{
				search_et.setText(typename);
			}
			// A non-empty types string wins over a keyword: with types "x" and keyword "y", the
			// search runs by type. With neither, only an error toast shows and current_state keeps
			// its previous value.
			if(types==null||"".equals(types)){
				if(keyword==null||"".equals(keyword)){
					Toast.makeText(this,"出错啦 ！", Toast.LENGTH_SHORT).show();
				}else{
					current_state=OnlyKeyword;
					firstSearchByKeyword();
				}
			}else{
				current_state=OnlyType;
				firstSearchByType();
			}
		}
	}
	private void firstSearchByKeyword() {
		SearchInitSafeTask keywordTask=new SearchInitSafeTask(a_chihuo_searchlistresult_activity.this,this);
		keywordTask.execute(27,keyword,current_page,page_count);
	}
	private void firstSearchByType() {
		SearchInitTask	searchInitTask=new SearchInitTask(a_chihuo_searchlistresult_activity.this,this);
		searchInitTask.execute(29, types,current_page,page_count);
	}
	private void initView() {
		search_et=(EditText) findViewById(R.id.search_chihuo_searchet);
		clear=(Button) findViewById(R.id.search_chihuo_searchclear);
		clear.setOnClickListener(new ClearClickListener(this));
		search=(Button) findViewById(R.id.search_chihuo_searchsearch);
		search.setOnClickListener(new SearchClickListener(this));
		title=(TextView) findViewById(R.id.txt_title);
		title.setTextColor(Color.parseColor("#16c3d1"));
		title.setText("搜索榜单");
		back=(ImageView) findViewById(R.id.back);
		back.setBackgroundResource(R.drawable.driver_navigationbarbg);
		back.setOnClickListener(new BackClickListener(this));
		search_resultlist=(RefrushListView) findViewById(R.id.search_chihuo_result);
		search_resultlist.setOnItemClickListener(new ResultItemClickListener(this));
		search_resultlist.setOnRefreshListener(new ResultRefreshListener(this));
		
	}
	/**
	 * Inflates the load-more footer and binds loadmore and loading, which LoadMoreClickListener
	 * and LoadMoreTask use. Both fields stay null until this runs.
	 */
	final View getFooterView() {
		footerView = getLayoutInflater().inflate(R.layout.a_findmorefooterbutton, null);
		footerView.setBackgroundColor(Color.argb(120, 10, 0, 0));
		loadmore = (Button) footerView.findViewById(R.id.a_loadmore);
		loading=(RelativeLayout) footerView.findViewById(R.id.a_loading);
		loadmore.setOnClickListener(new LoadMoreClickListener(this));
		return footerView;
	}
	
	/**
	 * 加载详细内容页
	 */
	final void loadRankingsData(RankingItem rankingItem){
		// Without a network only a toast shows, and the detail page is not opened.
		if (!SystemUtil.isNetWork(mContext)) {
				Toast.makeText(mContext, "当前网络无法连接，请稍后再试！", Toast.LENGTH_SHORT).show();
		}else{
			RankingsDetailActivity.launch(mContext, rankingItem.id);
		}
	
	}
	/**
	 * 用搜索框查询
	 */
	final void search(){
		// A box search always switches to keyword mode, so later refreshes and load-more taps also
		// use the keyword. current_page is sent as it stands; clear and refresh are the paths that
		// reset it to 1.
		current_state=OnlyKeyword;
		SearchInitVisibilityTask initVisibilityTask=new SearchInitVisibilityTask(a_chihuo_searchlistresult_activity.this,this);
		initVisibilityTask.execute(27,keyword,current_page,page_count);
	}

}
