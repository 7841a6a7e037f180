/*
 * Sets up the same title bar as BaseBarActivity but with ImageButtons and the tv_title view.
 * initBack sets the back icon as the button's image rather than its background, and makes the
 * button finish the activity.
 */
package com.telnorix.youxing.activity.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnorix.youxing.R;

/**
 * 有基本标题栏的Activity
 * 
 *
 */
public abstract class BaseDefaultBarActivity extends AbsBaseActivity {


	//标题栏
	protected View topBar;
	//返回
	protected ImageButton ibLeft;
	//菜单
	protected ImageButton ibRight;
	//标题
	protected TextView tvTitle;


	// 初始化view
	@Override
	protected void initView() {
    	// Must run before setTitle or initBack, which use tvTitle and ibLeft.
    	topBar = findViewById(R.id.top_bar);
    	ibLeft = (ImageButton) findViewById(R.id.ib_left);
    	ibRight = (ImageButton) findViewById(R.id.ib_right);
    	tvTitle = (TextView) findViewById(R.id.tv_title);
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
		ibLeft.setImageResource(R.drawable.back_btn_selector);
		ibLeft.setOnClickListener(new BaseDefaultBarBackClickListener(this));
	}
}
