/*
 * Contract for converting between cursor rows and ContentValues for one model type.
 */
package com.telnorix.youxing.dao.bulider;

import android.content.ContentValues;
import android.database.Cursor;

public interface IDatabaseBuilder {
	Object build(Cursor cursor);
	ContentValues deconstruct(Object vo);
}
