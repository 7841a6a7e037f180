package org.selsalio.easyandroid.ui.widget;

/**
 * Called after the popup has closed, with the chosen item's text and position.
 */
public interface OnItemSelectedListener {
  /**
   * Called when an item is selected.
   *
   * @param msg   the selected item's text
   * @param index the selected item's position
   */
  public void onItemSelected(String msg, int index);
}
