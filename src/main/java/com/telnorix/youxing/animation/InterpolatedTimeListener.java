/*
 * Callback that receives each frame's interpolated time from Rotate3dAnimation.
 */
package com.telnorix.youxing.animation;

public  interface InterpolatedTimeListener {
	public void onInterpolatedTime(float interpolatedTime) ;
}
