package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 柱状图的一根柱子：setProgress后从0长到所占高度的比例（最多占满），柱顶显示setTime的文字。
 * orientation为1时竖直向上长，否则水平向右长。
 */
public class HistogramView extends View {

	Drawable mRateBackground;
	private int mOrientation;
	private double mProgress;
	double mRate;// 已长到的比例
	private String mTime;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Runnable mGrow = new Runnable() {
		@Override
		public void run() {
			mRate = Math.min(mRate + 0.05, mProgress);
			invalidate();
			if (mRate < mProgress) {
				postDelayed(this, 20);
			} else {
				onGrown();
			}
		}
	};

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.WHITE);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setRateBackgroundId(int id) {
		mRateBackground = getResources().getDrawable(id);
		invalidate();
	}

	public void setOrientation(int orientation) {
		mOrientation = orientation;
		invalidate();
	}

	public void setProgress(double progress) {
		mProgress = Math.min(progress, 1);
		mRate = 0;
		removeCallbacks(mGrow);
		post(mGrow);
	}

	public void setTime(String time) {
		mTime = time;
		invalidate();
	}

	/** 柱子长满后调用 */
	protected void onGrown() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		int top = mOrientation == 1 ? h - (int) (h * mRate) : 0;
		if (mRateBackground != null) {
			mRateBackground.setBounds(0, top, mOrientation == 1 ? w : (int) (w * mRate), h);
			mRateBackground.draw(canvas);
		}
		if (mTime != null) {
			// 白字画在柱子里的顶部，太宽时缩小
			float size = mPaint.getTextSize();
			float tw = mPaint.measureText(mTime);
			if (tw > w) {
				mPaint.setTextSize(size * w / tw);
			}
			canvas.drawText(mTime, w / 2f, Math.min(h, top + mPaint.getTextSize() + 4), mPaint);
			mPaint.setTextSize(size);
		}
	}
}
