/*
 * On click, selects this tab's index, restyles the tabs and then notifies the optional change
 * listener.
 */
package com.telnorix.youxing.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final CustomTabView tabView;
    private final int tabIndex;

    TabClickListener(CustomTabView customtabview, int i) {
        tabView = customtabview;
        tabIndex = i;
    }

    public void onClick(View view) {
        // Set before restyling so the style pass sees the new focus.
        tabView.focusIndex = tabIndex;
        tabView.changeTabItemStyle();
        if (tabView.onTabChangeListener != null)
            tabView.onTabChangeListener.onTabChange(tabView.focusIndex);
    }
}
