/*
 * Opens a row's overlay on click: it hides the clicked view, records the open state under the
 * row's oprateStatus key, then shows the overlay and starts the adapter's show animation on it.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;

class ShowAnimClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE); //隐藏操作条
		
		adapter.oprateStatus.put(position + "_" + 0, true);

		// The overlay is made visible before the animation starts so that the slide-in is drawn;
		// HideAnimClickListener undoes these steps.
		detailView.setVisibility(View.VISIBLE); //显示悬浮区
		TranslateAnimation showAnim = adapter.getShowAnim();
		detailView.startAnimation(showAnim);
	}
	
	
	final RankingsGridAdapter adapter;
	private final int position;
	private final View detailView;
	
	ShowAnimClickListener(RankingsGridAdapter adapter,int position,View detailView){
		this.adapter = adapter;
		this.position = position;
		this.detailView = detailView;
	}

}
