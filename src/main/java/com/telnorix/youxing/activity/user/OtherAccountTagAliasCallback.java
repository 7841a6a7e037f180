/*
 * Result callback for a JPush tag and alias request from the bind screen. Codes 0 and 6002 fall
 * straight through, and no code leads to any action beyond this method.
 */
package com.telnorix.youxing.activity.user;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class OtherAccountTagAliasCallback implements TagAliasCallback {
    final OtherAccountBindActivity activity;

    OtherAccountTagAliasCallback(OtherAccountBindActivity otherAccountBindActivity) {
        activity = otherAccountBindActivity;
    }

    public void gotResult(int code, String alias, Set tags) {
        String logs;
        switch (code) {
            case 0:
                break;

            case 6002:
                break;

            default:
                logs = (new StringBuilder("Failed with errorCode = ")).append(code).toString();
                break;
        }
    }
}
