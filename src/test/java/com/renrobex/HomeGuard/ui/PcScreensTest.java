/*
 * Checks the PC-usage screens against HomeGuardServer's data. It covers UseInfo's day-by-day times
 * and the limit reached at the first dated day, and UseInfo's alert while the server is gone and
 * its recovery afterwards. It also covers InternetAddiction's two ratings and the daily-limit
 * request that SetUseTimeDialog sends.
 */
package com.renrobex.HomeGuard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.HostTest;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.RemoteSession;
import com.renrobex.HomeGuard.contants.UrlConstants;
import com.renrobex.HomeGuard.view.SetUseTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemProperties;

import server.HomeGuardServer;

@RunWith(HomeGuardTestRunner.class)
public class PcScreensTest extends HostTest {

	@Test
	public void usageShowsEachDayAndStopsAtTheFirstDayWithData() throws Exception {
		UseInfo use = Robolectric.buildActivity(UseInfo.class).setup().get();
		TextView runtime = use.findViewById(R.id.runtime);
		shows(runtime, "0小时0分钟"); // today: no data
		use.fomatDate("2024-05-03", 0); // as the day buttons do, to a day of the example data
		use.findViewById(R.id.shua_xin).performClick();
		// 4小时15分钟 is 255 minutes, the server's sum of talk, game, web and video minutes for that
		// day.
		shows(runtime, "4小时15分钟");
		assertEquals(120f, use.gametime, 0);

		// Stepping back reaches the earliest dated day the server reports, so the yesterday button
		// stops taking clicks.
		use.findViewById(R.id.yestoday_text).performClick();
		shows(runtime, "2小时35分钟");
		assertFalse(use.yestoday_text.isClickable()); // the first day with data
		// Stepping forward shows the chosen day again.
		use.findViewById(R.id.tomorrow_text).performClick();
		shows(runtime, "4小时15分钟");
		assertEquals(35f, use.videotime, 0);
	}

	@Test
	public void aGoneServerGivesTheScreenItsAlertAndIsReconnectedOnceBack() throws Exception {
		UseInfo use = Robolectric.buildActivity(UseInfo.class).setup().get();
		TextView runtime = use.findViewById(R.id.runtime);
		shows(runtime, "0小时0分钟");
		// Clearing the text makes the final check prove that a new reply was drawn.
		runtime.setText("");
		HomeGuardServer.stop();
		// Stopping closes every connection; the condition is that the app has dropped its session
		// for the configured address and port.
		serve(() -> RemoteSession.getSessionByIpAndPort(UrlConstants.CONNECT_IP, UrlConstants.CONNECT_PORT) == null);
		use.findViewById(R.id.shua_xin).performClick();
		alerts("家长助手开小差了！");
		host(); // the server is back
		use.findViewById(R.id.shua_xin).performClick();
		shows(runtime, "0小时0分钟");
	}

	@Test
	public void addictionRatesTheLatestDaysWebAndGameMinutes() throws Exception {
		device(DEVICE2); // latest day: web 240, game 330
		InternetAddiction addiction = Robolectric.buildActivity(InternetAddiction.class).setup().get();
		// 240 web minutes rate as moderate addiction, and 330 game minutes as heavy gaming.
		shows(addiction.description1_text, "您的宝贝已经属于中度网瘾，家长要注意了，时常与宝贝沟通减少上网时间！");
		assertEquals("您的宝贝属于重度沉迷游戏，家长应时刻关注宝贝上网时间，合理安排时间减少玩游戏时间!", addiction.description2_text.getText().toString());
	}

	@Test
	public void usageTimeIsSentAsMinutesForThisDevice() throws Exception {
		SetUseTimeDialog dialog = Robolectric.buildActivity(SetUseTimeDialog.class).setup().get();
		// Pressing OK untouched sends a limit of 1 minute as sendtype 5; the server stores it
		// without replying, so only the outgoing request is checked.
		dialog.findViewById(R.id.use_time_ok).performClick();
		serve(() -> sent != null);
		assertEquals(5, sent.getIntExtra("sendtype", 0));
		assertEquals("1", sent.getStringExtra("min"));
		assertEquals(DEVICE1, sent.getStringExtra("type_id"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void aSerialReadAsUnknownFallsBackToTheDeviceId() throws Exception {
		// The override is a new String rather than the literal, so only a comparison of contents
		// with unknown leads to the device id being sent.
		ShadowSystemProperties.override("ro.serialno", new String("unknown")); // as a device gives it
		Robolectric.buildActivity(SetUseTimeDialog.class).setup().get().findViewById(R.id.use_time_ok).performClick();
		serve(() -> sent != null);
		assertEquals(DEVICE1, sent.getStringExtra("type_id"));
	}
}
