package com.telnorix.ui.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Scrollable row of TabViews for a ViewPager. The tabs sit in the scroll view's single child;
 * TabClickListener pages the pager and reports a tap on the current tab.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator
{
  ViewPager viewPager;
  OnTabReselectedListener tabReselectedListener;

  public TabPageIndicator(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  /**
   * Selects the tab whose index is the new page and deselects the others.
   */
  @Override
  public void onPageSelected(int position)
  {
    if (getChildCount() == 0)
      return;
    ViewGroup tabLayout = (ViewGroup)getChildAt(0);
    for (int i = 0; i < tabLayout.getChildCount(); i++)
    {
      View child = tabLayout.getChildAt(i);
      if (child instanceof TabView)
      {
        if (((TabView)child).getIndex() == position)
          ((TabView)child).select();
        else
          ((TabView)child).deselect();
      }
    }
  }
}
