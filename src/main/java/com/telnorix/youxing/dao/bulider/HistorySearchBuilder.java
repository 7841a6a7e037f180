/*
 * Maps rows of the t_history_search SQLite table to HistorySearch objects and back. build reads
 * one row from a cursor by column name. deconstruct turns a HistorySearch into ContentValues
 * holding search type, keyword and create time, but not the _id. CREATE_SQL defines the same four
 * columns that both methods use.
 */
package com.telnorix.youxing.dao.bulider;

import android.content.ContentValues;
import android.database.Cursor;

import com.telnorix.youxing.model.HistorySearch;

public class HistorySearchBuilder implements IDatabaseBuilder{

	public static final String T_NAME = "t_history_search";
	public static final String ID = "_id";
	public static final String SEARCH_TYPE = "searchType";
	public static final String KEYWORD = "keyword";
	public static final String CREATE_TIME = "createTime";
	/**
	 * IF NOT EXISTS lets this statement run on a database that already has the table without
	 * failing.
	 */
	public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "+T_NAME+"("+
	ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
	SEARCH_TYPE + " INTEGER," +
	KEYWORD + " VARCHAR," +
	CREATE_TIME + " INTEGER" +
	");";
	
	@Override
	public HistorySearch build(Cursor cursor) {
		// Indexes are looked up by name, so the query's column order does not matter, but all four
		// columns must be selected.
		int idIndex = cursor.getColumnIndex(ID);
		int searchTypeIndex = cursor.getColumnIndex(SEARCH_TYPE);
		int keywordIndex = cursor.getColumnIndex(KEYWORD);
		int createTimeIndex = cursor.getColumnIndex(CREATE_TIME);
		HistorySearch historySearch = new HistorySearch();
		historySearch.setId(cursor.getInt(idIndex));
		historySearch.setSearchType(cursor.getInt(searchTypeIndex));
		historySearch.setKeyword(cursor.getString(keywordIndex));
		historySearch.setCreateTime(cursor.getLong(createTimeIndex));
		return historySearch;
	}

	public ContentValues deconstruct(HistorySearch historySearch) {
		// _id is left out so the AUTOINCREMENT key is assigned by SQLite on insert.
		ContentValues contentValues = new ContentValues();
		contentValues.put(SEARCH_TYPE, historySearch.getSearchType());
		contentValues.put(KEYWORD, historySearch.getKeyword());
		contentValues.put(CREATE_TIME, historySearch.getCreateTime());
		return contentValues;
	}

	@Override
	public ContentValues deconstruct(Object vo) {
		// The cast throws ClassCastException when vo is not a HistorySearch.
		return deconstruct((HistorySearch)vo);
	}
}
