/*
 * Adds a shared title bar to AbsBaseActivity. initView binds the bar, its left and right images
 * and the title text, setTitle writes to that text, and initBack makes the left image finish the
 * activity.
 */
package com.telnorix.youxing.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorix.youxing.R;

/**
 * 有基本标题栏的Activity
 *
 */
public abstract class BaseBarActivity extends AbsBaseActivity {


	//标题栏
	protected View topBar;
	//标题
	public TextView tvTitle;
	//返回
	protected ImageView ivLeft;
	//菜单
	protected ImageView ivRight;
	

	// 初始化view
	@Override
	protected void initView() {
    	// Subclasses must call this before setTitle or initBack, or tvTitle and ivLeft are still
    	// null.
    	topBar = findViewById(R.id.top_bar);
    	ivLeft = (ImageView) findViewById(R.id.iv_left);
    	ivRight = (ImageView) findViewById(R.id.iv_right);
    	tvTitle = (TextView) findViewById(R.id.tv_bar_title);
	}

	@Override
	public void setTitle(int arg0) {
		tvTitle.setText(getString(arg0));
	}

	public void setTitle(String arg0) {
		tvTitle.setText(arg0);
	}

	
	/**
	 * 添加返回按钮事件
	 */
	public void initBack() {
		ivLeft.setBackgroundResource(R.drawable.top_bar_back_selector);
		ivLeft.setOnClickListener(new BaseBarBackClickListener(this));
	}
}
