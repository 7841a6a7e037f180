/*
 * Draws a six-by-seven month grid of day cells over a background image and turns a short tap into
 * a day selection that is reported to a listener. initCalendar sizes the cells from the screen
 * width, sets the image and builds the cells through MonthDisplayHelper. setYearMonth rebuilds the
 * cells for another month and redraws. One of these must run before the first draw, because helper
 * and the cells stay null until then. Cell sizes and text size are static, so all instances share
 * the values set last.
 */
package com.telnorix.custom.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.MonthDisplayHelper;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telnorix.R;

public class CalendarView extends ImageView {

	/**
	 * Filled by buildCells, one row per helper row; current-month cells in columns 0 and 6 become
	 * WeekendDayCell.
	 */
	DayCell[][] cells = new DayCell[6][7];
	/**
	 * Highlight painted behind the selected cell; its bounds follow the selected cell whenever the
	 * selection changes.
	 */
	Drawable bg = null;
	MonthDisplayHelper helper;
	private OnDateTouchListener listener = null;
	private int selectedDay;
	private static int cellWidth = 58;
	private int screenWidth = 0;
	private static int cellHeight = 53;
	private static int offsetY = 0;
	private static int offsetX = 0;
	private int screenHeight = 0;
	private float density = 0;
	private DayCell selectedCell = null;
	private static float textSize = 20;
	private int downY;
	private int downX;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bg = context.getResources().getDrawable(R.drawable.rili_select);
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		density = dm.density;
		// Integer division happens before the multiply: a width of 720 gives 2 * 20 = 40, a width
		// of 480 gives 20, and any width under 320 gives 0.
		textSize = (screenWidth / 320) * 20;
	}

	public int getSelectedDay() {
		return selectedDay;
	}

	public void initCalendar(int year, int month, int day) {
		selectedDay = day;
		// A width of 720 gives 102-pixel columns; the leftover pixels stay unused at the right
		// edge.
		cellWidth = screenWidth / 7;
		// Scales a 480-pixel-high grid drawn for a 638-pixel width to the screen, then splits it
		// into six rows: a width of 720 gives 480 / 0.886 / 6 ≈ 90.
		cellHeight = (int) (480 / (638f / screenWidth) / 6);
		setImageResource(R.drawable.rili);
		helper = new MonthDisplayHelper(year, month);
		buildCells(day);
	}

	public void setOnDateTouchListener(OnDateTouchListener listener) {
		this.listener = listener;
	}

	public int getYear() {
		return helper.getYear();
	}

	public void setYearMonth(int year, int month, int selectedDay) {
		helper = new MonthDisplayHelper(year, month);
		buildCells(selectedDay);
		invalidate();
	}

	public int getMonth() {
		return helper.getMonth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawn before the cells so the day numbers sit on top of the highlight.
		if (bg != null && selectedCell != null) {
			bg.draw(canvas);
		}
		for (DayCell[] ds : cells) {
			for (DayCell c : ds) {
				c.draw(canvas);
			}
		}
	}

	private void buildCells(int selectedDay) {
		this.selectedDay = selectedDay;
		// Cleared first so that a day missing from the new month leaves no selection, and onDraw
		// then skips the highlight.
		this.selectedCell = null;
		DayInfo[][] dis = new DayInfo[6][7];
		// kind 0: day of the current month, -1: leading day of the first row, 1: other trailing days
		for (int i = 0; i < dis.length; i++) {
			int[] days = helper.getDigitsForRow(i);
			for (int j = 0; j < days.length; j++) {
				if (helper.isWithinCurrentMonth(i, j)) {
					dis[i][j] = new DayInfo(this, days[j], 0);
				} else if (i == 0) {
					dis[i][j] = new DayInfo(this, days[j]);
				} else {
					dis[i][j] = new DayInfo(this, days[j], 1);
				}
			}
		}
		// One rectangle slides across the grid, and each cell gets its own copy of it; without the
		// copy, every cell would share the final position.
		Rect rect = new Rect(offsetX, offsetY, cellWidth + offsetX, cellHeight + offsetY);
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				if (dis[i][j].kind == 0) {
					if (j == 0 || j == 6) {
						cells[i][j] = new WeekendDayCell(this, screenHeight, density, dis[i][j].day, new Rect(rect), textSize, getMonth());
					} else {
						cells[i][j] = new DayCell(screenHeight, density, dis[i][j].day, new Rect(rect), textSize, getMonth(), Color.rgb(0xff, 0xff, 0xff));
					}
				} else {
					if (dis[i][j].kind == -1) {
						cells[i][j] = new OtherMonthDayCell(this, screenHeight, density, dis[i][j].day, new Rect(rect), textSize, getMonth(), Color.rgb(0x62, 0x62, 0x62));
					} else {
						cells[i][j] = new OtherMonthDayCell(this, screenHeight, density, dis[i][j].day, new Rect(rect), textSize, getMonth(), Color.rgb(0x61, 0x61, 0x61));
					}
				}
				rect.offset(cellWidth, 0);
				// Only current-month days can match, so a trailing "1" from the next month is
				// never selected.
				if (dis[i][j].day == selectedDay && dis[i][j].kind == 0) {
					this.selectedCell = cells[i][j];
					bg.setBounds(selectedCell.getBounds());
				}
			}
			// Moves down one row and puts the rectangle back in column 0 for the next row.
			rect.offset(0, cellHeight);
			rect.left = offsetX;
			rect.right = offsetX + cellWidth;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true for ACTION_DOWN keeps later events of the gesture, including ACTION_UP,
		// coming to this view.
		boolean isHandled = true;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			int upX = (int) event.getX();
			int upY = (int) event.getY();
			// A tap counts only if it stays within one cell height vertically and strictly under
			// one cell width horizontally: with 102-pixel cells, 101 pixels passes and 102 fails.
			if (Math.abs(upY - downY) <= cellHeight) {
				if (Math.abs(upX - downX) < cellWidth && listener != null) {
					for (DayCell[] ds : cells) {
						for (DayCell c : ds) {
							if (c.contains((int) event.getX(), (int) event.getY())) {
								selectedCell = c;
								bg.setBounds(c.getBounds());
								// Also whitens an other-month cell when it is tapped, and the
								// redraw comes before the listener is told.
								c.color = Color.rgb(0xff, 0xff, 0xff);
								selectedDay = c.getDay();
								invalidate();
								listener.onTouch(c);
							}
						}
					}
				}
			} else {
				// a vertical move larger than one cell is left unhandled
				isHandled = false;
			}
		}
		return isHandled;
	}
}
