package com.renrobex.HomeGuard.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：发送的消息、黑名单、白名单、限制的游戏和消息中心
 */
public class MyHelper extends SQLiteOpenHelper {
	public static final String TABLE_NAME = "sendmsg";
	public static final String TABLE_NAME1 = "blacklist";
	public static final String TABLE_NAME2 = "whitelist";
	public static final String TABLE_BANGAMES = "bangames";
	public static final String TABLE_MESSAGE = "message";

	public MyHelper(Context context) {
		super(context, "homeguard.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + TABLE_NAME + "(_id integer primary key autoincrement, name text)");
		db.execSQL("create table " + TABLE_NAME1 + "(id integer primary key autoincrement, name text)");
		db.execSQL("create table " + TABLE_NAME2 + "(id integer primary key autoincrement, name text)");
		db.execSQL("create table " + TABLE_BANGAMES + "(id integer primary key autoincrement, name text, gamename text)");
		db.execSQL("create table " + TABLE_MESSAGE + "(id integer primary key autoincrement, name text, time text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
