/*
 * Turns the result of a send through the Tencent SDK into a toast on
 * a_chihuo_groupdinner_activity's context, with one message each for success, error and cancel and
 * nothing else changed.
 */
package com.telnorix.youxing.activity;

import com.telnorix.youxing.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class SendResultListener implements IUiListener {
    final a_chihuo_groupdinner_activity activity;

    SendResultListener(a_chihuo_groupdinner_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object paramObject) {
        ToastUtil.show(activity.mContext, "发送成功！");
    }

    @Override
    public void onError(UiError paramUiError) {
        ToastUtil.show(activity.mContext, "发送失败！");
    }

    @Override
    public void onCancel() {
        ToastUtil.show(activity.mContext, "取消发送！");
    }
}
