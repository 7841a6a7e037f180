/*
 * Supplies a shared top bar for fragments: initView looks up the bar container, the left and right
 * image buttons and the title text in the inflated root. onPause and onResume also report the
 * fragment's visibility to the analytics agent. Subclasses call super.initView before touching
 * these fields.
 */
package com.telnorix.youxing.activity.fragment.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnorix.youxing.R;

public class BaseBarFragment extends BaseFragment{

	protected View topBar;
	protected ImageButton ibLeft;
	protected ImageButton ibRight;
	protected TextView tvTitle;
	
	@Override
	protected void initView() {
		// root must already hold the inflated layout; any id missing from that layout leaves its
		// field null.
		topBar	= this.root.findViewById(R.id.barLayout);
		ibLeft	= (ImageButton)this.root.findViewById(R.id.ibLeft);
		ibRight	= (ImageButton)this.root.findViewById(R.id.ibRight);
		tvTitle	= (TextView)this.root.findViewById(R.id.tvBarTitle);
	};
	
	@Override
	protected void initListener() {

	}
	
	@Override
	protected void initData() {

	}
	
	protected void setTitle(int id){
		// Does nothing when the layout had no title view.
		if(tvTitle != null){
			tvTitle.setText(this.getString(id));
		}
	};
	
	@Override
	public void onPause() {
		super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
		super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(getActivity());
    }
}
