/*
 * Robolectric tests that drive the chapter list into book. They check that the page image matches
 * the chapter and that the window is full screen, and that a pinch zooms up to a fixed limit and a
 * drag pans the page. They also check that Row3 keeps a single banner across an ad load. The
 * helpers read the ImageView's matrix and build multi-finger touch events, with every finger on
 * the view's middle line.
 */
package com.bralaNor.a3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class bookTest {

	/** Opens the launcher, picks chapter chap and starts the book it asks for. */
	static book open(int chap) {
		chapters list = Robolectric.buildActivity(chapters.class).setup().get();
		// Clicks position chap - 1, which chapters turns back into chap; a null row view is enough
		// because only the position is used.
		list.getListView().performItemClick(null, chap - 1, chap - 1);
		// Takes the intent chapters started without launching it, so building book from it
		// delivers the "chap" extra as a tap would.
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(book.class, intent).setup().get();
	}

	@Test
	public void pickingAChapterShowsItsPageFullScreen() {
		book page = open(12);
		ImageView image = page.findViewById(R.id.imageView1);
		// Compares the resource id the shown bitmap was decoded from, not its pixels.
		assertEquals(R.drawable.cert012,
				shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId());
		assertTrue(page.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void pinchZoomsThePageUpToBooksLimitAndDragPansIt() {
		ImageView image = open(3).findViewById(R.id.imageView1);
		// The fitted scale is the baseline, so every zoom below is a ratio to it.
		float fitted = scale(image);
		touch(image, MotionEvent.ACTION_DOWN, 60);
		// The pointer index is shifted into the action, so finger 1 goes down at 260 while finger
		// 0 stays at 60, a span of 200.
		touch(image, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 60, 260);
		touch(image, MotionEvent.ACTION_MOVE, 0, 320);
		// The span grows from 200 to 400, asking for about 2x, which must stay inside the limit.
		touch(image, MotionEvent.ACTION_MOVE, -40, 360);
		float zoom = scale(image) / fitted;
		assertTrue("zoom " + zoom, zoom > 1.2f && zoom < 3.5f);
		// A span of 2320 asks for over 11x, so the zoom must be clamped at the 3.5x the test
		// expects book to allow.
		touch(image, MotionEvent.ACTION_MOVE, -1000, 1320);
		assertEquals(3.5f, scale(image) / fitted, 0.001f);
		touch(image, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -1000, 1320);
		touch(image, MotionEvent.ACTION_UP, -1000);

		// After both fingers lift, a one-finger drag of 30 px from 100 to 130 must move the page
		// exactly 30 px.
		float left = translateX(image);
		touch(image, MotionEvent.ACTION_DOWN, 100);
		touch(image, MotionEvent.ACTION_MOVE, 130);
		assertEquals(left + 30, translateX(image), 0.001f);
	}

	@Test
	public void bannerSitsOnceInRow3AfterARefresh() {
		LinearLayout row = open(1).findViewById(R.id.Row3);
		assertEquals(1, row.getChildCount());
		AdView ad = (AdView) row.getChildAt(0);
		// Idling the main looper runs any posted load callbacks; the row must still hold the same
		// single AdView afterwards.
		ad.loadAd(new AdRequest.Builder().build());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, row.getChildCount());
		assertSame(ad, row.getChildAt(0));
	}

	private static float scale(ImageView image) {
		return value(image, Matrix.MSCALE_X);
	}

	private static float translateX(ImageView image) {
		return value(image, Matrix.MTRANS_X);
	}

	/**
	 * getValues fills the 3x3 matrix row by row, and index picks one entry, such as the x scale or
	 * x translation.
	 */
	private static float value(ImageView image, int index) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values[index];
	}

	/** One touch event with a finger at each x, all across the middle of the view. */
	private static void touch(View view, int action, float... xs) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			// All fingers share one y, so the span between two fingers is just the difference of
			// their x values.
			coords[i].y = view.getHeight() / 2f;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Down and event times are 0, precisions are 1, and meta state, buttons, device, edge
		// flags, source and flags are all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
