/*
 * SQLiteOpenHelper that creates the two local tables used by SQLiteManager, with the type codes 1
 * and 2 choosing between them.
 */
package com.telnorix.youxing.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper{
	public final static  String TABLE_GUESSPRICE="coolgaga_guessprice";
	public final static  String TABLE_XIAOBAIKE="coolgaga_xiaobaike";
	public final static int GUESS_PRICE=1;//竞价的类型
	public final static int XIAOBAKE=2;//小白百科类型
	public MySQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// The factory argument is ignored and null is always passed, so the default cursor factory
		// applies.
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters because SQLiteManager reads some columns by index.
		db.execSQL("CREATE TABLE IF NOT EXISTS coolgaga_guessprice (_ID INTEGER PRIMARY KEY AUTOINCREMENT,GUESS_PRICE_ID INTEGER,TERM_ID INTEGER,RESTAURANT_NAME TEXT,RESTAURANT_ADDRESS TEXT,FOOD_URL TEXT,FOOD_NAME TEXT,PRICE INTEGER);");
		db.execSQL("CREATE TABLE IF NOT EXISTS coolgaga_xiaobaike (_ID INTEGER PRIMARY KEY AUTOINCREMENT,ENCYCLOPEDIA_ID INTEGER,ANSWER TEXT);");
	}

	/**
	 * onUpgrade is empty, so raising the version keeps the existing tables unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
