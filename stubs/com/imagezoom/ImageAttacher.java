/*
 * Replacement for the com.imagezoom zoom library, which no package registry serves. Written from
 * book's calls: it fits the page to its ImageView, zooms it with a pinch between MIN_ZOOM and
 * MAX_ZOOM, pans it with a drag, and reports matrix changes and taps to its listeners.
 */
package com.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageAttacher extends GestureDetector.SimpleOnGestureListener implements
		View.OnTouchListener, View.OnLayoutChangeListener, ScaleGestureDetector.OnScaleGestureListener {

	/** Zoom limits over the fitted page, read at each pinch. */
	public static float MAX_ZOOM = 3.0f;
	public static float MIN_ZOOM = 1.0f;

	private final ImageView imageView;
	private final GestureDetector tapDetector;
	private final ScaleGestureDetector scaleDetector;
	/** fit places the page in the view; zoom is the user's pinch and drag on top of it. */
	private final Matrix fit = new Matrix(), zoom = new Matrix(), shown = new Matrix();
	private OnMatrixChangedListener matrixListener;
	private OnPhotoTapListener photoTapListener;
	private float lastX, lastY;

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	public ImageAttacher(ImageView imageView) {
		this.imageView = imageView;
		tapDetector = new GestureDetector(imageView.getContext(), this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		fitPage();
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			fitPage();
		}
	}

	private void fitPage() {
		Drawable d = imageView.getDrawable();
		if (d == null || imageView.getWidth() == 0) {
			return;
		}
		fit.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
		zoom.reset();
		show();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);
		// The drag follows the mean of the pointers, restarted whenever one goes down or up.
		float x = 0, y = 0;
		int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != up) {
				x += event.getX(i);
				y += event.getY(i);
				count++;
			}
		}
		x /= count;
		y /= count;
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
			zoom.postTranslate(x - lastX, y - lastY);
			show();
		}
		lastX = x;
		lastY = y;
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getZoom();
		float target = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * detector.getScaleFactor()));
		zoom.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
		show();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		RectF rect = getDisplayRect();
		if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
			photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(),
					(e.getY() - rect.top) / rect.height());
		}
		return true;
	}

	private float getZoom() {
		float[] values = new float[9];
		zoom.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		shown.mapRect(rect);
		return rect;
	}

	/** Keeps the page on screen: centred where it is smaller than the view, edge to edge where larger. */
	private void show() {
		shown.set(fit);
		shown.postConcat(zoom);
		RectF rect = getDisplayRect();
		float dx = shift(rect.left, rect.right, imageView.getWidth());
		float dy = shift(rect.top, rect.bottom, imageView.getHeight());
		zoom.postTranslate(dx, dy);
		shown.postTranslate(dx, dy);
		rect.offset(dx, dy);
		imageView.setImageMatrix(shown);
		if (matrixListener != null) {
			matrixListener.onMatrixChanged(rect);
		}
	}

	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - end - start) / 2;
		}
		return start > 0 ? -start : end < size ? size - end : 0;
	}
}
