/*
 * Lists past search keywords, one TextView row for each HistorySearch in the list.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseListAdapter;
import com.telnorix.youxing.model.HistorySearch;

import java.util.List;

/**
 * 历史搜索Adapter
 */
public class HistorySearchListAdapter extends BaseListAdapter {

	public HistorySearchListAdapter(Context context, List<?> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.history_search_item,
					null);
			holder = new TextHolder();
			// The inflated history_search_item root is itself the TextView, so it is cast directly
			// without findViewById.
			holder.label = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		@SuppressWarnings("unchecked")
		List<HistorySearch> list = (List<HistorySearch>) data;
		holder.label.setText(list.get(position).getKeyword());
		return convertView;
	}

}
