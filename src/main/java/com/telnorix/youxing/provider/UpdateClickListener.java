/*
 * Positive-button handler for the upgrade dialog: it opens the URL from the version response with
 * an ACTION_VIEW intent, so whatever app handles it takes over, then dismisses the dialog.
 */
package com.telnorix.youxing.provider;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final VersionCheckListener listener;
    private final String url;

    UpdateClickListener(VersionCheckListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The context is reached through the listener and belongs to the SystemProvider that
        // started the check.
        listener.provider.context.startActivity(intent);
        dialog.dismiss();
    }
}
