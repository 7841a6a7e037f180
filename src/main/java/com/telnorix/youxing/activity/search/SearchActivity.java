/*
 * Search screen where the user picks one of two search types, types a keyword, or reuses saved
 * history. initView binds the views and builds the type menu, initData loads history for the
 * current type into the list adapter, and initListener wires the helper listeners. Those listeners
 * read and write this activity's package-private fields directly. Every search goes through
 * searchHandler, which can record the keyword and then opens the results screen for the selected
 * type.
 */
package com.telnorix.youxing.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnorix.ui.dropdown.DropDownMenu;
import com.telnorix.ui.dropdown.PopMenuItem;
import com.telnorix.youxing.R;
import com.telnorix.youxing.activity.JumpActivity;
import com.telnorix.youxing.activity.base.AbsBaseActivity;
import com.telnorix.youxing.adapter.HistorySearchListAdapter;
import com.telnorix.youxing.dao.HistorySearchDao;
import com.telnorix.youxing.model.HistorySearch;

import java.util.ArrayList;

public class SearchActivity extends AbsBaseActivity {

	LinearLayout llSearchType;
	TextView tvCurrentSearchType;
	EditText etKeyword;
	private ImageView ivClose;
	private ListView llHistoryList;
	private TextView tvClearHistory;
	/**
	 * Current query; KeywordTextWatcher sets it from the text box and HistoryItemClickListener
	 * sets it from a tapped history row.
	 */
	String keyword;
	/**
	 * 1 selects the shop search and any other value selects the ranking search; initPopMenu
	 * overwrites it from the intent.
	 */
	int searchType = 1;

	/**
	 * Saved history for searchType; listeners index it by list position, so it must match what the
	 * adapter shows while history is listed.
	 */
	ArrayList historySearchList;
	HistorySearchDao historySearchDao;

	HistorySearchListAdapter historySearchListAdapter;

	DropDownMenu mPopMenu;
	/**
	 * Maps menu position to search type: position 0 gives 1 and position 1 gives 2, so its order
	 * must follow the order in which the menu items are added.
	 */
	int[] searchTypes;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_search);
	}

	private void initPopMenu() {
		searchTypes = new int[] { 1, 2 };
		// A missing extra falls back to 1, the shop search.
		searchType = this.getIntent().getIntExtra("searchType", 1);
		if (searchType == 1) {
			tvCurrentSearchType.setText(R.string.label_searchType_shop);
			etKeyword.setHint(R.string.label_searchType_shop_hint);
		} else {
			tvCurrentSearchType.setText(R.string.label_searchType_rank);
			etKeyword.setHint(R.string.label_searchType_ranking_hint);
		}
		mPopMenu = new DropDownMenu(mContext);
		ArrayList menuItems = new ArrayList();
		menuItems.add(new PopMenuItem(0,
				R.string.label_searchType_shop));
		menuItems.add(new PopMenuItem(0,
				R.string.label_searchType_rank));
		mPopMenu.addItems(menuItems);
		mPopMenu.setBackgroundRes(R.drawable.w7_2);
		mPopMenu.setOnItemSelectedListener(new SearchTypeSelectListener(this,
				menuItems));
	}

	public static void launch(Context context, int searchType) {
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("searchType", searchType);
		context.startActivity(intent);
	}

	/**
	 * Refuses a null or empty keyword with a toast. Otherwise it can save the keyword together
	 * with the current type, then sends type 1 through JumpActivity with the keyword in a Bundle
	 * and any other type to RankingsSearchResultActivity.
	 */
	final void searchHandler(boolean saveHistory) {
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(mContext, "关键字不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			if (saveHistory) {
				HistorySearch historySearch = new HistorySearch();
				historySearch.setSearchType(searchType);
				historySearch.setKeyword(keyword);
				historySearchDao.saveHistorySearch(historySearch);
			}
			Bundle bundle = new Bundle();
			bundle.putString("keyword", keyword);
			if (searchType == 1) {
				JumpActivity.jumpActivity(this, 301, bundle);
			} else {
				RankingsSearchResultActivity.launch(this, keyword);
			}
		}
	}

	@Override
	protected void initData() {
		historySearchDao = HistorySearchDao.getInstance(mContext);
		// Reads searchType, which initPopMenu takes from the intent during initView, so the first
		// history list matches the requested type only when initView has already run.
		historySearchList = historySearchDao
				.getAllHistorySearch(searchType);
		historySearchListAdapter = new HistorySearchListAdapter(mContext,
				historySearchList);
		llHistoryList.setAdapter(historySearchListAdapter);
	}

	@Override
	protected void initListener() {
		llSearchType.setOnClickListener(new SearchTypeClickListener(this));
		etKeyword.addTextChangedListener(new KeywordTextWatcher(this));
		etKeyword.setOnEditorActionListener(new SearchEditorActionListener(this));
		ivClose.setOnClickListener(new CloseClickListener(this));
		llHistoryList.setOnItemClickListener(new HistoryItemClickListener(this));
		tvClearHistory.setOnClickListener(new ClearHistoryClickListener(this));
	}

	@Override
	protected void initView() {
		llSearchType = (LinearLayout) findViewById(R.id.search_llSearchType);
		tvCurrentSearchType = (TextView) findViewById(R.id.search_tvCurrentSearchType);
		etKeyword = (EditText) findViewById(R.id.search_etKeyword);
		ivClose = (ImageView) findViewById(R.id.search_kepplay);
		llHistoryList = (ListView) findViewById(R.id.search_llHistoryList);
		tvClearHistory = (TextView) findViewById(R.id.search_tvClearHistory);
		initPopMenu();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Replaces the transition animation when the screen is paused.
		overridePendingTransition(R.anim.zoomout, R.anim.fade_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
