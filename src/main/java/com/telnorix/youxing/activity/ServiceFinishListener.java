/*
 * Calls finish on e_service_activity when the view it is set on is tapped, closing that screen.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class ServiceFinishListener implements View.OnClickListener {
    final e_service_activity activity;

    ServiceFinishListener(e_service_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
