// Stand-in for com.haibin.calendarview.CalendarView (the CalendarView library), which no registry
// serves. Only the members and listeners the app uses. It keeps a shown month inside a date range,
// the selected day, the scheme (marked) days, and a year view for picking a month. It draws a
// plain month grid (or the year's twelve months) and handles taps: a tap on a day selects it
// unless it is out of range or the intercept listener refuses it; in the year view the arrows
// change the year and a tap on a month shows that month and closes the year view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 7;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int minYear = 1900, minMonth = 1, minDay = 1;
    private int maxYear = 2099, maxMonth = 12, maxDay = 31;
    private int shownYear;
    private int shownMonth;
    private Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private boolean yearViewVisible;
    private int yearViewYear;

    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarSelectListener calendarSelectListener;
    private OnCalendarInterceptListener calendarInterceptListener;
    private OnYearViewChangeListener yearViewChangeListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        calendarInterceptListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    /** Limits the days that can be shown and selected; months are 1-12. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        if (monthIndex(shownYear, shownMonth) < monthIndex(minYear, minMonth)) {
            shownYear = minYear;
            shownMonth = minMonth;
        } else if (monthIndex(shownYear, shownMonth) > monthIndex(maxYear, maxMonth)) {
            shownYear = maxYear;
            shownMonth = maxMonth;
        }
        invalidate();
    }

    /** Today's year. */
    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return curMonth;
    }

    /** The selected day; all its fields are 0 when nothing is selected. */
    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void clearSingleSelect() {
        selected = new Calendar();
        invalidate();
    }

    /** Marks the days of the map; each key is the day's toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : new HashMap<>(schemeDates);
        invalidate();
    }

    /** Shows the day's month and selects the day, when it is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = dayOf(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        showMonth(year, month);
        selected = calendar;
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, false);
        }
        invalidate();
    }

    public void scrollToPre() {
        int index = monthIndex(shownYear, shownMonth) - 1;
        if (index >= monthIndex(minYear, minMonth)) {
            showMonth(index / 12, index % 12 + 1);
        }
    }

    public void scrollToNext() {
        int index = monthIndex(shownYear, shownMonth) + 1;
        if (index <= monthIndex(maxYear, maxMonth)) {
            showMonth(index / 12, index % 12 + 1);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return yearViewVisible;
    }

    /** Opens the year view on the given year, for picking a month. */
    public void showYearSelectLayout(int year) {
        yearViewYear = Math.max(minYear, Math.min(maxYear, year));
        if (!yearViewVisible) {
            yearViewVisible = true;
            if (yearViewChangeListener != null) {
                yearViewChangeListener.onYearViewChange(false);
            }
        }
        invalidate();
    }

    /**
     * This only moves the shown month and leaves the selected day as it was. In the library's
     * default select mode, a page change also selects a day of the new month and reports it to
     * onCalendarSelect with isClick false.
     */
    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        invalidate();
    }

    private static int monthIndex(int year, int month) {
        return year * 12 + month - 1;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Column (0 = Sunday) of the month's first day. */
    private static int firstColumn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    /** The day with its scheme mark, when the day has one. */
    private Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
        }
        return calendar;
    }

    private boolean isInRange(Calendar c) {
        long value = c.getYear() * 10000L + c.getMonth() * 100L + c.getDay();
        return value >= minYear * 10000L + minMonth * 100L + minDay
                && value <= maxYear * 10000L + maxMonth * 100L + maxDay;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight * ROWS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float rowH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        if (yearViewVisible) {
            drawYearView(canvas, rowH, textOffset);
            return;
        }
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], getPaddingLeft() + cellWidth * (i + 0.5f), getPaddingTop() + rowH / 2 - textOffset, textPaint);
        }
        int first = firstColumn(shownYear, shownMonth);
        int days = daysInMonth(shownYear, shownMonth);
        float radius = Math.min(cellWidth, rowH) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = getPaddingLeft() + cellWidth * (cell % 7 + 0.5f);
            float cy = getPaddingTop() + rowH * (cell / 7 + 1.5f);
            Calendar calendar = dayOf(shownYear, shownMonth, day);
            if (calendar.getScheme() != null) {
                fillPaint.setColor(calendar.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }
            boolean isSelected = calendar.toString().equals(selected.toString());
            if (isSelected) {
                fillPaint.setColor(0xFF3F8CFF);
                canvas.drawCircle(cx, cy, radius * 0.8f, fillPaint);
            }
            boolean isToday = shownYear == curYear && shownMonth == curMonth && day == curDay;
            textPaint.setColor(isSelected ? Color.WHITE : !isInRange(calendar) ? Color.LTGRAY
                    : isToday ? 0xFF3F8CFF : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, textPaint);
        }
    }

    private void drawYearView(Canvas canvas, float rowH, float textOffset) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        textPaint.setColor(Color.DKGRAY);
        canvas.drawText("<", getPaddingLeft() + width / 8, top + rowH / 2 - textOffset, textPaint);
        canvas.drawText(yearViewYear + "年", getPaddingLeft() + width / 2, top + rowH / 2 - textOffset, textPaint);
        canvas.drawText(">", getPaddingLeft() + width * 7 / 8, top + rowH / 2 - textOffset, textPaint);
        float monthHeight = rowH * (ROWS - 1) / 4;
        for (int month = 1; month <= 12; month++) {
            float cx = getPaddingLeft() + width / 3 * ((month - 1) % 3 + 0.5f);
            float cy = top + rowH + monthHeight * ((month - 1) / 3 + 0.5f);
            boolean inRange = monthIndex(yearViewYear, month) >= monthIndex(minYear, minMonth)
                    && monthIndex(yearViewYear, month) <= monthIndex(maxYear, maxMonth);
            boolean isShown = yearViewYear == shownYear && month == shownMonth;
            textPaint.setColor(!inRange ? Color.LTGRAY : isShown ? 0xFF3F8CFF : Color.DKGRAY);
            canvas.drawText(month + "月", cx, cy - textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            float y = event.getY() - getPaddingTop();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float rowH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
            if (yearViewVisible) {
                onYearViewTap(x, y, width, rowH);
            } else {
                onMonthTap(x, y, width, rowH);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void onMonthTap(float x, float y, float width, float rowH) {
        int row = (int) (y / rowH) - 1;
        int column = (int) (x / (width / 7));
        if (row < 0 || column < 0 || column > 6) {
            return;
        }
        int day = row * 7 + column - firstColumn(shownYear, shownMonth) + 1;
        if (day < 1 || day > daysInMonth(shownYear, shownMonth)) {
            return;
        }
        Calendar calendar = dayOf(shownYear, shownMonth, day);
        if (!isInRange(calendar)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (calendarInterceptListener != null && calendarInterceptListener.onCalendarIntercept(calendar)) {
            calendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selected = calendar;
        invalidate();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private void onYearViewTap(float x, float y, float width, float rowH) {
        if (y < rowH) {
            int year = yearViewYear + (x < width / 3 ? -1 : x > width * 2 / 3 ? 1 : 0);
            if (year != yearViewYear && year >= minYear && year <= maxYear) {
                yearViewYear = year;
                invalidate();
                if (yearChangeListener != null) {
                    yearChangeListener.onYearChange(year);
                }
            }
            return;
        }
        int row = (int) ((y - rowH) / (rowH * (ROWS - 1) / 4));
        int column = (int) (x / (width / 3));
        if (row > 3 || column < 0 || column > 2) {
            return;
        }
        int month = row * 3 + column + 1;
        if (monthIndex(yearViewYear, month) < monthIndex(minYear, minMonth)
                || monthIndex(yearViewYear, month) > monthIndex(maxYear, maxMonth)) {
            return;
        }
        yearViewVisible = false;
        shownYear = yearViewYear;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(yearViewYear, month);
        }
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(true);
        }
    }
}
