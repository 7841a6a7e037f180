/*
 * Renders category buttons in a grid from a JSON array and tracks at most one selected entry.
 * Cells inflate item_button_gridview once and cache their views in a CheckableItemHolder. Each
 * bind colors the cell from Constants.THEME_RGBS, and the selected cell shows a check mark in
 * place of its icon. setCheckedIndex toggles the selection and redraws the grid; getCheckedItem
 * reads the current choice.
 */
package com.telnorix.youxing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;
import com.telnorix.youxing.adapter.base.BaseJsonAdapter;
import com.telnorix.youxing.constants.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class TypeGridViewAdapter extends BaseJsonAdapter {
	private int itemHeight;

	public TypeGridViewAdapter(Context context, JSONArray data) {
		super(context, data);
		itemHeight = (int) context.getResources().getDimension(R.dimen.grid_item_height);
	}

	/**
	 * -1 means nothing is selected, and getCheckedItem then returns null.
	 */
	private int checkedIndex = -1;

	public JSONObject getCheckedItem() {
		return checkedIndex == -1 ? null : data.optJSONObject(checkedIndex);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckableItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_button_gridview, null);
			holder = new CheckableItemHolder();
			holder.label = (TextView) convertView.findViewById(R.id.text);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.check = (ImageView) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (CheckableItemHolder) convertView.getTag();
		}
		// Layout params are reapplied on every bind, not only on inflation, so each cell gets the
		// fixed grid_item_height.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
		convertView.setBackgroundColor(Color.parseColor(Constants.THEME_RGBS[position % Constants.THEME_RGBS.length]));

		JSONObject item = data.optJSONObject(position);
		holder.label.setText(item.optString("name"));
		if (checkedIndex == position) {
			holder.check.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the icon's space, so the cell does not reflow when
			// checked.
			holder.image.setVisibility(View.INVISIBLE);
		} else {
			holder.check.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
		}
		// Each item must contain an "icons" object. An empty "small" URL skips loading and leaves
		// the recycled image in place.
		JSONObject icons = item.optJSONObject("icons");
		String iconUrl = icons.optString("small", "");
		if (!TextUtils.isEmpty(iconUrl)) {
			loadImage(iconUrl, holder.image);
		}
		return convertView;
	}

	public void setCheckedIndex(int index) {
		// Tapping the selected index again clears it. For example, with 2 selected,
		// setCheckedIndex(2) gives -1, while setCheckedIndex(4) moves the selection to 4.
		checkedIndex = checkedIndex == index ? -1 : index;
		notifyDataSetChanged();
	}
}
