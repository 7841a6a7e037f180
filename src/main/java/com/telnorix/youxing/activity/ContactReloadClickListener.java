/*
 * Retries loading contacts when its view is tapped: with no network it only shows a toast,
 * otherwise it swaps the footer text for the spinner and then calls getContactData.
 */
package com.telnorix.youxing.activity;

import android.view.View;
import android.widget.Toast;

import com.telnorix.youxing.util.SystemUtil;

class ContactReloadClickListener implements View.OnClickListener {
    final weibo_contact_activity activity;

    ContactReloadClickListener(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!SystemUtil.isNetWork(activity.context)) {
            Toast.makeText(activity.context, "当前没有可用的网络，请检查网络并重试!",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The swap comes first so the spinner is already showing while the request runs.
        activity.loadmore.setVisibility(View.GONE);
        activity.loading.setVisibility(View.VISIBLE);
        activity.getContactData();
    }
}
