/*
 * Android instrumentation test: setUp fetches the history-search DAO with the test context, and
 * the test saves one keyword entry of search type 1, passing unless the save throws.
 */
package com.telnorix.youxing;

import android.test.AndroidTestCase;

import com.telnorix.youxing.dao.HistorySearchDao;
import com.telnorix.youxing.model.HistorySearch;

public class TeseHistorySearchDao extends AndroidTestCase{

	private HistorySearchDao historySearchDao;
	
	@Override
	protected void setUp() {
		historySearchDao = HistorySearchDao.getInstance(mContext);
	}
	
	public void testSaveHistorySearch(){
		HistorySearch history = new HistorySearch();
		history.setSearchType(1);
		history.setKeyword("台湾");
		historySearchDao.saveHistorySearch(history);
	}
	
	
}
