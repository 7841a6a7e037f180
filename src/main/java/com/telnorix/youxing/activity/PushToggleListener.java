package com.telnorix.youxing.activity;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.tools.SharePreferenceManager;

/**
 * Keeps JPush in step with the switch. Checked resumes push and unchecked stops it; the choice is kept as
 * push_status, which this screen and the application read at start.
 */
class PushToggleListener implements CompoundButton.OnCheckedChangeListener {
    final e_share_activity activity;

    PushToggleListener(e_share_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharePreferenceManager.updata(activity.mContext, "push_status", isChecked);
        //极光推送
        if (isChecked) {
            // 停止
            if (JPushInterface.isPushStopped(activity.getApplicationContext())) {
                // 重新启动
                JPushInterface.resumePush(activity.getApplicationContext());
            }
        } else {
            // Each branch acts only when the current push state differs from the requested one.
            if (!JPushInterface.isPushStopped(activity.getApplicationContext())) {
                // 停推送
                JPushInterface.stopPush(activity.getApplicationContext());
            }
        }
    }
}
