/*
 * Shows the strings of an array resource as a list in a popup window below a given view, and
 * reports each tap to an optional listener. The constructor loads the strings and the padding,
 * then builds the window. The list's adapter and click handler read the items, padding and
 * listener fields straight from this object. toggle opens or closes the window. Opening and every
 * dismiss each start a half-turn rotation on the optional anchor view: out to -180 degrees, then
 * back to 0.
 */
package org.selsalio.easyandroid.ui.widget;

import com.telnorix.youxing.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;

public class DropDownPopup extends PopupWindow {
  Context context;
  OnItemSelectedListener listener;

  String[] items;

  int padding;
  private int width;
  private View anchorView;

  public DropDownPopup(Context context, int items, int width) {
    super(context);
    this.context = context;
    // The argument is an array resource id, resolved once here into the strings the rows show.
    this.items = context.getResources().getStringArray(items);
    this.width = width;
    // 10 dp in pixels; for example, density 2.0 gives 20 px of padding on each side of every row.
    this.padding = (int) (10 * context.getResources().getDisplayMetrics().density);
    // Runs last because building the window reads width, items, padding and context, which are set
    // above.
    setupPopup();
  }

  /**
   * Builds the list view that shows the items.
   */
  private View createListView(LayoutInflater inflater) {
    ListView listView = (ListView) inflater.inflate(R.layout.ea_pop_menu, null);
    listView.setAdapter(new MenuItemAdapter(this));
    listView.setOnItemClickListener(new ItemClickListener(this));
    return listView;
  }

  /**
   * Configures the popup window.
   */
  private void setupPopup() {
    setWidth(width);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setContentView(createListView(LayoutInflater.from(context)));
    setFocusable(true);
    setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_box_bg));
    // The background plus outside-touchable lets a tap outside close the window, which goes
    // through dismiss() below.
    setOutsideTouchable(true);
  }

  final void hidePopup() {
    dismiss();
  }

  /**
   * Shows the popup below the given view and rotates the anchor view.
   */
  private void showDropDown(View v) {
    // The anchor is optional; without setAnchorView only the window opens.
    if (anchorView != null) {
      anchorView.startAnimation(createRotation(0, -180, 0.5f, 0.5f));
    }
    showAsDropDown(v, 0, 0); // x-offset, y-offset
  }

  /**
   * Pivots are fractions of the animated view's own size, so 0.5, 0.5 turns it about its centre
   * over 500 ms.
   */
  public Animation createRotation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
    Animation rotate = new RotateAnimation(fromDegrees, toDegrees,
        Animation.RELATIVE_TO_SELF, pivotX,
        Animation.RELATIVE_TO_SELF, pivotY);
    rotate.setDuration(500);
    rotate.setAnimationListener(new FillAfterAnimationListener(this, rotate));
    return rotate;
  }

  public void setAnchorView(View anchorView) {
    this.anchorView = anchorView;
  }

  public void setListener(OnItemSelectedListener listener) {
    this.listener = listener;
  }

  public void toggle(View view) {
    if (isShowing()) {
      hidePopup();
    } else {
      showDropDown(view);
    }
  }

  /**
   * Item clicks and hidePopup also end here, so the anchor turns back from -180 to 0 on every
   * close.
   */
  @Override
  public void dismiss() {
    if (anchorView != null) {
      anchorView.startAnimation(createRotation(-180, 0, 0.5f, 0.5f));
    }
    super.dismiss();
  }
}
