package com.renrobex.HomeGuard.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrobex.HomeGuard.contants.CommonCantants;
import com.renrobex.HomeGuard.db.DatabaseUtil;
import com.renrobex.HomeGuard.duixiang.Person;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息中心：收到的消息连同收到的时间存入消息表，MessageActivity 列出它们
 */
public class MessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Person person = new Person();
		person.setMsg(intent.getStringExtra(CommonCantants.KEY_MESSAGE));
		person.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		new DatabaseUtil(context).InsertMessages(person);
	}
}
