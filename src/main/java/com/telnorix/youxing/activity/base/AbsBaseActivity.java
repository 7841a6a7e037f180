/*
 * Base for the app's activities. onCreate registers the activity with ActivityStackManager, caches
 * the context, application and screen metrics, then calls setContentView() and initPage(), which
 * runs initView, initData and initListener in that order. onDestroy unregisters the activity, and
 * onPause/onResume forward to JPushInterface and MobclickAgent. Subclasses also get keyboard
 * hiding, return handling and one shared loading dialog.
 */
package com.telnorix.youxing.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.telnorix.youxing.MyApplication;
import com.telnorix.youxing.tools.ActivityStackManager;
import com.telnorix.youxing.util.DialogUtil;

/**
 * 基本活动界面
 * 
 *
 */
public abstract class AbsBaseActivity extends FragmentActivity {
	
	/**
	 * Set to this activity in onCreate and null before that.
	 */
	public Context mContext;
	protected MyApplication mApplication;
	
	/**
	 * Filled once in onCreate from the default display; this class never refreshes it or the
	 * width, height and density copies below.
	 */
	public DisplayMetrics mMetric;
	 //屏幕高度（像素）
	public int mScreenHeight;
	//屏幕宽度（像素）
	protected int mScreenWidth;
	//屏幕密度
	protected float mDensity;
	
	//进度软件弹出框   
	protected Dialog mProgressDialog = null;
	

	


	/**
	 * 初始化界面布局（Layout）
	 */
	protected abstract void setContentView();
	
	// 初始化view
	protected abstract void initView();
	// 加载数据
	protected abstract void initData();
	// 监听数据
	protected abstract void initListener();
	
	
	// 初始化页面
	protected void initPage() {
		// Views are bound before data loads and listeners attach, so initData and initListener can
		// use the fields that initView sets.
		initView();
		initData();
		initListener();
	}
	

	/**
	 * The layout must be set before initPage, because subclass initView methods look up views with
	 * findViewById.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//ActivityStack管理
		ActivityStackManager.getInstance().addActivity(this);

		//获得上下文
		mContext = this;
		mApplication = (MyApplication) getApplication();

		// 获得显示器
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		mMetric = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(mMetric);
		mScreenWidth = mMetric.widthPixels;
		mScreenHeight = mMetric.heightPixels;
		mDensity = mMetric.density;

		// 初始化布局
		setContentView();
		// 初始化界面
		initPage();

		
	}
	
	

	/**
	 * 销毁当前activity
	 * onDestroy()
	 */
	@Override
	protected void onDestroy() {
		//ActivityStack管理
		ActivityStackManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	
	
	/**
	 * 暂停当前Activity
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// 极光推送
		JPushInterface.onPause(this);
		// 友盟统计
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	
	/**
	 * 重新调用Activity
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 极光推送
		JPushInterface.onResume(this);
		// 友盟统计
		com.umeng.analytics.MobclickAgent.onResume(this);
	}
	
	
	
	
	/**
	 * 删除键盘
	 */
	protected void dismissKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// With no focused view there is no window token, so the hide call is skipped.
		if (getCurrentFocus() != null) {
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	
	/**
	 * 返回到ActivityGroup上级
	 */
	public void onReturnClick() {

		// Non-null when the activity is hosted in an ActivityGroup; in that case the host is
		// finished instead of this activity.
		Activity parent = getParent();
		if (parent != null) {
			parent.finish();
		} else {
			finish();
		}
	}
	
	
	 //显示进度
    public void showProgressDialog() {
    	// Each call builds a new dialog and overwrites the field; the back key cancels it, but
    	// touches outside it do not.
    	mProgressDialog = DialogUtil.showLoadingDialog(this);
    	mProgressDialog.setCancelable(true);
    	mProgressDialog.setCanceledOnTouchOutside(false);  
    	mProgressDialog.show();
    }
    
    
    //停止进度
    public void stopProgressDialog() {
		// Only a showing dialog is closed and cleared; a hidden one stays referenced.
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			mProgressDialog.cancel();
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
    }
    
}
