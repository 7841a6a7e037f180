/*
 * A RelativeLayout that forwards each size change, new and old width and height, to a
 * ScrollChangedListener; measuring and layout are left to the parent.
 */
package com.telnorix.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
	private ScrollChangedListener sizeChangeListener;

	public CustomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, size changes just pass through.
		if (sizeChangeListener != null) {
			sizeChangeListener.onScrollChanged(w, h, oldw, oldh);
		}
	}
}
