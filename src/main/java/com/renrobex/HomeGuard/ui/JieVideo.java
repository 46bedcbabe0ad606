/*
 * Lists the files in a download_video folder on external storage. A tap opens an .mp4 entry in
 * JieVideoPlayer, and the swipe button on a row deletes the matching file. templist holds one map
 * per file under the key "name". Each handler gets the file name back by parsing the map's
 * toString form, for example "{name=clip.mp4}". selectImages fills the list before initView passes
 * it to the adapter.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.SwipeAdapter1;
import com.renrobex.HomeGuard.utils.SwipeListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class JieVideo extends Activity implements View.OnClickListener{
	public JieVideo instance = null;
	private ImageView back_bn;
	private static final String SERVICES="com.renrobex.HomeGuard.service.DataLoasService";
	private Intent Sintent;
	private ArrayList<HashMap<String, Object>> templist=null;
	SwipeListView mJieVideoListView;
	SwipeAdapter1 mAdapter;
	/**
	 * Ends with a slash so that a bare file name can be appended directly.
	 */
	final String ALBUM_PATH = Environment
			.getExternalStorageDirectory() + "/download_video/";
	
	/**
	 * Static and true only between onResume and onPause, so other code can check whether this
	 * screen is in front.
	 */
	public static boolean isForeground=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.jie_video);
		
		SysApplication.getInstance().addActivity(this);

	    Sintent=new Intent(SERVICES).setPackage(getPackageName());
		back_bn = (ImageView) findViewById(R.id.back);
		back_bn.setOnClickListener(this);		
		templist = new ArrayList<HashMap<String, Object>>();
		
		
		// This has to run before initView, because the adapter is built over templist.
		selectImages();  // 查找视频列表
		
		initView();
		
		
		mJieVideoListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				final String text =  templist.get(position).toString();
				System.out.println(text);
				
				// "{name=clip.mp4}" becomes "clip.mp4" and then ["clip", "mp4"]. A name with no
				// dot or with two dots, such as "a.b.mp4", fails the length check and gets the
				// parse-error toast.
				String[] temp = text.split("=")[1].replace("}", "").split("\\.");
				
				if (temp != null && temp.length == 2) 
				{
					// The extension check is case-sensitive, so "MP4" counts as a non-video file.
					if (temp[1].equals("mp4")) 
					{
						String videoName = text.split("=")[1].replace("}", "");
						
						if(videoName != null){
							String url = ALBUM_PATH + videoName;		
							
							Intent intent1 = new Intent();
							intent1.setClass(JieVideo.this, JieVideoPlayer.class);
							 
							Bundle bundle = new Bundle(); 
							//用bundle传递数据
							bundle.putSerializable("video", url);
							intent1.putExtras(bundle);
							
							JieVideo.this.startActivity(intent1);
						}
					}
					else
					{
						Toast.makeText(JieVideo.this, "对不起，非视频文件无法播放！", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(JieVideo.this, "对不起，文件解析错误，无法正常播放！", Toast.LENGTH_SHORT).show();
				}

			}
			
		});

		
		
	}
	private void initView() {
		mJieVideoListView=(SwipeListView) findViewById(R.id.listview2);
		// The adapter is given the width of the swipe-revealed right view from the list.
		mAdapter=new SwipeAdapter1(this,templist, mJieVideoListView.getRightViewWidth());
		mAdapter.setOnRightItemClickListener(new SwipeAdapter1.onRightItemClickListener() {		
			@Override
			public void onRightItemClick(View v, int position) {

				String temp = templist.get(position).toString();	 // 获取字符串
				String text = temp.split("=")[1].replace("}", "");
				// The row is removed from the adapter's own list. The name was already read from
				// the earlier templist.
				templist = mAdapter.getInfoList();
				// Kept so that it can be put back at the same position if deleting the file fails.
				HashMap<String, Object> removed = templist.remove(position);
				mAdapter.notifyDataSetChanged();
				
				// 下面删除文件夹里面的文件

				File f = new File(ALBUM_PATH);
				// If the folder is missing or empty, the row stays removed and no file is touched.
				if (f.isDirectory()) {
					File[] files = f.listFiles();
					if (files == null || files.length == 0) {
					} else {
						for (int i = 0; i < files.length; i++) {
							File file = files[i];
							
							// Only files whose name matches exactly are deleted. A toast is shown
							// for each file deleted; a file that stays keeps its row.
							if (text.equals(file.getName())) {
								if (files[i].delete()) {
									Toast.makeText(JieVideo.this, "删除成功！", Toast.LENGTH_SHORT).show();
								} else {
									templist.add(position, removed);
								}
							}
						}
					}				
				}
				
				
				mAdapter.notifyDataSetChanged();
			}
		});
		mJieVideoListView.setAdapter(mAdapter);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.back:
			{
				finish();
				break;
			}
		}
	}
	
	
	@Override
	protected void onResume() 
	{
		isForeground=true;		
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		isForeground=false;
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();		
	}
	
	/**
	 * An empty folder brings up an info dialog. When the path is not a directory nothing is shown
	 * and the list stays empty.
	 */
	public void selectImages() {
		File f = new File(ALBUM_PATH);
		if (f.isDirectory()) {
			File[] files = f.listFiles();
			if (files == null || files.length == 0) {
				AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage("您还没有录像哦！,赶快去体验一下吧！").setNegativeButton("确定",new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();}}).create();			     
				alertDialog.show();
			} else {
				// Adds one entry for every item in the folder, subfolders included. listFiles
				// gives no set order.
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("name", file.getName());
					templist.add(map);
				}
			}		
		}
	}
	
}
