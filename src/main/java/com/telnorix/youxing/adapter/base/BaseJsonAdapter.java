/*
 * Backs a list adapter with a JSONArray of objects: getCount and getItem read the array and treat
 * a null array as empty, while updateData and appendData change it and trigger a redraw.
 */
package com.telnorix.youxing.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;

public abstract class BaseJsonAdapter extends BaseImageAdapter{

	public Context context;
	protected JSONArray data;// 数据
	
	/**
	 * 刷新数据
	 */
	public void updateData(JSONArray data) {
		this.data = data;
		notifyDataSetChanged();
	}

	/**
	 * 追加数据
	 */
	public void appendData(JSONArray data) {
		// this.data and the argument must both be non-null; elements that are not JSON objects
		// come back null from optJSONObject and are appended as null.
		for (int i = 0; i < data.length(); i++) {
			this.data.put(data.optJSONObject(i));
		}
		notifyDataSetChanged();
	}
	
	public BaseJsonAdapter(Context context, JSONArray data){
		this.context = context;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		return data!=null ? data.length(): 0;
	}

	@Override
	public Object getItem(int position) {
		return data!=null ? data.optJSONObject(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever the data changes.
		return position;
	}
	
	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONArray data) {
		// Unlike updateData, this does not call notifyDataSetChanged; the caller must do that.
		this.data = data;
	}
	
}
