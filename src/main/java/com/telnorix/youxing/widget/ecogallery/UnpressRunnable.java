/*
 * A Runnable that the gallery can post to run its dispatchUnpress call later.
 */
package com.telnorix.youxing.widget.ecogallery;

class UnpressRunnable implements Runnable {
	final EcoGallery gallery; 
	
	UnpressRunnable(EcoGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.dispatchUnpress();
	}
}
