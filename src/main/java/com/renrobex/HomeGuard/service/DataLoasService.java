package com.renrobex.HomeGuard.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.renrobex.HomeGuard.RemoteSession;
import com.renrobex.HomeGuard.contants.UrlConstants;
import com.renrobex.HomeGuard.duixiang.UserInfo;
import com.renrobex.HomeGuard.net.MessageHandler;
import com.renrobex.HomeGuard.net.NetService;
import com.renrobex.HomeGuard.utils.ApplicationMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据服务：把界面的请求（intent 的 extras）发给服务器，把每个回复广播给发出该 sendtype 的界面。
 * 一条消息是4字节大端的长度加上 ObjectOutputStream 写出的 HashMap<String,Object>。
 */
public class DataLoasService extends Service implements MessageHandler {

	private NetService netService;
	private RemoteSession session;
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final Bundle extras = intent.getExtras();
		// 网络操作不能在主线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				send(extras);
			}
		}).start();
		return START_NOT_STICKY;
	}

	private synchronized void send(Bundle extras) {
		HashMap<String, Object> request = new HashMap<String, Object>();
		for (String key : extras.keySet()) {
			request.put(key, extras.get(key));
		}
		int sendtype = extras.getInt("sendtype");
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(request);
			out.close();
			byte[] data = bytes.toByteArray();
			// 会话关闭后在下一个请求时重新连接
			if (session == null) {
				if (netService == null) {
					netService = new NetService();
				}
				session = netService.connect(UrlConstants.CONNECT_IP, UrlConstants.CONNECT_PORT, this);
			}
			session.sendData(ByteBuffer.allocate(4 + data.length).putInt(data.length).put(data).array());
		} catch (Exception e) {
			e.printStackTrace();
			if (session != null) {
				try {
					session.close();
				} catch (Exception ignored) {
				}
			}
			// 连不上服务器
			HashMap<String, Object> reply = new HashMap<String, Object>();
			reply.put("brtype", ApplicationMode.SERVERERROR);
			reply.put("sendtype", sendtype);
			broadcast(reply);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onMessage(RemoteSession session, byte[] data) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
		broadcast((HashMap<String, Object>) in.readObject());
	}

	@Override
	public synchronized void onClosed(RemoteSession closed) {
		if (session == closed) {
			session = null;
		}
	}

	// 回复的 brtype 为 int，字符串原样放入，列表转为 UserInfo[] 放在列表的名字下
	@SuppressWarnings("unchecked")
	private void broadcast(HashMap<String, Object> reply) {
		String screen = screenOf((Integer) reply.get("sendtype"));
		if (screen == null) {
			return;
		}
		final Intent intent = new Intent("com.renrobex.HomeGuard.ui." + screen);
		intent.putExtra("brtype", (Integer) reply.get("brtype"));
		for (Map.Entry<String, Object> entry : reply.entrySet()) {
			if (entry.getValue() instanceof String) {
				intent.putExtra(entry.getKey(), (String) entry.getValue());
			} else if (entry.getValue() instanceof List) {
				List<HashMap<String, Object>> list = (List<HashMap<String, Object>>) entry.getValue();
				UserInfo[] users = new UserInfo[list.size()];
				for (int i = 0; i < users.length; i++) {
					users[i] = toUserInfo(list.get(i));
				}
				intent.putExtra(entry.getKey(), users);
			}
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				sendBroadcast(intent);
			}
		});
	}

	private static UserInfo toUserInfo(HashMap<String, Object> map) {
		UserInfo user = new UserInfo();
		user.setNickname((String) map.get("nickname"));
		user.setSex((String) map.get("sex"));
		user.setAge((String) map.get("age"));
		user.setTypeId((String) map.get("typeId"));
		user.setIsBiyibi((Integer) map.get("isBiyibi"));
		user.setIsFollow((Integer) map.get("isFollow"));
		user.setLatitude((String) map.get("latitude"));
		user.setLongitude((String) map.get("longitude"));
		return user;
	}

	// 每个请求的回复发给发出它的界面，设置使用时间(5)没有界面收听
	private static String screenOf(int sendtype) {
		switch (sendtype) {
		case ApplicationMode.GETUSERINFO:
			return "UseInfo";
		case ApplicationMode.GETINTERNETADDICTION:
			return "InternetAddiction";
		case ApplicationMode.SENDTEXTMSG:
		case ApplicationMode.SENDSOUNDMSG:
		case ApplicationMode.SENDSOUNDFILE:
			return "SendMasg";
		case ApplicationMode.SENDLOCATION:
		case ApplicationMode.SENDFOLLOW:
		case ApplicationMode.CANCLEFOLLOW:
			return "NearbyPeople";
		case ApplicationMode.SENDBIYIBIINFO:
			return "BiyibiActivity";
		case ApplicationMode.BIYIBI:
		case ApplicationMode.AGAINBIYIBI:
			return "BiyibiListActivity";
		case ApplicationMode.GETBIYIBIINFO:
			return "ComparisonActivity";
		case ApplicationMode.GETFOLLOWLIST:
			return "FollowActivity";
		case ApplicationMode.SUBMITADVICE:
			return "Advice";
		default:
			return null;
		}
	}
}
