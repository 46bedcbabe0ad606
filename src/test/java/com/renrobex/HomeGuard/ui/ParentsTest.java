/*
 * Drives the parents' screens with Robolectric against HomeGuardServer's replies: joining the
 * comparison, the nearby, follow and comparison lists, the comparison screen, and the nearby
 * screen's location listener. Two device ids share one server, so a join or a place sent under
 * DEVICE2 shows up as a row in DEVICE1's lists. The helpers join and nearby do that setup and
 * always end back on DEVICE1. Each list row is checked through its adapter's first view, and each
 * opened screen through the next intent its activity started. Each alert button is pressed through
 * press, which drains the main looper after the click.
 */
package com.renrobex.HomeGuard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.HostTest;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.view.SetBiyibiTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(HomeGuardTestRunner.class)
public class ParentsTest extends HostTest {

	/** That phone's parent joins the comparison with a nickname and a boy of 8. */
	private BiyibiActivity join(String device, String nickname) throws Exception {
		device(device);
		BiyibiActivity join = Robolectric.buildActivity(BiyibiActivity.class).setup().get();
		join.nicktexted.setText(nickname);
		// The age is typed rather than picked, so the nearby row reads it back as 8周岁.
		join.agetexted.setText("8");
		((RadioButton) join.findViewById(R.id.boy)).setChecked(true);
		join.findViewById(R.id.biyibi_go).performClick();
		alerts("比一比提交成功");
		// Switching back means the caller's next screens act as DEVICE1, whichever device joined.
		device(DEVICE1);
		return join;
	}

	/**
	 * Builds row 0 afresh with no view to reuse and reads one TextView from it, so only the first
	 * row is ever checked.
	 */
	private static String text(ListView list, int view) {
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(view)).getText().toString();
	}

	private static Intent started(Activity from, Class<?> to) {
		// Takes the next started intent off the activity's shadow and fails unless it targets the
		// expected class; callers then read its extras.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** DEVICE2's phone tells its place, alone nearby; DEVICE1's nearby list then holds that parent. */
	private NearbyPeople nearby() throws Exception {
		// DEVICE2 sends its place first; the server's rows leave out the asker, so it sees nobody
		// and gets the empty-list alert, and its screen is torn down before DEVICE1 asks.
		device(DEVICE2);
		ActivityController<NearbyPeople> alone = Robolectric.buildActivity(NearbyPeople.class).setup();
		alerts("您的附近暂无使用的家长哦！");
		alone.pause().stop().destroy();
		device(DEVICE1);
		// DEVICE1's request then gets DEVICE2's row, since the server keeps the last place of each
		// device.
		NearbyPeople near = Robolectric.buildActivity(NearbyPeople.class).setup().get();
		// The adapter is set only once the reply has been handled, so that is the condition given
		// to serve.
		serve(() -> near.nearbyListView.getAdapter() != null);
		return near;
	}

	private static void press(int button) {
		// Idling runs what the click posted to the main thread, so the caller can assert on it
		// straight away.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void joiningNeedsItsFieldsTakesThePickedAgeAndOpensTheList() throws Exception {
		// With nothing filled in, each submit names the first missing field, in the order
		// nickname, age, sex.
		BiyibiActivity join = Robolectric.buildActivity(BiyibiActivity.class).setup().get();
		join.findViewById(R.id.biyibi_go).performClick();
		alerts("请填写宝宝的昵称");
		join.nicktexted.setText("小明");
		join.findViewById(R.id.biyibi_go).performClick();
		alerts("请填写宝宝年龄");
		join.agetexted.requestFocus(); // opens the age picker
		// The picker is built from the intent that the focus request started; pressing its OK
		// without turning the wheel gives 1.
		Robolectric.buildActivity(SetBiyibiTimeDialog.class, started(join, SetBiyibiTimeDialog.class)).setup().get()
				.findViewById(R.id.biyibi_age_ok).performClick();
		shows(join.agetexted, "1");
		join.findViewById(R.id.biyibi_go).performClick();
		alerts("请选择宝宝性别");
		((RadioButton) join.findViewById(R.id.girl)).setChecked(true);
		join.findViewById(R.id.biyibi_go).performClick();
		alerts("比一比提交成功");
		// The girl button sends the sex as 女.
		assertEquals("女", sent.getStringExtra("sex"));
		// The success alert's negative button opens the comparison list and finishes the join
		// screen.
		press(DialogInterface.BUTTON_NEGATIVE);
		started(join, BiyibiListActivity.class);
		assertTrue(join.isFinishing());
	}

	@Test
	public void nearbyParentsCanBeFollowedOnceUnfollowedAndCompared() throws Exception {
		join(DEVICE2, "小明");
		NearbyPeople near = nearby();
		// Nickname and age come from DEVICE2's join, with 周岁 appended to the age.
		assertEquals("小明", text(near.nearbyListView, R.id.text_nickname));
		assertEquals("8周岁", text(near.nearbyListView, R.id.text_age));

		// Each item click reopens the static messageDialog; a second follow is refused because the
		// server's follow set already holds DEVICE2, and unfollowing removes it from that set.
		near.nearbyListView.performItemClick(null, 0, 0);
		NearbyPeople.messageDialog.findViewById(R.id.nearbydialog_follow_text).performClick();
		alerts("关注成功");
		near.nearbyListView.performItemClick(null, 0, 0);
		NearbyPeople.messageDialog.findViewById(R.id.nearbydialog_follow_text).performClick();
		alerts("您已关注了该用户");
		near.nearbyListView.performItemClick(null, 0, 0);
		NearbyPeople.messageDialog.findViewById(R.id.cancle_follow_text).performClick();
		alerts("取消关注成功");
		near.nearbyListView.performItemClick(null, 0, 0);
		NearbyPeople.messageDialog.findViewById(R.id.nearbydialog_comparison_text).performClick();
		// Comparing passes the row's device id as the extra text.
		assertEquals(DEVICE2, started(near, ComparisonActivity.class).getStringExtra("text"));
	}

	@Test
	public void theFollowListShowsWhomThisPhoneFollows() throws Exception {
		// With no follows the server answers the follow list as empty and the screen alerts; it is
		// torn down before the real check.
		ActivityController<FollowActivity> none = Robolectric.buildActivity(FollowActivity.class).setup();
		alerts("您还没有关注任何家长哦！");
		none.pause().stop().destroy();
		// In this test DEVICE2 only sends its place and never joins.
		NearbyPeople near = nearby();
		near.nearbyListView.performItemClick(null, 0, 0);
		press(DialogInterface.BUTTON_NEGATIVE); // 关注
		alerts("关注成功");

		FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
		ListView list = follows.findViewById(R.id.listview);
		serve(() -> list.getAdapter() != null);
		// A device that has not joined gets 未知 as its nickname.
		assertEquals("未知", text(list, R.id.follow_text_nickname));
		list.performItemClick(null, 0, 0);
		press(DialogInterface.BUTTON_NEGATIVE); // 比一比
		assertEquals(DEVICE2, started(follows, ComparisonActivity.class).getStringExtra("text"));
	}

	@Test
	public void theComparisonListHearsOfNewJoinsAndOpensAComparison() throws Exception {
		// The empty list alerts first; the server then pushes news of each new join to this
		// screen.
		BiyibiListActivity list = Robolectric.buildActivity(BiyibiListActivity.class).setup().get();
		alerts("暂时还没有人参加比一比哦！");
		join(DEVICE2, "小明"); // the server tells the list (2052), which asks again (2053)
		// The list view field is set once the second answer has been shown.
		serve(() -> list.biyibiListView != null);
		assertEquals("小明", text(list.biyibiListView, R.id.biyibi_text_nickname));
		list.biyibiListView.performItemClick(null, 0, 0);
		assertEquals(DEVICE2, started(list, ComparisonActivity.class).getStringExtra("text"));
	}

	@Test
	public void aComparisonAsksToJoinFirstThenShowsBothChildren() throws Exception {
		// DEVICE1 has not joined, so the server refuses the comparison and the screen offers to
		// join; the negative button opens the join screen.
		Intent other = new Intent(app, ComparisonActivity.class).putExtra("text", DEVICE2);
		ComparisonActivity first = Robolectric.buildActivity(ComparisonActivity.class, other).setup().get();
		alerts("您还没有参加比一比,是否参加比一比?");
		press(DialogInterface.BUTTON_NEGATIVE);
		started(first, BiyibiActivity.class);

		join(DEVICE1, "小红");
		// After DEVICE1 joins, the same intent shows its own nickname, and 未知 for DEVICE2, which
		// never joined.
		ComparisonActivity compare = Robolectric.buildActivity(ComparisonActivity.class, other).setup().get();
		shows(compare.self_nickname, "小红");
		assertEquals("未知", compare.other_nickname.getText().toString());
		// Both game times come from each device's latest day in the server's data: 15 minutes for
		// DEVICE1 and 330 for DEVICE2.
		assertEquals(15f, compare.myGametime, 0);
		assertEquals(330f, compare.gametime, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the bars grow
		assertTrue(compare.loadDialog.isShowing());
	}

	@Test
	public void nearbyWithGpsOffStopsItsLocationUpdatesWhenClosed() {
		// With GPS off the screen still registers exactly one location listener, and destroying
		// the screen must remove it.
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		ActivityController<NearbyPeople> near = Robolectric.buildActivity(NearbyPeople.class).setup();
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
		near.pause().stop().destroy();
		assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
	}
}
