/*
 * Checks the touch and animation rules of three custom widgets. SwipeListView rows open on a left
 * swipe, close on a right swipe or a touch elsewhere, and still click on a tap. A WheelView wraps
 * only when cyclic. A HistogramBiyibiView bar grows to its share and then broadcasts to the
 * comparison screen. drag sends one gesture and advances the main looper by a second; the fields
 * clicked and brtypes record what the listeners saw.
 */
package com.renrobex.HomeGuard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.Person;
import com.renrobex.HomeGuard.pickview.NumericWheelAdapter;
import com.renrobex.HomeGuard.pickview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(HomeGuardTestRunner.class)
public class WidgetRulesTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Stays -1 until a row is clicked.
	 */
	private int clicked = -1;
	private final List<Integer> brtypes = new ArrayList<Integer>();

	private static void drag(View v, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		// Equal end points send no move, so the gesture is a tap.
		if (x1 != x2 || y1 != y2) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
		// A second of looper time lets the scroll or fling settle before the caller checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void swipeLeftOpensARowSwipeRightClosesItAndATapStillClicks() {
		// The 80dp right width is how far a row can scroll open, and the adapter gets the same
		// width for each row's hidden part.
		SwipeListView list = new SwipeListView(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.right_width, "80dp").build());
		List<Person> people = new ArrayList<Person>();
		for (int i = 0; i < 2; i++) {
			Person p = new Person();
			p.setMsg("msg" + i);
			p.setTime("12:0" + i);
			people.add(p);
		}
		list.setAdapter(new MessageRightAdapter(activity, people, list.getRightViewWidth()));
		list.setOnItemClickListener((parent, view, position, id) -> clicked = position);
		activity.setContentView(list);
		// Idling lays the rows out so they exist as children.
		shadowOf(Looper.getMainLooper()).idle();
		View row0 = list.getChildAt(0), row1 = list.getChildAt(1);
		float y0 = row0.getTop() + row0.getHeight() / 2f, y1 = row1.getTop() + row1.getHeight() / 2f;
		assertTrue(list.getRightViewWidth() > 0);

		// A 100 px drag to the left opens row 0 by exactly the right width and is not taken as a
		// click.
		drag(list, 300, y0, 200, y0);
		assertEquals(list.getRightViewWidth(), row0.getScrollX());
		assertEquals("a swipe is no click", -1, clicked);
		drag(list, 200, y0, 300, y0);
		assertEquals(0, row0.getScrollX());

		// Row 0 is reopened and row 1 tapped: the tap closes row 0 and still clicks position 1.
		drag(list, 300, y0, 200, y0);
		drag(list, 100, y1, 100, y1);
		assertEquals("touching another row closes the open one", 0, row0.getScrollX());
		assertEquals(1, clicked);
	}

	@Test
	public void wheelWrapsOnlyWhenCyclic() {
		WheelView wheel = new WheelView(activity, null);
		wheel.setAdapter(new NumericWheelAdapter(1, 3));
		wheel.setCyclic(true);
		wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// The test takes a row to be a fifth of the measured height.
		float row = wheel.getMeasuredHeight() / 5f;

		// With values 1 to 3, a drag of 2.5 rows up moves two items and 1.5 rows moves one; one
		// more from the last wraps to index 0, and one down from 0 wraps to 2.
		drag(wheel, 50, 400, 50, 400 - 2.5f * row);
		assertEquals(2, wheel.getCurrentItem());
		drag(wheel, 50, 400, 50, 400 - 1.5f * row);
		assertEquals("past the last comes the first", 0, wheel.getCurrentItem());
		drag(wheel, 50, 400, 50, 400 + 1.5f * row);
		assertEquals(2, wheel.getCurrentItem());

		wheel.setCyclic(false);
		// When not cyclic the wheel stops at its ends: up from the last item it stays at 2, and
		// 5.5 rows down stops at 0.
		drag(wheel, 50, 400, 50, 400 - 1.5f * row);
		assertEquals(2, wheel.getCurrentItem());
		drag(wheel, 50, 400, 50, 400 + 5.5f * row);
		assertEquals(0, wheel.getCurrentItem());
	}

	@Test
	public void biyibiBarGrowsToItsShareCappedAtAllThenNotifiesComparison() {
		// Records the brtype of each broadcast sent with ComparisonActivity's action name.
		activity.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				brtypes.add(intent.getIntExtra("brtype", -1));
			}
		}, new IntentFilter("com.renrobex.HomeGuard.ui.ComparisonActivity"), Context.RECEIVER_NOT_EXPORTED);
		HistogramBiyibiView bar = new HistogramBiyibiView(activity, null);
		bar.setRateBackgroundId(R.drawable.red_zhu);
		bar.setOrientation(1);
		// The bar is 200 px tall, so a share of 0.5 draws 100 px.
		activity.setContentView(bar, new ViewGroup.LayoutParams(30, 200));
		Looper looper = Looper.getMainLooper();
		shadowOf(looper).idle();

		bar.setProgress(0.5);
		shadowOf(looper).idle();
		// After one idle the rate has only begun to grow and nothing is broadcast; after two
		// seconds the bar reaches half height and sends one NOTIFYCOUNT broadcast.
		assertTrue("it grows step by step", bar.mRate < 0.5);
		assertEquals(0, brtypes.size());
		shadowOf(looper).idleFor(Duration.ofSeconds(2));
		assertEquals(100, drawnHeight(bar));
		assertEquals(List.of(ApplicationMode.NOTIFYCOUNT), brtypes);

		// A progress of 8 is capped at the full 200 px and still sends a second broadcast.
		bar.setProgress(8.0);
		shadowOf(looper).idleFor(Duration.ofSeconds(2));
		assertEquals("at most all of its height", 200, drawnHeight(bar));
		assertEquals(2, brtypes.size());
	}

	/**
	 * Draws the bar onto a 30 by 200 bitmap, then reads the height of the bounds that drawing gave
	 * its rate drawable.
	 */
	private static int drawnHeight(HistogramView bar) {
		bar.draw(new Canvas(Bitmap.createBitmap(30, 200, Bitmap.Config.ARGB_8888)));
		return bar.mRateBackground.getBounds().height();
	}
}
