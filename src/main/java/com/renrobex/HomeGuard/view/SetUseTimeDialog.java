/*
 * Lets the user pick a value from 1 to 99 on a cyclic wheel. On confirm, it starts a service in
 * this app's package with that value, the device serial number and the ApplicationMode.SETTIME
 * code as extras, then finishes. onCreate reads the serial from a system property and falls back
 * to the telephony device ID. If no serial is obtained, confirming shows an alert and the activity
 * stays open.
 */
package com.renrobex.HomeGuard.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class SetUseTimeDialog extends Activity{
	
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
		setContentView(R.layout.set_use_time);
		SysApplication.getInstance().addActivity(this); 
		// setPackage limits the action to services in this app; the extras are added only at
		// confirm time.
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
			// The getter returns the passed default "unknown" when the property is unset, so the
			// device ID is used instead.
			if ("unknown".equals(serialnum)) {
				serialnum = imeistring;
			}
		} catch (Exception e) {
		}
		initView();
	}
	private void initView() {
		sure=(Button)findViewById(R.id.use_time_ok);
		set_min=(WheelView)findViewById(R.id.set_min);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// serialnum is null when reflection threw before setting it, or when the property
				// was unset and no device ID was returned.
				if(serialnum!=null){
					// The + 1 turns the wheel's zero-based item into a value in the adapter's
					// range of 1 to 99.
					min= set_min.getCurrentItem() + 1;
					String setmin=min+"";
					//启动服务
					Sintent.putExtra("type_id", serialnum);
					Sintent.putExtra("min", setmin);
					Sintent.putExtra("sendtype", ApplicationMode.SETTIME);
					startService(Sintent);
					SetUseTimeDialog.this.finish();
					
				}else{
					new AlertDialog.Builder(SetUseTimeDialog.this).setMessage("对不起，无法获取您的设备ID！")
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the alert closes; the picker stays open.
							dialog.dismiss();
						}
					}).show();
				}
			}
		});
		
		set_min.setAdapter(new NumericWheelAdapter(1, 99));
		set_min.setLabel("分");
		set_min.setCyclic(true);
	
	}




}
