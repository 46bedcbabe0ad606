package com.renrobex.HomeGuard.utils;

/**
 * Failures go through onError; ERROR (0) is the only code declared here.
 */
public interface ICallback {
	
	/**
	 * 操作失败
	 */
	public static final int ERROR = 0;
	
	/**
	 * 操作成功
	 * @param values
	 */
	public void onSuccess(Object... values);
	
	
	/**
	 * 操作报错
	 * @param errorCode
	 * @param errorMsg
	 */
	public void onError(int errorCode, String errorMsg);
	
	/**
	 * 操作进度
	 * @param progress
	 */
	public void onProgress(int progress);
}
