/*
 * Sets the activity's stopped flag when Back is pressed in a dialog, and returns false so the
 * dialog still handles the key itself.
 */
package com.telnorix.youxing.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ContactKeyListener implements DialogInterface.OnKeyListener {
    final weibo_contact_activity activity;

    ContactKeyListener(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            activity.stopped = true;
        }
        return false;
    }
}
