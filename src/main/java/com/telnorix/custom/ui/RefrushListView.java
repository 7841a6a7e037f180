package com.telnorix.custom.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnorix.youxing.R;

/**
 * A ListView with a pull-to-refresh header. Pulling down at the top opens the header; released
 * beyond refreshHeight it stays open at that height and the OnRefreshListener is called, until
 * onRefreshComplete (or onLoadComplete) closes it. handler (RefrushHandler) animates the height.
 * Item clicks report adapter positions: the header does not count.
 */
public class RefrushListView extends ListView {

	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	/** The finger moves this many pixels for each pixel the header opens */
	private static final int RATIO = 2;

	/** Open height of the header while refreshing */
	int refreshHeight;
	Handler handler = new RefrushHandler(this);

	private LinearLayout headerContent;
	private TextView headerText;
	private ProgressBar headerProgress;
	private int headerHeight;
	private int state = DONE;
	private boolean recording;
	/** A pull began in this gesture: the list gets no more of it */
	private boolean pulling;
	private float startY;
	private OnRefreshListener refreshListener;

	public RefrushListView(Context context) {
		super(context);
		init(context);
	}

	public RefrushListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefrushListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		View header = LayoutInflater.from(context).inflate(R.layout.refrush_list_header, this, false);
		headerContent = (LinearLayout) header.findViewById(R.id.refrush_header_content);
		headerText = (TextView) header.findViewById(R.id.refrush_header_text);
		headerProgress = (ProgressBar) header.findViewById(R.id.refrush_header_progress);
		refreshHeight = getResources().getDimensionPixelSize(R.dimen.refrush_header_height);
		addHeaderView(header, null, false);
		setHeaderHeight(this, 0);
		updateHeader();
	}

	/**
	 * Opens the header to height pixels (0 hides it).
	 */
	static void setHeaderHeight(RefrushListView listView, int height) {
		listView.headerHeight = Math.max(height, 0);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listView.headerContent.getLayoutParams();
		lp.height = listView.headerHeight;
		listView.headerContent.setLayoutParams(lp);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * Positions given to the listener are adapter positions, as if there were no header.
	 */
	@Override
	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
			}
		});
	}

	/**
	 * Ends the refresh: the header closes.
	 */
	public void onRefreshComplete() {
		state = DONE;
		updateHeader();
		handler.removeMessages(RefrushHandler.SCROLL_DOWN);
		handler.sendMessage(handler.obtainMessage(RefrushHandler.SCROLL_UP, headerHeight, 0));
	}

	/**
	 * Ends a refresh that loaded a further page; the same as onRefreshComplete.
	 */
	public void onLoadComplete() {
		onRefreshComplete();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (getFirstVisiblePosition() == 0 && state != REFRESHING) {
				recording = true;
				startY = event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == REFRESHING) {
				break;
			}
			if (!recording && getFirstVisiblePosition() == 0) {
				recording = true;
				startY = event.getY();
			}
			if (recording) {
				int height = (int) (event.getY() - startY) / RATIO;
				if (height > 0) {
					if (!pulling) {
						// the pull opens the header instead of scrolling or clicking the list
						pulling = true;
						MotionEvent cancel = MotionEvent.obtain(event);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					setHeaderHeight(this, height);
					state = height >= refreshHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					updateHeader();
					setSelection(0);
				} else if (state != DONE) {
					setHeaderHeight(this, 0);
					state = DONE;
					updateHeader();
				}
			}
			if (pulling) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			recording = false;
			boolean pulled = pulling;
			pulling = false;
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				updateHeader();
				handler.sendMessage(handler.obtainMessage(RefrushHandler.SCROLL_DOWN, headerHeight, 0));
				if (refreshListener != null) {
					refreshListener.onRefresh(this);
				}
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				updateHeader();
				handler.sendMessage(handler.obtainMessage(RefrushHandler.SCROLL_UP, headerHeight, 0));
			}
			if (pulled) {
				return true;
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	private void updateHeader() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			headerText.setText(R.string.refrush_release);
			headerProgress.setVisibility(View.GONE);
			break;
		case REFRESHING:
			headerText.setText(R.string.refrush_loading);
			headerProgress.setVisibility(View.VISIBLE);
			break;
		default:
			headerText.setText(R.string.refrush_pull);
			headerProgress.setVisibility(View.GONE);
			break;
		}
	}
}
