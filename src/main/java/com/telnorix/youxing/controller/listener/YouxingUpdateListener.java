package com.telnorix.youxing.controller.listener;

import com.telnorix.youxing.model.obj.AppUpdateInfo;

/**
 * 检查更新的回调：设置后有新版本时不弹出内置对话框，而把信息交给此接口
 */
public interface YouxingUpdateListener {

    void onAppUpdateRemindReturnedInfo(AppUpdateInfo update);
}
