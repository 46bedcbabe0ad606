/*
 * Asks a background service for two usage figures, a web time and a game time, and shows advice
 * text for each along with an arrow that slides along a colour bar. onCreate shows a loading
 * dialog, reads a device serial, measures the bars, records where the arrows sit and builds the
 * service intent and receiver. Each onResume registers the receiver and starts the service with
 * the serial. The receiver parses the reply and posts a message to mHandler, which sets the texts,
 * runs the arrow animations and closes the dialog. onPause unregisters the receiver, so
 * registration has to pair with each resume.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.ApplicationMode;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.lang.reflect.Method;

public class InternetAddiction extends Activity implements View.OnClickListener{
	/**
	 * Bounds of the first arrow, read in getLocation; at the end of its animation they become the
	 * base of its new margins.
	 */
	private int left1;
	private int right1;
	private int top1;
	private int buttom1;
	/**
	 * The same bounds for the second arrow.
	 */
	private int left2;
	private int right2;
	private int top2;
	private int buttom2;

	TextView description1_text, description2_text, reminder1_body, reminder2_body;
	private ImageView internet_back;
	private ImageView internet_arrow1, internet_arrow2;
	private ImageView color_bar1_image, color_bar2_image;
	
	
	/***********变量参数***********/
	private int processWidth1;			//宽带条的宽度
	/**
	 * Intrinsic widths of the two colour bars. They cap how far each arrow may travel in
	 * startAnimation.
	 */
	private int processWidth2;			//游戏条的宽度
	/**
	 * Filled from the broadcast extras. A missing or empty extra keeps the previous value, which
	 * is 0 on the first load.
	 */
	private int netTime;	
	private int gameTime;
	/**
	 * Horizontal offsets worked out in startAnimation and reused when the arrows are placed for
	 * good.
	 */
	private int netMovePixel;				//宽带箭头移动的像素
	private int gameMovePixel;				//游戏箭头移动的像素
	TranslateAnimation animation1;
	TranslateAnimation animation2;
	
	/**
	 * Closed either in onResume when no serial is known or in mHandler after a successful reply.
	 */
	Dialog loadingDialog;
	
	/**服务相关**/
	private static final String SERVICES="com.renrobex.HomeGuard.service.DataLoasService";
	/**
	 * Built once in onCreate. Each resume overwrites its extras before it starts the service
	 * again.
	 */
	private Intent Sintent;
	private DataLoadBroadCastReceiver dlbcr;	
	
	/**设备标识参数**/
	private String serialnum = null;
	TelephonyManager telephonyManager;	
	String imeistring = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // This has to run before setContentView, because Android rejects window feature requests
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.internet_addiction);
		
		/**生成加载窗口*/
	    loadingDialog = LoadingDialog.createLoadingDialog(this, "正在加载中......");
	    loadingDialog.show();	    
	    SysApplication.getInstance().addActivity(this);
	    
	    telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		   
	    /*返回序列号*/
		imeistring = telephonyManager.getDeviceId(); // 获取android设备唯一标识
		try {
            // ro.serialno is read through android.os.SystemProperties by reflection. Any failure
            // leaves serialnum null. onResume then sends no data request; it closes the loading
            // dialog and says that the device ID is missing.
            Class<?> c =Class.forName("android.os.SystemProperties");
            Method get =c.getMethod("get",String.class, String.class );
            serialnum =(String)(get.invoke(c, "ro.serialno", "unknown" ));
            if ("unknown".equals(serialnum)) {
            	serialnum=imeistring;
			}
        } catch (Exception ignored) {
        }
		
		internet_back = (ImageView) findViewById(R.id.internet_back);	
		
		color_bar1_image = (ImageView) findViewById(R.id.color_bar1_image);
		color_bar2_image = (ImageView) findViewById(R.id.color_bar2_image);
		
		// A zero-size UNSPECIFIED spec lets each bar report the width it wants before any layout
		// pass.
		int w = View.MeasureSpec.makeMeasureSpec(0, 
                View.MeasureSpec.UNSPECIFIED);  
        int h = View.MeasureSpec.makeMeasureSpec(0,   
                View.MeasureSpec.UNSPECIFIED);  
        color_bar1_image.measure(w, h);  
        processWidth1 = color_bar1_image.getMeasuredWidth();
        color_bar2_image.measure(w, h);  
        processWidth2 = color_bar2_image.getMeasuredWidth();
          
		internet_arrow1 = (ImageView) findViewById(R.id.internet_arrow1);
		internet_arrow2 = (ImageView) findViewById(R.id.internet_arrow2);
		
		description1_text = (TextView)findViewById(R.id.description1_text);
		reminder1_body = (TextView)findViewById(R.id.reminder1_body);
		
		description2_text = (TextView)findViewById(R.id.description2_text);
		reminder2_body = (TextView)findViewById(R.id.reminder2_body);
						
		internet_back.setOnClickListener(this);
		
		// This runs before the first layout pass, so it keeps whatever bounds the arrows hold at
		// that moment.
		getLocation();	//获取箭头的位置
		
		/**服务相关**/
		Sintent=new Intent(SERVICES).setPackage(getPackageName());
		// The receiver is only created here. It is registered in onResume and unregistered in
		// onPause.
		dlbcr=new DataLoadBroadCastReceiver(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Matches the registration made in onResume. Without it the receiver would be registered a
		// second time on the next resume.
		unregisterReceiver(dlbcr);
	}
	
	@Override
	protected void onResume() {
		
		// The filter action is this class's full name, so only broadcasts sent with that action
		// reach the receiver.
		dlbcr.RegisterBR("com.renrobex.HomeGuard.ui.InternetAddiction");	
		
		MobclickAgent.onResume(this);

		/*读取数据*/
		if (serialnum!=null) {
			// type_id carries the serial and sendtype picks the request the service handles.
			Sintent.putExtra("type_id", serialnum);
			Sintent.putExtra("sendtype", ApplicationMode.GETINTERNETADDICTION);		//请求上网与游戏时间
			startService(Sintent);
		} else {
			loadingDialog.dismiss();
			Toast.makeText(this, "对不起，无法获取您的设备ID！", Toast.LENGTH_SHORT).show();
		}
		
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
			case R.id.internet_back:
			{
				this.finish();
				break;
			}	
		}
	}
	
	/**
	 * Stores the current bounds of both arrows as the starting point for the margins set once the
	 * animations end.
	 */
	public void getLocation()
	{
		left1 = internet_arrow1.getLeft();
		right1 = internet_arrow1.getRight();
		top1 = internet_arrow1.getTop();
		buttom1 = internet_arrow1.getBottom();
		
		left2 = internet_arrow2.getLeft();
		right2 = internet_arrow2.getRight();
		top2 = internet_arrow2.getTop();
		buttom2 = internet_arrow2.getBottom();
	}
	
	
	/**
	 * Each figure falls into one of four bands: up to 100, 101–200, 201–300, and above 300. A
	 * value of 150 picks the second text pair, and 0 or any negative value picks the first.
	 */
	private void setTimeInfo()
	{

		if(netTime <= 100)
		{			
			description1_text.setText("哇塞！您的宝贝上网时长很健康哦。请继续保持哦！");
			reminder1_body.setText("您的宝贝在家长助手使用人群中为最健康的宝宝！");
		}
		else if(100 < netTime && netTime <= 200)
		{
			description1_text.setText("您的宝贝属于轻度网瘾，不过没关系，请时常与宝贝沟通减少上网时间！");
			reminder1_body.setText("您可以与宝贝进行家庭互动，减少宝贝上网时间！");
		}
		else if(200 < netTime && netTime <= 300)
		{
			description1_text.setText("您的宝贝已经属于中度网瘾，家长要注意了，时常与宝贝沟通减少上网时间！");
			reminder1_body.setText("您可以与宝贝进行户外活动，减少宝贝在家上网时间。以免沉迷网络!");
		}
		else if(300 < netTime)
		{
			description1_text.setText("您的宝贝属于重度网瘾，家长应时刻关注宝贝上网时间，合理安排时间与宝贝进行心理疏导与沟通！");
			reminder1_body.setText("您可以按照宝贝的兴趣进行思维转移，例如学唱歌，舞蹈，美术等，让宝贝拥有广泛的兴趣爱好，减少上网时间！");
		}
		
		
		if(gameTime <= 100)
		{
			description2_text.setText("哇塞！您的宝贝超级棒！");
			reminder2_body.setText("劳逸结合玩游戏，有助于宝贝智力增长！");
		}
		else if(100 < gameTime && gameTime <= 200)
		{
			description2_text.setText("您的宝贝属于轻度沉迷游戏，适当转移宝贝注意力，让宝贝减少玩游戏时间!");
			reminder2_body.setText("您可以与宝贝进行交流，让宝贝多些其他爱好!");
		}
		else if(200 < gameTime && gameTime <= 300)
		{
			description2_text.setText("您的宝贝属于中度沉迷游戏，要注意噢！多关注宝贝减少玩游戏时间!");
			reminder2_body.setText("您可以与宝贝进行沟通，说出沉迷游戏的害处，减少宝贝玩游戏时间!");
		}
		else if(300 < gameTime)
		{
			description2_text.setText("您的宝贝属于重度沉迷游戏，家长应时刻关注宝贝上网时间，合理安排时间减少玩游戏时间!");
			reminder2_body.setText("沉迷游戏容易使宝贝迷失心智，与宝贝交流多些互动，帮助宝贝走出沉迷游戏带来的亚健康!");
		}
	}
	
	
	/**
	 * Each arrow's offset is the value minus 40 when it lies between 41 and the bar width minus 1.
	 * It is the value itself when it is 40 or less, and the bar width minus 40 otherwise. With a
	 * 300-pixel bar, 120 gives 80, 30 gives 30 and 500 gives 260.
	 */
	public void startAnimation(){

		
		if(netTime < processWidth1 && netTime > 40)
		{
			netMovePixel = netTime - 40;
		}
		else if(netTime < processWidth1 && netTime <= 40)
		{
			netMovePixel = netTime - 0;
		}
		else 
		{
			netMovePixel = processWidth1 - 40;
		}
		
		
		if(gameTime < processWidth2 && gameTime > 40)
		{
			gameMovePixel = gameTime - 40;
		}
		else if(gameTime < processWidth2 && gameTime <= 40)
		{
			gameMovePixel = gameTime - 0;
		}
		else 
		{
			gameMovePixel = processWidth2 - 40;
		}
		
        // A TranslateAnimation moves only how the arrow is drawn, not its layout, over 2 seconds.
        // The end listener is what makes the shift last.
        animation1 = new TranslateAnimation(0, netMovePixel, 0, 0);
        animation1.setDuration(2000);//设置动画持续时间  
        internet_arrow1.setAnimation(animation1);  
        animation1.startNow();
        
        animation2 = new TranslateAnimation(0, gameMovePixel, 0, 0);
        animation2.setDuration(2000);//设置动画持续时间  
        internet_arrow2.setAnimation(animation2);  
        animation2.startNow();
        
        // The listener is attached after startNow, but it still gets onAnimationEnd because the
        // animation ends 2 seconds later.
        animation2.setAnimationListener(new Animation.AnimationListener()
        {     
            @Override    
            public void onAnimationStart(Animation animation)
            {  
            } 
            @Override     
            public void onAnimationRepeat(Animation animation) 
            {  

            }

        	@Override
        	public void onAnimationEnd(Animation animation)
        	{
                Rect outRect = new Rect();

                // outRect.top is the top edge of the window's visible area. It is added to the
                // recorded top, less 5 pixels. For example, top2 = 100 and outRect.top = 50 give a
                // top margin of 145.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        		
        		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) internet_arrow2.getLayoutParams();
    			// The left and right margins are each the recorded bound plus the same offset, so
    			// the arrow keeps its position after the animation.
    			params2.setMargins(left2 + gameMovePixel, top2 + outRect.top - 5, right2 + gameMovePixel, buttom2);
    			// Drops the finished animation so that only the new margins decide where the arrow
    			// sits.
    			internet_arrow2.clearAnimation();
    			internet_arrow2.setLayoutParams(params2);
        	}
        });
        
        animation1.setAnimationListener(new Animation.AnimationListener()
        {     
            @Override    
            public void onAnimationStart(Animation animation)
            {  
            } 
            @Override     
            public void onAnimationRepeat(Animation animation) 
            {  

            }

        	@Override
        	public void onAnimationEnd(Animation animation)
        	{
                Rect outRect = new Rect();

                getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                
        		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) internet_arrow1.getLayoutParams();
    			params1.setMargins(left1 + netMovePixel, top1 + outRect.top - 5, right1 + netMovePixel, buttom1);
    			internet_arrow1.clearAnimation();
    			internet_arrow1.setLayoutParams(params1);
        	}
        });
	        
	
	}
	
	
	
	/**
	 * Holds the context it was built with so that RegisterBR can register itself; dbcr is simply
	 * this same object.
	 */
	private class DataLoadBroadCastReceiver extends BroadcastReceiver {
		private Context ct;
		private DataLoadBroadCastReceiver dbcr;
		public DataLoadBroadCastReceiver(Context ct) {
			super();
			this.ct = ct;		
			dbcr=this;
		}
		
		public void RegisterBR(String action)
	    {
	    	 IntentFilter ifr = new IntentFilter(); 
	    	 ifr.addAction(action);
			 ct.registerReceiver(dbcr,ifr); 	 
	    }       

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing brtype reads as -100, which falls through to default and is ignored.
			int type=intent.getIntExtra("brtype", -100);		
			
			// The message is taken before the switch but is only sent for the success type.
			Message msg=mHandler.obtainMessage();
			switch (type) {
			case ApplicationMode.RETURNGETINTERSUCC:{
				// parseInt throws NumberFormatException on non-numeric text. Null and empty
				// strings are skipped first.
				if (intent.getStringExtra("netTime")!=null&&!intent.getStringExtra("netTime").equals("")) 
				{
					netTime =Integer.parseInt(intent.getStringExtra("netTime"));		//获取宽带上网时间
				}
				if (intent.getStringExtra("gameTime")!=null&&!intent.getStringExtra("gameTime").equals("")) 
				{				
					gameTime =Integer.parseInt(intent.getStringExtra("gameTime"));			//获取游戏时间
				}
				
				// Handing off to mHandler moves the text, animation and dialog steps to a later
				// turn of the main looper.
				msg.what=ApplicationMode.RETURNGETINTERSUCC;
				mHandler.sendMessage(msg);
				break;
			}			
			default:
				break;
			}
			          
		}
	
		
	}
	
	
	/**
	 * Created while the activity is being built, so it is bound to the looper of the main thread.
	 */
	private Handler mHandler=new Handler(){  
        @Override  
        public void handleMessage(Message msg) 
        {  
              switch(msg.what)
              {     		  
	        		case ApplicationMode.RETURNGETINTERSUCC:
	        		{
	        			setTimeInfo();
	        			startAnimation();
	    				loadingDialog.dismiss();
	            		break;  
	        		}
              }
            super.handleMessage(msg); 
        }
    }; 

}
