package com.telnorix.youxing.widget.ecogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A ViewGroup whose children come from an Adapter, with a selected position and item listeners.
 * EcoGallery lays the children out; this class keeps positions and notifies.
 */
public abstract class EcoGalleryAdapterView<T extends Adapter> extends ViewGroup {

	public static final int INVALID_POSITION = -1;
	public static final long INVALID_ROW_ID = Long.MIN_VALUE;

	/** Adapter position of the first child */
	int mFirstPosition = 0;
	int mItemCount;
	int mSelectedPosition = INVALID_POSITION;
	long mSelectedRowId = INVALID_ROW_ID;
	/** Position to select on the next layout */
	int mNextSelectedPosition = INVALID_POSITION;
	boolean mDataChanged;

	private int mOldSelectedPosition = INVALID_POSITION;
	private long mOldSelectedRowId = INVALID_ROW_ID;
	private OnItemClickListener mOnItemClickListener;
	private OnItemSelectedListener mOnItemSelectedListener;

	public EcoGalleryAdapterView(Context context) {
		super(context);
	}

	public EcoGalleryAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EcoGalleryAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Called when an item is clicked.
	 */
	public interface OnItemClickListener {
		void onItemClick(EcoGalleryAdapterView<?> parent, View view, int position, long id);
	}

	/**
	 * Called when the selected item changes, or when nothing is selected any more.
	 */
	public interface OnItemSelectedListener {
		void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

		void onNothingSelected(EcoGalleryAdapterView<?> parent);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public abstract View getSelectedView();

	public abstract void setSelection(int position);

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}

	/**
	 * Calls the click listener, if any, and returns whether there was one.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (mOnItemClickListener != null) {
			playSoundEffect(android.view.SoundEffectConstants.CLICK);
			mOnItemClickListener.onItemClick(this, view, position, id);
			return true;
		}
		return false;
	}

	public int getCount() {
		return mItemCount;
	}

	public int getSelectedItemPosition() {
		return mSelectedPosition;
	}

	long getItemIdAtPosition(int position) {
		T adapter = getAdapter();
		return (adapter == null || position < 0) ? INVALID_ROW_ID : adapter.getItemId(position);
	}

	void setSelectedPositionInt(int position) {
		mSelectedPosition = position;
		mSelectedRowId = getItemIdAtPosition(position);
	}

	void setNextSelectedPositionInt(int position) {
		mNextSelectedPosition = position;
	}

	/**
	 * Tells the selection listener about a selection that differs from the one last told.
	 */
	void checkSelectionChanged() {
		if (mSelectedPosition != mOldSelectedPosition || mSelectedRowId != mOldSelectedRowId) {
			mOldSelectedPosition = mSelectedPosition;
			mOldSelectedRowId = mSelectedRowId;
			if (mOnItemSelectedListener != null) {
				if (mSelectedPosition >= 0) {
					mOnItemSelectedListener.onItemSelected(this, getSelectedView(), mSelectedPosition,
							mSelectedRowId);
				} else {
					mOnItemSelectedListener.onNothingSelected(this);
				}
			}
		}
	}

	/**
	 * Forgets the selection last told, so the next check tells it again (after a new adapter).
	 */
	void resetOldSelection() {
		mOldSelectedPosition = INVALID_POSITION;
		mOldSelectedRowId = INVALID_ROW_ID;
	}
}
