/*
 * Runs a follow-up step once an animation finishes. When an animation ends, it posts a SwapViews
 * runnable onto a container view of the activity, choosing the activity's class by order.
 * SwapViews has only a default branch, so running it changes no view.
 */
package com.renrobex.HomeGuard.utils;

import android.app.Activity;
import android.view.animation.Animation;

import com.renrobex.HomeGuard.ui.BiyibiActivity;
import com.renrobex.HomeGuard.ui.MainActivity;
import com.renrobex.HomeGuard.ui.NearbyPeople;
import com.renrobex.HomeGuard.ui.SendMasg;

//动画

public class DisplayNextView implements Animation.AnimationListener {
	int order;
	Activity ac;
	Object obj;

	public DisplayNextView(Activity ac, int order) {
		this.ac = ac;
		this.order = order;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		doSomethingOnEnd(order);
	}

	public void onAnimationRepeat(Animation animation) {
	}
	public void doSomethingOnEnd(int _order) {
		// order must match the activity's class: 1, 5 and 7 need a MainActivity, 4 a
		// BiyibiActivity, 6 a NearbyPeople and 8 a SendMasg, or the cast throws
		// ClassCastException; any other value does nothing.
		switch (_order) {
		case 1:
			((MainActivity)ac).viewSnsLayout.post(new SwapViews());
			break;
		case 4:
			((BiyibiActivity)ac).mSecondContainer.post(new SwapViews());
			break;
		case 5:
			((MainActivity)ac).viewSnsLayout.post(new SwapViews());
			break;
		case 6:
			((NearbyPeople)ac).mSecondContainer.post(new SwapViews());
			break;
		case 7:
			((MainActivity)ac).viewSnsLayout.post(new SwapViews());
			break;
		case 8:
			((SendMasg)ac).mSecondContainer.post(new SwapViews());
			break;
		default:
			break;
		}
	}

	private final class SwapViews implements Runnable {
		public void run() {
			// 目前没有需要切换的视图
			switch (DisplayNextView.this.order) {
			default:
				return;
			}
		}
	}
}
