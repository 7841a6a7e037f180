/*
 * Feeds the popup's list straight from its items array, making each row a black 16 sp text view
 * padded by the popup's density-based value.
 */
package org.selsalio.easyandroid.ui.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class MenuItemAdapter extends BaseAdapter {
  final DropDownPopup owner;

  MenuItemAdapter(DropDownPopup dropDownPopup) {
    owner = dropDownPopup;
  }

  public int getCount() {
    return this.owner.items.length;
  }

  public Object getItem(int position) {
    return this.owner.items[position];
  }

  /**
   * The id is the position itself, so ids and array indexes always match.
   */
  public long getItemId(int position) {
    return position;
  }

  /**
   * A fresh TextView is built on every call rather than reusing convertView.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = new TextView(this.owner.context);
    textView.setText(this.owner.items[position]);
    textView.setTextSize(16);
    textView.setPadding(this.owner.padding, this.owner.padding,
        this.owner.padding, this.owner.padding);
    textView.setTextColor(Color.BLACK);
    return textView;
  }
}
