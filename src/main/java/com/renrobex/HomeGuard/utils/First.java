/*
 * Draws a bar chart of chat, game, web and video time, with a category label under each bar and a
 * time label above it. The data lives in static fields shared by every First instance. getDate
 * stores the size and getDate2 stores the times, and both must run before onDraw reads them.
 * onDraw turns each time into a bar height capped at twelve hours and formats its label through
 * formatSecond.
 */
package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

public class First extends View {
	private Paint myPaint;
	static int height;
	static int width;
	float talkBarHeight;
	float gameBarHeight;
	float webBarHeight;
	float videoBarHeight;
	static float talktime;
	static float gametime;
	static float webtime;
	static float videotime;
	static String time1;
	static String time2;
	static String time3;
	static String time4;
	
	static BigDecimal talkHours;
	static BigDecimal gameHours;
	static BigDecimal webHours;
	static BigDecimal videoHours;
	
	public First(Context context) {
		super(context);
	}

	public First(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * height and width start at 0, and onDraw computes every coordinate from them, so without this
	 * call the chart collapses.
	 */
	public static void getDate(int h, int w) {
		height = h;
		width = w;
		System.out.println(width);
		System.out.println(height);
	}
	/**
	 * Each count is divided by 60 and read as minutes; for example, game 20 gives 0.33333334
	 * hours, and gameHours rounds it half-up to 0.33.
	 */
	public static void getDate2(int talk, int game, int web, int video) {
		talktime = talk / 60f;
		gametime = game / 60f;
		webtime = web / 60f;
		videotime = video / 60f;

		talkHours = new BigDecimal(talktime);
		talkHours = talkHours.setScale(2, BigDecimal.ROUND_HALF_UP);
		gameHours = new BigDecimal(gametime);
		gameHours = gameHours.setScale(2, BigDecimal.ROUND_HALF_UP);
		webHours = new BigDecimal(webtime);
		webHours = webHours.setScale(2, BigDecimal.ROUND_HALF_UP);
		videoHours = new BigDecimal(videotime);
		videoHours = videoHours.setScale(2, BigDecimal.ROUND_HALF_UP);
		if (videoHours == null) {
			time4 = "";
		} else {
			time4 = videoHours + "h";
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		myPaint = new Paint();
	

		// Below 12 hours a chat bar grows by height/40 per hour and the other bars by height/20;
		// at 12 or more, each bar takes the fixed int height*5400/8000. With height 1000, game 6h
		// gives 300, chat 6h gives 150 and 12h gives 675.
		if (talktime >= 12) {
			talkBarHeight = height * 50 * 108 / 8000;
		} else {
			talkBarHeight = talktime * height * 6 / 240;
		}
		if (gametime >= 12) {
			gameBarHeight = 50 * height * 108 / 8000;
		} else {
			gameBarHeight = gametime * height * 6 / 120;
		}
		if (webtime >= 12) {
			webBarHeight = 50 * height * 108 / 8000;
		} else {
			webBarHeight = webtime * height * 6 / 120;
		}
		if (videotime >= 12) {
			videoBarHeight = 50 * height * 108 / 8000;
		} else {
			videoBarHeight = videotime * height * 6 / 120;
		}
		// If getDate2 has not run, the BigDecimals are still null, so the labels stay empty and
		// the bar heights use the default 0.
		if (talkHours == null) {
			time1 = "";
		} else {
			String timeOne = talkHours.toString();
			double timeOneDouble = Double.valueOf(timeOne);
			
			// The chat label switches to "超过12小时" at 12 whole hours, but game, web and video use >
			// 12, so 12.5 game hours still prints "12时30分".
			int wholeHoursOne = (int) timeOneDouble;
			if (wholeHoursOne >= 12) {
				time1 = "超过12小时";
			} else {
				time1 = formatSecond(timeOneDouble * 60);
			}

		}
		if (gameHours == null) {
			time2 = "";
		} else {
			String timeTwo = gameHours.toString();
			double timeTwoDouble = Double.valueOf(timeTwo);
			
			int wholeHoursTwo = (int) timeTwoDouble;
			if (wholeHoursTwo > 12) {
				time2 = "超过12小时";
			} else {
				time2 = formatSecond(timeTwoDouble * 60);
			}

		}
		if (webHours == null) {
			time3 = "";
		} else {
			String timeThree = webHours.toString();
			double timeThreeDouble = Double.valueOf(timeThree);
			int wholeHoursThree = (int) timeThreeDouble;
			if (wholeHoursThree > 12) {
				time3 = "超过12小时";
			} else {
				time3 = formatSecond(timeThreeDouble * 60);
			}

		}
		if (videoHours == null) {
			time4 = "";
		} else {
			String timeFour = videoHours.toString();
			double timeFourDouble = Double.valueOf(timeFour);
			
			int wholeHoursFour = (int) timeFourDouble;
			if (wholeHoursFour > 12) {
				time4 = "超过12小时";
			} else {
				time4 = formatSecond(timeFourDouble * 60);
			}
		}
		// 1.x坐标轴
		canvas.drawLine(width * 1 / 10, height * 7 / 10 - 20, width, height
				* 7 / 10 - 10, myPaint);// 横坐标
		// 2.标签分类
		int labelX[] = { width * 1 / 9, width * 3 / 9, width * 5 / 9,
				width * 7 / 9, width * 9 / 10 };// 各标签的x坐标
		myPaint.setTextSize(30.0f);
		myPaint.setColor(Color.WHITE);
		String time[] = { "聊天", "游戏", "网络", "视频" };// 内容
		for (int i = 0; i < time.length; i++) {
			canvas.drawText(time[i], labelX[i], height * 7 / 10 + 20, myPaint);
		}
		// 设置柱状图
		myPaint.setTextSize(20.0f);
		// Every bar's bottom is fixed at height*7/10-15 and its top is raised by its bar height;
		// for example, the game bar spans x from width*3/9 to width*39/90-20.
		myPaint.setColor(Color.WHITE);
		myPaint.setStyle(Paint.Style.FILL);

		// 聊天柱状图
		Rect rect1 = new Rect(width * 1 / 10, (int) (height * 7 / 10
				- talkBarHeight), width * 1 / 5 - 20, height * 7 / 10 - 15);
		canvas.drawRect(rect1, myPaint);
		// 游戏柱状图
		Rect rect2 = new Rect(width * 3 / 9, (int) (height * 7 / 10
				- gameBarHeight), width * 39 / 90 - 20, height * 7 / 10 - 15);
		canvas.drawRect(rect2, myPaint);
		// 网络柱状图
		Rect rect3 = new Rect(width * 5 / 9, (int) (height * 7 / 10
				- webBarHeight), width * 59 / 90 - 20, height * 7 / 10 - 15);
		canvas.drawRect(rect3, myPaint);
		// 视频柱状图
		Rect rect4 = new Rect(width * 7 / 9, (int) (height * 7 / 10
				- videoBarHeight), width * 79 / 90 - 20, height * 7 / 10 - 15);
		canvas.drawRect(rect4, myPaint);
	
		// 柱状图上写的字
		myPaint.setColor(Color.WHITE);
		// Each time label starts at its bar's left edge, 15 px above the bar's top, so it rises
		// with the bar.
		canvas.drawText(time1, width * 1 / 10,
				(int) (height * 7 / 10 - talkBarHeight) - 15, myPaint);
		canvas.drawText(time2, width * 3 / 9,
				(int) (height * 7 / 10 - gameBarHeight) - 15, myPaint);
		canvas.drawText(time3, width * 5 / 9,
				(int) (height * 7 / 10 - webBarHeight) - 15, myPaint);
		canvas.drawText(time4, width * 7 / 9,
				(int) (height * 7 / 10 - videoBarHeight) - 15, myPaint);
	}
	
	/**
	 * second must be a boxed Double holding minutes, or the cast throws ClassCastException, and
	 * null returns "0分"; for example, 90.0 gives "1时30分" and 45.0 gives "45分".
	 */
	public static String formatSecond(Object second) {
		String html = "0分";
		if (second != null) {
			// Minutes are rounded to the nearest whole one: 0.33 hours times 60 is 19.8 minutes,
			// which shows as "20分".
			Double m = (double) Math.round((Double) second);
			Integer hours = (int) (m / 60);
			Integer minu = (int) (m - hours * 60);
			html = hours > 0 ? String.format("%1$,d时%2$,d分", hours, minu)
					: String.format("%1$,d分", minu);
		}
		return html;
	}
}
