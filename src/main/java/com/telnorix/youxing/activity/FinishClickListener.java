/*
 * Click handler that closes the given coupon activity; initView attaches it to the back arrow.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class FinishClickListener
  implements View.OnClickListener
{
  final a_chihuo_coupon_activity activity;

  FinishClickListener(a_chihuo_coupon_activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
