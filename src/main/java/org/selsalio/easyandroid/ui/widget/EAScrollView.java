package org.selsalio.easyandroid.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.selsalio.easyandroid.R;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * ScrollView that adds pull-to-refresh and pinned sticky views. After inflation it finds the
 * header tagged EAScrollViewHeader.TAG. Drags that begin at scroll position 0 move the header
 * through states that applyState maps to pull hint, release hint, loading and reset. Releasing
 * past the threshold calls the listener's refresh. Children whose tag contains "sticky" are
 * collected on layout, and the nearest one scrolled past is redrawn pinned at the top. Touches on
 * that pinned copy are shifted onto the real view.
 */
public class EAScrollView extends ScrollView {

	/** 头部 */
	private EAScrollViewHeader header;

	/** 头部状态 */
	private int headerState;

	/** 正在下拉 */
	private boolean pulling;
	/** 正在拖动 */
	private boolean dragging;
	/** 头部高度 */
	private int headerHeight;
	/** 初始点 */
	private int downY;

	/** 下拉刷新监听器 */
	private Refreshable listener;
	/** 是否拥有下拉刷新监听器 */
	private boolean hasListener;
	private List stickyViews = new LinkedList();
	View stickyView;
	private float density;
	private Drawable shadowDrawable;
	private int shadowHeight = 10;
	/**
	 * Zero or negative. It is how far the pinned view is pushed up by the next sticky view rising
	 * from below.
	 */
	int stickyOffset;
	private boolean touchingSticky;
	private Runnable updateStickyRunnable = new ScrollInvalidator(this);
	/**
	 * When true, the next event is first passed to super.onTouchEvent as a synthetic ACTION_DOWN.
	 * A real ACTION_DOWN clears it, and UP or CANCEL sets it again.
	 */
	private boolean forwardTouch = true;

	public EAScrollView(Context context) {
		super(context);
		init(context);
	}

	public EAScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private String tagOf(View view) {
		return String.valueOf(view.getTag());
	}

	private void init(Context context) {
		headerState = 3;
		hasListener = false;
		pulling = false;
		shadowDrawable = context.getResources().getDrawable(R.drawable.stick_style_bottom);
		density = context.getResources().getDisplayMetrics().density;
	}

	private void collectStickyViews(ViewGroup view) {
		int count = view.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = view.getChildAt(i);
			// tagOf turns a null tag into "null", so untagged views never match.
			if (tagOf(child).contains("sticky")) {
				stickyViews.add(child);
			}
			if (child instanceof ViewGroup) {
				collectStickyViews((ViewGroup) child);
			}
		}

	}

	private void updateSticky() {
		View prevSticky = null;
		View nextSticky = null;
		Iterator iterator = stickyViews.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			View view = (View) iterator.next();
			// prevSticky is the closest view whose top is at or above the viewport top, meaning
			// the largest relativePos <= 0. nextSticky is the closest view below it.
			int relativePos = view.getTop() - getScrollY();
			if (relativePos <= 0) {
				if (prevSticky == null || relativePos > prevSticky.getTop() - getScrollY()) {
					prevSticky = view;
				}
				continue;
			}
			if (nextSticky == null || relativePos < nextSticky.getTop() - getScrollY()) {
				nextSticky = view;
			}
		} while (true);
		if (prevSticky != null) {
			// Example: prevSticky is 50 px tall and nextSticky sits 30 px below the viewport top.
			// The offset is min(0, 30 - 50) = -20, which slides the pinned copy up as the next
			// view arrives.
			stickyOffset = nextSticky != null ? Math.min(0, nextSticky.getTop() - getScrollY() - prevSticky.getHeight())
					: 0;
			stickyView = prevSticky;
			post(updateStickyRunnable);
		} else {
			stickyView = null;
			removeCallbacks(updateStickyRunnable);
		}
	}

	private void applyState() {
		switch (headerState) {
			case 0:
				header.showReleaseHint();
				break;
			case 1:
				header.showPullHint();
				break;
			case 2:
				header.showLoading();
				break;
			case 3:
				header.reset();
				break;
		}
	}

	private void notifyStickyListener() {
		if (listener != null) {
			listener.refresh();
		}
	}

	/**
	 * <p>
	 * Method: reset
	 * </p>
	 * <p>
	 * Description:重置头部
	 * </p>
	 */
	public void reset() {
		headerState = 3;
		applyState();
		invalidate();
		scrollTo(0, 0);
	}

	public void setStickyListener(Refreshable listener) {
		this.listener = listener;
		hasListener = true;
	}

	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (stickyView != null) {
			canvas.save();
			canvas.translate(0.0F, getScrollY() + stickyOffset);
			if (shadowDrawable != null) {
				int top = stickyView.getHeight();
				int right = stickyView.getWidth();
				// The shadow is 10 dp converted to pixels and rounded. At density 2.0 that is
				// 20.5, truncated to 20 px.
				int bottom = top + (int) (shadowHeight * density + 0.5F);
				shadowDrawable.setBounds(0, top, right, bottom);
				shadowDrawable.draw(canvas);
			}
			canvas.clipRect(0, stickyOffset, stickyView.getWidth(), stickyView.getHeight());
			stickyView.draw(canvas);
			canvas.restore();
		}
	}

	public boolean dispatchTouchEvent(MotionEvent event) {
		// Action 0 is ACTION_DOWN. Each gesture starts as a candidate for the pinned view. Later
		// events keep that status only while a pinned view exists and the point stays inside its
		// drawn area.
		if (event.getAction() == 0) {
			touchingSticky = true;
		}
		if (touchingSticky) {
			touchingSticky = stickyView != null;
			if (touchingSticky) {
				touchingSticky = event.getY() <= stickyOffset + stickyView.getHeight()
						&& event.getX() >= stickyView.getLeft() && event.getX() <= stickyView.getRight();
			}
		}
		if (touchingSticky) {
			// Moves the event from the pinned copy's on-screen position to the real view's
			// position, so the child at that spot receives it.
			event.offsetLocation(0.0F, -1 * (getScrollY() + stickyOffset - stickyView.getTop()));
		}
		return super.dispatchTouchEvent(event);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		header = (EAScrollViewHeader) findViewWithTag(EAScrollViewHeader.TAG);
		headerHeight = header.getMeasuredHeight();
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			stickyViews.clear();
			collectStickyViews((ViewGroup) getChildAt(0));
		}
		updateSticky();
	}

	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);
		updateSticky();
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		if (touchingSticky) {
			// Undoes the shift applied in dispatchTouchEvent, so the scroll and pull logic below
			// sees the original coordinates.
			event.offsetLocation(0.0F, getScrollY() + stickyOffset - stickyView.getTop());
		}
		if (event.getAction() == 0) {
			forwardTouch = false;
		}
		if (forwardTouch) {
			// Handles gestures whose ACTION_DOWN never reached this method, so the ScrollView
			// still gets a down before the moves.
			MotionEvent forward = MotionEvent.obtain(event);
			forward.setAction(0);
			super.onTouchEvent(forward);
			forward.recycle();
			forwardTouch = false;
		}
		if (event.getAction() == 1 || event.getAction() == 3) {
			forwardTouch = true;
		}
		if (hasListener) {
			switch (event.getAction()) {
				case 0: {
					if (getScrollY() == 0 && !dragging) {
						dragging = true;
						downY = (int) event.getY();
					}
					break;
				}
				case 1: {
					// States 2 (loading) and 4 are left alone. Releasing in state 0 starts loading
					// and calls the listener. Releasing in state 1 falls back to state 3.
					if (headerState != 2 && headerState != 4) {
						if (headerState == 1) {
							headerState = 3;
							applyState();
						}
						if (headerState == 0) {
							headerState = 2;
							applyState();
							notifyStickyListener();
						}
					}
					dragging = false;
					header.setRotateFlag(false);
					break;
				}
				case 3: {
					if (headerState == 0 || headerState == 1) {
						headerState = 3;
						applyState();
					}
					dragging = false;
					header.setRotateFlag(false);
					break;
				}
				case 2: {
					int moveY = (int) event.getY();
					if (!dragging && getScrollY() == 0) {
						dragging = true;
						downY = moveY;
					}
					if (headerState != 2 && dragging && headerState != 4) {
						if (headerState == 0) {
							pulling = true;
							if ((moveY - downY) / 3 < headerHeight && moveY - downY > 0) {
								headerState = 1;
								applyState();
							} else if (moveY - downY <= 0) {
								headerState = 3;
								applyState();
							}
						}
						if (headerState == 1) {
							pulling = true;
							// The drag distance is divided by 3. With a headerHeight of 60, the
							// finger must travel 180 px to reach state 0 (release hint).
							if ((moveY - downY) / 3 >= headerHeight) {
								headerState = 0;
								header.setRotateFlag(true);
								applyState();
							} else if (moveY - downY <= 0) {
								headerState = 3;
								applyState();
							}
						}
						if (headerState == 3 && moveY - downY > 0) {
							headerState = 1;
							applyState();
						}
						if (headerState == 1) {
							// A 90 px drag with a headerHeight of 60 gives a padding of -60 + 30 =
							// -30, so half the header shows.
							header.setPadding(0, -1 * headerHeight + (moveY - downY) / 3, 0, 0);
						}
						if (headerState == 0) {
							header.setPadding(0, (moveY - downY) / 3 - headerHeight, 0, 0);
						}
						// While the header is being pulled, the event is consumed here and the
						// ScrollView does not scroll.
						if (pulling) {
							pulling = false;
							return result;
						}
					}
					break;
				}
			}
		}
		result = super.onTouchEvent(event);
		return result;
	}
}
