/*
 * A GridView that measures to the full height of all its rows instead of a bounded viewport.
 */
package com.telnorix.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

   

	// Measure with the largest AT_MOST height so every row is laid out at once.
	@Override 
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
	    // A measure spec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
	    // largest size that still fits.
	    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
	            MeasureSpec.AT_MOST); 
	    super.onMeasure(widthMeasureSpec, expandSpec); 
	}
}
