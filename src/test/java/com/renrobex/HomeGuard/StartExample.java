/*
 * Runs the launcher the way a phone would start it: grants every permission in the manifest, sets
 * a device id, then builds LoginActivity through create, start and resume. It then walks the
 * window's view tree depth first to print each text view, and draws the decor view into a bitmap
 * saved as a PNG.
 */
package com.renrobex.HomeGuard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrobex.HomeGuard.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * README's start: does the host's part (permissions, a device id), launches the launcher, prints
 * what it shows and saves it as target/launcher.png. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(HomeGuardTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The homeguard.device system property picks the device id, defaulting to the example
		// data's first phone, so another phone can be tried without changing code.
		shadowOf(phone).setDeviceId(System.getProperty("homeguard.device", "860000000000001"));
		Activity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
		View root = launcher.getWindow().getDecorView();
		print(root);
		// setup() has laid out the window, so the decor view has a size; createBitmap rejects a
		// zero width or height. Native graphics mode makes draw() produce real pixels.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The target directory must already exist, as it does under a Maven build; otherwise this
		// throws FileNotFoundException.
		FileOutputStream out = new FileOutputStream("target/launcher.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("saved target/launcher.png");
	}

	/**
	 * Recursive walk in child order. Buttons and edit fields extend TextView, so they print too,
	 * and a view with no hint prints "(null)".
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(view.getClass().getSimpleName() + ": " + text.getText() + " (" + text.getHint() + ")");
		}
		// Checked separately from the TextView case, so a view that was printed still has its
		// children visited if it is also a group.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
