/*
 * Extends AbsListView.OnScrollListener with an extra callback that receives a View.
 */
package com.telnorix.custom.ui;

import android.view.View;
import android.widget.AbsListView;

public interface OnViewScrollListener extends AbsListView.OnScrollListener{
	
	public void onViewScroll(View view);
}
