/*
 * Top-bar fragment whose left button shows the side-menu icon and, when tapped, toggles the host
 * activity's menu through MainMenuToggleListener.
 */
package com.telnorix.youxing.activity.fragment.base;

import com.telnorix.youxing.R;

public class BaseMainFragment extends BaseBarFragment{

	@Override
	protected void initView() {
		super.initView();
		this.ibLeft.setImageResource(R.drawable.ic_side)	;
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		this.ibLeft.setOnClickListener(new MainMenuToggleListener(this));
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
}
