/*
 * Rebuilds an OrderInfo from a Parcel via its Parcel constructor, and allocates OrderInfo arrays
 * of the requested size.
 */
package com.telnorix.youxing.model;

import android.os.Parcel;
import android.os.Parcelable;

class OrderInfoCreator implements Parcelable.Creator<OrderInfo> {

	@Override
	public OrderInfo createFromParcel(Parcel source) {
		return new OrderInfo(source);
	}

	@Override
	public OrderInfo[] newArray(int size) {
		return new OrderInfo[size];
	}
	
}
