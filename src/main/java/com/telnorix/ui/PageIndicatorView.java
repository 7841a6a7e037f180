/*
 * Draws a horizontally centered row of page dots, one bitmap per page, and uses a different bitmap
 * for the selected page. Callers set the page count before the selected index. setSelectedIndex
 * rejects indices outside the count and redraws only when the selection changes.
 */
package com.telnorix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.telnorix.youxing.R;
import com.telnorix.youxing.util.Utils;

public class PageIndicatorView extends View {
	public static int defaultSpacing = 10;
	public static int defaultMargin = 2;

	private Paint paint;
	private int dotWidth;
	private int selectedIndex = -1;
	private int pageCount = 0;
	/**
	 * Stays 0 when the view is built with the one-argument constructor; the XML constructor sets
	 * it to 10dp in pixels.
	 */
	private int spacing = 0;
	private Rect drawingRect = new Rect();

	private Bitmap unselectedDot;
	private Bitmap selectedDot;

	public PageIndicatorView(Context context) {
		super(context);
		init();
	}

	public PageIndicatorView(Context context, AttributeSet atts) {
		super(context, atts);
		spacing = Utils.dipToPx(context, 10.0F);
		init();
	}

	private void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xff000000);
		selectedDot = BitmapFactory.decodeResource(getResources(),
				R.drawable.a_galleryindicator_selected);
		unselectedDot = BitmapFactory.decodeResource(getResources(),
				R.drawable.a_galleryindicator_unselected);
		// Layout uses the selected bitmap's width for every dot, measured once here;
		// setSelectedDotResource does not measure it again.
		dotWidth = selectedDot.getWidth();
	}

	public void setSelectedDotResource(int resId) {
		selectedDot = BitmapFactory.decodeResource(getResources(), resId);
	}

	public void setPageCount(int count) {
		pageCount = count;
		// Clamps a selection past the new end to the last page; a count of 0 turns any selection
		// into -1, so no dot is highlighted.
		if (selectedIndex >= pageCount) {
			selectedIndex = pageCount - 1;
		}
	}

	public void setSelectedIndex(int index) {
		if ((index >= 0) && (index < pageCount) && (selectedIndex != index)) {
			selectedIndex = index;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		getDrawingRect(drawingRect);
		// Example: with width 200, dotWidth 10, 3 pages and spacing 10 the row is 50 wide, so the
		// dots are drawn at x 75, 95 and 115.
		int x = (drawingRect.width() - (dotWidth * pageCount + spacing
				* (pageCount - 1))) / 2;
		// Dots are drawn along the top edge of the view.
		final int y = 0;
		for (int i = 0; i < pageCount; i++) {
			Bitmap bitmap = unselectedDot;
			if (i == selectedIndex) {
				bitmap = selectedDot;
			}
			c.drawBitmap(bitmap, x, y, paint);
			x += dotWidth + spacing;
		}
	}
}
