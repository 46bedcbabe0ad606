/*
 * Checks MainActivity's menu grid and the screens it opens. Each grid position must start an
 * activity whose own layout has the expected view. Nine screens must each register exactly one
 * receiver for an action named after their class while resumed, and none once destroyed.
 */
package com.renrobex.HomeGuard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.HostTest;
import com.renrobex.HomeGuard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(HomeGuardTestRunner.class)
public class MainActivityTest extends HostTest {

	@Test
	public void everyEntryOpensItsScreenWithItsLayout() {
		// a view of each screen's own layout, in the menu's order
		int[] views = { R.id.runtime, R.id.internet_arrow1, R.id.btn_send, R.id.listview1, R.id.listview2,
				R.id.nearby_back, R.id.biyibi_go, R.id.biyibi_list_back, R.id.follow_list_back, R.id.message_clear,
				R.id.submit_imageview, R.id.use_time_ok };
		// setup() runs create, start and resume, so the grid is laid out and its click listener is
		// set.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.gridview);
		// Grid position i must open the screen that holds views[i]; the array has 12 entries, one
		// per menu item.
		for (int i = 0; i < views.length; i++) {
			grid.performItemClick(null, i, i);
			Intent screen = shadowOf(main).getNextStartedActivity();
			// The class named by the intent is built with that intent, as the system would start
			// it.
			Activity opened = Robolectric.buildActivity(screenClass(screen), screen).setup().get();
			// The message names the screen whose layout lacked the view.
			assertNotNull(screen.getComponent().getClassName(), opened.findViewById(views[i]));
		}
	}

	/**
	 * The cast is unchecked; a class that is not an Activity fails later, when it is built.
	 */
	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> screenClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// An unknown class name fails the test instead of being skipped.
			throw new AssertionError(e);
		}
	}

	@Test
	public void eachScreenHearsItsActionOnceWhileResumedAndNotOnceClosed() {
		// Nine screens.
		for (Class<? extends Activity> screen : Arrays.asList(UseInfo.class, InternetAddiction.class, SendMasg.class,
				NearbyPeople.class, ComparisonActivity.class, FollowActivity.class, Advice.class, BiyibiActivity.class,
				BiyibiListActivity.class)) {
			// Each screen listens for an action equal to its own class name.
			Intent action = new Intent(screen.getName());
			// The extra pause and resume check that resuming again does not register a second
			// receiver.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup().pause().resume();
			assertEquals(screen.getName(), 1, shadowOf(app).getReceiversForIntent(action).size());
			// After destroy no receiver may remain for the action, or it would leak past the
			// screen.
			controller.pause().stop().destroy();
			assertEquals(screen.getName(), 0, shadowOf(app).getReceiversForIntent(action).size());
		}
	}
}
