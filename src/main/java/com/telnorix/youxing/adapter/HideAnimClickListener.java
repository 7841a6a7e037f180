/*
 * Slides a row's overlay away on click: it records the row's closed state in the adapter's
 * oprateStatus, then starts the adapter's hide animation with a HideAnimEndListener that swaps the
 * overlay for the base view when it ends.
 */
package com.telnorix.youxing.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;

class HideAnimClickListener implements OnClickListener{

	@Override
	public void onClick(View v) {
		// The key is the position plus "_0", e.g. "3_0" for position 3; ShowAnimClickListener
		// writes true under the same key.
		adapter.oprateStatus.put(position+"_"+0, false);
		
    	TranslateAnimation hideAnim = adapter.getHideAnim();
    	// The end listener is attached before the animation starts, which is what makes the views
    	// swap when it finishes.
    	hideAnim.setAnimationListener(new HideAnimEndListener(overlayView,baseView));
    	
    	overlayView.startAnimation(hideAnim);
		
	}

	final RankingsGridAdapter adapter;
	private final int position;
	private final View overlayView;
	private final View baseView;
	
	HideAnimClickListener(RankingsGridAdapter adapter,int position,View overlayView,View baseView){
		this.adapter = adapter;
		this.position = position;
		this.overlayView = overlayView;
		this.baseView = baseView;
	}
	
}
