/*
 * Caches the single label view of a reused text-only list cell.
 */
package com.telnorix.youxing.adapter;

import android.widget.TextView;

/**
 * 1个TextView的holder
 */
class TextHolder{
	TextView label;
}
