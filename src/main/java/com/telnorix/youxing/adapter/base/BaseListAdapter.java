package com.telnorix.youxing.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a List of rows, the List twin of BaseJsonAdapter. A null list counts as zero rows.
 */
public abstract class BaseListAdapter extends BaseImageAdapter {

	public Context context;
	protected List data;// 数据

	public BaseListAdapter(Context context, List<?> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * 刷新数据
	 */
	public void updateData(List data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
}
