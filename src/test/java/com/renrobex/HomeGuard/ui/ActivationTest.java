package com.renrobex.HomeGuard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.HostTest;
import com.renrobex.HomeGuard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.HomeGuardServer;

@RunWith(HomeGuardTestRunner.class)
public class ActivationTest extends HostTest {

	@Test
	public void aPhoneBoundToThisDeviceOpensTheHomeScreenAnotherFails() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText phone = login.findViewById(R.id.phonenumber);
		phone.setText("13800000002");
		login.findViewById(R.id.login).performClick();
		// toasts() serves the started service intents until that toast text appears, or 5 s pass.
		toasts("激活失败");

		// The spaces around the number must not stop activation, so the input is expected to be
		// trimmed.
		phone.setText(" 13800000001 ");
		login.findViewById(R.id.login).performClick();
		serve(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The newest dialog is the loading dialog opened by the click; it must close once the
		// answer has been handled.
		Dialog loading = ShadowDialog.getLatestDialog();
		serve(() -> !loading.isShowing());
		assertFalse(loading.isShowing());

		// with the server down the call fails, and the loading dialog closes too
		HomeGuardServer.stop();
		login.findViewById(R.id.login).performClick();
		// A new loading dialog is taken for the failed call, so the check cannot pass on the
		// earlier, already closed one.
		Dialog unreached = ShadowDialog.getLatestDialog();
		serve(() -> !unreached.isShowing());
		assertFalse(unreached.isShowing());
	}
}
