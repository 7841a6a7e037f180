/*
 * Holds one saved search (an id, a keyword, a search type code and a creation time) and passes it
 * through an Android Parcel. The Parcel constructor reads the fields in the order writeToParcel
 * writes them: id, searchType, keyword, createTime. That shared order is what makes a round trip
 * work.
 */
package com.telnorix.youxing.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistorySearch implements Parcelable {
	/**
	 * Raw-typed; its createFromParcel hands the Parcel to the Parcel constructor below.
	 */
	public final static Creator CREATOR = new HistorySearchCreator();

	private int id;
	private String keyword;

	/**
	 * 搜索类型，取值为SEARCH_TYPE_RANKING或SEARCH_TYPE_RESTAURANT
	 */
	private int searchType;
	private long createTime;

	public final static int SEARCH_TYPE_RANKING = 2;
	public final static int SEARCH_TYPE_RESTAURANT = 1;

	/**
	 * Leaves searchType at 0, which is neither constant, until setSearchType is called.
	 */
	public HistorySearch() {
	}

	public HistorySearch(Parcel p) {
		id = p.readInt();
		searchType = p.readInt();
		keyword = p.readString();
		createTime = p.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public String getKeyword() {
		return keyword;
	}

	public int getSearchType() {
		return searchType;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setSearchType(int searchType) {
		this.searchType = searchType;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(searchType);
		dest.writeString(keyword);
		dest.writeLong(createTime);
	}
}
