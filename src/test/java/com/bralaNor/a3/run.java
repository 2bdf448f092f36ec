/*
 * Opens book at the chapter from the chap system property, defaulting to 1, through the same path
 * as the tests. It finds which cert drawable the page shows by comparing pixels, and checks
 * whether Row3 holds exactly one AdView. It then draws the whole window into a PNG under target/
 * and prints one summary line.
 */
package com.bralaNor.a3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as a user would, at the chapter given by -Dchap (see README): not a test, and not
 * in the default test run. Prints what book shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class run {

	@Test
	public void openChapter() throws Exception {
		// A value that is not a whole number makes parseInt throw before anything opens.
		int chap = Integer.parseInt(System.getProperty("chap", "1"));
		book page = bookTest.open(chap);
		Bitmap shown = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageView1)).getDrawable()).getBitmap();
		String drawable = "none";
		// Tries cert001 to cert079 in order and keeps the first whose decoded pixels equal the
		// shown bitmap; if none match, "none" is printed.
		for (int n = 1; n <= 79; n++) {
			int id = page.getResources().getIdentifier(String.format("cert%03d", n), "drawable", page.getPackageName());
			if (shown.sameAs(BitmapFactory.decodeResource(page.getResources(), id))) {
				drawable = page.getResources().getResourceEntryName(id);
				break;
			}
		}
		LinearLayout row = page.findViewById(R.id.Row3);
		boolean banner = row.getChildCount() == 1 && row.getChildAt(0) instanceof AdView;
		View screen = page.getWindow().getDecorView();
		// Native graphics mode lets drawing the decor view into this ARGB_8888 bitmap produce real
		// pixels.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and FileOutputStream throws if target/
		// does not exist.
		String file = "target/chapter" + chap + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picked chapter " + chap + "; imageView1 shows " + drawable
				+ "; banner in Row3: " + (banner ? "yes" : "no") + "; screenshot " + file);
	}
}
