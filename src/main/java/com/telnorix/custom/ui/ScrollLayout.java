package com.telnorix.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, each as wide as the layout. A horizontal swipe of more than a third of the
 * width turns the page; the OnPageChangeListener is told the new page.
 */
public class ScrollLayout extends ViewGroup {

	private static final int SNAP_DURATION = 300;

	private final Scroller scroller;
	private int curScreen = 0;
	private float downX;
	private int downScrollX;
	private OnPageChangeListener pageChangeListener;

	public ScrollLayout(Context context) {
		this(context, null);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		setOnPageChangeListener(new ScrollLayoutPageListener(this));
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	public int getCurScreen() {
		return curScreen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
				left += child.getMeasuredWidth();
			}
		}
		scrollTo(curScreen * getWidth(), 0);
	}

	/**
	 * Scrolls to page whichScreen (kept within the pages) and tells the listener.
	 */
	public void snapToScreen(int whichScreen) {
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		int delta = whichScreen * getWidth() - getScrollX();
		if (delta != 0) {
			scroller.startScroll(getScrollX(), 0, delta, 0, SNAP_DURATION);
			invalidate();
		}
		if (whichScreen != curScreen) {
			curScreen = whichScreen;
			if (pageChangeListener != null) {
				pageChangeListener.onPageChanged(curScreen);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			downX = event.getX();
			downScrollX = getScrollX();
			break;
		case MotionEvent.ACTION_MOVE:
			scrollTo(downScrollX + (int) (downX - event.getX()), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float dx = downX - event.getX();
			if (dx > getWidth() / 3f) {
				snapToScreen(curScreen + 1);
			} else if (-dx > getWidth() / 3f) {
				snapToScreen(curScreen - 1);
			} else {
				snapToScreen(curScreen);
			}
			break;
		}
		return true;
	}
}
