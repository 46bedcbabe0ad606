package com.renrobex.HomeGuard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.renrobex.HomeGuard.service.DataLoasService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.HomeGuardServer;

/**
 * The host's part of the screen tests: a fresh server stand-in, the manifest's permissions, a
 * device id of the example data, and a running DataLoasService for each phone.
 */
public abstract class HostTest {
	protected static final String DEVICE1 = "860000000000001", DEVICE2 = "860000000000002";
	protected final Application app = RuntimeEnvironment.getApplication();
	private final Map<String, ServiceController<DataLoasService>> services = new HashMap<>();
	private int starts;
	/** The last intent handed to a service. */
	protected Intent sent;

	@Before
	public void host() throws Exception {
		HomeGuardServer.stop();
		HomeGuardServer.start("stubs/server/homeguard-data.txt");
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions);
		device(DEVICE1);
	}

	protected void device(String id) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
	}

	/**
	 * Hands each started service intent to the DataLoasService of the phone it names (type_id)
	 * and runs the main looper until done, for 5 s at most.
	 */
	protected void serve(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(10)) {
			for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; sent = intent) {
				services.computeIfAbsent(intent.getStringExtra("type_id"),
						id -> Robolectric.buildService(DataLoasService.class).create())
						.withIntent(intent).startCommand(0, ++starts);
			}
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean() || System.currentTimeMillis() > end) {
				return;
			}
		}
	}

	/** Serves until the latest alert dialog, toast or the view shows the text. */
	protected void alerts(String text) throws InterruptedException {
		serve(() -> text.equals(alert()));
		assertEquals(text, alert());
	}

	protected void toasts(String text) throws InterruptedException {
		serve(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	protected void shows(TextView view, String text) throws InterruptedException {
		serve(() -> text.equals(view.getText().toString()));
		assertEquals(text, view.getText().toString());
	}

	private static String alert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
