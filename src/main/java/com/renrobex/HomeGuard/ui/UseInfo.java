/*
 * Shows one day's usage totals, an overall run time plus four category values, fetched through a
 * background service and drawn as text and four bars. onCreate reads the device serial (falling
 * back to the IMEI) and starts the service with a date, that id and GETUSERINFO. The reply comes
 * back as a broadcast on this class's own action: the receiver stores the numbers in fields and
 * posts a message to mHandler, which formats the text, sizes the bars and dismisses the loading
 * dialog. The refresh, yesterday and tomorrow buttons resend the same request, the last two after
 * fomatDate moves currentDate by one day. The receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.HistogramView;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UseInfo extends Activity implements View.OnClickListener {
	/**
	 * With setPackage(getPackageName()) applied, requests built from this action go only to a
	 * service in this app's package.
	 */
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	/**
	 * Request intent reused by every button; putExtra overwrites the date, id and type on each
	 * send.
	 */
	private Intent Sintent;
	private DataLoadBroadCastReceiver dlbcr;
	TelephonyManager telephonyManager;
	/**
	 * Sent as type_id. It stays null if the reflection lookup throws, and may become the IMEI
	 * (itself possibly null) when the property reads "unknown". While it is null, no request is
	 * sent and the buttons show a toast.
	 */
	String serialnum = null;
	String imeistring = null;
	private ImageView back_bn;
	TextView runtime, yestoday_text, tomorrow_text;
	/**
	 * Minute values written by the receiver and read by mHandler and setHeightAndWidth. usetime
	 * only feeds the runtime text.
	 */
	float usetime, talktime, videotime, gametime, webtime;
	/**
	 * Both hold yyyy-MM-dd strings, so plain string equality compares days. today is fixed in
	 * onCreate, and currentDate changes only through fomatDate.
	 */
	private String today, currentDate;
	/**
	 * Set from each successful reply with '/' turned into '-', so it matches the yyyy-MM-dd form
	 * of currentDate.
	 */
	private String maxYesToday;
	Dialog loadDialog;
	/**
	 * Created during activity construction, so it runs on the main thread, the same thread as the
	 * receiver's onReceive; the fields written there need no synchronization.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ApplicationMode.GETUSERINFOSUCC:
				Log.e("talktime=", String.valueOf(talktime));
				Log.e("gametime=", String.valueOf(gametime));
				Log.e("webtime=", String.valueOf(webtime));
				Log.e("videotime=", String.valueOf(videotime));
				// maxYesToday is compared with the date shown, as fomatDate does.
				if (maxYesToday.equals(currentDate)) {
					yestoday_text.setClickable(false);
					yestoday_text
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.nopress_yestoday));
				} else {
					yestoday_text.setClickable(true);
					yestoday_text
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.bg_yestoday));
				}
				// The casts bind before / and %, so usetime 135.9 becomes 135, giving 2小时15分钟.
				runtime.setText((int) usetime / 60 + "小时" + (int) usetime % 60
						+ "分钟");
				String strTalkTime;
				// Text and bar (setHeightAndWidth) are both capped only above 720, so exactly 720
				// shows 12时0分 with the bar its formula gives.
				if (talktime / 60 > 12) {
					strTalkTime = "超过12小时";
				} else {
					// new BigDecimal(float) widens exactly to double, and the
					// toString/Double.valueOf round trip returns that same double value to
					// formatSecond.
					BigDecimal doubleTalkTime = new BigDecimal(talktime);
					strTalkTime = formatSecond(Double.valueOf(doubleTalkTime
							.toString()));
				}
				String strGameTime;
				if (gametime / 60 > 12) {
					strGameTime = "超过12小时";
				} else {
					BigDecimal doubleGameTime = new BigDecimal(gametime);
					strGameTime = formatSecond(Double.valueOf(doubleGameTime
							.toString()));
				}
				String strWebTime;
				if (webtime / 60 > 12) {
					strWebTime = "超过12小时";
				} else {
					BigDecimal doubleWebTime = new BigDecimal(webtime);
					strWebTime = formatSecond(Double.valueOf(doubleWebTime
							.toString()));
				}
				String strVideoTime;
				if (videotime / 60 > 12) {
					strVideoTime = "超过12小时";
				} else {
					BigDecimal doubleVideoTime = new BigDecimal(videotime);
					strVideoTime = formatSecond(Double.valueOf(doubleVideoTime
							.toString()));
				}
				// All four bars get the same progress value, so their lengths differ only through
				// the layout heights set next.
				hv1.setProgress(1.0);
				hv2.setProgress(1.0);
				hv3.setProgress(1.0);
				hv4.setProgress(1.0);
				setHeightAndWidth(1);
				setHeightAndWidth(2);
				setHeightAndWidth(3);
				setHeightAndWidth(4);
				hv1.setTime(strTalkTime);
				hv2.setTime(strGameTime);
				hv3.setTime(strWebTime);
				hv4.setTime(strVideoTime);

				// Dismisses whichever dialog was most recently assigned to loadDialog by onCreate
				// or a button.
				loadDialog.dismiss();
				break;
			case ApplicationMode.SERVERERROR:
				loadDialog.dismiss();
				new AlertDialog.Builder(UseInfo.this).setTitle("温馨提示：")
						.setMessage("家长助手开小差了！")
						.setPositiveButton("确定", null).show();
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Screen size in pixels, read in onCreate. Only height feeds the bar sizes.
	 */
	int width;
	int height;
	HistogramView hv1, hv2, hv3, hv4;
	/**
	 * Each holds the last height computed for its bar; it is reassigned on every call.
	 */
	float hv1Height, hv2Height, hv3Height, hv4Height;
	TextView talk_info_text;
	private ImageView shua;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.useinfo);
		SysApplication.getInstance().addActivity(this);
		Sintent = new Intent(SERVICES).setPackage(getPackageName());
		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		dlbcr = new DataLoadBroadCastReceiver(this);
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.UseInfo");
		// The IMEI is read before the serial lookup so it can serve as the fallback below.
		imeistring = telephonyManager.getDeviceId();
		try {
			// SystemProperties.get is static, so passing the Class object as the invoke target is
			// ignored. Any failure is swallowed and leaves serialnum null.
			Class c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serialnum = (String) (get.invoke(c, "ro.serialno", "unknown"));
			if ("unknown".equals(serialnum)) {
				serialnum = imeistring;
			}
		} catch (Exception ignored) {

		}

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		today = df.format(new Date());
		loadDialog = LoadingDialog.createLoadingDialog(UseInfo.this,
				"正在加载电脑使用信息......");
		loadDialog.show();
		// First request, for today's data; the reply arrives later through the receiver.
		if (null != serialnum) {
			Sintent = new Intent(SERVICES).setPackage(getPackageName());
			Sintent.putExtra("date", today);
			Sintent.putExtra("type_id", serialnum);
			Sintent.putExtra("sendtype", ApplicationMode.GETUSERINFO);
			startService(Sintent);
		}

		initView();
		// Starting on today, the tomorrow button is disabled. The yesterday button's state is set
		// only once a reply brings maxYesToday.
		currentDate = today;
		tomorrow_text.setClickable(false);
		tomorrow_text.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.nopress_tomorrow));
		// Reading the metrics after the request is sent is still in time: onCreate, broadcast
		// delivery and mHandler all run on the main thread, so no reply is handled before height
		// is set.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		// Each bar gets its drawable, orientation 1 and a zero label until the first reply resizes
		// it.
		hv1 = (HistogramView) this.findViewById(R.id.userinfo_hv1);
		hv1.setRateBackgroundId(R.drawable.blue_zhu);
		hv1.setOrientation(1);
		hv1.setTime("0分钟");
		hv2 = (HistogramView) this.findViewById(R.id.userinfo_hv2);
		hv2.setRateBackgroundId(R.drawable.blue_zhu);
		hv2.setOrientation(1);
		hv2.setTime("0分钟");
		hv3 = (HistogramView) this.findViewById(R.id.userinfo_hv3);
		hv3.setRateBackgroundId(R.drawable.blue_zhu);
		hv3.setOrientation(1);
		hv3.setTime("0分钟");
		hv4 = (HistogramView) this.findViewById(R.id.userinfo_hv4);
		hv4.setRateBackgroundId(R.drawable.blue_zhu);
		hv4.setOrientation(1);
		hv4.setTime("0分钟");
	}

	private void initView() {
		shua = (ImageView) findViewById(R.id.shua_xin);
		shua.setOnClickListener(this);
		back_bn = (ImageView) findViewById(R.id.back);
		back_bn.setOnClickListener(this);
		runtime = (TextView) findViewById(R.id.runtime);
		yestoday_text = (TextView) findViewById(R.id.yestoday_text);
		tomorrow_text = (TextView) findViewById(R.id.tomorrow_text);
		yestoday_text.setOnClickListener(this);
		tomorrow_text.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		// Reloads the date on screen rather than today, adding a refresh extra to the request.
		case R.id.shua_xin:
			if (null != serialnum) {
				loadDialog = LoadingDialog.createLoadingDialog(UseInfo.this,
						"正在加载电脑使用信息......");
				loadDialog.show();
				Sintent.putExtra("type_id", serialnum);
				Sintent.putExtra("date", currentDate);
				Sintent.putExtra("refresh", "true");
				Sintent.putExtra("sendtype", ApplicationMode.GETUSERINFO);
				startService(Sintent);
			} else {
				Toast.makeText(UseInfo.this, "对不起，无法获取您的设备ID！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.yestoday_text:// 点击昨天按钮添加事件
			// fomatDate moves currentDate and the button states before serialnum is checked, so
			// the shown date advances even when no request goes out.
			loadDialog = LoadingDialog.createLoadingDialog(UseInfo.this,
					"正在加载电脑使用信息......");
			loadDialog.show();
			String sendDate = fomatDate(currentDate, 0);// 加载一天前的数据,0表示减一天，1表示加一天
			if (null != serialnum) {
				Sintent.putExtra("type_id", serialnum);
				Sintent.putExtra("sendtype", ApplicationMode.GETUSERINFO);
				Sintent.putExtra("date", sendDate);
				startService(Sintent);
			} else {
				Toast.makeText(UseInfo.this, "对不起，无法获取您的设备ID！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.tomorrow_text:// 点击明天按钮添加事件
			loadDialog = LoadingDialog.createLoadingDialog(UseInfo.this,
					"正在加载电脑使用信息......");
			loadDialog.show();
			String sendTomoDate = fomatDate(currentDate, 1);// 加载一天后的数据,0表示减一天，1表示加一天
			if (null != serialnum) {
				Sintent.putExtra("type_id", serialnum);
				Sintent.putExtra("sendtype", ApplicationMode.GETUSERINFO);
				Sintent.putExtra("date", sendTomoDate);
				startService(Sintent);
			} else {
				Toast.makeText(UseInfo.this, "对不起，无法获取您的设备ID！",
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Bridges the service's broadcast to mHandler; it keeps the context it registers with so
	 * RegisterBR and onDestroy act on the same activity.
	 */
	private class DataLoadBroadCastReceiver extends BroadcastReceiver {
		private Context ct;
		private DataLoadBroadCastReceiver dbcr;

		public DataLoadBroadCastReceiver(Context ct) {
			this.ct = ct;
			// Self reference used as the receiver argument in RegisterBR.
			this.dbcr = this;
		}

		public void RegisterBR(String action) {
			IntentFilter ifr = new IntentFilter();
			ifr.addAction(action);
			// From API 33 (TIRAMISU), this flag keeps the dynamically registered receiver from
			// receiving broadcasts sent by other apps.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				ct.registerReceiver(dbcr, ifr, Context.RECEIVER_NOT_EXPORTED);
			} else {
				ct.registerReceiver(dbcr, ifr);
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String mYesToday;
			// A missing brtype yields -100, which falls into default and is ignored.
			int type = intent.getIntExtra("brtype", -100);
			Message msg = mHandler.obtainMessage();
			switch (type) {
			case ApplicationMode.GETUSERINFOSUCC:
				// Float.parseFloat throws NullPointerException for a missing extra and
				// NumberFormatException for text that is not a number, so each reply must carry
				// all five values.
				usetime = Float.parseFloat(intent.getStringExtra("usetime"));
				talktime = Float.parseFloat(intent.getStringExtra("talktime"));
				gametime = Float.parseFloat(intent.getStringExtra("gametime"));
				webtime = Float.parseFloat(intent.getStringExtra("webtime"));
				videotime = Float.parseFloat(intent.getStringExtra("videotime"));
				mYesToday = intent.getStringExtra("maxYesToday");
				// replaceAll takes a regex, but "/" has no special meaning there, so every slash
				// is replaced literally.
				maxYesToday = mYesToday.replaceAll("/", "-");
				msg.what = ApplicationMode.GETUSERINFOSUCC;
				mHandler.sendMessage(msg);
				break;
			case ApplicationMode.SERVERERROR:
				msg.what = ApplicationMode.SERVERERROR;
				mHandler.sendMessage(msg);
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver that RegisterBR added in onCreate, so no broadcast arrives
		// after this activity is destroyed.
		unregisterReceiver(dlbcr);
		super.onDestroy();
	}

	// 条形图的高度
	public void setHeightAndWidth(int id) {
		// Heights are in pixels, from the value in minutes and the screen height. Above 720 the bar
		// is height*50*108/8000 in int arithmetic, e.g. 1296 for a height of 1920. Otherwise it is
		// value/60*height*6/240, e.g. 120 on a height of 1920 gives 96. That result has a floor of
		// 30 so small nonzero values stay visible, and zero also gets 30. Width is always 80.
		switch (id) {
		// Ids other than 1 to 4 match no case and change nothing. Each case casts its bar's
		// current layout params, so the bars must sit in a LinearLayout or the cast throws
		// ClassCastException.
		case 1:
			LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) hv1
					.getLayoutParams(); // 取控件当前的布局参数
			// The test is on minutes above 720, so 720.5 minutes (12.008 hours) already takes the
			// capped branch.
			if (talktime / 60 > 12) {
				hv1Height = height * 50 * 108 / 8000;
				linearParams.height = (int) hv1Height;
				linearParams.width = 80;
				hv1.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
			} else if (talktime == 0) {
				hv1Height = 30;
				linearParams.height = (int) hv1Height;
				linearParams.width = 80;
				hv1.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
			} else {
				// The value is a float, so the whole expression stays in float. For example, 10
				// minutes on a height of 1920 gives 8, which the floor below raises to 30.
				hv1Height = (talktime / 60 * height * 6) / 240;
				if (hv1Height < 30) {
					hv1Height = 30;
				}
				linearParams.height = (int) hv1Height;
				linearParams.width = 80;
				hv1.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
				Log.e("hv1Height", String.valueOf(hv1Height));
			}

			break;
		case 2:
			LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) hv2
					.getLayoutParams(); // 取控件当前的布局参数
			if (gametime / 60 > 12) {
				hv2Height = height * 50 * 108 / 8000;
				linearParams2.height = (int) hv2Height;
				linearParams2.width = 80;
				hv2.setLayoutParams(linearParams2); // 使设置好的布局参数应用到控件
			} else if (gametime == 0) {
				hv2Height = 30;
				linearParams2.height = (int) hv2Height;
				linearParams2.width = 80;
				hv2.setLayoutParams(linearParams2); // 使设置好的布局参数应用到控件
			} else {
				hv2Height = (gametime / 60 * height * 6) / 240;
				if (hv2Height < 30) {
					hv2Height = 30;
				}
				linearParams2.height = (int) hv2Height;
				linearParams2.width = 80;
				hv2.setLayoutParams(linearParams2); // 使设置好的布局参数应用到控件
				Log.e("hv2Height", String.valueOf(hv2Height));
			}

			break;
		case 3:
			LinearLayout.LayoutParams linearParams3 = (LinearLayout.LayoutParams) hv3
					.getLayoutParams(); // 取控件当前的布局参数
			if (webtime / 60 > 12) {
				hv3Height = height * 50 * 108 / 8000;
				linearParams3.height = (int) hv3Height;
				linearParams3.width = 80;
				hv3.setLayoutParams(linearParams3); // 使设置好的布局参数应用到控件
			} else if (webtime == 0) {
				hv3Height = 30;
				linearParams3.height = (int) hv3Height;
				linearParams3.width = 80;
				hv3.setLayoutParams(linearParams3); // 使设置好的布局参数应用到控件
			} else {
				hv3Height = (webtime / 60 * height * 6) / 240;
				if (hv3Height < 30) {
					hv3Height = 30;
				}
				linearParams3.height = (int) hv3Height;
				linearParams3.width = 80;
				hv3.setLayoutParams(linearParams3); // 使设置好的布局参数应用到控件
				Log.e("hv3Height", String.valueOf(hv3Height));
			}

			break;
		case 4:
			LinearLayout.LayoutParams linearParams4 = (LinearLayout.LayoutParams) hv4
					.getLayoutParams(); // 取控件当前的布局参数
			if (videotime / 60 > 12) {
				hv4Height = height * 50 * 108 / 8000;
				linearParams4.height = (int) hv4Height;
				linearParams4.width = 80;
				hv4.setLayoutParams(linearParams4); // 使设置好的布局参数应用到控件
			} else if (videotime == 0) {
				hv4Height = 30;
				linearParams4.height = (int) hv4Height;
				linearParams4.width = 80;
				hv4.setLayoutParams(linearParams4); // 使设置好的布局参数应用到控件
			} else {
				hv4Height = (videotime / 60 * height * 6) / 240;
				if (hv4Height < 30) {
					hv4Height = 30;
				}
				linearParams4.height = (int) hv4Height;
				linearParams4.width = 80;
				hv4.setLayoutParams(linearParams4); // 使设置好的布局参数应用到控件
				Log.e("hv4Height", String.valueOf(hv4Height));
			}

			break;
		}

	}

	/**
	 * Treats its argument as minutes: hours = floor(m/60), and minutes = the truncated remainder.
	 * 135.0 gives 2时15分 and 45.7 gives 45分, while null keeps 0分.
	 */
	public static String formatSecond(Object second) {
		String html = "0分";
		if (null != second) {
			// Any argument that is not a Double throws ClassCastException here.
			Double m = (Double) second;
			Integer hours = (int) (m / 60);
			Integer minutes = (int) (m - hours * 60);
			if (hours > 0) {
				// The ',' flag adds grouping separators, but for callers' values up to 720 minutes
				// both numbers stay below 1000, so none appear.
				html = String.format("%1$,d时%2$,d分", hours, minutes);
			} else {
				html = String.format("%1$,d分", minutes);
			}
		}
		return html;
	}

	/**
	 * day 0 moves currentDate back one day, and any other value moves it forward one day. It also
	 * updates both day buttons and returns the new date for the request.
	 */
	public String fomatDate(String date, int day) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date theDate = df.parse(date);
			if (day == 0) {
				// 24*60*60*1000 = 86,400,000 ms fits in int, so the int product does not overflow
				// before being added to the long time.
				currentDate = df.format(new Date(theDate.getTime() - 24 * 60
						* 60 * 1000));
			} else {
				currentDate = df.format(new Date(theDate.getTime() + 24 * 60
						* 60 * 1000));
			}
			// Yesterday is disabled on reaching maxYesToday, and tomorrow is disabled on reaching
			// today, so paging stays between those two dates.
			if (currentDate.equals(maxYesToday)) {
				yestoday_text.setClickable(false);
				yestoday_text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.nopress_yestoday));
			} else {
				yestoday_text.setClickable(true);
				yestoday_text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.bg_yestoday));
			}
			if (currentDate.equals(today)) {
				tomorrow_text.setClickable(false);
				tomorrow_text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.nopress_tomorrow));
			} else {
				tomorrow_text.setClickable(true);
				tomorrow_text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.bg_tomorrow));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Returns the field itself, so the caller's request date always matches the date on
		// screen.
		return currentDate;
	}
}
