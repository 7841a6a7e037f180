/*
 * Flips a view half a turn about the Y or X axis over 800 ms. It pushes the view back toward the
 * midpoint and swaps faces there, so the view ends unmirrored. An optional listener gets each
 * frame's time.
 */
package com.telnorix.youxing.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
	private final float centerX;
	private final float centerY;
	private final boolean clockwise;
	private boolean rotateY = true;
	private Camera camera;

	private InterpolatedTimeListener listener;

	public Rotate3dAnimation(float centerX, float centerY,
			boolean clockwise, boolean rotateY) {
		this.rotateY = rotateY;
		this.centerX = centerX;
		this.centerY = centerY;
		this.clockwise = clockwise;

		setDuration(800);
	}

	public final void setInterpolatedTimeListener(
			InterpolatedTimeListener listener) {
		this.listener = listener;
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
		if (listener != null)
			listener.onInterpolatedTime(interpolatedTime);

		float degrees = 0.0F;
		// Resolves to +180 when clockwise and -180 otherwise; clockwise at time 0.25 gives 45
		// degrees.
		degrees += 0.0F + interpolatedTime * (clockwise?180F:(clockwise?180F:(clockwise ? 180f
				: -180.0f)));
		boolean flag = interpolatedTime > 0.5F;
		// At 0.75 this gives 135 - 180 = -45, so the second half turns from -90 to 0.
		if (flag)
			degrees -= 180F;
		float f1 = 0.5F - Math.abs(interpolatedTime - 0.5F);
		// Depth is 0 at both ends and peaks at 155 at time 0.5.
		float f2 = f1 * 310F;
		Matrix matrix = transformation.getMatrix();
		camera.save();
		camera.translate(0.0F, 0.0F, f2);

		if (rotateY) {
			this.camera.rotateY(degrees);
		} else {
			this.camera.rotateX(degrees);
		}
		camera.getMatrix(matrix);
		camera.restore();
		// Moves the pivot of the rotation to (centerX, centerY).
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// applyTransformation uses this camera, so initialize must run first.
		camera = new Camera();
	}
}
