/*
 * Handles a tap on a list row: it closes the popup, then passes that row's string and position to
 * the popup's listener if one is set.
 */
package org.selsalio.easyandroid.ui.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
  final DropDownPopup owner;

  ItemClickListener(DropDownPopup dropDownPopup) {
    owner = dropDownPopup;
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    this.owner.hidePopup();
    if (owner.listener != null) {
      owner.listener.onItemSelected(owner.items[position], position);
    }
  }
}
