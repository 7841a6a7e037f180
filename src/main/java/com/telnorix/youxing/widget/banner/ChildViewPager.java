/*
 * ViewPager that takes every touch from its children and keeps its parent from intercepting on
 * touch-down and on mostly horizontal moves. A release within 20 pixels of the start on each axis
 * is reported as a single touch instead of being passed to the pager.
 */
package com.telnorix.youxing.widget.banner;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager
        extends ViewPager {
    private final static int TOUCH_SLOP = 20;

    private OnSingleTouchListener onClickListener;
    private PointF downP = new PointF();
    private PointF curP = new PointF();

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Always intercepting means the page views never get touches; all of them go to
        // onTouchEvent.
        return true;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean bool = true;
        this.curP.x = event.getX();
        this.curP.y = event.getY();
        if (event.getAction() == 0) {
            this.downP.x = event.getX();
            this.downP.y = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float f1 = Math.abs(this.curP.x - this.downP.x);
        float f2 = Math.abs(this.curP.y - this.downP.y);
        if ((event.getAction() == 2) && (f1 > f2)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Actions 0, 1 and 2 are down, up and move. Down at (100,50) and up at (110,60) moves 10
        // on each axis, so it is a tap; up at (130,50) moves 30 and goes to the pager.
        if ((event.getAction() == 1) && (Math.abs(this.downP.x - this.curP.x) < 20.0F) && (Math.abs(this.downP.y - this.curP.y) < 20.0F)) {
            if (onClickListener != null) {
                this.onClickListener.onSingleTouch();
            }
        } else {
            bool = super.onTouchEvent(event);
        }
        return bool;
    }


    public void setOnClickListener(OnSingleTouchListener listener) {
        onClickListener = listener;
    }


}
