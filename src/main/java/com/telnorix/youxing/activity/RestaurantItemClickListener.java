/*
 * Handles a tap on a restaurant row. When fromAddplan is set, it returns the tapped restaurant
 * with result code 400 and closes the screen; otherwise it opens the detail screen with the bean's
 * count as the restaurant id.
 */
package com.telnorix.youxing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnorix.model.PlanBean;
import com.telnorix.youxing.activity.recommend.RestaurantDetailActivity;

import java.io.Serializable;

class RestaurantItemClickListener
  implements AdapterView.OnItemClickListener
{
  final c_search_resultlist_activity activity;

  RestaurantItemClickListener(c_search_resultlist_activity resultActivity)
  {
    this.activity = resultActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Positions at or beyond the loaded list have no restaurant behind them, so the tap is
    // ignored.
    if (position >= this.activity.restaurants.size())
      return;
    if (this.activity.fromAddplan)
    {
      Intent intent = new Intent();
      intent.putExtra("restaurant", (Serializable) this.activity.restaurants.get(position));
      this.activity.setResult(400, intent);
      this.activity.finish();
      return;
    }
    RestaurantDetailActivity.launch(this.activity, ((PlanBean)this.activity.restaurants.get(position)).count);
  }
}
