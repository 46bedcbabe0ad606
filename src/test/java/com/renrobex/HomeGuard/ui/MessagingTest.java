package com.renrobex.HomeGuard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.HostTest;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.contants.CommonCantants;
import com.renrobex.HomeGuard.db.DatabaseUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

@RunWith(HomeGuardTestRunner.class)
public class MessagingTest extends HostTest {

	@Test
	public void aTextIsListedKeptAndSentToThePcAnEmptyOneIsRefused() throws Exception {
		// Clicking send with an empty field must only show a toast and start no service.
		SendMasg send = Robolectric.buildActivity(SendMasg.class).setup().get();
		send.findViewById(R.id.btn_send).performClick();
		assertEquals("你没有输入任何文字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).peekNextStartedService());

		((EditText) send.findViewById(R.id.et_sendmessage)).setText("早点睡觉");
		// toasts() waits while the started service intents are served, until the success toast
		// appears.
		send.findViewById(R.id.btn_send).performClick();
		toasts("消息发送成功！");
		// The sent text is also kept in the database and shown in the list.
		assertEquals("早点睡觉", new DatabaseUtil(app).queryAll().get(0).getMsg());
		ListView list = send.findViewById(R.id.send_lv);
		// List items are maps; the "name" entry starts with the text.
		assertTrue(((Map<?, ?>) list.getAdapter().getItem(0)).get("name").toString().startsWith("早点睡觉"));
	}

	/** A storage card in the phone and a microphone whose bytes come in time. */
	private static void microphone() {
		// Recording needs the storage card to be mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Each read waits 10 ms and reports the whole buffer as filled, so bytes arrive at
				// a steady pace, as from a real microphone.
				LockSupport.parkNanos(10_000_000);
				return size;
			}
		});
	}

	/** Holds the record button for 50 ms. */
	private static void hold(SendMasg send) throws InterruptedException {
		View record = send.findViewById(R.id.luyin);
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state; only the
		// action matters here.
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// 50 ms lets a few reads of the fake microphone happen before release.
		Thread.sleep(50);
		record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void aHeldRecordingIsSentWithItsBytesOnceThePcIsReady() throws Exception {
		microphone();
		SendMasg send = Robolectric.buildActivity(SendMasg.class).setup().get();
		hold(send);
		// sent holds the latest service intent, so this waits until one of sendtype 2032 has gone
		// out.
		serve(() -> sent != null && sent.getIntExtra("sendtype", 0) == 2032); // after 2030 → 2031
		ListView list = send.findViewById(R.id.send_lv); // the first entry of an empty list shows too
		assertTrue(((Map<?, ?>) list.getAdapter().getItem(0)).get("name").toString().endsWith(".mp3"));
		// The clip's bytes travel in the intent, with their length repeated as a string in
		// file_length.
		byte[] voice = sent.getByteArrayExtra("soundURL");
		assertTrue(voice.length > 0);
		assertEquals(String.valueOf(voice.length), sent.getStringExtra("file_length"));
	}

	@Test
	public void shareOpensAndroidsChooser() {
		// The share view must start Android's chooser, not a fixed app.
		SendMasg send = Robolectric.buildActivity(SendMasg.class).setup().get();
		send.findViewById(R.id.share_v).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(send).getNextStartedActivity().getAction());
	}

	@Test
	public void receivedMessagesAreListedAndCanBeDeletedOrCleared() {
		for (String text : new String[] { "宝贝已上线", "宝贝已下线" }) {
			// Each broadcast carries one message text under KEY_MESSAGE.
			app.sendBroadcast(new Intent(CommonCantants.MESSAGE_RECEIVED_ACTION).putExtra(CommonCantants.KEY_MESSAGE, text));
		}
		// Running the main looper delivers the broadcasts, so both are stored before the message
		// screen opens.
		shadowOf(Looper.getMainLooper()).idle();
		MessageActivity center = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ListView list = center.findViewById(R.id.listview2);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("宝贝已上线", ((TextView) row.findViewById(R.id.message_body)).getText().toString());
		// The time shows as year-month-day hours:minutes:seconds.
		assertTrue(((TextView) row.findViewById(R.id.message_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// The row's delete button must remove the message from both the list and the database.
		row.findViewById(R.id.message_item_right).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("宝贝已下线", new DatabaseUtil(app).queryAllMessage().get(0).getMsg());
		// Clearing empties both the list and the table.
		center.findViewById(R.id.message_clear).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(new DatabaseUtil(app).queryAllMessage().isEmpty());
	}

	@Test
	public void feedbackNeedsTextAndIsConfirmed() throws Exception {
		Advice advice = Robolectric.buildActivity(Advice.class).setup().get();
		advice.findViewById(R.id.submit_imageview).performClick();
		assertEquals("您没有输入任何信息", ShadowToast.getTextOfLatestToast());
		// The edit field is reached through Advice's field advice_msg_edit rather than by view id.
		advice.advice_msg_edit.setText("很好用");
		advice.findViewById(R.id.submit_imageview).performClick();
		// alerts() waits until the latest alert dialog shows this message.
		alerts("您的意见反馈已提交");
	}

	@Test
	public void eachRecordingKeepsItsOwnClipWhichPlaysAgainInANewScreen() throws Exception {
		microphone();
		ActivityController<SendMasg> first = Robolectric.buildActivity(SendMasg.class).setup();
		SendMasg send = first.get();
		hold(send);
		// Two holds give two recordings, and their names must differ so neither file overwrites
		// the other.
		hold(send);
		ListView list = send.findViewById(R.id.send_lv);
		Object newer = ((Map<?, ?>) list.getAdapter().getItem(0)).get("name");
		assertNotEquals(((Map<?, ?>) list.getAdapter().getItem(1)).get("name"), newer);
		// The screen's record folder is fixed when its class loads, by an earlier test of this
		// sandbox maybe; a phone's storage stays where it is, so the storage is put back there.
		String saved = ShadowToast.getTextOfLatestToast(); // 保存录音<folder><name>
		// The storage root is the toast text after its first 4 characters, up to the record
		// folder.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(saved.substring(4, saved.indexOf("/MyVoiceForder/"))));

		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer created from here on is collected, so each playback can be checked.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Every clip reports a 60 s duration, so playback stays started during the checks.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
		// Tapping the newest recording must start a player.
		list.performItemClick(null, 0, 0);
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		first.pause().stop().destroy(); // left while the clip plays
		SendMasg again = Robolectric.buildActivity(SendMasg.class).setup().get();
		((ListView) again.findViewById(R.id.send_lv)).performItemClick(null, 0, 0);
		// The new screen creates its own player and plays the same list entry, read back from
		// storage.
		assertEquals(2, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
	}

	@Test
	public void withoutAStorageCardTheRecordButtonOnlySaysSo() throws Exception {
		// With the card removed, holding the record button must only show a toast and start no
		// service.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		SendMasg send = Robolectric.buildActivity(SendMasg.class).setup().get();
		hold(send);
		assertEquals("SD卡不可用,无法录制语音！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).peekNextStartedService());
	}
}
