package com.telnorix.youxing.wheelview;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A vertical wheel of texts from a WheelAdapter. The current item sits in the middle band; a drag
 * moves the texts by scrollingOffset, and every full item height passed moves currentItem by one.
 * Flings and the final snap run through the scroller, stepped by animationHandler.
 */
public class WheelView extends View {

	/** Duration of the snap to the nearest item */
	private static final int SCROLLING_DURATION = 400;

	/** A snap shorter than this is not animated */
	private static final int MIN_DELTA_FOR_SCROLLING = 1;

	private static final int VISIBLE_ITEMS = 5;

	private static final int ITEM_COLOR = 0xFF9A9A9A;
	private static final int VALUE_COLOR = 0xFF222222;
	private static final int BAND_COLOR = 0x2016C3D1;
	private static final int LINE_COLOR = 0xFF16C3D1;

	WheelAdapter adapter = null;
	int currentItem = 0;
	boolean isCyclic = false;

	/** True from the first drag step until the last animation step */
	boolean isScrollingPerformed;
	/** Pixel offset of the texts from their rest position; positive moves them down */
	int scrollingOffset;
	/** Last y reported by the scroller */
	int lastScrollY;
	Scroller scroller;
	Handler animationHandler;

	private GestureDetector gestureDetector;
	private int textSize;
	private int itemHeight = 0;
	private TextPaint itemPaint;
	private TextPaint valuePaint;
	private Paint bandPaint;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		animationHandler = new WheelScrollHandler(this);
		itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setColor(ITEM_COLOR);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
		valuePaint.setColor(VALUE_COLOR);
		valuePaint.setTextAlign(Paint.Align.CENTER);
		bandPaint = new Paint();
		setTextSize((int) (18 * context.getResources().getDisplayMetrics().density));
	}

	/**
	 * Sets the text size in pixels; the item height follows it.
	 */
	public void setTextSize(int size) {
		textSize = size;
		itemHeight = 0;
		itemPaint.setTextSize(size);
		valuePaint.setTextSize(size);
		requestLayout();
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Keeps the current index when the new adapter still has it, otherwise moves to its last
	 * item (for example day 31 when the month changes to one of 30 days).
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		if (adapter != null && adapter.getItemsCount() > 0 && currentItem >= adapter.getItemsCount()) {
			currentItem = adapter.getItemsCount() - 1;
		}
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves to index without animation. A cyclic wheel wraps an index outside the adapter; any
	 * other wheel ignores it.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			scrollingOffset = 0;
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	int getItemHeight() {
		if (itemHeight == 0) {
			itemHeight = Math.max(textSize * 2, 1);
		}
		return itemHeight;
	}

	private String getTextItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return null;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return null;
			}
			index = ((index % count) + count) % count;
		}
		return adapter.getItem(index);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxLength = adapter != null ? adapter.getMaximumLength() : 0;
		int width = (int) Math.ceil(Math.max(maxLength, 1) * valuePaint.measureText("0")) + textSize * 2
				+ getPaddingLeft() + getPaddingRight();
		int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int h = getItemHeight();
		int centerY = getHeight() / 2;
		int centerX = getWidth() / 2;
		// the band of the current item
		bandPaint.setColor(BAND_COLOR);
		canvas.drawRect(0, centerY - h / 2, getWidth(), centerY + h / 2, bandPaint);
		bandPaint.setColor(LINE_COLOR);
		canvas.drawRect(0, centerY - h / 2, getWidth(), centerY - h / 2 + 2, bandPaint);
		canvas.drawRect(0, centerY + h / 2 - 2, getWidth(), centerY + h / 2, bandPaint);

		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			String text = getTextItem(currentItem + i);
			if (text == null) {
				continue;
			}
			TextPaint paint = (i == 0) ? valuePaint : itemPaint;
			float y = centerY + i * h + scrollingOffset;
			float baseline = y - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, centerX, baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// A drag that ends without a fling snaps to the nearest item; a fling snaps once it stops.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/**
	 * Moves the texts by delta pixels, changing the current item once per item height passed.
	 * A wheel that is not cyclic stops at its ends, keeping at most one item height of overdrag.
	 */
	void doScroll(int delta) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int h = getItemHeight();
		int itemsCount = adapter.getItemsCount();
		scrollingOffset += delta;
		int count = scrollingOffset / h;
		int pos = currentItem - count;
		if (isCyclic) {
			pos = ((pos % itemsCount) + itemsCount) % itemsCount;
		} else if (pos < 0) {
			count = currentItem;
			pos = 0;
		} else if (pos >= itemsCount) {
			count = currentItem - itemsCount + 1;
			pos = itemsCount - 1;
		}
		int offset = scrollingOffset;
		setCurrentItem(pos);
		scrollingOffset = offset - count * h;
		if (!isCyclic) {
			scrollingOffset = Math.max(-h, Math.min(h, scrollingOffset));
		}
		invalidate();
	}

	void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
		}
	}

	void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
		}
		invalidate();
	}

	/**
	 * Snaps to the nearest item: back to the current one, or on to its neighbour when more than
	 * half an item has been dragged and the neighbour exists.
	 */
	void justify() {
		if (adapter == null) {
			return;
		}
		lastScrollY = 0;
		int h = getItemHeight();
		int offset = scrollingOffset;
		int total = -offset;
		if (offset > h / 2 && (isCyclic || currentItem > 0)) {
			total = h - offset;
		} else if (offset < -h / 2 && (isCyclic || currentItem < adapter.getItemsCount() - 1)) {
			total = -h - offset;
		}
		if (Math.abs(total) > MIN_DELTA_FOR_SCROLLING) {
			// the handler feeds lastScrollY - currY to doScroll, so the scroller runs to -total
			scroller.startScroll(0, 0, 0, -total, SCROLLING_DURATION);
			setNextMessage(1);
		} else {
			if (total != 0) {
				doScroll(total);
			}
			finishScrolling();
		}
	}

	void clearMessages() {
		animationHandler.removeMessages(0);
		animationHandler.removeMessages(1);
	}

	void setNextMessage(int message) {
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}
}
