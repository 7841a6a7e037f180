/*
 * Restarts Weibo authorization on tap after an unbind, reaching e_share_activity through two
 * parent links and handing the result to a new SinaAuthListener.
 */
package com.telnorix.youxing.activity;

import android.view.View;

class SinaRebindClickListener implements View.OnClickListener {
    final SinaUnbindClickListener parent;

    SinaRebindClickListener(SinaUnbindClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.mWeibo.authorize(parent.parent.activity.mContext, new SinaAuthListener(parent.parent.activity));
    }
}
