/*
 * Maps model objects to and from the two tables of coolgaga.db: type 1 is DetailHolder rows in
 * coolgaga_guessprice, and type 2 is ConfigHolder rows in coolgaga_xiaobaike. Each method opens
 * the database through the helper and stores it in db, and close() closes whichever handle was
 * stored last. DetailHolder maps page to GUESS_PRICE_ID, count to PRICE, title and subtitle to
 * RESTAURANT_NAME and RESTAURANT_ADDRESS, author to FOOD_NAME, description to FOOD_URL and status
 * to TERM_ID.
 */
package com.telnorix.youxing.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnorix.model.ConfigHolder;
import com.telnorix.model.DetailHolder;

import java.util.ArrayList;
import java.util.List;

public class SQLiteManager {
	private SQLiteDatabase db;
	private MySQLiteHelper sqlHelp;

	public SQLiteManager(Context context) {
		// Version 1 is passed, so MySQLiteHelper.onCreate builds the tables when the file is first
		// created.
		sqlHelp = new MySQLiteHelper(context, "coolgaga.db", null, 1);
	}

	// 数据库读取数据方法，根据id,根据用TableDate直接读取数据库用于判断是否存在
	public Object queryById(int id, int term_id, int type) {
		db = sqlHelp.getReadableDatabase();
		String tableName = "";
		String primary_id = "";
		String term = "";
		// Guess-price rows are matched on GUESS_PRICE_ID plus TERM_ID, and encyclopedia rows on
		// ENCYCLOPEDIA_ID alone, so term_id is ignored for type 2; any other type leaves tableName
		// empty.
		if (type == 1) {
			tableName = MySQLiteHelper.TABLE_GUESSPRICE;
			primary_id = "GUESS_PRICE_ID";
			term = "TERM_ID";
		} else if (type == 2) {
			tableName = MySQLiteHelper.TABLE_XIAOBAIKE;
			primary_id = "ENCYCLOPEDIA_ID";
		}
		// queryById(5, 3, 1) builds "select * from coolgaga_guessprice where GUESS_PRICE_ID=? and
		// TERM_ID=?" with the arguments {"5", "3"}.
		String sql = "select * from " + tableName + " where " + primary_id
				+ (term.length() > 0 ? "=? and " + term + "=?" : "=?");
		Cursor cursor = db.rawQuery(sql, term.length() > 0 ? new String[] { id + "", term_id + "" }
				: new String[] { id + "" });
		try {

		// Only the first matching row is read; with no match null is returned, and the finally
		// closes the cursor on both paths.
		if (cursor.moveToFirst()) {
			if (type == 1) {
				DetailHolder data = new DetailHolder();
				// With select *, index 1 is GUESS_PRICE_ID and index 2 is TERM_ID, following the
				// order declared in MySQLiteHelper.
				data.setPage(cursor.getInt(1));
				data.setCount(cursor.getInt(2));
				return data;
			} else if (type == 2) {
				ConfigHolder object = new ConfigHolder();
				object.setIndex(cursor.getInt(1));
				object.setLabel(cursor.getString(2));
				return object;
			}

		}
		return null;
		} finally {
			cursor.close();
		}
	}
	public void DeleteTableDates(Object object, int type) {//删除表中的记录
		db = sqlHelp.getWritableDatabase();
		int tempInt=0;
		String tableName="";
		String primary_id="";
		if(type==MySQLiteHelper.GUESS_PRICE){
			DetailHolder data=(DetailHolder)object;
			tableName=MySQLiteHelper.TABLE_GUESSPRICE;
			primary_id="GUESS_PRICE_ID";
			tempInt=data.getPage();
		}else if(type==MySQLiteHelper.XIAOBAKE){
			ConfigHolder data=(ConfigHolder)object;
			tableName=MySQLiteHelper.TABLE_XIAOBAIKE;
			primary_id="ENCYCLOPEDIA_ID";
			tempInt=data.getIndex();
		}
		// Matches only the id column, so for guess-price every row with that GUESS_PRICE_ID is
		// removed, whatever its TERM_ID.
		db.delete(tableName, primary_id+"=?", new String[]{tempInt+""});
	}
	public List queryObjects(int count, int type){ // 数据库查找列表数据方法
		db = sqlHelp.getReadableDatabase();
		List result = new ArrayList();
		String tableName = "";
		String[] columns = null;
		if (type == MySQLiteHelper.GUESS_PRICE) {
			tableName = MySQLiteHelper.TABLE_GUESSPRICE;
			// The order of this array fixes the indexes read below, regardless of the table's
			// declared column order.
			columns = new String[] { "_ID", "GUESS_PRICE_ID", "PRICE",
					"RESTAURANT_NAME", "RESTAURANT_ADDRESS", "FOOD_NAME",
					"FOOD_URL", "TERM_ID" };
		} else if (type == MySQLiteHelper.XIAOBAKE) {
			tableName = MySQLiteHelper.TABLE_XIAOBAIKE;
			columns = new String[] { "_ID", "ENCYCLOPEDIA_ID", "ANSWER" };
		}
		// Guess-price rows are sorted by GUESS_PRICE_ID, highest first.
		Cursor cursor = db.query(tableName, columns, null, null, null, null,
				type == MySQLiteHelper.GUESS_PRICE ? "GUESS_PRICE_ID DESC" : null);
		while (cursor.moveToNext()) {
			if (type == MySQLiteHelper.GUESS_PRICE) {
				DetailHolder data = new DetailHolder();
				data.setPage(cursor.getInt(1));
				data.setCount(cursor.getInt(2));
				data.setTitle(cursor.getString(3));
				data.setSubtitle(cursor.getString(4));
				data.setAuthor(cursor.getString(5));
				data.setDescription(cursor.getString(6));
				data.setStatus(cursor.getInt(7));
				result.add(data);
			} else if (type == MySQLiteHelper.XIAOBAKE) {
				ConfigHolder configHolder = new ConfigHolder();
				configHolder.setIndex(cursor.getInt(1));
				configHolder.setLabel(cursor.getString(2));
				result.add(configHolder);
			}
		}
		cursor.close();
		return result;
	}

	/**
	 * * 数据库添加数据 * @param object * @param type
	 */
	public void AddTableDate(Object object, int type) {
		db = sqlHelp.getWritableDatabase();
		ContentValues values = new ContentValues();
		String tableName = "";
		// Only type 1 fills values; for any other type tableName stays empty.
		if (type == 1) {
			tableName = MySQLiteHelper.TABLE_GUESSPRICE;
			DetailHolder data = (DetailHolder) object;
			values.put("GUESS_PRICE_ID", data.getPage());
			values.put("PRICE", data.getCount());
			values.put("RESTAURANT_NAME", data.getTitle());
			values.put("RESTAURANT_ADDRESS", data.getSubtitle());
			values.put("FOOD_URL", data.getDescription());
			values.put("FOOD_NAME", data.getAuthor());
			values.put("TERM_ID", data.getStatus());
		}
		db.insert(tableName, null, values);
	}

	/**
	 * * 数据库更新数据方法 * @param object * @param type
	 */
	public void UpdateTableDate(Object object, int type) {
		db = sqlHelp.getWritableDatabase();
		ContentValues values = new ContentValues();
		String tableName = "";
		String primary_id = "";
		int id = 0;
		String term = "";
		int term_id = 0;
		if (type == 1) {
			tableName = MySQLiteHelper.TABLE_GUESSPRICE;
			DetailHolder data = (DetailHolder) object;
			values.put("GUESS_PRICE_ID", data.getPage());
			values.put("PRICE", data.getCount());
			values.put("RESTAURANT_NAME", data.getTitle());
			values.put("RESTAURANT_ADDRESS", data.getSubtitle());
			values.put("FOOD_URL", data.getDescription());
			values.put("FOOD_NAME", data.getAuthor());
			values.put("TERM_ID", data.getStatus());
			primary_id = "GUESS_PRICE_ID";
			term = "TERM_ID";
			id = data.getPage();
			term_id = data.getStatus();
		}
		// The match keys and the new values come from the same object, so the row is found by the
		// object's current GUESS_PRICE_ID and TERM_ID; changing either on the object targets a
		// different row rather than moving this one.
		db.update(tableName, values, primary_id + "=? and " + term + "=?",
				new String[] { id + "", term_id + "" });
	}

	public void close() {
		// Closes only the handle from the most recent call; db is null until some method has
		// opened the database.
		if (db != null) {
			db.close();
		}
	}
}
