package com.telnorix.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnorix.youxing.R;

/**
 * A ListView with a load-more footer. When loading is enabled, a tap on the footer
 * (FooterClickListener) or a pull up past the end of the list calls the OnLoadMoreListener; the
 * footer shows "loading" until stopLoadMore.
 */
public class XListView extends ListView {

	private View footerView;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private boolean pullLoadEnabled;
	private boolean loading;
	private OnLoadMoreListener loadMoreListener;
	private String refreshTime;
	private float downY;
	private int pullLoadDistance;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		footerView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.xlistview_footer_progress);
		pullLoadDistance = getResources().getDimensionPixelSize(R.dimen.xlistview_pull_load_distance);
		addFooterView(footerView, null, false);
		setPullLoadEnabled(false);
	}

	/**
	 * Shows the footer and lets it load more, or hides it.
	 */
	public void setPullLoadEnabled(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			footerHint.setVisibility(View.VISIBLE);
			footerView.setOnClickListener(new FooterClickListener(this));
		} else {
			footerHint.setVisibility(View.GONE);
			footerProgress.setVisibility(View.GONE);
			footerView.setOnClickListener(null);
			footerView.setClickable(false);
		}
		updateFooter();
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * Keeps the time of the last load, as the caller reports it.
	 */
	public void setRefreshTime(String time) {
		this.refreshTime = time;
	}

	/**
	 * Ends loading: the footer offers more again.
	 */
	public void stopLoadMore() {
		if (loading) {
			loading = false;
			updateFooter();
		}
	}

	void startLoadMore() {
		if (!pullLoadEnabled || loading) {
			return;
		}
		loading = true;
		updateFooter();
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}

	private void updateFooter() {
		if (!pullLoadEnabled) {
			return;
		}
		footerHint.setText(loading ? R.string.xlistview_footer_loading : R.string.xlistview_footer_more);
		footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// a pull up ending with the footer in view loads more
			if (pullLoadEnabled && !loading && getLastVisiblePosition() == getCount() - 1
					&& downY - event.getY() > pullLoadDistance) {
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
