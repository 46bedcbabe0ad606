package com.renrobex.HomeGuard.qd;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开过的界面
 */
public class SysApplication {
	private static SysApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static synchronized SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
