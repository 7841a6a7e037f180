/*
 * Unbinds Weibo from the bound state set by SinaAuthListener: clears the stored session, resets
 * the label and switch image, and installs SinaRebindClickListener so the next tap authorizes
 * again.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.R;

class SinaUnbindClickListener implements View.OnClickListener {
    final SinaAuthListener parent;

    SinaUnbindClickListener(SinaAuthListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        WeiboSessionStore.clearSession(parent.activity.mContext); // 删除微博SDK保存的帐号信息
        parent.activity.txtSinaWeibo.setText(R.string.share_weibo_bind);
        parent.activity.btnBindSinaWeibo.setImageResource(R.drawable.toggle_off);
        parent.activity.btnBindSinaWeibo.setOnClickListener(new SinaRebindClickListener(this));
    }
}
