/*
 * Tests DatabaseUtil against a real SQLite database in the Robolectric application. It covers the
 * Insert1 and Insert2 number lists, the banned-game list, sent messages and the message center. It
 * also checks that every query closes its cursor, with a StrictMode listener counting leaked
 * SQLite objects after forced garbage collection.
 */
package com.renrobex.HomeGuard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.StrictMode;
import android.os.strictmode.SqliteObjectLeakedViolation;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.duixiang.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(HomeGuardTestRunner.class)
public class DatabaseUtilTest {
	private final DatabaseUtil db = new DatabaseUtil(RuntimeEnvironment.getApplication());

	/**
	 * Sets only the three fields these tables use; every other field of the Person stays unset.
	 */
	private static Person person(String msg, String game, String time) {
		Person p = new Person();
		p.setMsg(msg);
		p.setGameName(game);
		p.setTime(time);
		return p;
	}

	@Test
	public void blackWhiteAndBannedGameListsKeepWhatIsInsertedUntilDeleted() {
		// Insert1 and Insert2 keep a phone number in msg.
		assertTrue(db.Insert1(person("13800000001", null, null)));
		assertTrue(db.Insert2(person("13800000002", null, null)));
		// A banned game keeps the PC name in msg and the program in gameName; the same PC may hold
		// several games.
		assertTrue(db.InsertBanGames(person("pc1", "cs.exe", null)));
		assertTrue(db.InsertBanGames(person("pc1", "lol.exe", null)));
		assertEquals("13800000001", db.queryAll1().get(0).getMsg());
		assertEquals("13800000002", db.queryAll2().get(0).getMsg());
		// findByName returns a count of matching rows, 1 for a stored game and 0 for an absent
		// one.
		assertEquals(1, db.findByName("cs.exe"));
		assertEquals(0, db.findByName("qq.exe"));
		// getGamesCount returns an Integer, so the expected value is boxed to match it in
		// assertEquals.
		assertEquals(Integer.valueOf(2), db.getGamesCount());
		List<Person> games = db.queryAllBanGames();
		// Rows come back in insertion order: index 1 is the second insert, lol.exe.
		assertEquals("pc1", games.get(1).getMsg());
		assertEquals("lol.exe", games.get(1).getGameName());

		db.Delete1("13800000001");
		db.Delete2("13800000002");
		// Deleting by game name removes only that row, so the count drops from 2 to 1.
		db.DeleteBanGames("cs.exe");
		assertTrue(db.queryAll1().isEmpty());
		assertTrue(db.queryAll2().isEmpty());
		assertEquals(0, db.findByName("cs.exe"));
		assertEquals(Integer.valueOf(1), db.getGamesCount());
	}

	// sent messages are ordered and deleted by _id, the message center by id
	@Test
	public void sentMessagesKeyOnUnderscoreIdAndMessagesOnId() {
		db.Insert(person("first", null, null));
		db.Insert(person("second", null, null));
		db.InsertMessages(person("hello", null, "12:00"));
		db.InsertMessages(person("bye", null, "12:01"));
		List<Person> sent = db.queryAll();
		assertEquals("first", sent.get(0).getMsg());
		// Delete takes the numeric id read back from queryAll; removing the first row leaves
		// "second" at the front.
		db.Delete(sent.get(0).getId());
		assertEquals("second", db.queryAll().get(0).getMsg());
		assertEquals(1, db.queryAll().size());

		List<Person> messages = db.queryAllMessage();
		assertEquals("12:01", messages.get(1).getTime());
		// DeleteMessage takes its id as a String; removing row 0 leaves "bye" as the only message.
		db.DeleteMessage(String.valueOf(messages.get(0).getId()));
		assertEquals("bye", db.queryAllMessage().get(0).getMsg());
		assertEquals(1, db.queryAllMessage().size());

		db.DeleteALLMSG();
		db.DeleteALLMessage();
		assertTrue(db.queryAll().isEmpty());
		assertTrue(db.queryAllMessage().isEmpty());
	}

	// a cursor left open is reported by StrictMode when the collector finds it
	@Test
	public void queriesCloseTheirCursors() throws Exception {
		AtomicInteger leaks = new AtomicInteger();
		// The listener runs on the reporting thread (Runnable::run) and counts only SQLite leaks,
		// ignoring other violations.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
				.penaltyListener(Runnable::run, violation -> {
					if (violation instanceof SqliteObjectLeakedViolation) {
						leaks.incrementAndGet();
					}
				}).build());
		try {
			db.InsertBanGames(person("pc1", "cs.exe", null));
			db.queryAll();
			db.queryAll1();
			db.queryAll2();
			db.findByName("cs.exe");
			// An absent name is queried too, so the path that finds no row must also close its
			// cursor.
			db.findByName("qq.exe");
			db.queryAllBanGames();
			db.queryAllMessage();
			// Several rounds, because one collection may not yet have finalized the cursors that
			// StrictMode reports from.
			for (int i = 0; i < 5; i++) {
				System.gc();
				System.runFinalization();
			}
			assertEquals(0, leaks.get());
		} finally {
			// Restored even when the assertion fails, so later tests in the same JVM are not
			// checked against this policy.
			StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
		}
	}
}
