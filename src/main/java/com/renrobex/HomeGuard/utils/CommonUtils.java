package com.renrobex.HomeGuard.utils;

import android.os.Environment;

public class CommonUtils {

	// SD卡是否可用
	public static boolean isSD_OK() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
