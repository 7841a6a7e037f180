/*
 * Sets up app-wide services when the process starts. onCreate stores the singleton, starts the
 * Baidu map engine, and reads the device id and the cached user id. It then attaches the crash
 * handler, configures logging, the cache directory, location and JPush, and creates the QQ auth
 * object. Static fields expose the instance and both ids. MyGeneralListener reaches the app
 * through getInstance(), which needs onCreate to have run. onTerminate releases the map manager
 * and stops location.
 */
package com.telnorix.youxing;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.cache.c;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.telnorix.youxing.tools.ActivityStackManager;
import com.telnorix.youxing.tools.LocationManager;
import com.telnorix.youxing.tools.SharePreferenceManager;
import com.telnorix.youxing.util.CrashHandler;
import com.telnorix.youxing.util.FileUtils;
import com.telnorix.youxing.util.Log;
import com.telnorix.youxing.util.SystemUtil;
import com.telnorix.youxing.util.ToastUtil;
import com.telnorix.youxing.util.Utils;
import com.tencent.connect.auth.QQAuth;

import java.io.File;

/**
 * 应用全局类
 * 
 */
public class MyApplication extends Application {
	private static MyApplication mInstance = null;

	/**
	 * Set to false by MyGeneralListener when the map permission check reports 300.
	 */
	public boolean m_bKeyRight = true;
	public BMapManager mBMapManager = null;//百度地图
	public static final String baiduAppKey = "YOUR_BAIDU_MAP_APP_KEY";//百度地图授权APPKEY

	public final static String qqAppId = "YOUR_QQ_APP_ID";
	public static QQAuth mQQAuth;//qq登录

	public static MyApplication getInstance() {
		return mInstance;
	}

	/**
	 * Both stay empty or 0 until onCreate fills them.
	 */
	public static String DEVICEID = "";
	public static int USER_ID=0;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else, so getInstance() already works in callbacks fired by the
		// later steps.
		mInstance = this;
		
		initMapEngine();
		
		DEVICEID=Utils.getDeviceId(getApplicationContext());
		
		// Falls back to 0 when no "USERID" is stored; the cast needs the stored value to be an
		// Integer.
		USER_ID=(Integer)SharePreferenceManager.query(this, "USERID",0);//缓存的User_ID
		
		CrashHandler crash = CrashHandler.getInstance(this);
        crash.attach();
        
        initLog();
        initVolley();
        initLocation();
        initPush();
        
        mQQAuth = QQAuth.a(qqAppId, getApplicationContext());
	}
	
		private void initLocation() {
			LocationManager.getInstance(getApplicationContext()).requestLocation();
		}

	    private void initLog(){
	        // Example: with a save path P, the log file is P followed by the package name and
	        // "/log/youxing.txt".
	        Log.setPath(SystemUtil.getDataSavePath(getApplicationContext())+getPackageName()+"/log/youxing.txt");
	        Log.setPolicy(3);
	        Log.setTag(getPackageName());
	        Log.setEnabled(false);
	    }

		private void initPush() {
			JPushInterface.setDebugMode(false); // 关闭推送调试日志
			JPushInterface.init(this);
			// Defaults to true, so push stays on unless turned off; each branch acts only when the
			// service state differs from the preference.
			boolean pushStatus = (Boolean) SharePreferenceManager.query(getApplicationContext(), "push_status", true);
			if(pushStatus){
				if(JPushInterface.isPushStopped(getApplicationContext())){
					JPushInterface.resumePush(getApplicationContext());
				}
			}else{
				if(!JPushInterface.isPushStopped(getApplicationContext())){
					JPushInterface.stopPush(getApplicationContext());
				}
			}
		}

		private void initVolley() {
			// 设置缓存路径：数据保存目录/cache
			File dir = FileUtils.createDir(new StringBuffer().append(SystemUtil.getDataSavePath(getApplicationContext())).append(
					File.separator).append("cache").toString());
			c.a().a(getApplicationContext(), dir);

		}

	
	/**
	 * 退出应用程序
	 */
	public void exitApp() {
		// 清除栈
		ActivityStackManager.getInstance().clear();
	}

	/**
	 * 初始化地图引擎
	 */
	public void initMapEngine() {
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(this);
		}

		// The manager is created only once, so a repeat call just re-runs init; on failure the
		// only action is a toast.
		if (!mBMapManager.init(baiduAppKey, new MyGeneralListener())) {
			ToastUtil.show(this, "初始化地图出错！");
		}
	}

	/**
	 * 常用事件监听
	 * 
	 */
	public static class MyGeneralListener implements MKGeneralListener {

		@Override
		public void onGetNetworkState(int iError) {
			// Codes 2 and 3 each show their own toast; any other value is ignored.
			if (iError == 2) {
				ToastUtil.show(MyApplication.getInstance().getApplicationContext(), "您的网络出错啦！");
			} else if (iError == 3) {
				ToastUtil.show(MyApplication.getInstance().getApplicationContext(), "输入正确的检索条件！");
			}
		}

		@Override
		public void onGetPermissionState(int iError) {
			if (iError == 300) {
				// 授权Key错误：
				ToastUtil.show(MyApplication.getInstance().getApplicationContext(), "地图使用地图权限已过期！");
				MyApplication.getInstance().m_bKeyRight = false;
			}
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		c.a().d();
	}

	@Override
	public void onTerminate() {
		if (mBMapManager != null) {
			mBMapManager.destroy();
			// Set to null so that a later initMapEngine creates a fresh manager.
			mBMapManager = null;
		}
		
		LocationManager.getInstance(getApplicationContext()).stopLocation();
		
		super.onTerminate();
	}

}
