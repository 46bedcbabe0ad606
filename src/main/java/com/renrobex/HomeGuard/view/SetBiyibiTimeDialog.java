/*
 * Shows a cyclic wheel of whole numbers from 1 to 18 and, on confirm, broadcasts the picked value
 * as a string extra with a type code, then finishes. onCreate registers the activity with
 * SysApplication and reads the device ID and serial number. Only after that does it set up the
 * wheel and the confirm button.
 */
package com.renrobex.HomeGuard.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.pickview.NumericWheelAdapter;
import com.renrobex.HomeGuard.pickview.WheelView;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;

import java.lang.reflect.Method;

public class SetBiyibiTimeDialog extends Activity{
	
	private Intent Sintent;
	private Button sure;
	private Button cancel;
	private int hour;
	private int minute;
	private int min;
	private int second;
	private EditText minuteText;
	private Context context;
	private Handler handler;
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	private WheelView set_min;
	String serialnum=null;
	TelephonyManager telephonyManager; 
	String imeistring=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.biyibi_age);
		SysApplication.getInstance().addActivity(this); 
		Sintent=new Intent(SERVICES).setPackage(getPackageName());
		telephonyManager=(TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		imeistring = telephonyManager.getDeviceId();
		try {
			// SystemProperties is hidden, so the serial number is read through reflection
			Class<?> classType = Class.forName("android.os.SystemProperties");
			Method getBuild = classType.getMethod("get", new Class<?>[] {
					String.class, String.class });
			serialnum = (String) getBuild.invoke(classType, new Object[] { "ro.serialno",
					"unknown" });
			// The property getter returns the passed default "unknown" when the serial is unset,
			// so the device ID takes its place; a reflection failure is swallowed and serialnum
			// stays null.
			if ("unknown".equals(serialnum)) {
				serialnum = imeistring;
			}
		} catch (Exception e) {
		}
		initView();
	}
	private void initView() {
		sure=(Button)findViewById(R.id.biyibi_age_ok);
		set_min=(WheelView)findViewById(R.id.biyibi_set_min);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Adding 1 maps the wheel's zero-based item onto the adapter range starting at
					// 1, so index 0 sends 1 and index 17 sends 18.
					min= set_min.getCurrentItem() + 1;
					// Any receiver registered for this action gets the value in setAge and the
					// type code in brtype.
					Intent intent = new Intent("com.renrobex.HomeGuard.ui.BiyibiActivity");
					intent.putExtra("brtype", ApplicationMode.GETBOBYAGE);
					intent.putExtra("setAge", ""+min);
					sendBroadcast(intent);
					SetBiyibiTimeDialog.this.finish();
			}
		});
		
		// These bounds must stay in step with the + 1 in the confirm handler.
		set_min.setAdapter(new NumericWheelAdapter(1, 18));
		set_min.setLabel("周岁");
		set_min.setCyclic(true);
	
	}




}
