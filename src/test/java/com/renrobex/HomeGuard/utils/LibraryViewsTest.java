/*
 * Runs the app's own views, dialogs and adapters on a bare Activity and checks what they draw or
 * show. The checks cover the First chart's bars and labels, RotationHelper's two-half flip, the
 * progress and loading dialogs, and NearbyAdapter's distance bands. They also check that each list
 * adapter fills a recycled row just as it fills a new one. JUnit builds a new test object for each
 * test, so each test gets its own activity.
 */
package com.renrobex.HomeGuard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.UserInfo;
import com.renrobex.HomeGuard.ui.MainActivity;
import com.renrobex.HomeGuard.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(HomeGuardTestRunner.class)
public class LibraryViewsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Reads the text of a TextView in a dialog by its id.
	 */
	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void chartDrawsBarsAndRoundedLabelsFromItsValues() {
		// The chart is given 800 and 900, the height and width of the bitmap below; the four
		// values that follow are 50 minutes, 3 hours, 0 and 800 minutes.
		First.getDate(800, 900);
		// 50 min is 0.8333 h, rounded to 0.83 h, that is 49.8 min, shown as 50
		First.getDate2(50, 180, 0, 800);
		Canvas canvas = new Canvas(Bitmap.createBitmap(900, 800, Bitmap.Config.ARGB_8888));
		new First(activity).onDraw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// bars stand on 800 * 7 / 10 = 560: 3 h of games is 3 * 800 * 6 / 120 = 120 px, 12 h or more is capped at 540
		assertEquals(440f, drawn.getDrawnRect(1).top, 0);
		assertEquals(300f, drawn.getDrawnRect(1).left, 0);
		// A zero value draws a bar with no height, its top on the 560 base line.
		assertEquals(560f, drawn.getDrawnRect(2).top, 0);
		// 800 minutes is past 12 hours, so the bar is capped at 540 px: 560 - 540 = 20.
		assertEquals(20f, drawn.getDrawnRect(3).top, 0);
		// Text events 4 to 7 label the four bars in order; only a value past 12 hours gets fixed
		// text.
		assertEquals("50分", drawn.getDrawnTextEvent(4).text);
		assertEquals("3时0分", drawn.getDrawnTextEvent(5).text);
		assertEquals("0分", drawn.getDrawnTextEvent(6).text);
		assertEquals("超过12小时", drawn.getDrawnTextEvent(7).text);
		// The 3 h label sits 15 px above its bar's top of 440.
		assertEquals(425f, drawn.getDrawnTextEvent(5).y, 0);
		// A null value formats as zero minutes.
		assertEquals("0分", First.formatSecond(null));
	}

	@Test
	public void firstHalfOfTheFlipEndsInDisplayNextViewTheSecondHalfEndsSilently() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The real layout is kept for the animation, while MainActivity's field gets a FrameLayout
		// whose post only records the runnable, so the test counts what the flip posts without
		// running it.
		ViewGroup layout = main.viewSnsLayout;
		final List<Runnable> posted = new ArrayList<Runnable>();
		main.viewSnsLayout = new FrameLayout(main) {
			@Override
			public boolean post(Runnable action) {
				return posted.add(action);
			}
		};
		RotationHelper helper = new RotationHelper(main, 1);
		// The first half turns from 0 to 90 degrees over 500 ms and keeps its end state; when it
		// ends it posts exactly one runnable.
		helper.applyFirstRotation(layout, 0, 90, false);
		Animation first = layout.getAnimation();
		assertTrue(first instanceof Rotate3dAnimation);
		assertEquals(500, first.getDuration());
		assertTrue(first.getFillAfter());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(first.hasEnded());
		assertEquals(1, posted.size());

		// The second half, 270 to 360 degrees, gets a new animation and posts nothing when it
		// ends, so the count stays at 1.
		helper.applyLastRotation(layout, 270, 360, true);
		Animation last = layout.getAnimation();
		assertTrue(last instanceof Rotate3dAnimation);
		assertNotSame(first, last);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(last.hasEnded());
		assertEquals(1, posted.size());
	}

	@Test
	public void progressDialogShowsItselfAndLoadingDialogShowsItsText() {
		// ProgersssDialog shows itself in its constructor with a default text that setMsg
		// replaces; LoadingDialog comes back unshown, carrying the given tip.
		ProgersssDialog progress = new ProgersssDialog(activity);
		assertTrue(progress.isShowing());
		assertSame(progress, ShadowDialog.getLatestDialog());
		assertEquals("正在加载中……", text(progress, R.id.progress_dialog_txt));
		progress.setMsg("上传中");
		assertEquals("上传中", text(progress, R.id.progress_dialog_txt));

		Dialog loading = LoadingDialog.createLoadingDialog(activity, "请稍候");
		assertFalse(loading.isShowing());
		loading.show();
		assertEquals("请稍候", text(loading, R.id.tipTextView));
	}

	@Test
	public void nearbyRowShowsTheBandOfItsDistance() {
		UserInfo user = new UserInfo();
		user.setZijilongitude("116.0");
		user.setZijilatitude("60.0");
		user.setLongitude("116.003");
		user.setLatitude("60.0");
		NearbyAdapter adapter = new NearbyAdapter(activity, Collections.singletonList(user));
		View row = adapter.getView(0, null, new FrameLayout(activity));
		// 0.003° of longitude at 60° north is about 167 m
		assertEquals("200米以内", ((TextView) row.findViewById(R.id.text_distance)).getText().toString());
		// whole meters: 0.001° of latitude is 111.3 m
		assertEquals(111.0, NearbyAdapter.getDistance(116.0, 39.9, 116.0, 39.901), 0);
		// Each band includes its upper bound: 100 m falls in 100米以内 and 100.5 m in the 200 band.
		// Past 1000 m the distance is shown in kilometres with three decimals.
		assertEquals("100米以内", adapter.distanceMatrixing(100.0));
		assertEquals("200米以内", adapter.distanceMatrixing(100.5));
		assertEquals("1000米以内", adapter.distanceMatrixing(1000.0));
		assertEquals("1.001公里", adapter.distanceMatrixing(1001.0));
	}

	@Test
	public void aRecycledUserRowShowsWhatANewRowShowsForItsUser() {
		// One user has every field set and one has empty fields, so a recycled row that keeps any
		// field of the full user shows up as a difference.
		UserInfo full = new UserInfo();
		full.setNickname("小明");
		full.setSex("男");
		full.setAge("8");
		full.setIsBiyibi(1);
		full.setIsFollow(1);
		full.setZijilongitude("116.0");
		full.setZijilatitude("60.0");
		full.setLongitude("116.003");
		full.setLatitude("60.0");
		UserInfo empty = new UserInfo();
		empty.setNickname("");
		empty.setSex("");
		empty.setAge("");
		List<UserInfo> users = Arrays.asList(full, empty);
		ViewGroup parent = new FrameLayout(activity);
		for (BaseAdapter adapter : new BaseAdapter[] { new BiyibiAdapter(activity, users),
				new FollowAdapter(activity, users), new NearbyAdapter(activity, users) }) {
			// Row 1, the empty user, is built once from nothing and once into row 0's view; each
			// direct child must match in visibility, in whether it has a background, and in its
			// text.
			ViewGroup fresh = (ViewGroup) adapter.getView(1, null, parent);
			ViewGroup recycled = (ViewGroup) adapter.getView(1, adapter.getView(0, null, parent), parent);
			for (int i = 0; i < fresh.getChildCount(); i++) {
				View f = fresh.getChildAt(i), r = recycled.getChildAt(i);
				// The child's id name labels a failing assertion; a child without an id would make
				// this lookup throw.
				String where = activity.getResources().getResourceEntryName(f.getId());
				assertEquals(where, f.getVisibility(), r.getVisibility());
				assertEquals(where, f.getBackground() == null, r.getBackground() == null);
				if (f instanceof TextView) {
					assertEquals(where, ((TextView) f).getText().toString(), ((TextView) r).getText().toString());
				}
			}
		}
	}
}
