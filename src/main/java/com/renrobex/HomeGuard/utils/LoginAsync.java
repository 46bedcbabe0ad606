/*
 * Runs a login for a phone number and device id while a spinner dialog covers the screen.
 * onPreExecute shows the dialog, and doInBackground only starts a separate thread and returns null
 * at once, so onPostExecute runs before the login call has ended. That thread calls Operaton.login
 * against UrlConstants.WEB_DOMAIN. The exact reply "true" dismisses the dialog and opens
 * MainActivity; any other reply cancels the dialog and posts message 1 to the handler, which shows
 * a failure toast.
 */
package com.renrobex.HomeGuard.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.renrobex.HomeGuard.contants.UrlConstants;
import com.renrobex.HomeGuard.ui.MainActivity;

/**
 * 登录
 * 
 */
public class LoginAsync extends AsyncTask<String, Integer, String> {
	
	private String phoneNumber;
	private String deviceId;
	private Activity context;
	private ProgressDialog loading;
	private String backResult = "";
	public LoginAsync(String number,String deviceId,Activity context) {
		this.phoneNumber = number;
		this.deviceId = deviceId;
		this.context = context;
	}

	@Override
	protected String doInBackground(String... params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Operaton operaton = new Operaton();
				String result;
				try {
					// Only surrounding spaces of the number are trimmed; a null number throws here
					// and ends in the catch below.
					result = operaton.login(UrlConstants.WEB_DOMAIN,deviceId,phoneNumber.trim());
					System.out.println(result);
					Looper.prepare();
					if (result.equals("true")) {
						loading.dismiss();
						Intent intent = new Intent();
						intent.setClass(context, MainActivity.class);
						// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is
						// brought forward and the activities above it are closed.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(intent);
					} else{
						loading.cancel();
						Message msgMessage = new Message();
						msgMessage.what = 1;
						handler.sendMessage(msgMessage);
					}
					
				} catch (Exception e) {
					// Any exception, including a null reply failing at equals, cancels the dialog
					// without the failure toast.
					e.printStackTrace();
					loading.cancel();
				}
			}
		}).start();
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();// 在执行后台任务之前执行
		loading = ProgressDialog.show(context, null, "正在登录   请稍候...", true, true);
		loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Back and outside touches cannot close the dialog; the login thread closes it once the
		// call ends, whatever its outcome.
		loading.setCancelable(false);
		loading.setCanceledOnTouchOutside(false);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
	}
	
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1) {
				Toast.makeText(context, "激活失败", Toast.LENGTH_SHORT).show();
			}
		}
	};
}
