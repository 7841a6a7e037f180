package com.telnorix.youxing.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnorix.youxing.tools.YouXingDatabaseHelper;

/**
 * 数据访问基类：youxing.db 的打开与关闭
 */
public abstract class BaseDao {

	private final YouXingDatabaseHelper helper;

	public BaseDao(Context context) {
		helper = YouXingDatabaseHelper.getInstance(context.getApplicationContext());
	}

	public SQLiteDatabase getWritableDatabase() {
		return helper.getWritableDatabase();
	}

	public SQLiteDatabase getReadableDatabase() {
		return helper.getReadableDatabase();
	}

	public void closeDatabase(SQLiteDatabase database) {
		if (database != null && database.isOpen()) {
			database.close();
		}
	}

	public void close(Cursor cursor, SQLiteDatabase database) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		closeDatabase(database);
	}
}
