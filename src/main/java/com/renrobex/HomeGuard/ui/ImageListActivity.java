/*
 * Lists the snapshot files saved in one folder on external storage, with swipe-to-delete and
 * tap-to-enlarge. selectImages fills list1 with one {"name": fileName} map per file. SwipeAdapter
 * then displays that list. The right-side swipe button removes the row and deletes the matching
 * file. A plain tap opens BigPic with a path built from the row's name.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.db.DatabaseUtil;
import com.renrobex.HomeGuard.duixiang.Person;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.AnimateFirstDisplayListener;
import com.renrobex.HomeGuard.utils.SwipeAdapter;
import com.renrobex.HomeGuard.utils.SwipeListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageListActivity extends Activity{

	private  static final String SERVICES = "com.renrobex.HomeGuard.service.DataLoasService";
	
	private SwipeListView listView;//自定义的控件
	private DatabaseUtil mDBUtil;
	private List<Person> list = null;//存放数据对象集合
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView back_bn;
	DisplayImageOptions options;
	private ArrayList<HashMap<String, Object>> list1 = null;
	SwipeAdapter mAdapter;
	final String ALBUM_PATH_BIG = Environment
			.getExternalStorageDirectory() + "/download_homebig/";//image路径
	String[] imageUrls ;
	private Intent Sintent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ac_image_list);
		SysApplication.getInstance().addActivity(this);
		
		Sintent = new Intent(SERVICES).setPackage(getPackageName());
		
		// The list must exist before selectImages adds to it and before the adapter is built
		// around it.
		list1 = new ArrayList<HashMap<String,Object>>();
		selectImages();//查询所有图片放入到容器中
		
		//显示图片的配置
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_error)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
		
		back_bn = (ImageView) findViewById(R.id.back);
		back_bn.setOnClickListener(new View.OnClickListener() {//点击退出事件
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		listView = (SwipeListView) findViewById(R.id.listview1);
		// The adapter gets the list's right-hand view width, presumably to size the swipe button.
		mAdapter = new SwipeAdapter(this,list1,listView.getRightViewWidth(),options);		
		mAdapter.setOnRightItemClickListener(new SwipeAdapter.onRightItemClickListener() {
			
			@Override
			public void onRightItemClick(View v, int position) {
				// The file name is recovered from HashMap.toString. For example,
				// "{name=snap1.jpg}" splits on "=" into "{name" and "snap1.jpg}", and dropping "}"
				// leaves "snap1.jpg".
				String image_name = list1.get(position).toString();
				String[] parts;
				parts = image_name.split("=");
				String b = parts[1].replace("}", "");
				// list1 is re-read from the adapter before the removal, so the row is removed from
				// the list the adapter displays.
				list1 = mAdapter.getInfoList();
				// The removed map is kept so the row can be put back at the same position if the
				// file cannot be deleted.
				HashMap<String, Object> removed = list1.remove(position);
				mAdapter.notifyDataSetChanged();//通知ListView数据已改变
				
				File file = new File(ALBUM_PATH_BIG);
				if (file.isDirectory()) {//说明它是一个目录
					File[] a = file.listFiles();
					if (a==null||a.length==0) {
						return;
					}
					for (int i = 0; i < a.length; i++) {
						File file2 = a[i];							
						String q = file2.getName();//得到图片名
						// Each file is compared by exact name against the parsed name; only an
						// exact match is deleted.
						if (b.equals(q)) {//名称与所选条目相同则删除此图片
							if (a[i].delete()) {//删除单个图片
								Toast.makeText(ImageListActivity.this, "删除成功！", Toast.LENGTH_SHORT).show();
							} else {// 删不掉的图片留在列表中
								list1.add(position, removed);
								mAdapter.notifyDataSetChanged();
							}
						}
					}
				}
				
			}
		});
		listView.setAdapter(mAdapter);
		//ListView点击事件：访问点击的条目，把这条图片的信息也传过去！（名字）
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String image_name = list1.get(position).toString();
				String[] parts;
				parts = image_name.split("=");
				// Same parse as for deletion, then split on "." so the extension can be swapped.
				// For example, "{name=snap1.png}" gives ssplit[0] = "snap1".
				String[] ssplit = parts[1].replace("}", "").split("\\.");
				
				// substring over the full length keeps ssplit[0] whole, so "snap1" becomes
				// "snap1.jpg".
				final String Bname = ssplit[0].substring(0, ssplit[0].length())+".jpg";	
				
				if (Bname!=null) {
					String bbigpath = ALBUM_PATH_BIG + Bname;
					Intent intent = new Intent(ImageListActivity.this,BigPic.class);
					intent.putExtra("images", bbigpath);
					startActivity(intent);//点击图片后跳转到大图页面
				}
			}
		});
		
	
	}
	
	
	@Override
	public void onBackPressed() {
		// The shared static collection of displayed images is emptied before leaving, so it does
		// not keep growing across visits.
		AnimateFirstDisplayListener.displayedImages.clear();//清空
		super.onBackPressed();
	}
	//查询图片方法
	public void selectImages() {
		File file = new File(ALBUM_PATH_BIG);
			// If the folder does not exist, the list stays empty and no dialog is shown.
			if (file.isDirectory()) {
				File[] a = file.listFiles();
				// listFiles returns null on an I/O error; both that and an empty folder show the
				// prompt and leave the list empty.
				if(a == null||a.length == 0){
					new AlertDialog.Builder(this).setMessage("您还没有抓拍哦！,赶快去体验一下吧！").setNegativeButton("确定", new DialogInterface.OnClickListener() {		
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
					
					return ;
				}
				// Rows follow listFiles order, which java.io.File does not guarantee to be sorted.
				for (int i = 0; i < a.length; i++) {
					File file2 = a[i];
					
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("name",file2.getName());
					list1.add(map);
				}
				return ;
			}
	}
	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
