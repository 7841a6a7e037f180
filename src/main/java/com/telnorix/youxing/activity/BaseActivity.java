package com.telnorix.youxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.telnorix.youxing.util.DialogUtil;

/**
 * 普通界面的基类：上下文、屏幕尺寸、提示与载入框
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	public Context mContext;
	//屏幕宽度、高度（像素）
	public int mScreenWidth;
	public int mScreenHeight;
	//屏幕密度
	public float mDensity;
	//后台线程要做的事
	public int THREADTYPE;
	//载入框
	public Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		DisplayMetrics metric = getResources().getDisplayMetrics();
		mScreenWidth = metric.widthPixels;
		mScreenHeight = metric.heightPixels;
		mDensity = metric.density;
	}

	@Override
	public void onClick(View v) {
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	//显示进度
	public void showProgressDialog() {
		stopProgressDialog();
		progressDialog = DialogUtil.showLoadingDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	//停止进度
	public void stopProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	public void closeProgressDialog() {
		stopProgressDialog();
	}
}
