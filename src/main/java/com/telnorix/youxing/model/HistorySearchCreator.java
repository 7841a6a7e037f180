/*
 * Rebuilds a HistorySearch from a Parcel by calling its Parcel constructor, and allocates
 * HistorySearch arrays of the requested size.
 */
package com.telnorix.youxing.model;

import android.os.Parcel;
import android.os.Parcelable;

class HistorySearchCreator implements Parcelable.Creator<HistorySearch> {

	@Override
	public HistorySearch createFromParcel(Parcel source) {
		return new HistorySearch(source);
	}

	@Override
	public HistorySearch[] newArray(int size) {
		return new HistorySearch[size];
	}

}
