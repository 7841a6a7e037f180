/*
 * Holds one order's id, notify URL, subject, body, total fee and quantity, built empty, from all
 * six values, or from a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order (four strings, then a double, then an int) because a Parcel stores values by position.
 */
package com.telnorix.youxing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfo implements Parcelable {
	private String orderId;
	private String notifyUrl;
	private String subject;
	private String body;
	private double totalFee;
	private int quantity;

	/**
	 * Raw-typed; its createFromParcel calls the Parcel constructor.
	 */
	public final static Creator CREATOR = new OrderInfoCreator();

	public OrderInfo() {
	}

	/**
	 * Reads back in exactly the write order; swapping or inserting a line here without matching
	 * writeToParcel would put, say, the subject into notifyUrl.
	 */
	public OrderInfo(Parcel p) {
		orderId = p.readString();
		notifyUrl = p.readString();
		subject = p.readString();
		body = p.readString();
		totalFee = p.readDouble();
		quantity = p.readInt();
	}

	/**
	 * Stores the arguments as given and checks nothing, so a zero or negative quantity or fee is
	 * kept.
	 */
	public OrderInfo(String orderId, String notifyUrl, String subject,
			String body, double totalFee, int quantity) {
		this.orderId = orderId;
		this.notifyUrl = notifyUrl;
		this.subject = subject;
		this.body = body;
		this.totalFee = totalFee;
		this.quantity = quantity;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getBody() {
		return body;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getSubject() {
		return subject;
	}

	public double getTotalFee() {
		return totalFee;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTotalFee(double totalFee) {
		this.totalFee = totalFee;
	}

	@Override
	public String toString() {
		return "OrderInfo [orderId=" + orderId + ", notifyUrl=" + notifyUrl
				+ ", subject=" + subject + ", body=" + body + ", totalFee="
				+ totalFee + ", quantity=" + quantity + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orderId);
		dest.writeString(notifyUrl);
		dest.writeString(subject);
		dest.writeString(body);
		dest.writeDouble(totalFee);
		dest.writeInt(quantity);
	}

}
