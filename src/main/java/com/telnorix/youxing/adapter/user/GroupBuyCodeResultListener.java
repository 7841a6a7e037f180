/*
 * Reports the outcome of the request that texts a group-buy code to a phone, showing a toast
 * through the adapter's context.
 */
package com.telnorix.youxing.adapter.user;

import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

final class GroupBuyCodeResultListener implements CommonHttpRequest.OnRequestResultObjectListener {
    final GroupBuyCouponListAdapter adapter;

    GroupBuyCodeResultListener(GroupBuyCouponListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void requestFailure(String message) {
        ToastUtil.show(adapter.context, "发送失败！");
    }

    @Override
    public void requestSuccess(JSONObject result) {
        // A response that arrives can still fail: any non-zero returnCode shows the
        // wrong-phone-number toast, while a missing returnCode reads as 0 and counts as success.
        if (0 == result.optInt("returnCode")) {
            ToastUtil.show(adapter.context, "发送成功！");
        } else {
            ToastUtil.show(adapter.context, "发送失败，手机号错误 ！");
        }
    }
}
