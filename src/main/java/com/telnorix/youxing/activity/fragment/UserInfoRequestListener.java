/*
 * Result listener for a user-info request. A failure shows a fixed toast message, and a success
 * turns off showDialog, stores the JSON on the fragment, and calls initUserInfo.
 */
package com.telnorix.youxing.activity.fragment;

import com.telnorix.youxing.tools.CommonHttpRequest;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class UserInfoRequestListener
    implements CommonHttpRequest.OnRequestResultObjectListener
{

    final MainPersonalFragment fragment;

    public void requestFailure(String s)
    {
        ToastUtil.show(fragment.getActivity(), "\u7cfb\u7edf\u51fa\u9519\uff0c\u7a0d\u540e\u518d\u8bd5\uff01");
    }

    public void requestSuccess(JSONObject jsonobject)
    {
        // showDialog is cleared only on success, so a failed request leaves it as it was.
        fragment.showDialog = false;
        fragment.userInfo = jsonobject;
        fragment.initUserInfo();
    }

    UserInfoRequestListener(MainPersonalFragment fragment)
    {
        this.fragment = fragment;
    }
}
