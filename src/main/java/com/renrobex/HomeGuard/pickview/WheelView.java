package com.renrobex.HomeGuard.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择器：显示当前项和上下相邻的项（带标签），上下拖动一行高度换一项；
 * cyclic时首尾相接，否则停在两端。
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private NumericWheelAdapter mAdapter;
	private String mLabel = "";
	private boolean mCyclic;
	private int mCurrentItem;
	private float mLastY;
	private int mItemHeight;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mItemHeight = (int) (mPaint.getTextSize() * 2);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		mAdapter = adapter;
		mCurrentItem = 0;
		invalidate();
	}

	public void setLabel(String label) {
		mLabel = label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/** 第index项：cyclic时取模，否则越界为-1 */
	private int itemIndex(int index) {
		int count = mAdapter.getItemsCount();
		if (mCyclic) {
			return (index % count + count) % count;
		}
		return index >= 0 && index < count ? index : -1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(mItemHeight * 3, widthMeasureSpec),
				resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mAdapter == null) {
			return;
		}
		float centerY = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = itemIndex(mCurrentItem + i);
			if (index < 0) {
				continue;
			}
			// 当前项黑色，相邻项灰色
			mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(mAdapter.getItem(index) + mLabel, getWidth() / 2f,
					centerY + i * mItemHeight, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mAdapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 向上拖一行换下一项，向下拖一行换上一项
			int rows = (int) ((mLastY - event.getY()) / mItemHeight);
			if (rows != 0) {
				mLastY -= rows * mItemHeight;
				int index = itemIndex(mCurrentItem + rows);
				if (index < 0) {
					index = rows > 0 ? mAdapter.getItemsCount() - 1 : 0;
				}
				mCurrentItem = index;
				invalidate();
			}
			break;
		}
		return true;
	}
}
