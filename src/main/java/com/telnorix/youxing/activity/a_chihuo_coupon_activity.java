package com.telnorix.youxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one coupon. Its id comes from the "coupon_id" intent extra.
 */
public class a_chihuo_coupon_activity extends BaseActivity
{
  private TextView title;
  private ImageView back;
  TextView valid;
  TextView coupontitle;
  TextView description;
  String pattern = "yyyy-MM-dd";
  private int coupon_id = 0;

  private void getCouponData()
  {
    // An id of 0 means none was passed, since getInt returns 0 for a missing key, so no request is
    // made.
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
    this.title = ((TextView)findViewById(2131100314));
    this.title.setText("优惠券");
    this.title.setTextColor(Color.parseColor("#16c3d1"));
    this.back = ((ImageView)findViewById(2131100313));
    this.back.setBackgroundResource(2130837529);
    this.back.setOnClickListener(new FinishClickListener(this));
    this.valid = ((TextView)findViewById(2131099678));
    this.coupontitle = ((TextView)findViewById(2131099677));
    this.description = ((TextView)findViewById(2131099679));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903042);
    // getCouponID runs before initView, so the request is issued before the text views are looked
    // up.
    getCouponID();
    initView();
  }
}
