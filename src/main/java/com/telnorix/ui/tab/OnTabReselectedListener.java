/*
 * Callback that receives the index of a tab tapped while it is already selected.
 */
package com.telnorix.ui.tab;

public  interface OnTabReselectedListener
{
  public abstract void onTabReselected(int position);
}
