/*
 * Snaps the distance seek bar to a fixed stop when the user lets go, then passes the snapped
 * progress to the filter activity; changes during dragging are ignored.
 */
package com.telnorix.youxing.activity;

import android.widget.SeekBar;

class DistanceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final c_search_filter_activity filterActivity;
	DistanceSeekBarListener(c_search_filter_activity filterActivity){
		this.filterActivity=filterActivity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Ranges map to stops 0, 20, 46, 75 or 100, e.g. releasing at 40 falls in 35–49 and snaps
		// to 46; 80 and above, or a negative value, becomes 100.
		int p=seekBar.getProgress();
		if (p>=0&&p<10) {
			seekBar.setProgress(0);
		}else if (p>=10&&p<20) {
			seekBar.setProgress(20);
		}else if (p>=20&&p<35) {
			seekBar.setProgress(20);
		}else if (p>=35&&p<50) {
			seekBar.setProgress(46);
		}else if (p>=50&&p<65) {
			seekBar.setProgress(46);
		}else if (p>=65&&p<80) {
			seekBar.setProgress(75);
		}else{
			seekBar.setProgress(100);
		}
		int progress=seekBar.getProgress();
		filterActivity.refreshDistanceText(progress);
	}

}
