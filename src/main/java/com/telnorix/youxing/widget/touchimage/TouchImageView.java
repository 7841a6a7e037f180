package com.telnorix.youxing.widget.touchimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view and can be zoomed with two fingers (1x to 4x), moved
 * with one finger while zoomed, and toggled between 1x and 2x with a double tap. While zoomed it
 * can scroll sideways until an edge of the picture meets the view edge, which lets
 * ExtendedViewPager page only from there.
 */
public class TouchImageView extends ImageView {

	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	private final Matrix imageMatrix = new Matrix();
	/** Zoom over the fitted size */
	private float scale = 1f;
	/** Translation of the zoomed picture */
	private float transX;
	private float transY;
	private final PointF last = new PointF();
	private boolean dragging;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float target = scale > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE;
				zoomBy(target / scale, e.getX(), e.getY());
				return true;
			}
		});
	}

	/**
	 * Back to the fitted picture.
	 */
	private void resetZoom() {
		scale = 1f;
		transX = 0;
		transY = 0;
		updateMatrix();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// ImageView's constructor may set a drawable before this class's fields exist
		if (scaleDetector != null) {
			resetZoom();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetZoom();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetZoom();
	}

	/**
	 * Whether the zoomed picture can still move in the direction a scroll of this sign moves the
	 * content (positive: towards its right edge).
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (scale <= MIN_SCALE) {
			return false;
		}
		float[] bounds = contentBounds();
		if (direction < 0) {
			return bounds[0] < -0.5f;
		}
		return bounds[1] > getWidth() + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging && !scaleDetector.isInProgress() && scale > MIN_SCALE) {
				transX += event.getX() - last.x;
				transY += event.getY() - last.y;
				updateMatrix();
			}
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return true;
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
		factor = newScale / scale;
		// keep the point under the focus where it is
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		transX = (transX + cx - focusX) * factor + focusX - cx;
		transY = (transY + cy - focusY) * factor + focusY - cy;
		scale = newScale;
		updateMatrix();
	}

	/** Left and right edges of the shown picture, in view pixels */
	private float[] contentBounds() {
		float[] base = fitted();
		float w = base[1] * scale;
		float left = getWidth() / 2f - w / 2f + transX;
		return new float[] { left, left + w };
	}

	/** Fit-centre scale and the picture's width and height at that scale */
	private float[] fitted() {
		Drawable d = getDrawable();
		int vw = getWidth();
		int vh = getHeight();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || vw == 0 || vh == 0) {
			return new float[] { 1f, vw, vh };
		}
		float fit = Math.min((float) vw / d.getIntrinsicWidth(), (float) vh / d.getIntrinsicHeight());
		return new float[] { fit, d.getIntrinsicWidth() * fit, d.getIntrinsicHeight() * fit };
	}

	/**
	 * Keeps the zoomed picture over the view (no empty border beside a picture larger than the
	 * view, centred when smaller) and applies the matrix.
	 */
	private void updateMatrix() {
		float[] base = fitted();
		float w = base[1] * scale;
		float h = base[2] * scale;
		float maxX = Math.max(0, (w - getWidth()) / 2f);
		float maxY = Math.max(0, (h - getHeight()) / 2f);
		transX = Math.max(-maxX, Math.min(maxX, transX));
		transY = Math.max(-maxY, Math.min(maxY, transY));
		imageMatrix.reset();
		Drawable d = getDrawable();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			imageMatrix.postScale(base[0] * scale, base[0] * scale);
			imageMatrix.postTranslate((getWidth() - w) / 2f + transX, (getHeight() - h) / 2f + transY);
		}
		setImageMatrix(imageMatrix);
		invalidate();
	}
}
