/*
 * Dialog button handler whose only effect is to dismiss the dialog it is attached to, whatever
 * button index is passed.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.DialogInterface;

class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainLeftMenuFragment fragment;

    DismissDialogListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
