/*
 * Starts Weibo authorization from e_share_activity on tap, handing the outcome to a new
 * SinaAuthListener for that activity.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class SinaAuthClickListener implements View.OnClickListener {

    final e_share_activity activity;

    SinaAuthClickListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.mWeibo.authorize(activity.mContext, new SinaAuthListener(activity));
    }
}
