/*
 * Shows a coupon. onCreate sets the layout and reads the "coupon_id" extra. When that id is
 * non-zero it starts CouponDetailTask, then it binds the title bar and the text views.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.R;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class a_chihuo_coupon_activity extends BaseActivity
{
  private TextView title;
  private ImageView back;
  TextView valid;
  TextView coupontitle;
  TextView description;
  String pattern = "yyyy-MM-dd";
  /**
   * 0 means no coupon, and getCouponData then sends no request; missing extras leave it at 0.
   */
  private int coupon_id = 0;

  private void getCouponData()
  {
    // The task gets the constant 23 and the coupon id, in that order.
    if (this.coupon_id != 0)
      new CouponDetailTask(this, this).execute(new Object[] { Integer.valueOf(23), Integer.valueOf(this.coupon_id) });
  }

  private void getCouponID()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      this.coupon_id = extras.getInt("coupon_id");
    getCouponData();
  }

  private void initView()
  {
    this.title = ((TextView)findViewById(R.id.coupon_title_text));
    this.title.setText("优惠券");
    this.title.setTextColor(Color.parseColor("#16c3d1"));
    this.back = ((ImageView)findViewById(R.id.coupon_title_back));
    this.back.setBackgroundResource(R.drawable.back);
    // The back arrow closes this activity through FinishClickListener.
    this.back.setOnClickListener(new FinishClickListener(this));
    this.valid = ((TextView)findViewById(R.id.coupon_valid_tv));
    this.coupontitle = ((TextView)findViewById(R.id.coupon_title_tv));
    this.description = ((TextView)findViewById(R.id.coupon_desc_tv));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_new_restaurant_coupon);
    // Runs before initView, so the task starts before the text views are looked up.
    getCouponID();
    initView();
  }
}
