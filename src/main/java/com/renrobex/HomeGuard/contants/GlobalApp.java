/*
 * Application subclass that holds app-wide state. It keeps one WindowManager.LayoutParams per
 * application object, plus static fields for the last stored MotionEvent and a reconnect flag. Any
 * code can read or set the static fields without an instance.
 */
package com.renrobex.HomeGuard.contants;

import android.app.Application;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 全局变量
 */
public class GlobalApp extends Application{
	private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
	
	private int closeSockeyType = -1;
	private String nativeIP;
	private int ItemClass;
	private String mac;
	private int Rssi;
	private static MotionEvent ev;
	/**
	 * Static, so every caller shares one value no matter which Application instance exists; it
	 * starts as false.
	 */
	private static boolean isReconnectCenter = false; // 标识是否是连接中心的线程
	
	/**
	 * 使用Application的类充当管理器类,是一个全局的变量
	 */
	public WindowManager.LayoutParams getWindowParams() {
		return windowParams;
	}

	public static boolean isReconnectCenter() {
		return isReconnectCenter;
	}

	public static void setReconnectCenter(boolean isReconnectCenter) {
		GlobalApp.isReconnectCenter = isReconnectCenter;
	}
	
	/**
	 * Returns the last event passed to setEv, or null before any call.
	 */
	public static MotionEvent getEv () {
	
		if (ev == null) {
			
			return null;
		}
		return ev;
	}
		
	public static void setEv(MotionEvent event){
		ev = event;
	}
}
