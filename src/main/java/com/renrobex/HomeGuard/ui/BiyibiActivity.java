/*
 * Collects a child's nickname, age and sex, checks that each is filled in, and sends them to the
 * background service as one submission. When the age field gains focus, SetBiyibiTimeDialog
 * starts. An age can come back through a GETBOBYAGE broadcast carrying setAge; the receiver stores
 * the value and the handler writes it into the field. A RETURNSENDBIYIBIINFO broadcast shows a
 * confirmation dialog, and its button opens BiyibiListActivity and closes this screen. Every
 * broadcast comes through one receiver registered on this class's full name and is passed on to
 * mHandler.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.UserInfo;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.RotationHelper;
import com.renrobex.HomeGuard.view.SetBiyibiTimeDialog;

import java.lang.reflect.Method;
import java.util.List;

public class BiyibiActivity extends Activity implements View.OnClickListener{
	ImageView biyibi_back;
	private RadioGroup gendergroup;
	private RadioButton girl,boy;
	EditText agetexted,nicktexted;
	Button biyibi_go;
	/**
	 * Stays null until a radio button is checked; onClick treats null or empty as no sex chosen.
	 */
	private String sex = null;
	private Intent Sintent ;
	private DataLoadBroadCastReceiver dlbcr;
	private String serialnum = null;
	private String nickname;
	String imeistring = null;
	private String age;
	TelephonyManager telephonyManager;
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	List<UserInfo> biyibilist;
	GestureDetector mGestureDetector;
	RotationHelper rotateHelper;
	String tag ="";
	public ViewGroup mSecondContainer;
	/**
	 * Set in onReceive and read in handleMessage, both on the main thread; it keeps the last
	 * non-null value received.
	 */
	private String setAge;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.biyibi);
		SysApplication.getInstance().addActivity(this);
		biyibi_back=(ImageView)findViewById(R.id.biyibi_back);
		biyibi_back.setOnClickListener(this);
		gendergroup=(RadioGroup)findViewById(R.id.gendergroup);
		girl=(RadioButton)findViewById(R.id.girl);
		boy=(RadioButton)findViewById(R.id.boy);
		nicktexted=(EditText)findViewById(R.id.nicktext);
		agetexted=(EditText)findViewById(R.id.agetext);
		// Reacts only to focus changes, so tapping the field while it already has focus does not
		// start the picker again.
		agetexted.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					showTimeDialog();
				}
			}
		});
		biyibi_go=(Button)findViewById(R.id.biyibi_go);
		biyibi_go.setOnClickListener(this);
		gendergroup.setOnCheckedChangeListener(radiogpchange);
		telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		imeistring=telephonyManager.getDeviceId();
		// Same serial lookup as the other screens: the ro.serialno property, else the IMEI, else
		// null if reflection throws.
		try {
			Class<?> c=Class.forName("android.os.SystemProperties");
			Method get=c.getMethod("get", String.class,String.class);
			serialnum=(String) (get.invoke(c, "ro.serialno","unknown" ));
			if("unknown".equals(serialnum)){
				serialnum=imeistring;
			}
		} catch (Exception e) {
		}
		Sintent=new Intent(SERVICES).setPackage(getPackageName());
		dlbcr=new DataLoadBroadCastReceiver(this);
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.BiyibiActivity");
	}

	/**
	 * Maps the checked button to one of two fixed strings sent as the sex extra; any other id
	 * leaves sex unchanged.
	 */
	private RadioGroup.OnCheckedChangeListener radiogpchange=new RadioGroup.OnCheckedChangeListener(){  
        
        @Override  
        public void onCheckedChanged(RadioGroup group, int checkedId) {  
            if(checkedId==girl.getId()){
            	sex="\u5973";
            }else if(checkedId==boy.getId()){
            	sex="\u7537";
            }
        }  
    };
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onDestroy() {
		unregisterReceiver(dlbcr);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.biyibi_back:
			finish();
			break;
		case R.id.biyibi_go:
			age=agetexted.getText().toString();
			nickname=nicktexted.getText().toString();
			// The checks run in the order nickname, age, sex, and only the first missing field's
			// dialog is shown. getText().toString() gives an empty string rather than null for a
			// blank field.
			if(nickname==null||nickname.equals("")){
				new AlertDialog.Builder(this).setMessage("\u8bf7\u586b\u5199\u5b9d\u5b9d\u7684\u6635\u79f0").setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
				
			}else if(age==null||age.equals("")){
				new AlertDialog.Builder(this).setMessage("\u8bf7\u586b\u5199\u5b9d\u5b9d\u5e74\u9f84").setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}else if(sex==null||sex.equals("")){
				new AlertDialog.Builder(this).setMessage("\u8bf7\u9009\u62e9\u5b9d\u5b9d\u6027\u522b").setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
			}else{
				// Extras are put on the shared intent each time, so a second tap sends the current
				// field values again.
				Sintent.putExtra("type_id",serialnum);
				Sintent.putExtra("sendtype", ApplicationMode.SENDBIYIBIINFO);
				Sintent.putExtra("sex", sex);
				Sintent.putExtra("age", age);
				Sintent.putExtra("nickname", nickname);
				startService(Sintent);
			}
			break;
		}
	}

	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			// The dialog button starts the list screen and then finishes this activity, so Back
			// from the list does not return to the form.
			case ApplicationMode.RETURNSENDBIYIBIINFO:
				new AlertDialog.Builder(BiyibiActivity.this).setMessage("\u6bd4\u4e00\u6bd4\u63d0\u4ea4\u6210\u529f").setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent =new Intent(BiyibiActivity.this,BiyibiListActivity.class);
						startActivity(intent);
						dialog.dismiss();
						finish();
					}
				}).show();
				break;
				// Fills the age field with the value delivered by the picker; if no setAge has
				// arrived yet, the field is left as it is.
				case ApplicationMode.GETBOBYAGE:
					if(setAge!=null){
						agetexted.setText(setAge);
					}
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
			int type=intent.getIntExtra("brtype", -100);
			// Two separate ifs; a broadcast with any other brtype, or none (-100), does nothing.
			if(type==ApplicationMode.RETURNSENDBIYIBIINFO){
				Message msg=mHandler.obtainMessage();
				msg.what=ApplicationMode.RETURNSENDBIYIBIINFO;
				mHandler.sendMessage(msg);
			}
			if(type==ApplicationMode.GETBOBYAGE){
				// A GETBOBYAGE broadcast without setAge still posts the message, so the handler
				// writes the previously stored age again, if there is one.
				if(intent.getStringExtra("setAge")!=null){
					setAge = intent.getStringExtra("setAge");
				}
				Message msg=mHandler.obtainMessage();
				msg.what=ApplicationMode.GETBOBYAGE;
				mHandler.sendMessage(msg);
			}
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a Back press finishes the activity; repeats from holding the
		// key fall through to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * No result is read from the started activity; an age value reaches this screen only through
	 * the receiver's GETBOBYAGE branch.
	 */
	public void showTimeDialog(){
		Intent intent = new Intent(this, SetBiyibiTimeDialog.class);
		startActivity(intent);
	}

}
