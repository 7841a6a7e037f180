package com.telnorix.youxing.widget.ecogallery;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * A horizontally scrolling row of adapter views with the selected one centred, like
 * android.widget.Gallery. A drag moves the children, a fling runs through FlingRunnable, and when
 * the movement ends the child nearest the centre is scrolled into the middle and becomes the
 * selection. A tap scrolls to the tapped item and reports it to the item click listener.
 */
public class EcoGallery extends EcoGalleryAdapterView<SpinnerAdapter> implements GestureDetector.OnGestureListener {

	/** Duration of the scroll into the slot, and of the scroll to a tapped item */
	int mAnimationDuration = 400;
	/** Set by trackMotionScroll when an end of the list is reached, to end the fling */
	boolean mShouldStopFling;
	/** Adapter position of the view under the finger at ACTION_DOWN */
	int mDownTouchPosition;

	private SpinnerAdapter mAdapter;
	private DataSetObserver mDataSetObserver;
	private final SparseArray<View> mRecycledViews = new SparseArray<View>();
	private final FlingRunnable mFlingRunnable = new FlingRunnable(this);
	private GestureDetector mGestureDetector;
	private View mDownTouchView;
	private View mSelectedChild;
	private int mSpacing = 0;
	private int mHeightMeasureSpec;
	private int mWidthMeasureSpec;
	private Rect mTouchFrame;
	private boolean mReceivedInvokeKeyDown;

	public EcoGallery(Context context) {
		this(context, null);
	}

	public EcoGallery(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EcoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(context, this);
		mGestureDetector.setIsLongpressEnabled(true);
	}

	/**
	 * Layout parameters of a gallery item. The height is that of the item; a match_parent height
	 * takes the gallery's inner height.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int w, int h) {
			super(w, h);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** Space between items in pixels */
	public void setSpacing(int spacing) {
		mSpacing = spacing;
	}

	/** Duration of the scroll into the slot, in milliseconds */
	public void setAnimationDuration(int animationDurationMillis) {
		mAnimationDuration = animationDurationMillis;
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return mAdapter;
	}

	/**
	 * Shows the adapter's items with the first one selected.
	 */
	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (mAdapter != null && mDataSetObserver != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		mRecycledViews.clear();
		removeAllViewsInLayout();
		mFirstPosition = 0;
		resetOldSelection();
		if (mAdapter != null) {
			mItemCount = mAdapter.getCount();
			mDataSetObserver = new AdapterDataSetObserver();
			mAdapter.registerDataSetObserver(mDataSetObserver);
			int position = mItemCount > 0 ? 0 : INVALID_POSITION;
			setSelectedPositionInt(position);
			setNextSelectedPositionInt(position);
		} else {
			mItemCount = 0;
			setSelectedPositionInt(INVALID_POSITION);
			setNextSelectedPositionInt(INVALID_POSITION);
		}
		if (mItemCount == 0) {
			checkSelectionChanged();
		}
		mDataChanged = true;
		requestLayout();
		invalidate();
	}

	private class AdapterDataSetObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			mDataChanged = true;
			mItemCount = mAdapter.getCount();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	}

	@Override
	public View getSelectedView() {
		if (mItemCount > 0 && mSelectedPosition >= 0) {
			return getChildAt(mSelectedPosition - mFirstPosition);
		}
		return null;
	}

	/**
	 * Selects position without animation; it is centred on the next layout.
	 */
	@Override
	public void setSelection(int position) {
		if (position >= 0 && position < mItemCount) {
			setNextSelectedPositionInt(position);
			requestLayout();
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mWidthMeasureSpec = widthMeasureSpec;
		mHeightMeasureSpec = heightMeasureSpec;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int preferredWidth = 0;
		int preferredHeight = 0;
		int selectedPosition = mNextSelectedPosition >= 0 ? mNextSelectedPosition : mSelectedPosition;
		if ((widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) && mAdapter != null
				&& selectedPosition >= 0 && selectedPosition < mItemCount) {
			// the selected item gives the size the gallery wants
			View view = mDataChanged ? null : getChildAt(selectedPosition - mFirstPosition);
			if (view == null) {
				view = mRecycledViews.get(selectedPosition);
			}
			if (view == null) {
				view = mAdapter.getView(selectedPosition, null, this);
				mRecycledViews.put(selectedPosition, view);
			}
			measureChild(view);
			preferredHeight = view.getMeasuredHeight();
			preferredWidth = view.getMeasuredWidth();
		}
		preferredHeight += getPaddingTop() + getPaddingBottom();
		preferredWidth += getPaddingLeft() + getPaddingRight();
		preferredHeight = Math.max(preferredHeight, getSuggestedMinimumHeight());
		preferredWidth = Math.max(preferredWidth, getSuggestedMinimumWidth());
		setMeasuredDimension(resolveSize(preferredWidth, widthMeasureSpec),
				resolveSize(preferredHeight, heightMeasureSpec));
	}

	private void measureChild(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = generateDefaultLayoutParams();
			child.setLayoutParams(lp);
		}
		int childHeightSpec = ViewGroup.getChildMeasureSpec(mHeightMeasureSpec,
				getPaddingTop() + getPaddingBottom(), lp.height);
		int childWidthSpec = ViewGroup.getChildMeasureSpec(mWidthMeasureSpec,
				getPaddingLeft() + getPaddingRight(), lp.width);
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layout();
	}

	/**
	 * Rebuilds the children around the selection: the selected item in the centre, then the
	 * items that fit to its right and to its left.
	 */
	void layout() {
		if (mDataChanged) {
			if (mSelectedPosition >= mItemCount) {
				setSelectedPositionInt(mItemCount - 1);
				setNextSelectedPositionInt(mItemCount - 1);
			} else if (mSelectedPosition < 0 && mItemCount > 0) {
				setSelectedPositionInt(0);
				setNextSelectedPositionInt(0);
			}
		}
		if (mItemCount == 0) {
			removeAllViewsInLayout();
			mRecycledViews.clear();
			mSelectedChild = null;
			mDataChanged = false;
			checkSelectionChanged();
			invalidate();
			return;
		}
		if (mNextSelectedPosition >= 0 && mNextSelectedPosition < mItemCount) {
			setSelectedPositionInt(mNextSelectedPosition);
		}
		// keep the current children for reuse at the same positions
		if (!mDataChanged) {
			for (int i = 0; i < getChildCount(); i++) {
				mRecycledViews.put(mFirstPosition + i, getChildAt(i));
			}
		}
		removeAllViewsInLayout();

		mFirstPosition = mSelectedPosition;
		View sel = makeAndAddView(mSelectedPosition, 0, true);
		int selectedOffset = getCenterOfGallery() - sel.getWidth() / 2;
		sel.offsetLeftAndRight(selectedOffset - sel.getLeft());
		fillToGalleryRight();
		fillToGalleryLeft();
		mRecycledViews.clear();

		mSelectedChild = sel;
		updateSelectedItemMetadata();
		mDataChanged = false;
		invalidate();
		checkSelectionChanged();
	}

	private void fillToGalleryLeft() {
		int galleryLeft = getPaddingLeft();
		View prevIterationView = getChildAt(0);
		int curPosition;
		int curRightEdge;
		if (prevIterationView != null) {
			curPosition = mFirstPosition - 1;
			curRightEdge = prevIterationView.getLeft() - mSpacing;
		} else {
			curPosition = 0;
			curRightEdge = getRight() - getLeft() - getPaddingRight();
			mShouldStopFling = true;
		}
		while (curRightEdge > galleryLeft && curPosition >= 0) {
			prevIterationView = makeAndAddView(curPosition, curRightEdge, false);
			mFirstPosition = curPosition;
			curRightEdge = prevIterationView.getLeft() - mSpacing;
			curPosition--;
		}
	}

	private void fillToGalleryRight() {
		int galleryRight = getRight() - getLeft() - getPaddingRight();
		int numChildren = getChildCount();
		View prevIterationView = getChildAt(numChildren - 1);
		int curPosition;
		int curLeftEdge;
		if (prevIterationView != null) {
			curPosition = mFirstPosition + numChildren;
			curLeftEdge = prevIterationView.getRight() + mSpacing;
		} else {
			mFirstPosition = curPosition = mItemCount - 1;
			curLeftEdge = getPaddingLeft();
			mShouldStopFling = true;
		}
		while (curLeftEdge < galleryRight && curPosition < mItemCount) {
			prevIterationView = makeAndAddView(curPosition, curLeftEdge, true);
			curLeftEdge = prevIterationView.getRight() + mSpacing;
			curPosition++;
		}
	}

	/**
	 * Adds the view of position with its left edge at x (fromLeft) or its right edge at x.
	 */
	private View makeAndAddView(int position, int x, boolean fromLeft) {
		// a kept child, or the view onMeasure got for this layout
		View child = mRecycledViews.get(position);
		if (child == null) {
			child = mAdapter.getView(position, null, this);
		}
		mRecycledViews.remove(position);
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null) {
			lp = generateDefaultLayoutParams();
		} else if (!checkLayoutParams(lp)) {
			lp = generateLayoutParams(lp);
		}
		addViewInLayout(child, fromLeft ? -1 : 0, lp, true);
		child.setSelected(position == mSelectedPosition);
		measureChild(child);
		int width = child.getMeasuredWidth();
		int height = child.getMeasuredHeight();
		int childLeft = fromLeft ? x : x - width;
		int childTop = getPaddingTop()
				+ (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
		child.layout(childLeft, childTop, childLeft + width, childTop + height);
		return child;
	}

	int getCenterOfGallery() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	private static int getCenterOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * Moves the children by deltaX pixels (negative moves them left), adding and removing views
	 * at the edges. The movement stops when the first or last item reaches the centre.
	 */
	void trackMotionScroll(int deltaX) {
		if (getChildCount() == 0) {
			return;
		}
		boolean toLeft = deltaX < 0;
		int limitedDeltaX = getLimitedMotionScrollAmount(toLeft, deltaX);
		if (limitedDeltaX != deltaX) {
			// an end was reached: stop a running fling
			mShouldStopFling = true;
		}
		offsetChildrenLeftAndRight(limitedDeltaX);
		detachOffScreenChildren(toLeft);
		if (toLeft) {
			fillToGalleryRight();
		} else {
			fillToGalleryLeft();
		}
		mRecycledViews.clear();
		setSelectionToCenterChild();
		invalidate();
	}

	private int getLimitedMotionScrollAmount(boolean motionToLeft, int deltaX) {
		int extremeItemPosition = motionToLeft ? mItemCount - 1 : 0;
		View extremeChild = getChildAt(extremeItemPosition - mFirstPosition);
		if (extremeChild == null) {
			return deltaX;
		}
		int extremeChildCenter = getCenterOfView(extremeChild);
		int galleryCenter = getCenterOfGallery();
		if (motionToLeft) {
			if (extremeChildCenter <= galleryCenter) {
				return 0;
			}
		} else {
			if (extremeChildCenter >= galleryCenter) {
				return 0;
			}
		}
		int centerDifference = galleryCenter - extremeChildCenter;
		return motionToLeft ? Math.max(centerDifference, deltaX) : Math.min(centerDifference, deltaX);
	}

	private void offsetChildrenLeftAndRight(int offset) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).offsetLeftAndRight(offset);
		}
	}

	private void detachOffScreenChildren(boolean toLeft) {
		int numChildren = getChildCount();
		int start = 0;
		int count = 0;
		if (toLeft) {
			int galleryLeft = getPaddingLeft();
			for (int i = 0; i < numChildren; i++) {
				if (getChildAt(i).getRight() >= galleryLeft) {
					break;
				}
				count++;
			}
		} else {
			int galleryRight = getWidth() - getPaddingRight();
			for (int i = numChildren - 1; i >= 0; i--) {
				if (getChildAt(i).getLeft() <= galleryRight) {
					break;
				}
				start = i;
				count++;
			}
		}
		// the selected child stays, so the selection always has a view
		if (count > 0 && count < numChildren) {
			removeViewsInLayout(start, count);
			if (toLeft) {
				mFirstPosition += count;
			}
		}
	}

	/**
	 * Makes the child under the centre (or the nearest one) the selected item. The listener is
	 * told when the movement ends.
	 */
	private void setSelectionToCenterChild() {
		View selView = mSelectedChild;
		if (selView == null) {
			return;
		}
		int galleryCenter = getCenterOfGallery();
		if (selView.getLeft() <= galleryCenter && selView.getRight() >= galleryCenter) {
			return;
		}
		int closestEdgeDistance = Integer.MAX_VALUE;
		int newSelectedChildIndex = 0;
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getLeft() <= galleryCenter && child.getRight() >= galleryCenter) {
				newSelectedChildIndex = i;
				break;
			}
			int childClosestEdgeDistance = Math.min(Math.abs(child.getLeft() - galleryCenter),
					Math.abs(child.getRight() - galleryCenter));
			if (childClosestEdgeDistance < closestEdgeDistance) {
				closestEdgeDistance = childClosestEdgeDistance;
				newSelectedChildIndex = i;
			}
		}
		int newPos = mFirstPosition + newSelectedChildIndex;
		if (newPos != mSelectedPosition) {
			setSelectedPositionInt(newPos);
			setNextSelectedPositionInt(newPos);
			mSelectedChild = getChildAt(newSelectedChildIndex);
			updateSelectedItemMetadata();
		}
	}

	private void updateSelectedItemMetadata() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			child.setSelected(child == mSelectedChild);
		}
	}

	/**
	 * Scrolls the selected child into the centre, or ends the movement when it is there.
	 */
	void scrollIntoSlots() {
		if (getChildCount() == 0 || mSelectedChild == null) {
			return;
		}
		int selectedCenter = getCenterOfView(mSelectedChild);
		int targetCenter = getCenterOfGallery();
		int scrollAmount = targetCenter - selectedCenter;
		if (scrollAmount != 0) {
			mFlingRunnable.scrollBy(scrollAmount);
		} else {
			onFinishedMovement();
		}
	}

	private void onFinishedMovement() {
		checkSelectionChanged();
		invalidate();
	}

	private boolean scrollToChild(int childPosition) {
		View child = getChildAt(childPosition);
		if (child != null) {
			int distance = getCenterOfGallery() - getCenterOfView(child);
			mFlingRunnable.scrollBy(distance);
			return true;
		}
		return false;
	}

	private int pointToPosition(int x, int y) {
		if (mTouchFrame == null) {
			mTouchFrame = new Rect();
		}
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.VISIBLE) {
				child.getHitRect(mTouchFrame);
				if (mTouchFrame.contains(x, y)) {
					return mFirstPosition + i;
				}
			}
		}
		return INVALID_POSITION;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retValue = mGestureDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP) {
			onUp();
		} else if (action == MotionEvent.ACTION_CANCEL) {
			onCancel();
		}
		return retValue;
	}

	void onUp() {
		if (mFlingRunnable.scroller.isFinished()) {
			scrollIntoSlots();
		}
		dispatchUnpress();
	}

	void onCancel() {
		onUp();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		mFlingRunnable.stopFling(false);
		mDownTouchPosition = pointToPosition((int) e.getX(), (int) e.getY());
		if (mDownTouchPosition >= 0) {
			mDownTouchView = getChildAt(mDownTouchPosition - mFirstPosition);
			mDownTouchView.setPressed(true);
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (mDownTouchPosition >= 0) {
			scrollToChild(mDownTouchPosition - mFirstPosition);
			performItemClick(mDownTouchView, mDownTouchPosition, mAdapter.getItemId(mDownTouchPosition));
			return true;
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		trackMotionScroll(-1 * (int) distanceX);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		mFlingRunnable.fling((int) -velocityX);
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
			mReceivedInvokeKeyDown = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The centre and enter keys click the selected item, which shows pressed for a moment.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
				&& mReceivedInvokeKeyDown) {
			mReceivedInvokeKeyDown = false;
			if (mSelectedChild != null && mItemCount > 0 && mSelectedPosition >= 0) {
				mSelectedChild.setPressed(true);
				setPressed(true);
				invalidate();
				postDelayed(new UnpressRunnable(this), ViewConfiguration.getPressedStateDuration());
				performItemClick(mSelectedChild, mSelectedPosition, mAdapter.getItemId(mSelectedPosition));
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Clears the pressed state of every child.
	 */
	void dispatchUnpress() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			getChildAt(i).setPressed(false);
		}
		setPressed(false);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mFlingRunnable.stopFling(false);
	}
}
