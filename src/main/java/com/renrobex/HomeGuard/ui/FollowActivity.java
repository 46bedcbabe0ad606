/*
 * Shows the parents this device follows and opens a comparison screen for the one the user picks.
 * onCreate works out a device identifier and shows a loading dialog. Each onResume registers a
 * broadcast receiver under this class's name and asks the data-loading service for the follow
 * list. Replies carry a "brtype" extra. The receiver stores the payload in activity fields and
 * posts a message to mHandler, which updates the UI. The receiver is registered in onResume and
 * unregistered in onPause, so replies only arrive while the screen is in front.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.UserInfo;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.FollowAdapter;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends Activity implements View.OnClickListener{

	private ImageView follow_list_back;
	private ListView followListView;
	private Intent Sintent;

	TelephonyManager telephonyManager;
	String webtime;
	String gametime;
	String talkTime;
	String nickName;
	String myWebtime;
	String myGametime;
	String myTalkTime;
	String myNickName;
	String myVideotime;
	String videotime;
	/**
	 * Stays null only if the reflective lookup below throws; onResume then never starts the
	 * service, and the loading dialog stays up.
	 */
	private String serialnum = null; 
	String imeistring =null;
	List<UserInfo> followList;
	private FollowAdapter followAdapter;
	private DataLoadBroadCastReceiver dlbcr;
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	Dialog loadDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.followlist);
		SysApplication.getInstance().addActivity(this);
		
		follow_list_back = (ImageView) findViewById(R.id.follow_list_back);
		follow_list_back.setOnClickListener(this);
		followListView = (ListView) findViewById(R.id.listview);
		
		
		telephonyManager = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
		// The IMEI is kept as the fallback identifier when the system serial number is reported as
		// "unknown".
		imeistring = telephonyManager.getDeviceId();
		
		  try {  
              // SystemProperties cannot be called directly here, so its static get(key, default)
              // is reached by reflection. invoke ignores the receiver c for a static method.
              Class<?> c = Class.forName("android.os.SystemProperties");  //系统配置文件对象SystemProperties
              Method get = c.getMethod("get", String.class, String.class);  
              // "unknown" is the default passed in, so it comes back when "ro.serialno" is not
              // set; the IMEI then takes its place.
              serialnum = (String) (get.invoke(c, "ro.serialno", "unknown" ));
              if ("unknown".equals(serialnum))
            	  serialnum = imeistring;
              
          }  catch (Exception ignored)  {  
              
          }
		  
		  // One intent is built once, limited to this app's package, and reused on every resume;
		  // the later putExtra calls overwrite the same keys.
		  Sintent = new Intent(SERVICES).setPackage(getPackageName());
		  dlbcr = new DataLoadBroadCastReceiver(this);
		  
		  // The dialog is dismissed only by the NOFOLLOWLIST and GETFOLLOWLISTSUCC cases in
		  // mHandler.
		  loadDialog = LoadingDialog.createLoadingDialog(FollowActivity.this, "正在加载中......");
		  loadDialog.show();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Pairs with RegisterBR in onResume. Each pause/resume cycle removes and re-adds the same
		// receiver instance.
		unregisterReceiver(dlbcr);
	}
	
	@Override
	protected void onResume() {
		// The receiver is registered before startService so a quick reply from the service is not
		// lost. The action string must match what the service broadcasts back.
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.FollowActivity");
		MobclickAgent.onResume(this);
		if(serialnum!=null){
			Sintent.putExtra("type_id", serialnum);
			Sintent.putExtra("sendtype", ApplicationMode.GETFOLLOWLIST);		
			// Runs on every resume, so returning to this screen fetches the list again.
			startService(Sintent);
		}
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.follow_list_back:
			finish();
			break;
		}
	}
	/**
	 * Turns service broadcasts into handler messages. Only the list copy and the comparison
	 * strings are written here; all UI work waits for mHandler.
	 */
	private class DataLoadBroadCastReceiver extends BroadcastReceiver {
		private Context ct;
		/**
		 * A reference to this instance, so RegisterBR can register the receiver itself with the
		 * stored context.
		 */
		private DataLoadBroadCastReceiver dbcr;

		public DataLoadBroadCastReceiver(Context ct) {
			this.ct = ct;
			dbcr = this;
		}

		public void RegisterBR(String action) {
			IntentFilter ifr = new IntentFilter();
			ifr.addAction(action);
			ct.registerReceiver(dbcr, ifr);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The default -100 matches none of the three cases below, so a broadcast without
			// "brtype" does nothing.
			int type = intent.getIntExtra("brtype", -100);
			if(type==ApplicationMode.NOFOLLOWLIST){
				Message msg = mHandler.obtainMessage();
				msg.what = ApplicationMode.NOFOLLOWLIST;
				mHandler.sendMessage(msg);
			}
			if (type == ApplicationMode.GETFOLLOWLISTSUCC) {
				// A fresh list replaces the old one on each success. For example, an extra holding
				// three UserInfo objects yields a three-item list, which the handler then hands to
				// a new adapter.
				followList = new ArrayList<UserInfo>();
				Object[] cobjs = (Object[]) intent
						.getSerializableExtra("myattentionsList");
				for (int i = 0; i < cobjs.length; i++) {
					UserInfo user = (UserInfo) cobjs[i];
					followList.add(user);
				}
				
				Message msg = mHandler.obtainMessage();
				msg.what = ApplicationMode.GETFOLLOWLISTSUCC;
				mHandler.sendMessage(msg);
			}
			if(type==ApplicationMode.RETURNBIYIBIINFO){
				 myVideotime = intent.getStringExtra("myVideotime");
				 myTalkTime = intent.getStringExtra("myTalkTime");
				 myNickName = intent.getStringExtra("myNickName");
				 myWebtime = intent.getStringExtra("myWebtime");
				 myGametime = intent.getStringExtra("myGametime");
				 videotime = intent.getStringExtra("videotime");
				 gametime = intent.getStringExtra("gametime");
				 talkTime = intent.getStringExtra("talkTime");
				 nickName = intent.getStringExtra("nickName");
				 webtime = intent.getStringExtra("webtime");
				 
				 Message msg = mHandler.obtainMessage();
				 msg.what = ApplicationMode.RETURNBIYIBIINFO;
				 mHandler.sendMessage(msg); 
			}
		}

	}
	
	/**
	 * Built during field initialisation on the main thread, so handleMessage runs there and may
	 * touch views and dialogs.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case ApplicationMode.NOFOLLOWLIST:
				loadDialog.dismiss();
				new AlertDialog.Builder(FollowActivity.this)
						.setTitle(null).setTitle("温馨提示：").setMessage("您还没有关注任何家长哦！").setPositiveButton("确定", null).show();
				
				break;
			case ApplicationMode.GETFOLLOWLISTSUCC:
				followListView = (ListView) findViewById(R.id.listview);
				// A new adapter is made for each success message, so each refreshed list replaces
				// the old one.
				followAdapter = new FollowAdapter(FollowActivity.this,followList);

				followListView.setAdapter(followAdapter);
				loadDialog.dismiss();
				followListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							final int position, long arg3) {
						  // position indexes followList, the same list given to the adapter, so
						  // the tapped row's nickname and typeId match.
						  new AlertDialog.Builder(FollowActivity.this).setMessage(followList.get(position).getNickname())
					        .setNegativeButton("比一比",  new DialogInterface.OnClickListener() {  
					            @Override
					            public void onClick(DialogInterface dialog, int which) {  
					            	Intent intent = new Intent(FollowActivity.this,ComparisonActivity.class);
									// Only the followed user's typeId is passed, under the key
									// "text".
									intent.putExtra("text",followList.get(position).getTypeId());
									startActivity(intent);
					               dialog.dismiss();  
					            }  

					        })
							.setPositiveButton("取消" , new DialogInterface.OnClickListener() {  
					            @Override
					            public void onClick(DialogInterface dialog, int which) {  
					               dialog.dismiss();  
					            }  

					        }).show();
					}
				});
				break;
				
			case ApplicationMode.RETURNBIYIBIINFO:
				 

				Intent intent = new Intent(FollowActivity.this,
						ComparisonActivity.class);
				intent.putExtra("myTalkTime", myTalkTime); 
			    intent.putExtra("talkTime", talkTime);
				intent.putExtra("myGametime", myGametime);
				intent.putExtra("gametime", gametime);
				intent.putExtra("myWebtime", myWebtime);
				intent.putExtra("webtime", webtime);
				intent.putExtra("myVideotime", myVideotime);
				intent.putExtra("videotime", videotime);
				intent.putExtra("myNickName", myNickName);
				intent.putExtra("nickName", nickName);

				startActivity(intent);
				

				break;
			}
			super.handleMessage(msg);
		}
	};
}
