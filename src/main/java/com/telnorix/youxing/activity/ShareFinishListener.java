/*
 * Closes e_share_activity by calling finish when the view holding this listener is tapped.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ShareFinishListener implements View.OnClickListener {
    final e_share_activity activity;

    ShareFinishListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
