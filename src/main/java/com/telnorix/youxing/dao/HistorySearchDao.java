package com.telnorix.youxing.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnorix.youxing.dao.bulider.HistorySearchBuilder;
import com.telnorix.youxing.model.HistorySearch;
import com.telnorix.youxing.util.Log;

import java.util.ArrayList;

public class HistorySearchDao extends BaseDao {

    private static final String TAG = HistorySearchDao.class.getName();

    private HistorySearchBuilder historySearchBuilder = new HistorySearchBuilder();
    private static HistorySearchDao instance;

    private HistorySearchDao(Context context) {
        super(context);
    }

    public static HistorySearchDao getInstance(Context context) {
        if (instance == null) {
            synchronized (HistorySearchDao.class) {
                if (instance == null) {
                    instance = new HistorySearchDao(context);
                }
            }
        }
        return instance;
    }

    public void clearHistorySearch() {
        SQLiteDatabase sqliteDatabase = null;
        try {

            sqliteDatabase = this.getWritableDatabase();
            sqliteDatabase.delete("t_history_search", null, null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            closeDatabase(sqliteDatabase);
        }
    }

    public ArrayList getAllHistorySearch(int historySearchType) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        ArrayList historySearchs = new ArrayList();
        try {

            database = this.getReadableDatabase();
            cursor = database.query("t_history_search", null,
                    "searchType=?",
                    new String[]{String.valueOf(historySearchType)}, null,
                    null, "createTime DESC");
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    HistorySearch historySearch = historySearchBuilder.build(cursor);
                    historySearchs.add(historySearch);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            close(cursor, database);
        }
        return historySearchs;
    }

    public boolean saveHistorySearch(HistorySearch historySearch) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {

            database = this.getWritableDatabase();
            cursor = database.query("t_history_search", null,
                    "searchType=? and keyword=?",
                    new String[]{
                            String.valueOf(historySearch.getSearchType()),
                            historySearch.getKeyword()
                    }, null, null, null
            );
            int historySearchCount = 0;
            int hitorySearchId = 0;
            if (cursor != null) {
                historySearchCount = cursor.getCount();
                if (cursor.moveToNext()) {
                    hitorySearchId = cursor
                            .getInt(cursor.getColumnIndex("_id"));
                }
            }
            if (historySearchCount > 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("createTime", System.currentTimeMillis());
                database.update("t_history_search", contentValues,
                        "_id=?",
                        new String[]{
                                String.valueOf(hitorySearchId)
                        }
                );
            } else {
                historySearch.setCreateTime(System.currentTimeMillis());
                database.insert("t_history_search", null,
                        historySearchBuilder.deconstruct(historySearch));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
            return false;
        } finally {
            close(cursor, database);
        }
    }

}
