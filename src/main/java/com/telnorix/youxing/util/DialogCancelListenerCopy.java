/*
 * Button listener that calls cancel() on its dialog for any button index.
 */
package com.telnorix.youxing.util;

import android.content.DialogInterface;

final class DialogCancelListenerCopy
  implements DialogInterface.OnClickListener
{
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	  paramDialogInterface.cancel();
  }
}
