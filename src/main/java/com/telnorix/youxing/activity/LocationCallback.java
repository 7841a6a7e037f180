/*
 * Receives a located position for the result list screen and stores it on the activity before
 * refreshing the shown address and reloading data, so both steps see the new location.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.tools.LocationManager;

class LocationCallback
  implements LocationManager.LocationResultListener
{
  final LocationClickListener clickListener;

  LocationCallback(LocationClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void locationResult(LocationManager.Location location) {
    this.clickListener.activity.location = location;
    this.clickListener.activity.setLocationAddress();
    this.clickListener.activity.getData();
  }
}
