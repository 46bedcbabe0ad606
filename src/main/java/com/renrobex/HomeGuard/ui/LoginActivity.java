package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.LoginAsync;

import java.lang.reflect.Method;

/**
 * 激活：用手机号和本机设备ID登录
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText phonenumber;
	private Button login;
	TelephonyManager telephonyManager;
	String serialnum = null;
	String imeistring = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_activity);
		SysApplication.getInstance().addActivity(this);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		imeistring = telephonyManager.getDeviceId();
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serialnum = (String) (get.invoke(c, "ro.serialno", "unknown"));
			if ("unknown".equals(serialnum)) {
				serialnum = imeistring;
			}
		} catch (Exception ignored) {
		}
		phonenumber = (EditText) findViewById(R.id.phonenumber);
		login = (Button) findViewById(R.id.login);
		login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (serialnum != null) {
			new LoginAsync(phonenumber.getText().toString(), serialnum, this).execute();
		} else {
			Toast.makeText(this, "对不起，无法获取您的设备ID！", Toast.LENGTH_SHORT).show();
		}
	}
}
