/*
 * A chat-like message screen that lists stored messages, lets the user type text or hold a button
 * to record an MP3, saves each entry with DatabaseUtil and starts a background service to send it.
 * A text send starts the service once. A voice send takes two steps: addlist starts the service
 * with the byte count, file type and device id, and when a broadcast reporting that step's success
 * reaches the receiver registered under this class's name, mHandler starts the service again with
 * the recorded bytes held in data. One Sintent is reused for every start, so extras put earlier
 * stay on it. Tapping an mp3 row plays that file from the recording folder.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.kubility.demo.MP3Recorder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.db.DatabaseUtil;
import com.renrobex.HomeGuard.duixiang.Person;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.utils.CommonUtils;
import com.renrobex.HomeGuard.utils.FileUtil;
import com.renrobex.HomeGuard.utils.RotationHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Serves as its own click listener for the back and send buttons; the record button and list rows
 * get their own listeners in initView.
 */
public class SendMasg extends Activity implements View.OnClickListener {
	private static final String LOG_TAG = "homegard";
	/**
	 * Action of the service intent; setPackage in onCreate makes the intent explicit to this app's
	 * package, which Android requires for starting services.
	 */
	private static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	private DataLoadBroadCastReceiver dlbcr;
	private Intent Sintent;
	String tag = "";
	String serialnum = null;
	String imeistring = null;
	TelephonyManager telephonyManager;
	private Button yuyin, sure;
	private EditText edit_msg;
	private ImageView back_bn;
	private ListView mslistview;
	private SimpleAdapter listItemAdapter;
	private ImageView dialog_img;
	private Dialog dialog;
	GestureDetector mGestureDetector;
	RotationHelper rotateHelper;
	private DatabaseUtil mDBUtil;
	private ArrayList<HashMap<String, Object>> templist = null;
	private List<Person> list = null;
	private TextView tv;
	private String str;
	private String file_type = "mp3";
	private int file_length;
	private String mFileName = null;
	private MediaRecorder mRecorder = null;
	/**
	 * Recordings are written here, and voice rows hold only the file name, so playback rebuilds
	 * the full path from this same folder.
	 */
	private static final String PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/MyVoiceForder/Record/";
	private String na;
	private ImageView share;
	public ViewGroup mSecondContainer;
	private static double voiceValue = 0.0;
	private MediaPlayer mediaPlayer;
	private boolean playState = false;
	/**
	 * Bytes of the last recording, filled by addlist and read by mHandler when the voice-step
	 * success broadcast arrives; null until a recording is read.
	 */
	byte[] data = null;
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	/**
	 * Each press of the record button starts a recorder on a new file name, so every recording
	 * keeps its own file; null while nothing records.
	 */
	private  MP3Recorder recorder;
	private String yuyin_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// requestWindowFeature has to run before setContentView, or the window feature request
		// fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sen_msg);
		SysApplication.getInstance().addActivity(this);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Built once and reused by every send; extras stay on it between starts, so each send
		// overwrites only the keys it sets.
		Sintent = new Intent(SERVICES).setPackage(getPackageName());
		dlbcr = new DataLoadBroadCastReceiver(this);		
		// The receiver listens for this class's full name as its action; onDestroy unregisters it.
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.SendMasg");
		telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		imeistring = telephonyManager.getDeviceId();
		// Read the hardware serial number through the hidden SystemProperties API, falling back to the IMEI
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serialnum = (String) (get.invoke(c,
					"ro.serialno", "unknown"));
			if ("unknown".equals(serialnum)) {
				serialnum = imeistring;
			}
		} catch (Exception ignored) {
		}
		// mkdirs creates the whole folder chain on first run so the recorder has a directory to
		// write into.
		File f=new File(PATH);
		if(!f.exists()){
			f.mkdirs();
		}		
		sure = (Button) findViewById(R.id.btn_send);
		sure.setOnClickListener(this);
		edit_msg = (EditText) findViewById(R.id.et_sendmessage);
		back_bn = (ImageView) findViewById(R.id.back);
		back_bn.setOnClickListener(this);
		mslistview = (ListView) findViewById(R.id.send_lv);
		yuyin = (Button) findViewById(R.id.luyin);
		share = (ImageView) findViewById(R.id.share_v);
		share.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {	
				mController.openShare(SendMasg.this, false);
			}
		});			
		initView();	}
	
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
		unregisterReceiver(dlbcr);
		super.onDestroy();
	}
    private void initView(){
		mDBUtil = new DatabaseUtil(this);
		// Each row is inserted at index 0, so the list shows rows in reverse of the order queryAll
		// returned them.
		list = mDBUtil.queryAll();	
		Log.e("listsize", list.size()+"");
		// With no stored rows templist and listItemAdapter stay null; both send paths check
		// templist for null and create them then.
		if(list.size() != 0){				
			templist = new ArrayList<HashMap<String, Object>>();
			for (Person person : list) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("name", person.getMsg());
				templist.add(0,map);
			}
			listItemAdapter = new SimpleAdapter(
					getApplicationContext(), 
					templist, 
					R.layout.item_msg,
					new String[] { "name" },
					new int[] { R.id.viewspot }
				);
				
			mslistview.setAdapter(listItemAdapter);			
		}
		else{
			Toast.makeText(getApplicationContext(), "无相关记录",
					Toast.LENGTH_SHORT).show();
		}
		yuyin.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					// dialog and recorder are set only when the storage check passes, which is why
					// ACTION_UP tests recorder for null before touching dialog.
					if (CommonUtils.isSD_OK()) {
			
						showVoiceDialog();
						recorder =new MP3Recorder(PATH+ UUID.randomUUID() .toString()+ ".mp3", 8000);
						System.out.println(recorder);
						recorder.start();
					} else {
						Toast.makeText(SendMasg.this, "SD卡不可用,无法录制语音！",
							Toast.LENGTH_SHORT).show();
					}					
					break;
				case MotionEvent.ACTION_UP:										
					// Without a storage card the press started no recording.
					if (recorder == null) {
						break;
					}
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					// The value stop returns is used by addlist as the file path, from which it
					// stores the name and begins the upload.
					yuyin_url=recorder.stop();
					recorder = null;
					addlist(yuyin_url);
					break;
				}				
				return true;
			}
		});
       mslistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view,
				int position, long id) {	
			@SuppressWarnings("unchecked")
			HashMap<String, Object> item = (HashMap<String, Object>) adapter.getItemAtPosition(position);

			String itemText = (String)item.get("name");
			// Only rows ending in mp3 are treated as recordings; text rows end with the send time,
			// so tapping them does nothing.
			if(itemText.endsWith("mp3")){
			// playState belongs to this screen's player and works as a toggle: a tap while
			// playing stops playback instead of starting a second player.
			if(!playState){		
				mediaPlayer = new MediaPlayer();	
				
				String url=Environment.getExternalStorageDirectory().getAbsolutePath()+"/MyVoiceForder/Record/"+itemText;				
				System.out.println(url);
				try {
					File file=new File(url);					
					// setDataSource with a file descriptor lets the stream close right after the
					// call; prepare is synchronous, so start can follow at once.
					FileInputStream fis = new FileInputStream(file);
					mediaPlayer.setDataSource(fis.getFD());
					fis.close();
					mediaPlayer.prepare();
					mediaPlayer.start();
					playState = true;					
				
					// Clearing playState on completion lets the next tap start playback again with a
					// new player; the finished one is released.
					mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							if (playState) {
								playState=false;
							}
							mp.release();
						}
					});

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					mediaPlayer.release();
				} catch (IllegalStateException e) {
					e.printStackTrace();
					mediaPlayer.release();
				} catch (IOException e) {
					e.printStackTrace();
					mediaPlayer.release();
				}				
			}
			else{
				// Either branch leaves playState false, so the next tap on an mp3 row builds a
				// fresh player.
				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();
					playState=false;
				}
				else {
					playState=false;
				}
				mediaPlayer.release();
			}	
			}
		}
			});       
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.btn_send:
			// 24-hour time only, e.g. 14:05:09; it appears in the row text but is not stored in
			// the database.
			SimpleDateFormat formatter=new SimpleDateFormat("HH:mm:ss");
			Date curDate=new Date(System.currentTimeMillis());
			str=formatter.format(curDate);			
			String send_msg = edit_msg.getText().toString();
			Person s = new Person();
			// Blank input returns before anything is stored or sent.
			if (CommonUtils.isEmpty(send_msg)) {
				Toast.makeText(this, "你没有输入任何文字", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			s.setMsg(send_msg);
			HashMap<String, Object> map = new HashMap<String, Object>();	
			// The row shows the message, padding and time, e.g. "hi.
			// 14:05:09", while the database row keeps only "hi".
			map.put("name", (send_msg+".                       "+str));			
			// Insert's result decides only whether the row appears on screen; the service is
			// started below in both cases.
			boolean ff =mDBUtil.Insert(s);
			if (ff) {
				// templist is null when the screen opened with no stored rows, so the first new
				// row creates the list and its adapter.
				if(templist==null){
					templist = new ArrayList<HashMap<String, Object>>();
					templist.add(map);					
					listItemAdapter = new SimpleAdapter(getApplicationContext(),
							templist, R.layout.item_msg, new String[] { "name" },
							new int[] { R.id.viewspot });
					listItemAdapter.notifyDataSetChanged();
					mslistview.setAdapter(listItemAdapter);
					clear();
				}
				else{
					templist.add(0,map);
					listItemAdapter.notifyDataSetChanged();
					mslistview.setAdapter(listItemAdapter);
					clear();	
				}
			}
			else{
				Toast.makeText(this, "添加数据失败", Toast.LENGTH_SHORT).show();
			}
			// type_id carries the id found in onCreate; sendtype marks this start as a text
			// message.
			Sintent.putExtra("type_id", serialnum);
			Sintent.putExtra("sendtype", ApplicationMode.SENDTEXTMSG);
			Sintent.putExtra("text", send_msg);
			startService(Sintent);	
			break;

		default:
			break;
		}
	}

	/**
	 * Being an inner class lets it reach mHandler; it forwards the two success kinds as messages
	 * and ignores any other brtype, including a missing one read as -100.
	 */
	private class DataLoadBroadCastReceiver extends BroadcastReceiver {

		private Context ct;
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
			int type = intent.getIntExtra("brtype", -100);
			Message msg = mHandler.obtainMessage();
			switch (type) {
			case ApplicationMode.SENDTEXTSUCC:
				msg.what = ApplicationMode.SENDTEXTSUCC;
				mHandler.sendMessage(msg);
				break;
			case ApplicationMode.SENDSOUNDMSGSUCC:
				msg.what = ApplicationMode.SENDSOUNDMSGSUCC;
				mHandler.sendMessage(msg);
				break;	

			default:
				break;
			}
		}
	}
	
	/**
	 * Created while the activity is built on the main thread, so it handles messages on that
	 * thread. On SENDSOUNDMSGSUCC it sends the bytes from addlist as soundURL with sendtype
	 * SENDSOUNDFILE, reusing type_id and the other extras already on Sintent.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ApplicationMode.SENDTEXTSUCC:			
				Toast.makeText(SendMasg.this, "消息发送成功！",
						Toast.LENGTH_SHORT).show();
				break;
			case ApplicationMode.SENDSOUNDMSGSUCC:
				if(data.length != 0){
					Sintent.putExtra("soundURL", data);
					Sintent.putExtra("sendtype", ApplicationMode.SENDSOUNDFILE);
					startService(Sintent);					
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Shows the string a message carries under "value" in its data bundle as a long toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String val = msg.getData().getString("value");
			Toast.makeText(SendMasg.this, val, Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * A new Dialog is built on each press; FLAG_FULLSCREEN hides the status bar while it shows.
	 */
	void showVoiceDialog() {
		dialog = new Dialog(this, R.style.DialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(R.layout.my_dialog);
		dialog_img = (ImageView) dialog.findViewById(R.id.dialog_img);		
		dialog.show();				
	}
	private void clear() {
		edit_msg.setText("");
	}
	/**
	 * Stores a finished recording: the database row and list row hold only the file name, e.g. a
	 * path ending in /Record/<uuid>.mp3 gives <uuid>.mp3, which the mp3 check on tap relies on. It
	 * then reads the whole file into data and starts the first voice step.
	 */
	private void addlist(String yuyin_url) {
		Person s = new Person();
		File file=new File(yuyin_url);
		String na= file.getName();				
		s.setMsg(na);			
    	HashMap<String, Object> map = new HashMap<String, Object>();
    	map.put("name", na);		    	
		boolean r = mDBUtil.Insert(s);
		if (r) {
			Toast.makeText(this, "添加数据成功", Toast.LENGTH_SHORT).show();					
			if(templist==null){
				templist = new ArrayList<HashMap<String, Object>>();				
				templist.add(map);
				
				listItemAdapter = new SimpleAdapter(
						getApplicationContext(), 
						templist, 
						R.layout.item_msg,
						new String[] { "name" },
						new int[] { R.id.viewspot }
					);					
				listItemAdapter.notifyDataSetChanged();
				mslistview.setAdapter(listItemAdapter);
				clear();
			}
    		else{
				// Unlike the text path, the adapter is not set again here; notifyDataSetChanged
				// refreshes the already bound list.
				templist.add(0,map);
				listItemAdapter.notifyDataSetChanged();
				clear();
			}		
		}
		// serialnum is null when the reflective lookup threw, or when it fell back to a null
		// device id; then no upload is started.
		if (serialnum != null) {
			data = FileUtil.readFile(yuyin_url);
			// A zero-length read counts as a failed recording, and no voice step is started.
			if (data.length != 0) {
				System.out.println(data.length);
				Sintent.putExtra("file_length", String.valueOf(data.length));
				Sintent.putExtra("sound_type", file_type);
				Sintent.putExtra("type_id", serialnum);
				Sintent.putExtra("sendtype", ApplicationMode.SENDSOUNDMSG);
				startService(Sintent);				
			} else {
				Toast.makeText(this, "语音录制失败！", Toast.LENGTH_SHORT).show();
			}		
		} else {
			Toast.makeText(this, "对不起，无法获取您的设备ID！", Toast.LENGTH_SHORT)
					.show();
		}
		Toast.makeText(this, "保存录音"+yuyin_url, Toast.LENGTH_SHORT).show();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back key event finishes the screen; repeats from a held key go to the
	    // default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
	    	
	    	finish();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
