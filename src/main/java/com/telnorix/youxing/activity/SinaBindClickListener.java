/*
 * Unbinds Weibo on tap: clears the stored session, resets the label and switch image, and swaps
 * the button's listener to SinaBindRetryListener so the following tap authorizes again.
 */
package com.telnorix.youxing.activity;

import android.view.View;

import com.telnorix.util.oauth.WeiboSessionStore;
import com.telnorix.youxing.R;

class SinaBindClickListener implements View.OnClickListener {
    final e_share_activity activity;

    SinaBindClickListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WeiboSessionStore.clearSession(activity.mContext); // 删除微博SDK保存的帐号信息
        activity.txtSinaWeibo.setText(R.string.share_weibo_bind);
        // 未绑定
        activity.btnBindSinaWeibo.setImageResource(R.drawable.toggle_off);
        activity.btnBindSinaWeibo.setOnClickListener(new SinaBindRetryListener(this));
    }
}
