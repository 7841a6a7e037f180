/*
 * Holds both halves of a two-item row, each with its own layout and views.
 */
package com.telnorix.youxing.adapter;

import android.widget.RelativeLayout;

/**
 * 左右两个item的holder
 */
class PairViewHolder {
	RelativeLayout firstLayout;
	RelativeLayout secondLayout;
	ItemViewHolder first;
	ItemViewHolder second;
}
