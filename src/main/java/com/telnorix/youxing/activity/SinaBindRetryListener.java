/*
 * Reauthorizes Weibo on tap through the activity reached via parent, passing the result to a new
 * SinaAuthListener.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class SinaBindRetryListener implements View.OnClickListener {
    final SinaBindClickListener parent;

    SinaBindRetryListener(SinaBindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.mWeibo.authorize(parent.activity.mContext, new SinaAuthListener(parent.activity));
    }
}
