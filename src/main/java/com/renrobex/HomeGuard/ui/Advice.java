/*
 * Collects a free-text feedback message, hands it to a background service, and shows a
 * confirmation dialog when a broadcast reports that the submission succeeded. onCreate registers a
 * receiver on an action equal to this class's full name, works out a device identifier, and builds
 * one service intent. onClick fills that intent with extras and starts the service. The reply goes
 * from the receiver's onReceive to mHandler, which shows the dialog. The receiver is registered on
 * this activity, so onDestroy must unregister it.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;

import java.lang.reflect.Method;

public class Advice extends Activity implements View.OnClickListener{
	private ImageView back_bn,submit_imageview;
	EditText advice_msg_edit;
	TelephonyManager telephonyManager;
	String serialnum = null;
	String imeistring = null;
	private DataLoadBroadCastReceiver dlbcr;
	/**
	 * Action of the service intent; setPackage in onCreate limits the intent to this app's own
	 * package.
	 */
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService"; 
	private Intent Sintent;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.advice);
        SysApplication.getInstance().addActivity(this);
        dlbcr=new DataLoadBroadCastReceiver(this);
        // Only broadcasts sent with exactly this action string reach onReceive.
        dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.Advice");
        //设备id
        initView();
        telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // Kept as the fallback identifier when the serial property is unavailable.
        imeistring=telephonyManager.getDeviceId();
        // Reads the ro.serialno system property through reflection and falls back to the IMEI when
        // the call returns its default "unknown". Any exception is swallowed and leaves serialnum
        // null, so onClick then shows the device-ID toast instead of submitting.
        try {
			Class<?> c=Class.forName("android.os.SystemProperties");
			Method get=c.getMethod("get", String.class,String.class);
			serialnum=(String) (get.invoke(c, "ro.serialno","unknown" ));
			if("unknown".equals(serialnum)){
				serialnum=imeistring;
			}
		} catch (Exception e) {
		}
        // Built once and reused; each submit overwrites the same extras on this single intent.
        Sintent=new Intent(SERVICES).setPackage(getPackageName());
    }
	private void initView(){
		back_bn=(ImageView)findViewById(R.id.back);
		back_bn.setOnClickListener(this);
		submit_imageview=(ImageView)findViewById(R.id.submit_imageview);
		submit_imageview.setOnClickListener(this);
		advice_msg_edit=(EditText)findViewById(R.id.editText2);
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:finish();
			break;
		case R.id.submit_imageview:
			// serialnum is null when the reflection failed, or when the property was "unknown" and
			// the IMEI was null.
			if(serialnum!=null){
				String advice_msg=advice_msg_edit.getText().toString();
				// Only an exactly empty string is rejected with a toast, so text made only of
				// spaces is still sent.
				if(advice_msg!=null&&!advice_msg.equals("")){
					Sintent.putExtra("sendtype", ApplicationMode.SUBMITADVICE);
					Sintent.putExtra("type_id",serialnum);
					Sintent.putExtra("data", advice_msg);
					startService(Sintent);
					// Clearing the field after starting the service means a second tap with no new
					// text hits the empty-text toast.
					advice_msg_edit.setText("");
				}else{
				Toast.makeText(this, "\u60a8\u6ca1\u6709\u8f93\u5165\u4efb\u4f55\u4fe1\u606f", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(this, "\u5bf9\u4e0d\u8d77\uff0c\u65e0\u6cd5\u83b7\u53d6\u60a8\u7684\u8bbe\u5907ID\uff01", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	/**
	 * Created during field initialisation with the no-argument constructor, so it uses the UI
	 * thread's looper and can show dialogs.
	 */
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case ApplicationMode.SENDADVICESUCC:
				new AlertDialog.Builder(Advice.this)
				.setTitle(null)
				.setMessage("\u60a8\u7684\u610f\u89c1\u53cd\u9988\u5df2\u63d0\u4ea4")
				.setPositiveButton("\u786e\u5b9a", null).show();
				break;
			}
			super.handleMessage(msg);
		}
	};
	private class DataLoadBroadCastReceiver extends BroadcastReceiver{
		private Context ct;
		private DataLoadBroadCastReceiver dbcr;
		public DataLoadBroadCastReceiver(Context ct){
			this.ct=ct;
			dbcr=this;
		}
		public void RegisterBR(String action) {
			IntentFilter ifr=new IntentFilter();
			ifr.addAction(action);
			ct.registerReceiver(dbcr, ifr);
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing brtype gives -100, which matches no case, so the broadcast is ignored.
			int type=intent.getIntExtra("brtype", -100);
			Message msg=mHandler.obtainMessage();
			switch(type){
			case ApplicationMode.SENDADVICESUCC:
				msg.what=ApplicationMode.SENDADVICESUCC;
				mHandler.sendMessage(msg);
				break;
			}
		}
	}
	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Pairs with RegisterBR in onCreate.
		unregisterReceiver(dlbcr);
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);      //统计时长
		super.onResume();
	}
}
