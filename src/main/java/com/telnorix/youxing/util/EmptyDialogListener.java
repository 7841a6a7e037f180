/*
 * Button listener whose click handler runs no code.
 */
package com.telnorix.youxing.util;

import android.content.DialogInterface;

class EmptyDialogListener
  implements DialogInterface.OnClickListener
{
    public void onClick(DialogInterface dialogInterface, int i) {
    }    
}
