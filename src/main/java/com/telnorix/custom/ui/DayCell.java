/*
 * Holds one calendar day's bounds, number and paint, and draws the number centered in the bounds,
 * with a month name rotated 90 degrees on day 1. The constructor measures the centering offsets
 * once, and draw changes the paint for the label and then restores it for the number.
 */
package com.telnorix.custom.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.telnorix.youxing.util.Utils;

/**
 * 单元格（一天的）
 * 
 */
public class DayCell {

	protected Rect bounds = null;

	protected int day = 1;

	public Paint paint = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

	protected int monthIndex = 0;

	int textOffsetX;

	int textOffsetY;
	int color;
	float textSize;
	private int screenWidth;
	private float scale;

	public DayCell(int screenWidth, float scale, int day, Rect rect,
			float textSize, int monthIndex, int color) {
		this(screenWidth, scale, day, rect, textSize, false, monthIndex, color);
	}

	public DayCell(int screenWidth, float scale, int day, Rect rect,
			float textSize, boolean isBold, int monthIndex, int color) {
		this.screenWidth = screenWidth;
		this.scale = scale;
		this.day = day;
		this.monthIndex = monthIndex;
		this.bounds = rect;
		this.color = color;
		this.paint.setTextSize(textSize); // 此方法是设置一段文本的字体大小
		this.textSize = textSize;
		this.paint.setColor(this.color); // 用于设置绘图的颜色
		if (isBold) {
			this.paint.setFakeBoldText(true); // 用于设置粗体文本
		}
		float dayLen = paint.measureText(String.valueOf(this.day));// 用于度量所选字符串的大小并返回它的宽度
		// Half the number's width, so drawing at centerX minus this centers it horizontally.
		textOffsetX = ((int) dayLen) / 2;
		// ascent is negative, so -ascent + descent is the text height, and adding half of it to
		// centerY sets the glyphs around the middle; for example, ascent -30 and descent 8 give
		// 19.
		textOffsetY = ((int) (-paint.ascent() + paint.descent())) / 2;
	}

	/**
	 * An index outside 0 to 11 matches no case and returns null.
	 */
	private String monthName(int month) {
		String monthname = null;
		switch (month) {
		case 0:
			monthname = "January";
			break;
		case 1:
			monthname = "February";
			break;
		case 2:
			monthname = "March";
			break;
		case 3:
			monthname = "April";
			break;
		case 4:
			monthname = "May";
			break;
		case 5:
			monthname = "June";
			break;
		case 6:
			monthname = "July";
			break;
		case 7:
			monthname = "August";
			break;
		case 8:
			monthname = "September";
			break;
		case 9:
			monthname = "October";
			break;
		case 10:
			monthname = "November";
			break;
		case 11:
			monthname = "December";
			break;
		}
		return monthname;
	}

	public int getDay() {
		return this.day;
	}

	protected void draw(Canvas g) {
		// At this point the paint holds the cell's own color, because the constructor and the end
		// of each draw set it, so a cell whose color is either grey gets no month label.
		if (this.day == 1
				&& this.paint.getColor() != Color.rgb(98, 98, 98)
				&& this.paint.getColor() != Color.rgb(97, 97, 97)) {// 每月第一天旋转绘制月份名称
			this.paint.setColor(Color.rgb(98, 98, 98));
			// For example, a 1080-pixel-wide screen gives 1080 / 480 = 2 in integer division, so
			// the label size is 20.
			this.paint.setTextSize((screenWidth /480)* 10);// 此方法是设置一段文本的字体大小
			drawRotatedText(g, monthName(this.monthIndex), this.bounds.left + Utils.getScale(scale, 5),
					this.bounds.top + Utils.getScale(scale, 2), this.paint, 90F);
		}
		// 绘制日历数字
		this.paint.setColor(color); // 用于设置绘图的颜色
		// Restoring both color and size undoes the label's changes, so the number keeps the
		// constructor's settings.
		this.paint.setTextSize(textSize);
		g.drawText(String.valueOf(this.day), this.bounds.centerX()
				- this.textOffsetX, this.bounds.centerY() + this.textOffsetY,
				this.paint);
	}

	/**
	 * Rotating back afterwards keeps later drawing on the canvas upright, and an angle of zero
	 * skips both rotations.
	 */
	void drawRotatedText(Canvas canvas, String s, float x, float y,
			Paint paint, float angle) {
		if (angle != 0.0f)
			canvas.rotate(angle, x, y);
		canvas.drawText(s, x, y, paint);
		if (angle != 0.0f)
			canvas.rotate(-angle, x, y);
	}

	public boolean contains(int x, int y) {
		return this.bounds.contains(x, y);
	}

	public Rect getBounds() {
		return this.bounds;
	}

	@Override
	public String toString() {
		return String.valueOf(this.day) + "(" + this.bounds.toString() + ")";
	}
}
