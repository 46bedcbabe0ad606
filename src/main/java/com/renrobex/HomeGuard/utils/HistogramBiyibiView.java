package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

/**
 * 比一比的柱子：长满后通知ComparisonActivity（brtype 2060）
 */
public class HistogramBiyibiView extends HistogramView {

	public HistogramBiyibiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onGrown() {
		Intent intent = new Intent("com.renrobex.HomeGuard.ui.ComparisonActivity");
		intent.putExtra("brtype", ApplicationMode.NOTIFYCOUNT);
		getContext().sendBroadcast(intent);
	}
}
