/*
 * Rebuilds a POI from a Parcel via its Parcel constructor, and allocates POI arrays of the
 * requested size.
 */
package com.telnorix.youxing.model;

import android.os.Parcel;
import android.os.Parcelable;

class PoiCreator implements Parcelable.Creator<POI> {

	@Override
	public POI createFromParcel(Parcel arg0) {
		return new POI(arg0);
	}

	@Override
	public POI[] newArray(int size) {
		return new POI[size];
	}

}
