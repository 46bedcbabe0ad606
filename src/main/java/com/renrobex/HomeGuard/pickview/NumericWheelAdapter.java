package com.renrobex.HomeGuard.pickview;

/**
 * 滚轮的数字项：min到max
 */
public class NumericWheelAdapter {
	private int mMin;
	private int mMax;

	public NumericWheelAdapter(int min, int max) {
		mMin = min;
		mMax = max;
	}

	public int getItemsCount() {
		return mMax - mMin + 1;
	}

	public String getItem(int index) {
		return String.valueOf(mMin + index);
	}
}
