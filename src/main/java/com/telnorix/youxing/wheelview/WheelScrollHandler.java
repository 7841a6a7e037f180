package com.telnorix.youxing.wheelview;

import android.os.Handler;
import android.os.Message;

/**
 * Advances the scroller one step per message and re-posts the same what, one frame later, until
 * it finishes.
 */
class WheelScrollHandler extends Handler {
	final WheelView wheelView;

	WheelScrollHandler(WheelView wheelview) {
		super();
		wheelView = wheelview;
	}

	public void handleMessage(Message message) {
		wheelView.scroller.computeScrollOffset();
		int i = wheelView.scroller.getCurrY();
		int j = wheelView.lastScrollY - i;
		wheelView.lastScrollY = i;
		if (j != 0)
			wheelView.doScroll(j);
		// Stops the scroller once it is within a pixel of its target.
		if (Math.abs(i - wheelView.scroller.getFinalY()) < 1) {
			i = wheelView.scroller.getFinalY();
			wheelView.scroller.forceFinished(true);
		}
		// What 0 ends with justify; any other value ends scrolling.
		if (!wheelView.scroller.isFinished())
			wheelView.animationHandler.sendEmptyMessageDelayed(message.what, 16);
		else if (message.what == 0)
			wheelView.justify();
		else
			wheelView.finishScrolling();
	}
}
