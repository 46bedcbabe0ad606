/*
 * Shows a loading dialog, asks the background service for the comparison list, and fills a
 * ListView when the service broadcasts the data back. For RETURNBIYIBI, the receiver stores the
 * incoming intent in biyibiIntent before posting a message, and mHandler reads the serialized
 * array from that stored intent. NODATABIYIBI and SERVERERROR replies close the loading dialog and
 * show a notice. A YICANJIA reply makes the handler send a second request of type AGAINBIYIBI.
 * Tapping a row opens ComparisonActivity with that row's type id.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.UserInfo;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.BiyibiAdapter;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BiyibiListActivity extends Activity implements View.OnClickListener{
	List<UserInfo> biyibiList;
	ImageView biyibi_back;
	private DataLoadBroadCastReceiver dlbcr;
	private Intent Sintent;
	Intent biyibiIntent;
	private static final String SERVICES="com.renrobex.HomeGuard.service.DataLoasService";
	String serialnum=null;
	String imeistring=null;
	/**
	 * Created and shown in onCreate; closed by NODATABIYIBI, SERVERERROR, or a RETURNBIYIBI that
	 * carries a list.
	 */
	Dialog loadingDialog;
	TelephonyManager telephonyManager;
	ListView biyibiListView;
	BiyibiAdapter biyibiAdapter;
	String nickName,webtime,talkTime,gametime,videotime;
	String myNickName,myWebtime,myTalkTime,myGametime,myVideotime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.biyibilist);
		SysApplication.getInstance().addActivity(this);
		dlbcr=new DataLoadBroadCastReceiver(this);
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.BiyibiListActivity");
		Sintent=new Intent(SERVICES).setPackage(getPackageName());
		telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		imeistring=telephonyManager.getDeviceId();
		biyibi_back=(ImageView)findViewById(R.id.biyibi_list_back);
		biyibi_back.setOnClickListener(this);
		try {
			Class<?> c=Class.forName("android.os.SystemProperties");
			Method get=c.getMethod("get", String.class,String.class);
			serialnum=(String) (get.invoke(c, "ro.serialno","unknown" ));
			if("unknown".equals(serialnum)){
				serialnum=imeistring;
			}
		} catch (Exception e) {
		}
		loadingDialog=LoadingDialog.createLoadingDialog(this, "\u6b63\u5728\u52a0\u8f7d\u4e2d......");
		loadingDialog.show();
		// The request is sent only when an identifier was found; otherwise the loading dialog
		// stays up with nothing pending.
		if(serialnum!=null){
			Sintent.putExtra("type_id",serialnum);
			Sintent.putExtra("sendtype", ApplicationMode.BIYIBI);
			startService(Sintent);
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		biyibiListView=null;
		super.onPause();
	}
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
		case R.id.biyibi_list_back:
			finish();
			break;
		}
	}
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case ApplicationMode.YICANJIA:
				// Reuses the shared intent, replacing sendtype with AGAINBIYIBI while type_id
				// keeps the same serial.
				if(serialnum!=null){
					Sintent.putExtra("type_id", serialnum);
					Sintent.putExtra("sendtype", ApplicationMode.AGAINBIYIBI);
					startService(Sintent);
				}
				break;
			case ApplicationMode.NODATABIYIBI:
				loadingDialog.dismiss();
				new AlertDialog.Builder(BiyibiListActivity.this)
				.setTitle("\u6e29\u99a8\u63d0\u793a")
				.setMessage("\u6682\u65f6\u8fd8\u6ca1\u6709\u4eba\u53c2\u52a0\u6bd4\u4e00\u6bd4\u54e6\uff01")
				.setPositiveButton("\u786e\u5b9a",null).show();
				break;
			case ApplicationMode.SERVERERROR:
				loadingDialog.dismiss();
				new AlertDialog.Builder(BiyibiListActivity.this)
				.setTitle("\u6e29\u99a8\u63d0\u793a")
				.setMessage("\u5bb6\u957f\u52a9\u624b\u5f00\u5c0f\u5dee\u4e86\uff01")
				.setPositiveButton("\u786e\u5b9a",null).show();
				break;
			case ApplicationMode.RETURNBIYIBI:
				// A RETURNBIYIBI broadcast without the list extra leaves the loading dialog
				// showing and the list unchanged.
				if(biyibiIntent.getSerializableExtra("biyibiList")!=null){
					loadingDialog.dismiss();
					biyibiList=new ArrayList<UserInfo>();
					// The extra is an array of objects, each cast to UserInfo; for example, a
					// three-element array gives three rows in the same order.
					Object[] cobjs=(Object[])biyibiIntent.getSerializableExtra("biyibiList");
					for(int i=0;i<cobjs.length;i++){
						UserInfo user=(UserInfo)cobjs[i];
						biyibiList.add(user);
					}
					// A new list and adapter are built on every RETURNBIYIBI, so a later reply
					// replaces the rows rather than adding to them.
					biyibiListView=(ListView)findViewById(R.id.listview);
					biyibiAdapter=new BiyibiAdapter(BiyibiListActivity.this, biyibiList);
					biyibiListView.setAdapter(biyibiAdapter);
					biyibiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int position, long arg3) {
							// The tapped position is used as an index into biyibiList, the list
							// the adapter was built from.
							UserInfo userInfo = biyibiList.get(position);
							// Rows whose user has no type id do nothing when tapped.
							if(serialnum!=null&&userInfo.getTypeId()!=null){
								Intent intent = new Intent(BiyibiListActivity.this,ComparisonActivity.class);
								intent.putExtra("text", userInfo.getTypeId());
								startActivity(intent);
							}
						}
					});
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
			// -100 when brtype is absent; for any type without a case, msg is obtained but never
			// sent.
			int type=intent.getIntExtra("brtype", -100);
			Message msg=mHandler.obtainMessage();
			switch(type){
			case ApplicationMode.NODATABIYIBI:
				msg.what=ApplicationMode.NODATABIYIBI;
				mHandler.sendMessage(msg);
				break;
			case ApplicationMode.SERVERERROR:
				msg.what=ApplicationMode.SERVERERROR;
				mHandler.sendMessage(msg);
				break;
			case ApplicationMode.RETURNBIYIBI:
				// Keeps the whole intent so the handler can read the list extra from it; a newer
				// RETURNBIYIBI overwrites it.
				biyibiIntent=intent;
				msg.what=ApplicationMode.RETURNBIYIBI;
				mHandler.sendMessage(msg);
				break;
			case ApplicationMode.YICANJIA:
				msg.what=ApplicationMode.YICANJIA;
				mHandler.sendMessage(msg);
				break;
			}
		}
		
	}

}
