/*
 * Shows a bar comparison of four usage times (talk, game, web, video) between this phone's user
 * and another user. onCreate identifies the device by its serial number or telephony device ID,
 * shows a loading dialog, registers a receiver on its own action and starts the data service with
 * a GETBIYIBIINFO request. Replies come back as broadcasts whose brtype extra picks a branch: the
 * receiver copies values into the shared time fields and forwards a message to the main-thread
 * handler. The handler sizes the eight bars from those fields and counts NOTIFYCOUNT notices. On
 * the fifth notice it shows a result dialog chosen by which total is larger.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.HistogramBiyibiView;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.lang.reflect.Method;

/**
 * Odd-numbered bars (red) belong to this user and even-numbered bars (blue) to the other;
 * setHeightAndWidth pairs hv1/hv2 with talk, hv3/hv4 with game, hv5/hv6 with web and hv7/hv8 with
 * video.
 */
public class ComparisonActivity extends Activity implements View.OnClickListener {

	ImageView comparison_back;
	// 自己手机
	TextView self_nickname;
	TextView other_nickname;
	ImageView self_image;
	ImageView other_image;
	/**
	 * Taken from the launching intent's "text" extra and passed unchanged into the service
	 * request; stays null if the activity was started without it.
	 */
	private String text;
	
	// 自己类型时间对比
	float myTalkTime, myGametime, myWebtime, myVideotime;
	

	// 对方类型时间对比
	float talkTime, gametime, webtime, videotime;

	/**
	 * Only the instance created just before registration is registered, and that same instance is
	 * unregistered in onDestroy.
	 */
	private DataLoadBroadCastReceiver dlbcr;
	private Intent Sintent;
	// red
	HistogramBiyibiView hv1;
	HistogramBiyibiView hv3;
	HistogramBiyibiView hv5;
	HistogramBiyibiView hv7;
	// blue
	HistogramBiyibiView hv2;
	HistogramBiyibiView hv4;
	HistogramBiyibiView hv6;
	HistogramBiyibiView hv8;
	TelephonyManager telephonyManager;
	/**
	 * Sent to the service as type_id; stays null if the SystemProperties lookup throws, and is
	 * replaced by the device ID when the property reads "unknown".
	 */
	private String serialnum = null;
	String imeistring = null;

	/**
	 * Counts NOTIFYCOUNT broadcasts and is never reset, so the result dialog can appear only when
	 * the count is exactly 5, not on later notices.
	 */
	int count;
	/**
	 * Loading dialog shown during onCreate and dismissed once the comparison data has been drawn.
	 */
	Dialog dialog;

	/**
	 * Last pixel height computed for each bar; only setHeightAndWidth writes these.
	 */
	float hv1Height, hv2Height, hv3Height, hv4Height, hv5Height, hv6Height,
			hv7Height, hv8Height;

	/**
	 * Action string for the data service; both intents built in onCreate pair it with this app's
	 * package.
	 */
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";

	String myNickName, nickName;

	/**
	 * Screen size in pixels, static and rewritten by every onCreate; height is the scale for every
	 * bar.
	 */
	static int width;
	static int height;
	/**
	 * Created on the thread that builds the activity, so its messages run on the main thread,
	 * where views may be changed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 对比图字符的显示

			case ApplicationMode.RETURNBIYIBIINFO:

				// Each bar gets a fixed progress value equal to its own index, whatever data
				// arrived; the received times show only through the bar heights set below.
				hv1.setProgress(1.0);
				hv2.setProgress(2.0);

				hv3.setProgress(3.0);
				hv4.setProgress(4.0);

				hv5.setProgress(5.0);
				hv6.setProgress(6.0);

				hv7.setProgress(7.0);
				hv8.setProgress(8.0);

				// Runs after the receiver has stored the parsed times, so each bar height reflects
				// the values from the same broadcast.
				setHeightAndWidth(1);
				setHeightAndWidth(2);
				setHeightAndWidth(3);
				setHeightAndWidth(4);
				setHeightAndWidth(5);
				setHeightAndWidth(6);
				setHeightAndWidth(7);
				setHeightAndWidth(8);
				dialog.dismiss();
				break;
			case ApplicationMode.NOTIFYCOUNT:
				count++;
				Log.e("count=", count + "");
				// Compares the other user's total with this user's: a larger other total shows the
				// first result dialog and a smaller one the second; equal totals show nothing.
				if (count == 5) {
					if (((talkTime + gametime + webtime + videotime) > (myTalkTime + myGametime
							+ myWebtime + myVideotime))) {

						loadDialog = createResultDialog(ComparisonActivity.this);
						loadDialog.show();

					} else if (((talkTime + gametime + webtime + videotime) < (myTalkTime
							+ myGametime + myWebtime + myVideotime))) {
						loadDialog = createResultDialogTwo(ComparisonActivity.this);
						loadDialog.show();
					}
				}
				break;

			case ApplicationMode.PLEASEATTEND:
				// The negative button, which carries the confirm label, opens BiyibiActivity and
				// closes this screen; the positive button, labelled cancel, only closes the
				// dialog.
				new AlertDialog.Builder(
						ComparisonActivity.this)
						.setMessage("您还没有参加比一比,是否参加比一比?")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Passes flag "false" as a string, matching the
										// string-typed isBiyibi extra sent to the service.
										Intent intent = new Intent(ComparisonActivity.this,BiyibiActivity.class);
										intent.putExtra("flag", "false");
										startActivity(intent);
										finish();

									}
								})
						.setPositiveButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).show();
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
		// Must be called before setContentView; Android rejects window feature requests made after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.comparison);
		SysApplication.getInstance().addActivity(this);
		self_image = (ImageView) findViewById(R.id.self_image);
		other_image = (ImageView) findViewById(R.id.other_image);
		self_nickname = (TextView) findViewById(R.id.self_nickname);
		other_nickname = (TextView) findViewById(R.id.other_nickname);

		dlbcr = new DataLoadBroadCastReceiver(ComparisonActivity.this);

		// Stores the screen metrics in the static fields before any broadcast can arrive, because
		// setHeightAndWidth scales by height.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		comparison_back = (ImageView) findViewById(R.id.comparison_back);
		comparison_back.setOnClickListener(this);
		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Device ID from the telephony service, used only as a fallback identifier when the serial
		// property reads "unknown".
		imeistring = telephonyManager.getDeviceId();
		try {
			// Reads the ro.serialno system property through reflection, asking for the default
			// "unknown" when it is absent; any exception leaves serialnum null.
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c
					.getMethod("get", new Class[] { String.class,
							String.class });
			serialnum = (String) (get.invoke(c,
					new Object[] { "ro.serialno", "unknown" }));
			if ("unknown".equals(serialnum)) {
				serialnum = imeistring;
			}
		} catch (Exception ignored) {
		}

		// Stays visible until the RETURNBIYIBIINFO message is handled.
		dialog = LoadingDialog.createLoadingDialog(this, "正在加载中......");
		dialog.show();

		Sintent = new Intent(SERVICES).setPackage(getPackageName());

		// Registration happens before startService, so a reply broadcast sent by the service
		// cannot arrive before the receiver is listening.
		dlbcr = new DataLoadBroadCastReceiver(this);
		// The action is this class's full name; the receiver hears it from here until onDestroy.
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.ComparisonActivity");
		Intent intent = getIntent();
		if (intent != null) {
			text = intent.getStringExtra("text");
		}

		// The service is started through this action, in this package, with sendtype 2057. This screen
		// reacts only to broadcasts on its own action.
		Intent intentservice = new Intent(SERVICES).setPackage(getPackageName());
		intentservice.putExtra("type_id", serialnum);
		intentservice.putExtra("sendtype", ApplicationMode.GETBIYIBIINFO);
		intentservice.putExtra("text", text);
		intentservice.putExtra("isBiyibi", "false");
		startService(intentservice);

		// Binding the bars after startService works because broadcasts reach the receiver on the
		// main thread, which only happens after onCreate returns.
		hv1 = (HistogramBiyibiView) this.findViewById(R.id.hv1);
		hv1.setRateBackgroundId(R.drawable.red_zhu);
		hv1.setOrientation(1);

		hv2 = (HistogramBiyibiView) this.findViewById(R.id.hv2);
		hv2.setRateBackgroundId(R.drawable.blue_zhu);
		hv2.setOrientation(1);

		hv3 = (HistogramBiyibiView) this.findViewById(R.id.hv3);
		hv3.setRateBackgroundId(R.drawable.red_zhu);
		hv3.setOrientation(1);

		hv4 = (HistogramBiyibiView) this.findViewById(R.id.hv4);
		hv4.setRateBackgroundId(R.drawable.blue_zhu);
		hv4.setOrientation(1);

		hv5 = (HistogramBiyibiView) this.findViewById(R.id.hv5);
		hv5.setRateBackgroundId(R.drawable.red_zhu);
		hv5.setOrientation(1);

		hv6 = (HistogramBiyibiView) this.findViewById(R.id.hv6);
		hv6.setRateBackgroundId(R.drawable.blue_zhu);
		hv6.setOrientation(1);

		hv7 = (HistogramBiyibiView) this.findViewById(R.id.hv7);
		hv7.setRateBackgroundId(R.drawable.red_zhu);
		hv7.setOrientation(1);

		hv8 = (HistogramBiyibiView) this.findViewById(R.id.hv8);
		hv8.setRateBackgroundId(R.drawable.blue_zhu);
		hv8.setOrientation(1);

	}

	/**
	 * Sets one bar's height from its time field and fixes its width at 30 px; ids 1–8 select
	 * hv1–hv8, and any other id does nothing. Each case has three outcomes: a cap, a 2 px stub for
	 * zero, or a proportional height.
	 */
	public void setHeightAndWidth(int id) {
		switch (id) {

		case 1:
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) hv1
					.getLayoutParams();// 取控件当前的布局参数

			// Time/60 at 12 or more uses a fixed cap in integer math; e.g. height 800 gives 800 ×
			// 50 × 108 / 8000 = 540 px. This branch returns early and skips the log call.
			if (myTalkTime / 60f >= 12) {
				hv1Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv1Height;
				linearParams.width = 30;
				hv1.setLayoutParams(linearParams);
				return;
			}

			// A zero time still gets a 2 px bar, so the bar stays visible; this branch also
			// returns without logging.
			if (myTalkTime == 0.0f) {
				hv1Height = 2.0f;
				linearParams.height = (int) hv1Height;
				linearParams.width = 30;
				hv1.setLayoutParams(linearParams);
				return;
			}
			// 高度
			hv1Height = myTalkTime / 60f * height * 6f / 240f;

			// Proportional case: time/60 × height × 6 / 240, truncated by the int cast; e.g.
			// myTalkTime 360 and height 800 give 6 × 800 × 6 / 240 = 120 px.
			linearParams.height = (int) hv1Height;
			linearParams.width = 30;
			hv1.setLayoutParams(linearParams);
			Log.e("hv1Height", hv1Height + "");
			break;

		case 2:

			// Same three-way rule as case 1, applied to the other user's talk time.
			linearParams = (LinearLayout.LayoutParams) hv2.getLayoutParams();// 取控件当前的布局参数

			if (talkTime / 60f >= 12) {
				hv2Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv2Height;
				linearParams.width = 30;
				hv2.setLayoutParams(linearParams);
				return;
			}

			if (talkTime == 0.0f) {
				hv2Height = 2.0f;
				linearParams.height = (int) hv2Height;
				linearParams.width = 30;
				hv2.setLayoutParams(linearParams);
				return;
			}
			// 高度
			hv2Height = talkTime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv2Height;
			linearParams.width = 30;
			hv2.setLayoutParams(linearParams);
			Log.e("hv2Height", hv2Height + "");

			break;

		case 3:

			// Same rule applied to this user's game time.
			linearParams = (LinearLayout.LayoutParams) hv3.getLayoutParams();// 取控件当前的布局参数

			if (myGametime / 60f >= 12) {
				hv3Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv3Height;
				linearParams.width = 30;
				hv3.setLayoutParams(linearParams);
				return;
			}

			if (myGametime == 0.0f) {
				hv3Height = 2.0f;
				linearParams.height = (int) hv3Height;
				linearParams.width = 30;
				hv3.setLayoutParams(linearParams);
				return;
			}
			// 高度
			hv3Height = myGametime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv3Height;
			linearParams.width = 30;
			hv3.setLayoutParams(linearParams);
			Log.e("hv3Height", hv3Height + "");

			break;

		case 4:

			// Same rule applied to the other user's game time.
			linearParams = (LinearLayout.LayoutParams) hv4.getLayoutParams();// 取控件当前的布局参数
			// 高度
			if (gametime / 60f >= 12) {
				hv4Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv4Height;
				linearParams.width = 30;
				hv4.setLayoutParams(linearParams);
				return;
			}

			if (gametime == 0.0f) {
				hv4Height = 2.0f;
				linearParams.height = (int) hv4Height;
				linearParams.width = 30;
				hv4.setLayoutParams(linearParams);
				return;
			}
			hv4Height = gametime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv4Height;
			linearParams.width = 30;
			hv4.setLayoutParams(linearParams);
			Log.e("hv4Height", hv4Height + "");

			break;

		case 5:

			// Same rule applied to this user's web time.
			linearParams = (LinearLayout.LayoutParams) hv5.getLayoutParams();// 取控件当前的布局参数

			if (myWebtime / 60f >= 12) {
				hv5Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv5Height;
				linearParams.width = 30;
				hv5.setLayoutParams(linearParams);
				return;
			}

			if (myWebtime == 0.0f) {
				hv5Height = 2.0f;
				linearParams.height = (int) hv5Height;
				linearParams.width = 30;
				hv5.setLayoutParams(linearParams);
				return;
			}
			// 高度

			hv5Height = myWebtime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv5Height;
			linearParams.width = 30;
			hv5.setLayoutParams(linearParams);
			Log.e("hv5Height", hv5Height + "");

			break;

		case 6:

			// Same rule applied to the other user's web time.
			linearParams = (LinearLayout.LayoutParams) hv6.getLayoutParams();// 取控件当前的布局参数
			// 高度
			if (webtime / 60f >= 12) {
				hv6Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv6Height;
				linearParams.width = 30;
				hv6.setLayoutParams(linearParams);
				return;
			}

			if (webtime == 0.0f) {
				hv6Height = 2.0f;
				linearParams.height = (int) hv6Height;
				linearParams.width = 30;
				hv6.setLayoutParams(linearParams);
				return;
			}
			hv6Height = webtime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv6Height;
			linearParams.width = 30;
			hv6.setLayoutParams(linearParams);

			Log.e("hv6Height", hv6Height + "");
			break;

		case 7:

			// Same rule applied to this user's video time.
			linearParams = (LinearLayout.LayoutParams) hv7.getLayoutParams();// 取控件当前的布局参数
			// 高度

			if (myVideotime / 60f >= 12) {
				hv7Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv7Height;
				linearParams.width = 30;
				hv7.setLayoutParams(linearParams);
				return;
			}

			if (myVideotime == 0.0f) {
				hv7Height = 2.0f;
				linearParams.height = (int) hv7Height;
				linearParams.width = 30;
				hv7.setLayoutParams(linearParams);
				return;
			}

			hv7Height = myVideotime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv7Height;
			linearParams.width = 30;
			hv7.setLayoutParams(linearParams);

			Log.e("hv7Height", hv7Height + "");
			break;

		case 8:

			// Same rule applied to the other user's video time.
			linearParams = (LinearLayout.LayoutParams) hv8.getLayoutParams();// 取控件当前的布局参数
			// 高度

			if (videotime / 60f >= 12) {
				hv8Height = (height * 50 * 108) / 8000;
				linearParams.height = (int) hv8Height;
				linearParams.width = 30;
				hv8.setLayoutParams(linearParams);
				return;
			}

			if (videotime == 0.0f) {
				hv8Height = 2.0f;
				linearParams.height = (int) hv8Height;
				linearParams.width = 30;
				hv8.setLayoutParams(linearParams);
				return;
			}

			hv8Height = videotime / 60f * height * 6f / 240f;

			linearParams.height = (int) hv8Height;
			linearParams.width = 30;
			hv8.setLayoutParams(linearParams);

			Log.e("hv8Height", hv8Height + "");
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image has this activity as its click listener; it closes the screen.
		switch (v.getId()) {

		case R.id.comparison_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends this page's session in the Umeng analytics SDK; it pairs with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate; without it the registered receiver would outlive
		// the activity.
		unregisterReceiver(dlbcr);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * Turns service broadcasts into handler messages; only the RETURNBIYIBIINFO branch stores
	 * data, and it does so before posting, so the handler reads the new values.
	 */
	private class DataLoadBroadCastReceiver extends BroadcastReceiver {

		private Context ct;
		private DataLoadBroadCastReceiver dbcr;

		public DataLoadBroadCastReceiver(Context ct) {
			this.ct = ct;
			// Holds a reference to itself so that RegisterBR registers this same object.
			this.dbcr = this;
		}

		/**
		 * Registers the receiver for a single action on the context passed to the constructor.
		 */
		public void RegisterBR(String action) {
			IntentFilter ifr = new IntentFilter();
			ifr.addAction(action);
			this.ct.registerReceiver(this.dbcr, ifr);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without a brtype extra yields -100, which matches none of the three
			// branches and is ignored.
			int type = intent.getIntExtra("brtype", -100);
			if (type == ApplicationMode.NOTIFYCOUNT) {
				Message msg = handler.obtainMessage();
				msg.what = ApplicationMode.NOTIFYCOUNT;
				handler.sendMessage(msg);
			}
			if (type == ApplicationMode.PLEASEATTEND) {
				Message msg = handler.obtainMessage();
				msg.what = ApplicationMode.PLEASEATTEND;
				handler.sendMessage(msg);
			}

			if (type == ApplicationMode.RETURNBIYIBIINFO) {
				// Nicknames are shown directly; a missing extra gives null, which clears the text
				// view.
				myNickName = intent.getStringExtra("myNickName");
				nickName = intent.getStringExtra("nickName");

				self_nickname.setText(myNickName);
				other_nickname.setText(nickName);

				// A time extra is parsed only when it is present and non-empty, so a missing value
				// keeps the field's previous value, initially 0. A non-numeric string makes
				// Float.parseFloat throw NumberFormatException.
				if(intent.getStringExtra("myTalkTime")!=null&&!intent.getStringExtra("myTalkTime").equals("")){
					myTalkTime = Float.parseFloat(intent
							.getStringExtra("myTalkTime"));
				}
				
				if(intent.getStringExtra("talkTime")!=null&&!intent.getStringExtra("talkTime").equals("")){
					talkTime = Float.parseFloat(intent.getStringExtra("talkTime"));
				}

				if(intent.getStringExtra("myGametime")!=null&&!intent.getStringExtra("myGametime").equals("")){
					myGametime = Float.parseFloat(intent
							.getStringExtra("myGametime"));
				}

				if(intent.getStringExtra("gametime")!=null&&!intent.getStringExtra("gametime").equals("")){
					gametime = Float.parseFloat(intent
							.getStringExtra("gametime"));
				}

				if(intent.getStringExtra("myWebtime")!=null&&!intent.getStringExtra("myWebtime").equals("")){
					myWebtime = Float.parseFloat(intent
							.getStringExtra("myWebtime"));
				}

				if(intent.getStringExtra("webtime")!=null&&!intent.getStringExtra("webtime").equals("")){
					webtime = Float.parseFloat(intent.getStringExtra("webtime"));
				}

				if(intent.getStringExtra("myVideotime")!=null&&!intent.getStringExtra("myVideotime").equals("")){
					myVideotime = Float.parseFloat(intent
							.getStringExtra("myVideotime"));
				}

				if(intent.getStringExtra("videotime")!=null&&!intent.getStringExtra("videotime").equals("")){
					videotime = Float.parseFloat(intent
							.getStringExtra("videotime"));
				}

				// Posted only after all eight fields are updated, so the bars are sized from one
				// consistent set of values.
				Message msg = handler.obtainMessage();
				msg.what = ApplicationMode.RETURNBIYIBIINFO;
				handler.sendMessage(msg);

			}
		}
	}

	/**
	 * Holds whichever result dialog was shown last, so the reference stays on the activity.
	 */
	Dialog loadDialog;
	
	/**
	 * Builds a cancelable dialog in the loading_dialog style whose content is the
	 * biyibi_dialog_view layout stretched to fill it; the handler uses it when the other user's
	 * total is larger.
	 */
	public static Dialog createResultDialog(Context context) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
		.inflate(R.layout.dialog_biyibi_loading, null)
		.findViewById(R.id.biyibi_dialog_view);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCancelable(true);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}

	/**
	 * Same construction as createResultDialog but with the second layout; the handler uses it when
	 * this user's total is larger.
	 */
	public static Dialog createResultDialogTwo(Context context) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.dialog_biyibi_loadingtwo, null)
				.findViewById(R.id.biyibi_dialog_view_two);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCancelable(true);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}

}
