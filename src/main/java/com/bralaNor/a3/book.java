/*
 * Shows one full-screen, zoomable page image picked by a chapter number passed in the launching
 * Intent, with a banner ad in one row of the layout. onCreate reads the "chap" extra and maps it
 * to one of 79 single-image arrays. It decodes that drawable into a bitmap and passes the
 * ImageView to usingSimpleImage, which wraps it in an ImageAttacher for pinch zoom. The AdView is
 * created and loaded in onCreate and added to the Row3 layout only once an ad arrives. It is then
 * resumed, paused and destroyed along with the activity.
 */
package com.bralaNor.a3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.imagezoom.ImageAttacher;
import com.imagezoom.ImageAttacher.OnMatrixChangedListener;
import com.imagezoom.ImageAttacher.OnPhotoTapListener;

public class book extends Activity {
	/**
	 * chapter_num holds the "chap" extra read in onCreate; index is the slot read from the chosen
	 * pics array.
	 */
	int chapter_num, index;
	ImageView image01;
	Spinner spin_01;
	Button next, back;
	Intent implicitIntent;
	/**
	 * Ad unit id given to the AdView before loadAd, telling the ad service which unit the requests
	 * belong to.
	 */
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;

	int position;
	int count = 0;

	/**
	 * Each picsN array holds exactly one drawable id, so 0 is the only valid index into any of
	 * them; for example pics12 holds R.drawable.cert012.
	 */
	Integer[] pics1 = { R.drawable.cert001 };
	Integer[] pics2 = { R.drawable.cert002 };
	Integer[] pics3 = { R.drawable.cert003 };
	Integer[] pics4 = { R.drawable.cert004 };
	Integer[] pics5 = { R.drawable.cert005 };
	Integer[] pics6 = { R.drawable.cert006 };
	Integer[] pics7 = { R.drawable.cert007 };
	Integer[] pics8 = { R.drawable.cert008 };
	Integer[] pics9 = { R.drawable.cert009 };
	Integer[] pics10 = { R.drawable.cert010 };
	Integer[] pics11 = { R.drawable.cert011 };
	Integer[] pics12 = { R.drawable.cert012 };
	Integer[] pics13 = { R.drawable.cert013 };
	Integer[] pics14 = { R.drawable.cert014 };
	Integer[] pics15 = { R.drawable.cert015 };
	Integer[] pics16 = { R.drawable.cert016 };
	Integer[] pics17 = { R.drawable.cert017 };
	Integer[] pics18 = { R.drawable.cert018 };
	Integer[] pics19 = { R.drawable.cert019 };
	Integer[] pics20 = { R.drawable.cert020 };
	Integer[] pics21 = { R.drawable.cert021 };
	Integer[] pics22 = { R.drawable.cert022 };
	Integer[] pics23 = { R.drawable.cert023 };
	Integer[] pics24 = { R.drawable.cert024 };
	Integer[] pics25 = { R.drawable.cert025 };
	Integer[] pics26 = { R.drawable.cert026 };
	Integer[] pics27 = { R.drawable.cert027 };
	Integer[] pics28 = { R.drawable.cert028 };
	Integer[] pics29 = { R.drawable.cert029 };
	Integer[] pics30 = { R.drawable.cert030 };
	Integer[] pics31 = { R.drawable.cert031 };
	Integer[] pics32 = { R.drawable.cert032 };
	Integer[] pics33 = { R.drawable.cert033 };
	Integer[] pics34 = { R.drawable.cert034 };
	Integer[] pics35 = { R.drawable.cert035 };
	Integer[] pics36 = { R.drawable.cert036 };
	Integer[] pics37 = { R.drawable.cert037 };
	Integer[] pics38 = { R.drawable.cert038 };
	Integer[] pics39 = { R.drawable.cert039 };
	Integer[] pics40 = { R.drawable.cert040 };
	Integer[] pics41 = { R.drawable.cert041 };
	Integer[] pics42 = { R.drawable.cert042 };
	Integer[] pics43 = { R.drawable.cert043 };
	Integer[] pics44 = { R.drawable.cert044 };
	Integer[] pics45 = { R.drawable.cert045 };
	Integer[] pics46 = { R.drawable.cert046 };
	Integer[] pics47 = { R.drawable.cert047 };
	Integer[] pics48 = { R.drawable.cert048 };
	Integer[] pics49 = { R.drawable.cert049 };
	Integer[] pics50 = { R.drawable.cert050 };
	Integer[] pics51 = { R.drawable.cert051 };
	Integer[] pics52 = { R.drawable.cert052 };
	Integer[] pics53 = { R.drawable.cert053 };
	Integer[] pics54 = { R.drawable.cert054 };
	Integer[] pics55 = { R.drawable.cert055 };
	Integer[] pics56 = { R.drawable.cert056 };
	Integer[] pics57 = { R.drawable.cert057 };
	Integer[] pics58 = { R.drawable.cert058 };
	Integer[] pics59 = { R.drawable.cert059 };
	Integer[] pics60 = { R.drawable.cert060 };
	Integer[] pics61 = { R.drawable.cert061 };
	Integer[] pics62 = { R.drawable.cert062 };
	Integer[] pics63 = { R.drawable.cert063 };
	Integer[] pics64 = { R.drawable.cert064 };
	Integer[] pics65 = { R.drawable.cert065 };
	Integer[] pics66 = { R.drawable.cert066 };
	Integer[] pics67 = { R.drawable.cert067 };
	Integer[] pics68 = { R.drawable.cert068 };
	Integer[] pics69 = { R.drawable.cert069 };
	Integer[] pics70 = { R.drawable.cert070 };
	Integer[] pics71 = { R.drawable.cert071 };
	Integer[] pics72 = { R.drawable.cert072 };
	Integer[] pics73 = { R.drawable.cert073 };
	Integer[] pics74 = { R.drawable.cert074 };
	Integer[] pics75 = { R.drawable.cert075 };
	Integer[] pics76 = { R.drawable.cert076 };
	Integer[] pics77 = { R.drawable.cert077 };
	Integer[] pics78 = { R.drawable.cert078 };
	Integer[] pics79 = { R.drawable.cert079 };

	/**
	 * Points at whichever picsN matches chapter_num, and stays null when no chapter from 1 to 79
	 * matches.
	 */
	Integer[] pics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, or Android throws, so this
		// call has to stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book);
		// Fullscreen hides the status bar so the page image can use the whole screen height.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		// The findViewById calls below resolve against the layout set here, the last one inflated.
		setContentView(R.layout.book);

		// position is not assigned before this line, so index becomes 0, which is the one index
		// every single-element picsN array accepts.
		index = position;

		// The AdView is built in code rather than from the layout, so it has no parent until
		// onAdLoaded adds it to Row3.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);
		LinearLayout layout1 = findViewById(R.id.Row3);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// Loading runs asynchronously; the listener set just below is what places the view once an
		// ad is ready.
		adView.loadAd(adRequest);

		// Attach the ad view to the layout once an ad has loaded
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

				// Removing before adding matters: addView throws if the child already has a
				// parent, and removeView does nothing when the view is not yet in Row3. Repeated
				// onAdLoaded calls therefore leave exactly one copy attached.
				LinearLayout layout = findViewById(R.id.Row3);
				layout.removeView(adView);
				layout.addView(adView);

			}
		});

		// Precondition: the starting Intent must carry extras with an int "chap". getInt returns 0
		// for a missing key, and 0 matches no branch below.
		Bundle bundle = getIntent().getExtras();
		chapter_num = bundle.getInt("chap");

		// These checks are independent and at most one can match; chapter_num 12, for example,
		// leaves pics = pics12. A value outside 1 to 79 leaves pics null, and the pics[index] read
		// below then throws a NullPointerException.
		if (chapter_num == 1) {
			pics = pics1;
		}
		if (chapter_num == 2) {
			pics = pics2;
		}
		if (chapter_num == 3) {
			pics = pics3;
		}
		if (chapter_num == 4) {
			pics = pics4;
		}
		if (chapter_num == 5) {
			pics = pics5;
		}
		if (chapter_num == 6) {
			pics = pics6;
		}
		if (chapter_num == 7) {
			pics = pics7;
		}
		if (chapter_num == 8) {
			pics = pics8;
		}
		if (chapter_num == 9) {
			pics = pics9;
		}
		if (chapter_num == 10) {
			pics = pics10;
		}
		if (chapter_num == 11) {
			pics = pics11;
		}
		if (chapter_num == 12) {
			pics = pics12;
		}
		if (chapter_num == 13) {
			pics = pics13;
		}
		if (chapter_num == 14) {
			pics = pics14;
		}
		if (chapter_num == 15) {
			pics = pics15;
		}
		if (chapter_num == 16) {
			pics = pics16;
		}
		if (chapter_num == 17) {
			pics = pics17;
		}
		if (chapter_num == 18) {
			pics = pics18;
		}
		if (chapter_num == 19) {
			pics = pics19;
		}
		if (chapter_num == 20) {
			pics = pics20;
		}
		if (chapter_num == 21) {
			pics = pics21;
		}
		if (chapter_num == 22) {
			pics = pics22;
		}
		if (chapter_num == 23) {
			pics = pics23;
		}
		if (chapter_num == 24) {
			pics = pics24;
		}
		if (chapter_num == 25) {
			pics = pics25;
		}
		if (chapter_num == 26) {
			pics = pics26;
		}
		if (chapter_num == 27) {
			pics = pics27;
		}
		if (chapter_num == 28) {
			pics = pics28;
		}
		if (chapter_num == 29) {
			pics = pics29;
		}
		if (chapter_num == 30) {
			pics = pics30;
		}
		if (chapter_num == 31) {
			pics = pics31;
		}
		if (chapter_num == 32) {
			pics = pics32;
		}
		if (chapter_num == 33) {
			pics = pics33;
		}
		if (chapter_num == 34) {
			pics = pics34;
		}
		if (chapter_num == 35) {
			pics = pics35;
		}
		if (chapter_num == 36) {
			pics = pics36;
		}
		if (chapter_num == 37) {
			pics = pics37;
		}
		if (chapter_num == 38) {
			pics = pics38;
		}
		if (chapter_num == 39) {
			pics = pics39;
		}
		if (chapter_num == 40) {
			pics = pics40;
		}
		if (chapter_num == 41) {
			pics = pics41;
		}
		if (chapter_num == 42) {
			pics = pics42;
		}
		if (chapter_num == 43) {
			pics = pics43;
		}
		if (chapter_num == 44) {
			pics = pics44;
		}
		if (chapter_num == 45) {
			pics = pics45;
		}
		if (chapter_num == 46) {
			pics = pics46;
		}
		if (chapter_num == 47) {
			pics = pics47;
		}
		if (chapter_num == 48) {
			pics = pics48;
		}
		if (chapter_num == 49) {
			pics = pics49;
		}
		if (chapter_num == 50) {
			pics = pics50;
		}
		if (chapter_num == 51) {
			pics = pics51;
		}
		if (chapter_num == 52) {
			pics = pics52;
		}
		if (chapter_num == 53) {
			pics = pics53;
		}
		if (chapter_num == 54) {
			pics = pics54;
		}
		if (chapter_num == 55) {
			pics = pics55;
		}
		if (chapter_num == 56) {
			pics = pics56;
		}
		if (chapter_num == 57) {
			pics = pics57;
		}
		if (chapter_num == 58) {
			pics = pics58;
		}
		if (chapter_num == 59) {
			pics = pics59;
		}
		if (chapter_num == 60) {
			pics = pics60;
		}
		if (chapter_num == 61) {
			pics = pics61;
		}
		if (chapter_num == 62) {
			pics = pics62;
		}
		if (chapter_num == 63) {
			pics = pics63;
		}
		if (chapter_num == 64) {
			pics = pics64;
		}
		if (chapter_num == 65) {
			pics = pics65;
		}
		if (chapter_num == 66) {
			pics = pics66;
		}
		if (chapter_num == 67) {
			pics = pics67;
		}
		if (chapter_num == 68) {
			pics = pics68;
		}
		if (chapter_num == 69) {
			pics = pics69;
		}
		if (chapter_num == 70) {
			pics = pics70;
		}
		if (chapter_num == 71) {
			pics = pics71;
		}
		if (chapter_num == 72) {
			pics = pics72;
		}
		if (chapter_num == 73) {
			pics = pics73;
		}
		if (chapter_num == 74) {
			pics = pics74;
		}
		if (chapter_num == 75) {
			pics = pics75;
		}
		if (chapter_num == 76) {
			pics = pics76;
		}
		if (chapter_num == 77) {
			pics = pics77;
		}
		if (chapter_num == 78) {
			pics = pics78;
		}
		if (chapter_num == 79) {
			pics = pics79;
		}

		image01 = findViewById(R.id.imageView1);

		// Decodes the full drawable into a Bitmap: with chapter 12 and index 0, this loads
		// R.drawable.cert012.
		Bitmap bm = BitmapFactory.decodeResource(getResources(),
				pics[index]);
		image01.setImageBitmap(bm);
		// Zoom support is attached only after the bitmap is set on the view.
		usingSimpleImage(image01);

		implicitIntent = new Intent(getApplicationContext(), book.class);

	}

	/**
	 * Creates an ImageAttacher on the view so it handles pinch and zoom gestures, then registers
	 * the two listener classes below for its callbacks.
	 */
	public void usingSimpleImage(ImageView imageView) {
		ImageAttacher mAttacher = new ImageAttacher(imageView);
		// MAX_ZOOM and MIN_ZOOM are static, so these limits apply to every ImageAttacher, not just
		// this one. With a minimum of 1.0 the image cannot be shrunk below its starting scale, and
		// with a maximum of 3.5 it can be enlarged to three and a half times that scale.
		ImageAttacher.MAX_ZOOM = 3.5f;
		ImageAttacher.MIN_ZOOM = 1.0f;

		MatrixChangeListener mMaListener = new MatrixChangeListener();
		mAttacher.setOnMatrixChangeListener(mMaListener);

		PhotoTapListener mPhotoTap = new PhotoTapListener();
		mAttacher.setOnPhotoTapListener(mPhotoTap);
	}

	/**
	 * Receives tap coordinates from the attacher; its body is empty, so taps do not change the
	 * screen.
	 */
	private class PhotoTapListener implements OnPhotoTapListener {

		@Override
		public void onPhotoTap(View view, float x, float y) {

		}

	}

	/**
	 * Receives the displayed rectangle after each zoom or pan; its body is empty, so these changes
	 * trigger nothing else.
	 */
	private class MatrixChangeListener implements OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF rect) {
		}
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			// The ad resumes after the activity has resumed, the reverse of the order used in
			// onPause.
			adView.resume();
		}
	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			// The ad is paused before the activity itself pauses, so ad work stops while the
			// screen is leaving the foreground.
			adView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			// The AdView is destroyed before super.onDestroy, releasing its resources while the
			// activity is still alive.
			adView.destroy();
		}
		super.onDestroy();
	}
}
