/*
 * Turns gestures on a WheelView into wheel motion: drags move it directly, flings start its
 * scroller inside item-count bounds (unbounded when cyclic) and hand off to its message loop, and
 * a touch-down halts any running scroll.
 */
package com.telnorix.youxing.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelView wheelView;

	WheelGestureListener(WheelView wheelview) {
		super();
		wheelView = wheelview;
	}

	@Override
	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		wheelView.startScrolling();
		// GestureDetector gives distanceY as previous minus current position, so negating it
		// yields the finger's movement.
		wheelView.doScroll((int) (-f1));
		return true;
	}

	@Override
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1) {
		int i;
		int j;
		// Absolute scroll position: item 3 at height 40 with offset 5 gives 125, and the scroll
		// handler later moves the wheel by differences from this value.
		wheelView.lastScrollY = wheelView.currentItem
				* wheelView.getItemHeight() + wheelView.scrollingOffset;
		if (wheelView.isCyclic) {
			i = Integer.MAX_VALUE;
		} else {
			i = wheelView.adapter.getItemsCount() * wheelView.getItemHeight();
		}
		if (wheelView.isCyclic) {
			j = -i;
		} else {
			j = 0;
		}
		wheelView.scroller.fling(0, wheelView.lastScrollY, 0,
				(int) (-f1) / 2, 0, 0, j, i);
		wheelView.setNextMessage(0);
		return true;
	}

	@Override
	public boolean onDown(MotionEvent motionevent) {
		boolean isScrollingPerformed;
		if (wheelView.isScrollingPerformed) {
			wheelView.scroller.forceFinished(true);
			wheelView.clearMessages();
			isScrollingPerformed = true;
		} else {
			isScrollingPerformed = false;
		}
		return isScrollingPerformed;
	}
}
