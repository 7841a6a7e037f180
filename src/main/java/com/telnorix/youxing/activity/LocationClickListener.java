/*
 * On a click, asks the LocationManager obtained with the application context for a position. The
 * answer arrives in a LocationCallback that wraps this listener and reaches the result list
 * activity through its activity field.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.youxing.tools.LocationManager;

class LocationClickListener
  implements View.OnClickListener
{
  final c_search_resultlist_activity activity;

  LocationClickListener(c_search_resultlist_activity resultActivity)
  {
    this.activity = resultActivity;
  }

  @Override
  public void onClick(View view)
  {
    LocationManager locationManager = LocationManager.getInstance(this.activity.getApplicationContext());
    LocationManager.LocationResultListener resultListener = new LocationCallback(this);
    locationManager.requestLocation(resultListener);
  }
}
