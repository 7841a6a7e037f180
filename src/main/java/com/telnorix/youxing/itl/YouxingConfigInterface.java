package com.telnorix.youxing.itl;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.util.TaskExecutor;

import java.lang.ref.WeakReference;

/**
 * 广告容器（横幅 YouxingLayout、开屏 YouxingSplash）交给配置源和各平台适配器的接口
 */
public interface YouxingConfigInterface {

	/** 把平台的广告视图放进容器 */
	void addMogoView(ViewGroup view, RelativeLayout.LayoutParams params);

	WeakReference<Activity> getActivityReference();

	boolean getDownloadIsShowDialog();

	/** 主线程的 Handler */
	Handler getHandler();

	/** 是否接受 320x50 以外的尺寸 */
	boolean getIsOtherSizes();

	/** 后台任务（取配置、请求广告、上报） */
	TaskExecutor getScheduler();

	YouxingConfigCenter getYouxingConfigCenter();

	boolean isGetinfoRefresh();

	/** 已取得配置，可以开始请求广告 */
	void isReadyLoadAd();

	/** 内存、本地、服务器和离线文件都没有配置 */
	void isSplashNotGetInfo();

	void setCloseButtonVisibility(int visibility);
}
