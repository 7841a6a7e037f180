// Stand-in for the PullToRefresh library's base view (com.handmark.pulltorefresh.library.PullToRefreshBase):
// a vertical LinearLayout holding the refreshable child (in a FrameLayout that also takes the empty
// view). It shows no pull header; a refresh is started through pullDownToRefresh() or
// pullUpToRefresh(), which call the listener set, and ended by onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Called on a pull from either end. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Called on a pull from the start (down) or from the end (up). */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T mRefreshableView;
	private final FrameLayout mRefreshableViewWrapper;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableViewWrapper = new FrameLayout(context);
		mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		super.addView(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** Makes the child that scrolls (a ListView, a ScrollView ...). */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Children declared inside this view in XML go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (mRefreshableView instanceof ViewGroup) {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	/** The frame around the refreshable view (it also holds the empty view). */
	protected FrameLayout getRefreshableViewWrapper() {
		return mRefreshableViewWrapper;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	/** Ends the refresh in progress, so the next pull starts another. */
	public final void onRefreshComplete() {
		mRefreshing = false;
	}

	/**
	 * Acts as a pull from the start: calls onRefresh / onPullDownToRefresh. Does nothing and answers
	 * false while a refresh is in progress or no listener is set.
	 */
	public final boolean pullDownToRefresh() {
		return startRefresh(true);
	}

	/**
	 * Acts as a pull from the end: calls onRefresh / onPullUpToRefresh. Does nothing and answers
	 * false while a refresh is in progress or no listener is set.
	 */
	public final boolean pullUpToRefresh() {
		return startRefresh(false);
	}

	private boolean startRefresh(boolean fromStart) {
		if (mRefreshing || (mOnRefreshListener == null && mOnRefreshListener2 == null)) {
			return false;
		}
		mRefreshing = true;
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (fromStart) {
			mOnRefreshListener2.onPullDownToRefresh(this);
		} else {
			mOnRefreshListener2.onPullUpToRefresh(this);
		}
		return true;
	}
}
