/*
 * Dialog button handler whose onClick has an empty body, so pressing the button runs no code of
 * its own.
 */
package com.telnorix.youxing.activity.fragment;

import android.content.DialogInterface;

class EmptyDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainLeftMenuFragment fragment;

    EmptyDialogListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
