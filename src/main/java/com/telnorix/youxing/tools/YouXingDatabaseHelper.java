/*
 * Process-wide SQLiteOpenHelper for the app database, at version 1. Its one table,
 * t_history_search, holds search history rows with a type, a keyword and a creation time.
 * getInstance creates the single helper lazily from the application context, and the platform
 * calls onCreate the first time the database is opened.
 */
package com.telnorix.youxing.tools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class YouXingDatabaseHelper  extends SQLiteOpenHelper {

	private static YouXingDatabaseHelper instance=null;
	private YouXingDatabaseHelper(Context context) {
		this(context, DB_NAME, VERSION);
	}
	private YouXingDatabaseHelper(Context context, String name) {
        this(context, name, VERSION);
    }
	private YouXingDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }
	
	private YouXingDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	public static YouXingDatabaseHelper getInstance(Context context){
		if(instance==null){
			synchronized (YouXingDatabaseHelper.class) {
				if(instance==null){
					// The application context is used so the singleton does not keep a reference
					// to an Activity that was passed in.
					instance=new YouXingDatabaseHelper(context.getApplicationContext());
				}
			}
		}
		return instance;
		
	}
	
    private static String DB_NAME = "youxing.db";
    private static final int VERSION = 1;
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS makes this statement harmless when the table is already present.
		db.execSQL("CREATE TABLE IF NOT EXISTS t_history_search"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,searchType INTEGER,keyword VARCHAR,createTime INTEGER);");
	}

	/**
	 * Empty, so raising VERSION triggers this method but changes no schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
