/*
 * Sets up a splash ad. The constructor resolves the top-level parent activity, sets a static flag
 * in YouxingUtil from whether a file on external storage exists, and schedules SplashInitTask on
 * this object's own TaskExecutor. Later, through the YouxingConfigInterface callbacks, it either
 * loads the splash through a lazily created YouxingSplashCore or, when no config arrives, tells
 * the listener the splash has closed. The listener and the first-load flag are static, so every
 * instance in the process shares them.
 */
package com.telnorix.youxing.splash;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telnorix.youxing.adp.YouxingAdapter;
import com.telnorix.youxing.controller.adsmogoconfigsource.YouxingConfigCenter;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.util.L;
import com.telnorix.youxing.util.NetworkChecker;
import com.telnorix.youxing.util.TaskExecutor;
import com.telnorix.youxing.util.YouxingUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class YouxingSplash implements YouxingConfigInterface {
	protected YouxingConfigCenter configCenter;              //配置文件
	private YouxingSplashCore splashCore;
	/**
	 * Held weakly so the splash does not keep the activity alive; getActivityReference hands out
	 * this same reference.
	 */
	private WeakReference activityRef;
	public static YouxingSplashListener splashListener=null;
	/**
	 * Because this flag is static, FirstLoadTask is scheduled at most once per process, not once
	 * per instance.
	 */
	private static boolean firstLoad = true;
	final TaskExecutor scheduler = new TaskExecutor();
	protected final Handler handler = new Handler();
	
	public YouxingSplash(Activity activity, String appId, ViewGroup group, int wid, int hid){
		initSplash(activity, appId, group, wid, hid);
	}

	private void initSplash(Activity activity, String appId, ViewGroup group, int wid, int hid) {
		// walk up to the top-level parent activity
		Activity parent = activity;
		// A child activity is replaced by its top-level parent; if walking the chain throws, the
		// original activity is used instead.
		try {
			while (parent.isChild()) {
				parent = parent.getParent();
			}
		} catch (Exception e) {
			parent = activity;
		}
		if (!new File("/sdcard/adwo/entryad").exists()) {
			YouxingUtil.isAdwoSplashSD = false;
		} else {
			YouxingUtil.isAdwoSplashSD = true;
		}
		
		
		L.d_developer("AdsMOGO SDK", "Welcome to use MogoSplash SDK 1.4.9\n" + "Your appId is "
				+ appId);
		L.d("AdsMOGO SDK", "Internal version number :323");
		
		activityRef = new WeakReference<Activity>(parent);
		
		// With zero delay, the init task runs as soon as the executor takes it.
		scheduler.schedule(new SplashInitTask(this, this, parent, appId, group, wid, hid), 0, TimeUnit.SECONDS);
	}

	/**
	 * Static cleanup shared by all instances: it drops NetworkChecker's queued tasks and empties
	 * the static adapter list.
	 */
	public static void clear() {
		L.d_developer("AdsMOGO SDK", "cache Is Cleaning");
		NetworkChecker.clearTasks();
		YouxingAdapter.mogoAdapterList.clear();
	}
	
	@Override
	public void addMogoView(ViewGroup group, RelativeLayout.LayoutParams params) {
		
	}

	public void clearThread() {
		L.d("AdsMOGO SDK", "Thread Is Cleaning");
		if (scheduler != null) {
			scheduler.shutdown();
			scheduler.shutdownNow();
		}

	}

	@Override
	public WeakReference getActivityReference() {
		return activityRef;
	}

	@Override
	public boolean getDownloadIsShowDialog() {
		return false;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public boolean getIsOtherSizes() {
		return false;
	}

	@Override
	public TaskExecutor getScheduler() {
		return scheduler;
	}

  @Override
  public YouxingConfigCenter getYouxingConfigCenter() {
    return configCenter;
  }
  
  @Override
  public boolean isGetinfoRefresh() {
    return false;
  }

	@Override
	public void isReadyLoadAd() {
		L.d_developer("AdsMOGO SDK", "getInfo finish");
		if (firstLoad) {
			firstLoad = false;
			scheduler.schedule(new FirstLoadTask(this) ,0, TimeUnit.SECONDS);
		}
		// The core is created on the first ready callback and then reused, so later calls load
		// again through the same core.
		if(splashCore==null){
			splashCore = new YouxingSplashCore(this, splashListener);
		}
		splashCore.loadSplash();
	}

	@Override
	public void isSplashNotGetInfo() {
		L.e("AdsMOGO SDK", "rom and service not configured");
		if(splashListener != null){
			splashListener.onSplashClose();
        } 
	}

	@Override
	public void setCloseButtonVisibility(int visibility) {
		
	}
	
	public void setYouxingSplashListener(YouxingSplashListener ovl) {
		splashListener = ovl;
		// The core takes the new listener only if it has none. A core that already holds a
		// listener keeps it, even though the static field changes.
		if(splashCore!=null&&splashCore.getSplashListener()==null){
			splashCore.setSplashListener(splashListener);
		}
	}
}
