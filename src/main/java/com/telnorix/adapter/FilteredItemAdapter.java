/*
 * Shows StyleChild names as text cells, after dropping from the supplied list the child whose name
 * equals one fixed string. The constructor removes that entry once, and getView then reads the
 * shortened list directly, reusing each cell's ItemHolder through the view tag.
 */
package com.telnorix.adapter;

import com.telnorix.youxing.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnorix.model.StyleChild;

import java.util.Iterator;
import java.util.List;

public class FilteredItemAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private int background;

	public FilteredItemAdapter(Context context, List items,  int background) {
		this.context = context;
		this.items = items;
		this.background = background;
		// This runs before any getView call, so getCount already reflects the removal, and the
		// list object the caller passed in is the one that changes.
		removeSpecialItem();
	}

	private void removeSpecialItem() {
		StyleChild special = new StyleChild();
		Iterator iterator = items.iterator();
		
		while (iterator.hasNext()) {
			StyleChild child = (StyleChild) iterator.next();
			// The loop does not stop at the first match, so with two matching children only the
			// last one is removed; with none, the fresh placeholder is what gets passed to remove.
			if (child.name.equals("摇一摇")) {
				special = child;
			}
		}
		
		items.remove(special);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {

		StyleChild child = (StyleChild) items.get(i);
		ItemHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.d_selfgrid_item, null);
			holder = new ItemHolder();
			holder.titleView = (TextView) view.findViewById(R.id.selfgrid_item_title);

			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}
		
		// Background and title are set on every bind, so a recycled cell never keeps the previous
		// row's values.
		view.setBackgroundResource(background);
		holder.titleView.setText(child.name);
		return view;
	}
}
