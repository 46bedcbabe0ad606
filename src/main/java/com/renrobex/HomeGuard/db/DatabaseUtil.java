/*
 * Wraps SQLite access through MyHelper for several one-purpose tables: online users, a black list,
 * a white list, banned games and a message center. Each method gets its own database handle from
 * the helper and closes it before a normal return, so no connection is held between calls. Person
 * objects carry values both ways: inserts read getMsg, getGameName and getTime, and queries build
 * a new Person from each row. Inserts report success as a boolean, while deletes and queries let
 * exceptions reach the caller.
 */
package com.renrobex.HomeGuard.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renrobex.HomeGuard.duixiang.Person;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUtil {

	/**
	 * One helper per DatabaseUtil; each method asks it for a fresh readable or writable database.
	 */
	private MyHelper helper;

	public DatabaseUtil(Context context) {
		helper = new MyHelper(context);
	}

	// 添加在线用户
	public boolean Insert(Person person) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql = "insert into " + MyHelper.TABLE_NAME + "(name) values (?)";
		try {
			// The ? placeholder binds the value as data, so quotes inside a message need no
			// escaping.
			db.execSQL(sql, new Object[] { String.valueOf(person.getMsg()) });
		} catch (SQLException e) {
			Log.e("err", "insert failed");
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	// 添加黑名单
	public boolean Insert1(Person person) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql1 = "insert into " + MyHelper.TABLE_NAME1
				+ "(name) values (?)";
		try {
			db.execSQL(sql1, new Object[] { String.valueOf(person.getMsg()) });
		} catch (SQLException e) {
			Log.e("err", "insert failed");
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	// 添加白名单
	public boolean Insert2(Person person) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql1 = "insert into " + MyHelper.TABLE_NAME2
				+ "(name) values (?)";
		try {
			db.execSQL(sql1, new Object[] { String.valueOf(person.getMsg()) });
		} catch (SQLException e) {
			Log.e("err", "insert failed");
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	// 插入限制的游戏列表
	public boolean InsertBanGames(Person person) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql1 = "insert into " + MyHelper.TABLE_BANGAMES
				+ "(name,gamename) values (?,?)";
		try {
			// The two values bind in column order: getMsg goes to name and getGameName to
			// gamename.
			db.execSQL(sql1, new Object[] { String.valueOf(person.getMsg()), String.valueOf(person.getGameName()) });
		} catch (SQLException e) {
			Log.e("err", "insert failed");
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	// 插入消息中心
	public boolean InsertMessages(Person person) {
		SQLiteDatabase db = helper.getWritableDatabase();
		String sql1 = "insert into " + MyHelper.TABLE_MESSAGE
				+ "(name,time) values (?,?)";
		try {
			// The time is stored as the text form of getTime().
			db.execSQL(sql1, new Object[] { String.valueOf(person.getMsg()), String.valueOf(person.getTime()) });
		} catch (SQLException e) {
			Log.e("err", "insert failed");
			return false;
		} finally {
			db.close();
		}
		return true;
	}

	// 删除
	public void Delete(int id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Online-user rows are matched on _id, while the other tables use id; the int becomes a
		// string argument.
		db.delete(MyHelper.TABLE_NAME, "_id=?", new String[] { id + "" });
		db.close();
	}

	public void DeleteMessage(String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Deletes the message whose id column equals the given string; if none matches, nothing
		// changes.
		db.delete(MyHelper.TABLE_MESSAGE, "id=?", new String[] { id });
		db.close();
	}

	// 删除所有
	public void DeleteALLMSG() {
		SQLiteDatabase db = helper.getWritableDatabase();
		// A delete with no condition empties the online-user table but keeps the table itself.
		String query = "delete from " + MyHelper.TABLE_NAME;
		db.execSQL(query);
		db.close();
	}


	// 删除所有消息
	public void DeleteALLMessage() {
		SQLiteDatabase db = helper.getWritableDatabase();
		String query = "delete from " + MyHelper.TABLE_MESSAGE;
		db.execSQL(query);
		db.close();
	}
	
	// 删除黑名单
	public void Delete1(String name) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Matches on name, so every black-list row with that name is removed; name + "" turns a
		// null name into the text "null".
		db.delete(MyHelper.TABLE_NAME1, "name=?", new String[] { name + "" });
		db.close();
	}

	// 删除白名单
	public void Delete2(String name) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete(MyHelper.TABLE_NAME2, "name=?", new String[] { name + "" });
		db.close();
	}

	// 删除已限制的游戏列表
	public void DeleteBanGames(String gameName) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Removes every banned-game row whose gamename matches, whatever its name column holds.
		db.delete(MyHelper.TABLE_BANGAMES, "gamename=?", new String[] { gameName + "" });
		db.close();
	}

	// 查询当前在线设备，查询当前在线用户
	public List<Person> queryAll() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<Person> list = new ArrayList<Person>();
		// Sorted by _id ascending; the other queries pass no order and get rows in whatever order
		// SQLite returns them.
		Cursor query = db.query(MyHelper.TABLE_NAME, null, null, null, null,
				null, "_id asc");

		// On an empty table moveToNext returns false at once, so the result is an empty list, not
		// null.
		while (query.moveToNext()) {
			Person p = new Person();
			p.setId(query.getInt(query.getColumnIndex("_id")));
			p.setMsg(query.getString(query.getColumnIndex("name")));
			list.add(p);
		}
		query.close();
		db.close();
		return list;
	}

	// 查询黑名单
	public List<Person> queryAll1() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<Person> list1 = new ArrayList<Person>();
		Cursor query = db.query(MyHelper.TABLE_NAME1, null, null, null, null,
				null, null);

		while (query.moveToNext()) {
			Person p = new Person();
			// Black-list and white-list rows read their key from an id column, unlike the _id of
			// the online-user table.
			p.setId(query.getInt(query.getColumnIndex("id")));
			p.setMsg(query.getString(query.getColumnIndex("name")));
			list1.add(p);
		}
		query.close();
		db.close();
		return list1;
	}

	// 查询白名单
	public List<Person> queryAll2() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<Person> list2 = new ArrayList<Person>();
		Cursor query = db.query(MyHelper.TABLE_NAME2, null, null, null, null,
				null, null);

		while (query.moveToNext()) {
			Person p = new Person();
			p.setId(query.getInt(query.getColumnIndex("id")));
			p.setMsg(query.getString(query.getColumnIndex("name")));
			list2.add(p);
		}
		query.close();
		db.close();
		return list2;
	}

	// 判断是否存在数据库当中，存在则返回1
	public int findByName(String gamename) {
		// Returns 1 if at least one banned-game row has this gamename and 0 otherwise; the finally
		// block closes the cursor and database on both returns.
		SQLiteDatabase database = helper.getReadableDatabase();
		Cursor query = database.rawQuery("select * from "
				+ MyHelper.TABLE_BANGAMES + " where gamename=?",
				new String[] { String.valueOf(gamename) });
		try {
			// moveToFirst fails on an empty result, which falls through to return 0.
			if (!query.moveToFirst()) { // 不存在
			} else {// 存在
				return 1;
			}
			return 0;
		} finally {
			query.close();
			database.close();
		}
	}

	// 查询已限制的所有游戏
	public List<Person> queryAllBanGames() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<Person> list2 = new ArrayList<Person>();
		Cursor query = db.query(MyHelper.TABLE_BANGAMES, null, null, null, null,
				null, null);

		while (query.moveToNext()) {
			Person p = new Person();
			p.setId(query.getInt(query.getColumnIndex("id")));
			p.setMsg(query.getString(query.getColumnIndex("name")));
			// Unlike the other list queries, this one also fills gameName from the gamename
			// column.
			p.setGameName(query.getString(query.getColumnIndex("gamename")));
			list2.add(p);
		}
		query.close();
		db.close();
		return list2;
	}

	// 查询消息中心的所有消息
	public List<Person> queryAllMessage() {
		SQLiteDatabase db = helper.getReadableDatabase();
		List<Person> list2 = new ArrayList<Person>();
		Cursor query = db.query(MyHelper.TABLE_MESSAGE, null, null, null, null,
				null, null);

		while (query.moveToNext()) {
			Person p = new Person();
			p.setId(query.getInt(query.getColumnIndex("id")));
			p.setMsg(query.getString(query.getColumnIndex("name")));
			// Each message also gets its stored time text.
			p.setTime(query.getString(query.getColumnIndex("time")));
			list2.add(p);
		}
		query.close();
		db.close();
		return list2;
	}

	// 查询限制游戏表中的数量
	public Integer getGamesCount() {
		SQLiteDatabase db = helper.getReadableDatabase();
		// count(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
		// count, which is 0 for an empty table.
		String sql = "select count (*) from " + MyHelper.TABLE_BANGAMES;
		Cursor query = db.rawQuery(sql, null);
		query.moveToFirst();
		Integer gamesCount = query.getInt(0);
		query.close();
		db.close();
		return gamesCount;
	}
}
