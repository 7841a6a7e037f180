package com.telnorix.youxing.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地图上的一个地点（餐厅）
 */
public class POI implements Parcelable {

	public final static Creator CREATOR = new PoiCreator();

	private int id;
	private String title;
	private String address;
	private double latitude;
	private double longitude;

	public POI() {
	}

	/**
	 * Field order must match writeToParcel: id, title, address, latitude, longitude.
	 */
	public POI(Parcel p) {
		id = p.readInt();
		title = p.readString();
		address = p.readString();
		latitude = p.readDouble();
		longitude = p.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(title);
		dest.writeString(address);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
