/*
 * Stand-in for umeng's old share API (not served): a plain sharing service that hands on to
 * Android's own share chooser.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

public class UMSocialService {

	public void openShare(Activity activity, boolean ignored) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
		activity.startActivity(Intent.createChooser(send, null));
	}
}
