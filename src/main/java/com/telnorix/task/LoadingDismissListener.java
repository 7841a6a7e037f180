/*
 * Clears the global Constants.isLoading flag when the loading dialog closes, undoing what
 * LoadingTask.onPreExecute set.
 */
package com.telnorix.task;

import android.content.DialogInterface;

import com.telnorix.youxing.constants.Constants;

class LoadingDismissListener implements DialogInterface.OnDismissListener
{
  final LoadingTask task;

  LoadingDismissListener(LoadingTask loadingTask)
  {
    task = loadingTask;
  }
 @SuppressWarnings("unchecked")
@Override
  public void onDismiss(DialogInterface dialog)
  {
    Constants.isLoading = false;
  }
}
