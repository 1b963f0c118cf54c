/*
 * A bottom dialog with five wheel columns (year, month, day, hour, minute) that edit one shared
 * Calendar within a start and end bound. Turning any wheel updates that Calendar and then calls
 * refreshColumns, which pulls the time back inside the bounds and rebuilds every column's range.
 * The show flags and the end limit are read only in show and refreshColumns, so set them before
 * show. Confirm passes the time formatted as yyyy-MM-dd HH:mm to the handler; every dismissal also
 * calls handler.dismiss.
 */
package com.cyleto.erp.view.calendarView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyleto.erp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的年月日时分选择框，只能选开始时间和结束时间之间的时间，结果格式yyyy-MM-dd HH:mm
 */
public class CustomDatePicker {
    /**
     * The same pattern parses the constructor and show arguments and formats the result, so input
     * and output strings share one shape.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * The single editable value; all column edits, clamping and the confirmed result go through
     * it.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();
    private final Dialog datePickerDialog;
    /**
     * Indexes 0 to 4 are year, month, day, hour and minute; this order must match both the ids
     * list and both fields lists.
     */
    private final DatePickerView[] pickers = new DatePickerView[5];
    private final TextView tvCancle;
    private final TextView tvClear;
    /**
     * When false, getEnd moves the upper bound 100 years past the given end time.
     */
    private boolean limitEndTime = true;
    private boolean showTime = true;
    private boolean showDay = true;
    private OnClearListener onClearListener;

    public interface ResultHandler {
        void handle(String time);

        void dismiss();
    }

    public interface OnClearListener {
        void onClear();
    }

    /**
     * Null or unparsable start or end strings fall back to the current time through parse. The
     * layout must provide the five wheel ids and the three TextViews that are looked up below.
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startTime, String endTime) {
        this.context = context;
        this.handler = handler;
        startCalendar.setTimeInMillis(parse(startTime));
        endCalendar.setTimeInMillis(parse(endTime));

        datePickerDialog = new Dialog(context, R.style.time_dialog);
        datePickerDialog.setCancelable(true);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.scroll_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog window is given the full screen pixel width so the sheet spans the bottom
        // edge.
        p.width = d.widthPixels;
        window.setAttributes(p);
        // Runs on every dismissal (cancel, clear, confirm or back press), so handler.dismiss is
        // also called after handle.
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CustomDatePicker.this.handler.dismiss();
            }
        });

        int[] ids = {R.id.one_pv, R.id.tow_pv, R.id.three_pv, R.id.four_pv, R.id.five_pv};
        final int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local so each listener keeps its own column index.
            final int column = i;
            pickers[i] = (DatePickerView) datePickerDialog.findViewById(ids[i]);
            pickers[i].setIsLoop(false);
            pickers[i].setOnSelectListener(new DatePickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    int value = Integer.parseInt(text);
                    // Wheels show months from 01 to 12, but Calendar.MONTH counts from 0, so the
                    // displayed value is reduced by one.
                    if (fields[column] == Calendar.MONTH) value -= 1;
                    if (fields[column] == Calendar.DAY_OF_MONTH) {
                        selectedCalendar.set(Calendar.DAY_OF_MONTH, value);
                    } else {
                        // 先把日设为1，防止换月时日期溢出到下个月
                        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
                        // Example: from Jan 31, choosing month 02 saves day 31, sets day 1, sets
                        // February, then restores min(31, 28) = 28, giving Feb 28 instead of
                        // rolling over into March.
                        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        selectedCalendar.set(fields[column], value);
                        selectedCalendar.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    // The change can push the time outside the bounds or change a column's valid
                    // range, so every column is rebuilt after each pick.
                    refreshColumns();
                }
            });
        }
        TextView tvSelect = (TextView) datePickerDialog.findViewById(R.id.tv_select);
        tvCancle = (TextView) datePickerDialog.findViewById(R.id.tv_cancle);
        tvClear = (TextView) datePickerDialog.findViewById(R.id.tv_clear);
        tvClear.setVisibility(View.GONE);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
                // The listener runs after dismiss was requested; handle is not called on this
                // path.
                if (onClearListener != null) onClearListener.onClear();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handle runs before dismiss, so the handler gets the time before its dismiss
                // callback.
                CustomDatePicker.this.handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedCalendar.getTime()));
                datePickerDialog.dismiss();
            }
        });
    }

    private long parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            // Covers both unparsable text and a null argument, so callers never get an exception
            // from here.
            return System.currentTimeMillis();
        }
    }

    /**
     * 为false时不限制结束时间
     */
    public void isLimitEndTime(boolean isLimitEndTime) {
        this.limitEndTime = isLimitEndTime;
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        this.showTime = show;
    }

    /**
     * 是否显示日、时和分，都不显示时只选年月
     */
    public void showSpecificTime1(boolean show) {
        // Setting both to false leaves only the year and month wheels, and show then pins the day
        // to 1.
        this.showTime = show;
        this.showDay = show;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    /**
     * Takes a View visibility constant; the clear button starts out hidden (GONE).
     */
    public void setTvClearVisibility(int visibility) {
        tvClear.setVisibility(visibility);
    }

    public void setTvCancleVisibility(int visibility) {
        tvCancle.setVisibility(visibility);
    }

    /**
     * 显示选择框，time是初始选中的时间（yyyy-MM-dd HH:mm）
     */
    public void show(String time) {
        // The initial time is clamped later by refreshColumns, so a value outside the bounds opens
        // at the nearest bound.
        selectedCalendar.setTimeInMillis(parse(time));
        if (!showTime) {
            // Hidden hour and minute columns are zeroed so the confirmed string carries 00:00
            // instead of a leftover time.
            selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
            selectedCalendar.set(Calendar.MINUTE, 0);
        }
        if (!showDay) selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        pickers[2].setVisibility(showDay ? View.VISIBLE : View.GONE);
        pickers[3].setVisibility(showTime ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(showTime ? View.VISIBLE : View.GONE);
        // Columns must be rebuilt before the dialog appears so the wheels show the clamped
        // selection.
        refreshColumns();
        datePickerDialog.show();
    }

    private Calendar getEnd() {
        if (limitEndTime) return endCalendar;
        // Cloned so that extending the range never changes the stored endCalendar.
        Calendar end = (Calendar) endCalendar.clone();
        end.add(Calendar.YEAR, 100);
        return end;
    }

    /**
     * 把选中时间限制在范围内，再按选中的年月日重新生成各列的数据
     */
    private void refreshColumns() {
        // Computed once per refresh so the clamp and the column limits use the same upper bound.
        Calendar end = getEnd();
        // Clamping comes first so every selected field lies inside the ranges built below.
        if (selectedCalendar.before(startCalendar)) selectedCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        if (selectedCalendar.after(end)) selectedCalendar.setTimeInMillis(end.getTimeInMillis());
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        // Each flag stays true only while all higher fields equal the start or end value; only
        // then does that bound limit the current column.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int min = selectedCalendar.getActualMinimum(field);
            int max = selectedCalendar.getActualMaximum(field);
            // The year range always comes from the two bounds, because a Calendar's actual year
            // maximum has nothing to do with the picker's limits.
            if (field == Calendar.YEAR) {
                min = startCalendar.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                if (atStart) min = startCalendar.get(field);
                if (atEnd) max = end.get(field);
            }
            int value = selectedCalendar.get(field);
            // Example: start 2020-03-15, end 2024-06-20, selected 2020-05-10. The year matches the
            // start, so months begin at 03; May differs from March, so days run from the month's
            // full 01 to 31.
            atStart = atStart && value == startCalendar.get(field);
            atEnd = atEnd && value == end.get(field);
            // The month label adds 1 to the 0-based Calendar value, which onSelect undoes.
            int shift = field == Calendar.MONTH ? 1 : 0;
            List<String> data = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Years are printed as plain numbers and all other fields with two digits, which
                // keeps Integer.parseInt in onSelect working.
                data.add(String.format(Locale.CHINA, field == Calendar.YEAR ? "%d" : "%02d", v + shift));
            }
            pickers[i].setData(data);
            // The clamp keeps value inside min..max, so this index is always valid for the new
            // list.
            pickers[i].setSelected(value - min);
            // A column with a single possible value is locked so it cannot be dragged.
            pickers[i].setCanScroll(data.size() > 1);
        }
    }
}
