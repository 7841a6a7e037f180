/*
 * Page-change listener that keeps a reference to the ScrollLayout it was built for.
 */
package com.telnorix.custom.ui;

class ScrollLayoutPageListener implements OnPageChangeListener{

	
	final ScrollLayout layout;

	ScrollLayoutPageListener(ScrollLayout layout){
		this.layout = layout;
	}
	
	
	@Override
	public void onPageChanged(int whichPage) {
	}

}
