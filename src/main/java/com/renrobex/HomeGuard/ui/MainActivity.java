package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.view.SetUseTimeDialog;

/**
 * 主界面：每个功能一项
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {
	private static final String[] NAMES = { "电脑使用情况", "网瘾测评", "发送消息", "截屏相册", "录像相册",
			"附近的家长", "参加比一比", "比一比列表", "我的关注", "消息中心", "意见反馈", "设置使用时间" };
	private static final Class<?>[] SCREENS = { UseInfo.class, InternetAddiction.class, SendMasg.class,
			ImageListActivity.class, JieVideo.class, NearbyPeople.class, BiyibiActivity.class,
			BiyibiListActivity.class, FollowActivity.class, MessageActivity.class, Advice.class,
			SetUseTimeDialog.class };
	public ViewGroup viewSnsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		SysApplication.getInstance().addActivity(this);
		viewSnsLayout = (ViewGroup) findViewById(R.id.main_relay);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ArrayAdapter<String>(this, R.layout.item, R.id.itemText, NAMES));
		gridview.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(this, SCREENS[position]));
	}
}
