/*
 * Abstract base that fixes the page setup order for fragments and keeps the host activity from
 * onAttach for subclasses.
 */
package com.telnorix.youxing.activity.fragment.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

	/**
	 * Subclasses assign this in onCreateView before initPage, since every init step reads its
	 * views from it.
	 */
	protected View root;
	protected Activity activity;
	protected abstract void initView();

	protected abstract void initListener();

	protected abstract void initData();

	// 通用初始化流程，依次调用子类的 initView、initData、initListener
	protected void initPage() {
		this.initView();
		this.initData();
		this.initListener();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
}
