/*
 * Applies the contact screen's list updates for message codes 100 to 103, which report load
 * results. Code 100 resets the load-more footer to a "more" prompt, 101 to a failed-load retry
 * prompt, 102 removes the footer, and 103 shows newly loaded data. isfirstLoad is shared with the
 * activity: it decides whether the adapter is built or only refreshed, and 103 is the only code
 * here that clears it.
 */
package com.telnorix.youxing.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ContactHandler extends Handler {
    final weibo_contact_activity activity;

    ContactHandler(weibo_contact_activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Skipped while isfirstLoad is still true, so the footer text and spinner are left
                // alone until a 103 message has cleared the flag.
                if (!activity.isfirstLoad) {
                    activity.loadmore.setText("更多...");
                    activity.loadmore.setVisibility(View.VISIBLE);
                    activity.loading.setVisibility(View.GONE);
                }
                break;
            case 101:
                if (!activity.isfirstLoad) {
                    activity.loadmore.setText("加载失败，点击重试");
                    activity.loadmore.setVisibility(View.VISIBLE);
                    activity.loading.setVisibility(View.GONE);
                }
                break;
            case 102:
                if (activity.contact_list.getFooterViewsCount() > 0) {
                    activity.contact_list.removeFooterView(activity.footerView);
                }
                break;
            case 103:
                // A next_cursor of 0 adds no footer, and the count check keeps a second copy from
                // being added on later loads.
                if (activity.next_cursor != 0) {
                    if (activity.contact_list.getFooterViewsCount() <= 0) {
                        activity.contact_list.addFooterView(activity.getFooterView());
                    }
                }
                // The first 103 builds the adapter through setAdapter; later ones only notify the
                // existing adapter.
                if (activity.isfirstLoad) {
                    activity.setAdapter();
                } else {
                    activity.ca.notifyDataSetChanged();
                }
                activity.isfirstLoad = false;
                break;
        }
    }
}
