/*
 * Holds eight command codes that run without gaps from 0x65 to 0x6C, listed out of numeric order.
 * It also holds a message action string and the keys message, extras and title.
 */
package com.renrobex.HomeGuard.contants;

/**
 * 公共常量
 */
public class CommonCantants
{
	public static final int GETSCREENSHOT = 0X67;// 获取当前屏幕画面指令
	
	public static final int CLOSEPC = 0X65;// 强制关闭电脑指令
	public static final int VIDEORECORD = 0X66;// 录制屏幕指令
	public static final int SETFORBIDGAMES = 0X69;// 设置禁止使用软件
	public static final int SETFORBIDWEBSITE = 0X6A;// 设置禁止浏览网站
	public static final int SENDMSG = 0X6B;// 发送消息指令
	public static final int GETUSINGTIME = 0X6C;// 获取已使用时间指令
	public static final int SETUSETIME = 0X68;// 设置电脑使用时间指令

	public static final String MESSAGE_RECEIVED_ACTION = "com.renrobex.HomeGuardguard.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	public static final String KEY_TITLE = "title";
}
