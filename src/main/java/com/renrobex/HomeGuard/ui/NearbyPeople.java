/*
 * Shows parents near the device, with a background service doing the network work. onCreate reads
 * the last known location and a device serial, falling back to the IMEI. onResume registers a
 * broadcast receiver and starts the service with a location request. The service answers by
 * broadcasts carrying "brtype"; the receiver turns each into a message for mHandler, which updates
 * the list and shows dialogs on the main thread. Follow and unfollow requests go through the same
 * service, and the clicked position is kept in static fields so the reply handler knows which
 * UserInfo to update.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.UserInfo;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.NearbyAdapter;
import com.renrobex.HomeGuard.utils.RotationHelper;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NearbyPeople extends Activity implements  OnClickListener{

	ImageView nearby_back;
	ListView nearbyListView;
	NearbyAdapter nearbyAdapter;

	RotationHelper rotateHelper;
	GestureDetector mGestureDetector;
	public ViewGroup mSecondContainer;
	String tag = "";
	private DataLoadBroadCastReceiver dlbcr;
	// 经纬度
	private double latitude = 0.0;
	private double longitude = 0.0;
	private Intent Sintent;
	/**
	 * Action string of the service intent; every request is sent to it, limited to this package.
	 */
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	static Dialog messageDialog;
	String nickName;
	List<UserInfo> userInfolist;
	/**
	 * Static so the static createDialog can put it into its requests. It keeps its value across
	 * instances of this activity.
	 */
	private static String serialnum = null;
	TelephonyManager telephonyManager;
	Dialog loadDialog;
	/**
	 * Row index of the last follow request; FOLLOWSUCC marks this row as followed.
	 */
	static int followPosition;
	String imeistring = null;
	String myWebtime,myGametime,myTalkTime,myVideotime,myNickName;
	String webtime,gametime,talkTime,videotime;
	/**
	 * Row index of the last unfollow request; RETURNCANCLEFOLLOW marks this row as not followed.
	 */
	static int cancleFollowPosition;
	LocationListener locationListener;

	/**
	 * Each case matches an ApplicationMode constant that DataLoadBroadCastReceiver forwards.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ApplicationMode.USERINFO:
				// USERINFO: the receiver has just filled userInfolist, so the list is rebuilt, the
				// loading dialog closes, and row clicks are wired up.
				nearbyAdapter = new NearbyAdapter(NearbyPeople.this,
						userInfolist);
				nearbyListView.setAdapter(nearbyAdapter);
				loadDialog.dismiss();
				nearbyListView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							final int position, long id) {
						Log.e("position", ""
								+ userInfolist.get(position));
						Log.e("是否参加比一比",userInfolist.get(position).getIsBiyibi()+"");
						// A nonzero isBiyibi opens the custom dialog from createDialog. Zero opens
						// a plain alert whose action depends on isFollow: 0 offers follow, 1
						// offers unfollow, and any other value shows nothing.
						if(userInfolist.get(position).getIsBiyibi() !=0){
							messageDialog = createDialog(NearbyPeople.this, userInfolist.get(position),position);
							messageDialog.show();}
						
						else if (userInfolist.get(position).getIsBiyibi() == 0) {
							//没开始比一比
							if(userInfolist.get(position).getIsFollow() == 0){
								Builder builder = new AlertDialog.Builder(
										NearbyPeople.this);
								builder.setNegativeButton("关注",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
													int which) {

												Intent intent = new Intent(SERVICES).setPackage(getPackageName());

												intent.putExtra("type_id", serialnum);
												intent.putExtra("sendtype", ApplicationMode.SENDFOLLOW); // 关注
												intent.putExtra("other_type_id", userInfolist.get(position).getTypeId());
												// The position is stored before the request starts,
												// so the later FOLLOWSUCC reply updates the right
												// row.
												followPosition = position;
												startService(intent);
												dialog.dismiss();
											}
										}).setPositiveButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
								}
							//已关注
							else if(userInfolist.get(position).getIsFollow() == 1){
								Builder builder = new AlertDialog.Builder(
										NearbyPeople.this);
								builder.setNegativeButton("取消关注",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
													int which) {

												Intent intent = new Intent(SERVICES).setPackage(getPackageName());

												intent.putExtra("type_id", serialnum);
												intent.putExtra("sendtype", ApplicationMode.CANCLEFOLLOW); // 取消关注
												intent.putExtra("other_type_id", userInfolist.get(position).getTypeId());
												cancleFollowPosition = position;
												startService(intent);
												dialog.dismiss();
											}
										}).setPositiveButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										}).show();
								
							}
							}

					}
				});
				
				break;
			case ApplicationMode.FOLLOWSUCC:
				// 关注成功
				new AlertDialog.Builder(NearbyPeople.this)
				.setTitle(null)
				.setMessage("关注成功")
				.setPositiveButton("确定", null).show();
				// Only the local flag is set to 1; the adapter is refreshed and set again so the
				// row redraws.
				userInfolist.get(followPosition).setIsFollow(1);
				nearbyAdapter.notifyDataSetChanged();
				nearbyListView.setAdapter(nearbyAdapter);
				break;
			// Already following: only a notice, and the list is unchanged.
			case ApplicationMode.ALERRFOLLOW:
				// 已关注过该用户
				new AlertDialog.Builder(NearbyPeople.this)
				.setTitle(null)
				.setMessage("您已关注了该用户")
				.setPositiveButton("确定", null).show();
				
				break;
			// The load has ended, so the loading dialog is dismissed before the error notice.
			case ApplicationMode.SERVERERROR:
				loadDialog.dismiss();
				new AlertDialog.Builder(NearbyPeople.this)
				.setTitle("温馨提示")
				.setMessage("家长助手开小差了！")
				.setPositiveButton("确定", null)
				.show();
				break;
			case ApplicationMode.RETURNCANCLEFOLLOW:
				
				new AlertDialog.Builder(NearbyPeople.this)
				.setTitle(null)
				.setMessage("取消关注成功")
				.setPositiveButton("确定", null).show();
				// Local flag set back to 0 for the row stored in cancleFollowPosition.
				userInfolist.get(cancleFollowPosition).setIsFollow(0);
				nearbyAdapter.notifyDataSetChanged();
				nearbyListView.setAdapter(nearbyAdapter);
				break;
			// An empty result also ends the load, so the dialog is closed here as well.
			case ApplicationMode.NONEARBYDATA:
				loadDialog.dismiss();
				new AlertDialog.Builder(NearbyPeople.this)
				.setTitle("温馨提示")
				.setMessage("您的附近暂无使用的家长哦！")
				.setPositiveButton("确定", null)
				.show();
				break;
			default:
				break;
			}

			super.handleMessage(msg);
		}

	};
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fujinjiazhang);
		SysApplication.getInstance().addActivity(this);
		getLocation();
		nearby_back = (ImageView)findViewById(R.id.nearby_back);
		nearby_back.setOnClickListener(this);

		nearbyListView = (ListView) findViewById(R.id.listview);
		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		imeistring = telephonyManager.getDeviceId();
		try {
			// Reads the system property ro.serialno through reflection, with "unknown" as the
			// default; "unknown" is then replaced by the IMEI. Any exception leaves serialnum
			// unchanged: null on first use, otherwise the value from an earlier instance.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serialnum = (String) (get.invoke(c, "ro.serialno", "unknown"));
			if("unknown".equals(serialnum))
			{
				serialnum=imeistring;
			}
		} catch (Exception ignored) {
		}

		// Built once here; onResume adds the extras each time before starting the service.
		Sintent = new Intent(SERVICES).setPackage(getPackageName());

		dlbcr = new DataLoadBroadCastReceiver(this);
		loadDialog = LoadingDialog.createLoadingDialog(NearbyPeople.this, "正在加载中......");
		loadDialog.show();

	}


	@Override
	protected void onResume(){
		super.onResume();
		// 注册广播
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.NearbyPeople");
		
		MobclickAgent.onResume(this);
		// The request is only sent once a serial is known. The coordinates are those read in
		// onCreate, 0.0 when no fix was found, sent as strings such as "0.0".
		if (serialnum != null) {
			Sintent.putExtra("type_id", serialnum);
			Sintent.putExtra("sendtype", ApplicationMode.SENDLOCATION);
			Sintent.putExtra("latitude", latitude+"");
			Sintent.putExtra("longitude", longitude+"");
		
			startService(Sintent);}
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);	
		unregisterReceiver(dlbcr);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Only the network branch of getLocation registers a listener, so it may be null here.
		if (locationListener != null) {
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	// 利用GPS或网络实现定位
	public void getLocation() {

		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// With GPS enabled, only the last GPS fix is read and no updates are requested; the fields
		// stay 0.0 when it is null.
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			Location location = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}

		} else {
			// The listener only logs new fixes; latitude and longitude are not changed by it.
			locationListener = new LocationListener() {
				public void onStatusChanged(String provider, int status,
						Bundle extras) {
				}

				public void onProviderEnabled(String provider) {
				}

				public void onProviderDisabled(String provider) {
				}

				public void onLocationChanged(Location location) {
					// Called when a new location is found by the network
					// location provider.
					if (location != null) {
						Log.e("Map", "Location changed : Lat: "
								+ location.getLatitude() + " Lng: "
								+ location.getLongitude());
					}
				}
			};
			// Asks for network updates at least 1000 ms apart with no minimum distance, then reads
			// the last network fix for the current coordinates.
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
			Location location = locationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nearby_back:	
			finish();
			break;
		default:
			break;
		}

	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The first back press, with repeat count 0, opens MainActivity and closes this screen,
		// returning true so the default back handling does not run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
			
			return true;
	 
		} else {
			return super.onKeyDown(keyCode, event);
		}

 	 }
	
	/**
	 * Turns service broadcasts into handler messages, so UI work happens in mHandler and not in
	 * onReceive.
	 */
	private class DataLoadBroadCastReceiver extends BroadcastReceiver {
		private Context ct;
		private DataLoadBroadCastReceiver dbcr;

		public DataLoadBroadCastReceiver(Context ct) {
			this.ct = ct;
			// The receiver keeps a reference to itself so RegisterBR can pass it to
			// registerReceiver.
			dbcr = this;
		}

		public void RegisterBR(String action) {
			IntentFilter ifr = new IntentFilter();
			ifr.addAction(action);
			ct.registerReceiver(dbcr, ifr);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without "brtype" gives -100, which matches no case. Each type is tested
			// on its own, and every match posts one message.
			int type = intent.getIntExtra("brtype", -100);
			if (type == ApplicationMode.USERINFO) {
				// A fresh list replaces the old one. Each UserInfo gets this device's coordinates
				// as strings before it is added.
				userInfolist = new ArrayList<UserInfo>();
				Object[] cobjs = (Object[]) intent
						.getSerializableExtra("userinfoList");
				for (Object co : cobjs) {
					UserInfo u = (UserInfo)co;
					u.setZijilatitude(latitude + "");
					u.setZijilongitude(longitude + "");
					userInfolist.add(u);
				}
				Message msg = mHandler.obtainMessage();
				msg.what = ApplicationMode.USERINFO;
				mHandler.sendMessage(msg);
			}
				if(type ==ApplicationMode.FOLLOWSUCC){
					//关注成功
					Message msg = mHandler.obtainMessage();
					msg.what = ApplicationMode.FOLLOWSUCC;
					mHandler.sendMessage(msg);
				}
				if(type ==ApplicationMode.ALERRFOLLOW){
					//您已关注了该用户
					Message msg = mHandler.obtainMessage();
					msg.what = ApplicationMode.ALERRFOLLOW;
					mHandler.sendMessage(msg);
				}
				if(type ==ApplicationMode.RETURNCANCLEFOLLOW){
					//取消关注成功
					Message msg = mHandler.obtainMessage();
					msg.what = ApplicationMode.RETURNCANCLEFOLLOW;
					mHandler.sendMessage(msg);
				
				}
				if(type ==ApplicationMode.SERVERERROR){
					Message msg = mHandler.obtainMessage();
					msg.what = ApplicationMode.SERVERERROR;
					mHandler.sendMessage(msg);					
				}
				if(type ==ApplicationMode.NONEARBYDATA){
					Message msg = mHandler.obtainMessage();
					msg.what = ApplicationMode.NONEARBYDATA;
					mHandler.sendMessage(msg);	
				}
		}
	}
	/**
	 * Builds the dialog for users whose isBiyibi is nonzero. It has follow, compare, unfollow and
	 * close actions. The first three dismiss the static messageDialog, which the caller sets to
	 * the returned dialog before showing it; close dismisses the local dialog directly.
	 */
	public static Dialog createDialog(final Context context,final UserInfo userInfo, final int position){
		LayoutInflater inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	        final Dialog dialog = new Dialog(context, R.style.Dialog);
	        View layout = inflater.inflate(R.layout.dialog_nearby,null);
	        TextView nearbydialog_nickname_text = (TextView) layout.findViewById(R.id.nearbydialog_nickname_text);
			nearbydialog_nickname_text.setText(userInfo.getNickname());
			
			TextView nearbydialog_follow_text = (TextView) layout.findViewById(R.id.nearbydialog_follow_text);
			nearbydialog_follow_text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					followPosition = position;
					Intent intent = new Intent(SERVICES).setPackage(context.getPackageName());
					intent.putExtra("type_id", serialnum);
					intent.putExtra("sendtype", ApplicationMode.SENDFOLLOW); // 关注
					intent.putExtra("other_type_id", userInfo.getTypeId());
					context.startService(intent);
					messageDialog.dismiss();
				}
			});
			
			TextView nearbydialog_comparison_text = (TextView) layout.findViewById(R.id.nearbydialog_comparison_text);
			nearbydialog_comparison_text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Opens ComparisonActivity and passes the other user's type id in the "text"
					// extra.
					Intent intent = new Intent(context,ComparisonActivity.class);
					intent.putExtra("text", userInfo.getTypeId());
					context.startActivity(intent);
					messageDialog.dismiss();
				}
			});
			
			TextView cancle_follow_text = (TextView) layout.findViewById(R.id.cancle_follow_text);
			// The unfollow action is hidden when the user is not followed, but its listener is
			// still attached.
			if(userInfo.getIsFollow() == 0){
				cancle_follow_text.setVisibility(View.GONE);
			}
			cancle_follow_text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					cancleFollowPosition = position;
					Intent intent = new Intent(SERVICES).setPackage(context.getPackageName());
					intent.putExtra("type_id", serialnum);
					intent.putExtra("sendtype", ApplicationMode.CANCLEFOLLOW); // 取消关注
					intent.putExtra("other_type_id", userInfo.getTypeId());
					context.startService(intent);
					messageDialog.dismiss();
				}
			});
			
			TextView nearbydialog_cancle_text = (TextView) layout.findViewById(R.id.nearbydialog_cancle_text);
			nearbydialog_cancle_text.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
				}
			});
	       
	       
	        // The inflated layout fills the dialog in both directions.
	        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	        return dialog;

	}

}
