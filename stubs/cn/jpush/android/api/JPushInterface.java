/*
 * Stand-in for the JPush client (not served by any registry): a push service's activity
 * hooks. Plain stand-in that does nothing, so the screens that call it run.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
