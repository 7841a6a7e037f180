/*
 * Timer task that, when it fires, calls onStaleDatedTimeOut on the adapter passed to its
 * constructor.
 */
package com.telnorix.youxing.adp;

import java.util.TimerTask;

final class StaleDatedTimeOutTask extends TimerTask {
  private YouxingAdapter adapter;

  StaleDatedTimeOutTask(YouxingAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void run()
  {
    adapter.onStaleDatedTimeOut();
  }
}
