/*
 * Routes a tab tap to the owning indicator's ViewPager, and reports a tap on the tab that is
 * already current to the indicator's reselect listener.
 */
package com.telnorix.ui.tab;

import android.view.View;

class TabClickListener
  implements View.OnClickListener
{
  final TabPageIndicator indicator;

  TabClickListener(TabPageIndicator indicator)
  {
    this.indicator = indicator;
  }

  @Override
  public void onClick(View view)
  {
    // Expects clicks from TabView only; any other view fails this cast.
    TabView tabView = (TabView)view;
    // Read before setCurrentItem, or it would already equal the new index.
    int oldSelected = this.indicator.viewPager.getCurrentItem();
    int newSelected = tabView.getIndex();
    this.indicator.viewPager.setCurrentItem(newSelected);
    // tapping the already selected tab notifies the reselect listener
    if ((oldSelected == newSelected) && (this.indicator.tabReselectedListener != null))
      this.indicator.tabReselectedListener.onTabReselected(newSelected);
  }
}
