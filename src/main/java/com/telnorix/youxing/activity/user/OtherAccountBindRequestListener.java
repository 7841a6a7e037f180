/*
 * Handles the reply to binding a third-party login to an existing account. On returnCode "0" it
 * records the user id globally and in preferences, calls saveTag, and returns to the caller; any
 * other code shows returnDesc.
 */
package com.telnorix.youxing.activity.user;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.CommonHttpRequest.OnRequestResultObjectListener1;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.ToastUtil;

import org.json.JSONObject;

class OtherAccountBindRequestListener implements OnRequestResultObjectListener1 {
    final OtherAccountBindActivity activity;

    OtherAccountBindRequestListener(OtherAccountBindActivity otherAccountBindActivity) {
        activity = otherAccountBindActivity;
    }

    public void requestFailure(JSONObject result) {
        ToastUtil.show(activity.mContext, "登录失败，用户名或密码错误！");
    }

    public void requestSuccess(JSONObject result) {
        String resultCode = result.optString("returnCode");
        if ("0".equals(resultCode)) {
            ToastUtil.show(activity.mContext, "绑定成功");
            int userId = result.optInt("user_id", 0);
            // The id is stored both in MyApplication.USER_ID and under USERID, and user_id falls
            // back to 0 when absent.
            MyApplication.USER_ID = userId;
            SharePreferenceManager.updata(activity.mContext, "USEREMAIL", activity.loginName);
            SharePreferenceManager.updata(activity.mContext, "USERKEYPWD", "");
            SharePreferenceManager.updata(activity.mContext, "USERID", userId);
            activity.saveTag();
            // -1 is Activity.RESULT_OK, which tells the launching activity the bind succeeded
            // before this screen closes.
            activity.setResult(-1);
            activity.finish();
        } else {
            ToastUtil.show(activity.mContext, result.optString("returnDesc"));
        }
    }
}
