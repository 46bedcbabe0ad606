/*
 * Runs a Rotate3dAnimation on a layout, pivoting around the centre of the default display rather
 * than the centre of the layout. Each run lasts 500 ms, speeds up as it goes and keeps its end
 * state. applyFirstRotation registers the DisplayNextView built in the constructor, with the given
 * order, as its animation listener, so that object is told when the first rotation starts and
 * ends. applyLastRotation runs with no listener and passes false where the first run passes true.
 */
package com.renrobex.HomeGuard.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

public class RotationHelper {
	Activity activity;
	DisplayNextView displayNext;

	public RotationHelper(Activity con, int order) {
		activity = con;
		displayNext = new DisplayNextView(con, order);

	}

	public void applyFirstRotation(ViewGroup layout, float start, float end,
			boolean vertical) {
		Display display = activity.getWindowManager().getDefaultDisplay();

		final float centerX = display.getWidth() / 2.0f;
		final float centerY = display.getHeight() / 2.0f;
		Log.i("centerX =" + centerX, "centerX");
		Log.i("centerY =" + centerY, "centerY");
		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX,
				centerY, 310.0f, true, vertical);

		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(displayNext);

		layout.startAnimation(rotation);
	}

	public void applyLastRotation(ViewGroup layout, float start, float end,
			boolean vertical) {
		Display display = activity.getWindowManager().getDefaultDisplay();

		final float centerX = display.getWidth() / 2.0f;
		final float centerY = display.getHeight() / 2.0f;
		Log.i("centerX =" + centerX, "centerX");
		Log.i("centerY =" + centerY, "centerY");
		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX,
				centerY, 310.0f, false, vertical);

		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());

		layout.startAnimation(rotation);
	}

}
