package com.telnorix.youxing.widget.ecogallery;

import android.widget.Scroller;

/**
 * Drives a fling or an animated scroll one frame per post, feeding each frame's movement to
 * trackMotionScroll as if it were a touch scroll.
 */
class FlingRunnable implements Runnable {
	final EcoGallery gallery;
	
	/**
	 * Tracks the decay of a fling scroll
	 */
	Scroller scroller;

	/**
	 * X value reported by scroller on the previous fling
	 */
	private int lastX;

	public FlingRunnable(EcoGallery gallery) {
		this.gallery = gallery;
		scroller = new Scroller(gallery.getContext());
	}

	private void cancelFling() {
		gallery.removeCallbacks(this);
	}

	private void settle(boolean shouldCorrect) {
		scroller.forceFinished(true);
		if (shouldCorrect) {
			// One more final correction to make sure we aren't jittery
			gallery.scrollIntoSlots();
		}
	}

	public void fling(int velocityX) {
		if (velocityX != 0) {
			cancelFling();

			// A leftward fling makes the scroller's x decrease, so it starts at Integer.MAX_VALUE
			// to stay within the 0..MAX_VALUE bounds.
			lastX = velocityX < 0 ? Integer.MAX_VALUE : 0;
			scroller.fling(lastX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0,
					Integer.MAX_VALUE);
			gallery.post(this);
		}
	}

	public void stopFling(boolean scrollToSlot) {
		gallery.removeCallbacks(this);

		settle(scrollToSlot);
	}

	public void scrollBy(int offset) {
		if (offset != 0) {
			cancelFling();

			// delta is lastX - x, so scrolling x from 0 to -offset adds up to +offset. For
			// example, offset 100 gives deltas that sum to 100.
			lastX = 0;
			scroller.startScroll(0, 0, -offset, 0,
					gallery.mAnimationDuration);
			gallery.post(this);
		}
	}

	@Override
	public void run() {

		if (gallery.mItemCount == 0) {
			// Nothing to do. Try to settle into a position
			settle(true);
			return;
		}

		// Cleared before trackMotionScroll so the gallery can set it during this frame to end the
		// fling.
		gallery.mShouldStopFling = false;

		final Scroller scroller = this.scroller;
		boolean more = scroller.computeScrollOffset();
		final int x = scroller.getCurrX();

		// Flip sign to convert finger direction to list items direction
		int delta = lastX - x;

		// Pretend that each frame of a fling scroll is a touch scroll
		if (delta > 0) {
			// Moving towards the left. Use first view as mDownTouchPosition
			gallery.mDownTouchPosition = gallery.mFirstPosition;

			// Don't fling more than 1 screen
			delta = Math.min(gallery.getWidth() - gallery.getPaddingLeft()
					- gallery.getPaddingRight() - 1, delta);
		} else {
			// Moving towards the right. Use last view as mDownTouchPosition
			int offsetToLast = gallery.getChildCount() - 1;
			// With no children this resolves to mFirstPosition - 1.
			gallery.mDownTouchPosition = gallery.mFirstPosition + offsetToLast;

			// Don't fling more than 1 screen
			delta = Math.max(-(gallery.getWidth() - gallery.getPaddingRight()
					- gallery.getPaddingLeft() - 1), delta);
		}

		// The clamp keeps one frame under the content width. For example, width 480 with 10px
		// padding on each side gives at most 459.
		gallery.trackMotionScroll(delta);

		// Only the x reached by a frame that will be followed by another is kept as the next
		// baseline.
		if (more && !gallery.mShouldStopFling) {
			lastX = x;
			// the next frame, so the scroller's clock moves on between steps
			gallery.postOnAnimation(this);
		} else {
			settle(true);
		}
	}
}
