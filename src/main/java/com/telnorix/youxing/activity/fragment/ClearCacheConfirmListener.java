/*
 * Confirm-button handler for the clear-cache dialog: dismisses the dialog first, asks the fragment
 * to clear the cache, then shows a short toast built from a string resource.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.R;
import android.content.DialogInterface;
import android.widget.Toast;

class ClearCacheConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainLeftMenuFragment fragment;

    ClearCacheConfirmListener(MainLeftMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        fragment.clearCache();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.context, R.string.clear_cache_done, 0).show();
    }
}
