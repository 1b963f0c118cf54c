/*
 * Builds bottom-docked date and time picker dialogs with the pickerview library and writes the
 * chosen time back to a TextView. Each overload fills in more and hands off to the next: the
 * TextView forms derive which of the six columns to show and the select and clear callbacks from
 * the format string. The string form parses the starting time. The Calendar form checks the column
 * mask, works out the selectable range, styles and builds the picker and sets its starting date.
 * Callers receive an unshown picker.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.cyleto.erp.R;
import com.quick.core.util.common.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * description :时间选择器类
 */

public class TimeUtils {
    /**
     * 24小时
     */
    public static String DateFormat_24 = "yyyy-MM-dd HH:mm:ss";
    /**
     * 年月日
     */
    public static String yyyyMMdd = "yyyy-MM-dd";
    /**
     * 年月日时分
     */
    public static String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";

    /**
     * 时间选择器
     *
     * @param activity
     * @param title          标题
     * @param tv             回填显示日期TextView
     * @param CalendarType   显示类型 如月份=Calendar.MONTH;年=Calendar.YEAR
     * @param BeforeOffset   显示初始日期前偏移CalendarType量
     * @param LaterOffset    显示初始日期后偏移CalendarType量
     * @param dateFormatting 日期格式
     * @return TimePickerView
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv, int CalendarType, int BeforeOffset, int LaterOffset, @Nullable String dateFormatting) {
        // An empty time string makes the picker start at the current time.
        return createTimePicker(activity, title, tv, "", CalendarType, BeforeOffset, LaterOffset, dateFormatting);
    }

    /**
     * 时间选择器
     *
     * @param activity
     * @param title          标题
     * @param tv             回填显示日期TextView
     * @param content        原始时间
     * @param CalendarType   显示类型 如月份=Calendar.MONTH;年=Calendar.YEAR
     * @param BeforeOffset   显示初始日期前偏移CalendarType量
     * @param LaterOffset    显示初始日期后偏移CalendarType量
     * @param dateFormatting 日期格式，决定显示的年月日时分秒项
     * @return TimePickerView
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv, String content, int CalendarType, int BeforeOffset, int LaterOffset, @Nullable String dateFormatting) {
        // Columns are year, month, day, hour, minute, second. yyyyMMdd shows only the date,
        // yyyyMMddHHmm drops seconds, and any other format, null included, shows all six.
        boolean[] type = new boolean[]{true, true, true, true, true, true};
        if (yyyyMMdd.equals(dateFormatting)) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (yyyyMMddHHmm.equals(dateFormatting)) {
            type = new boolean[]{true, true, true, true, true, false};
        }


        // A clear listener is always passed from here, so these pickers show 清除 on the cancel
        // button, and pressing it empties the TextView's text.
        return createTimePicker(activity, title, tv, content, CalendarType, BeforeOffset, LaterOffset, dateFormatting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText("");
            }
        }, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The text is formatted to match the chosen format, and the selected time is
                // stored as epoch milliseconds under the R.id.tagKey tag in every case.
                if (yyyyMMdd.equals(dateFormatting)) {
                    tv.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                    tv.setTag(R.id.tagKey, date.getTime());
                } else if (yyyyMMddHHmm.equals(dateFormatting)) {
                    tv.setText(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                    tv.setTag(R.id.tagKey, date.getTime());
                } else {
                    tv.setText(DateUtil.convertDate(date, DateUtil.DateFormat_24));
                    tv.setTag(R.id.tagKey, date.getTime());
                }
            }
        }, type);
    }

    /**
     * 时间选择器
     *
     * @param activity
     * @param title          标题
     * @param tv             回填显示日期TextView
     * @param timeStr        原始时间
     * @param CalendarType   显示类型 如月份=Calendar.MONTH;年=Calendar.YEAR
     * @param BeforeOffset   显示初始日期前偏移CalendarType量
     * @param LaterOffset    显示初始日期后偏移CalendarType量
     * @param type           时间日期类型 true 表示显示
     *                       type[0] 年
     *                       type[1] 月
     *                       type[2] 日
     *                       type[3] 时
     *                       type[4] 分
     *                       type[5] 秒
     * @param onClearListener 清除监听
     * @return TimePickerView
     */
    public static TimePickerView createTimePicker(Activity activity, String title, TextView tv, String timeStr,
                                                  int CalendarType, int BeforeOffset, int LaterOffset, @Nullable String dateFormatting,
                                                  View.OnClickListener onClearListener, OnTimeSelectListener listener, boolean[] type) {
        // A null dateFormatting falls back to DateFormat_24, and timeStr must be in that same
        // format to be parsed.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatting != null ? dateFormatting : DateFormat_24);
        Date date = null;
        try {
            if (!timeStr.equals("")) {
                date = sdf.parse(timeStr);
            }
        } catch (ParseException e) {
            // An unparsable string leaves date null, so the picker starts at the current time.
            e.printStackTrace();
        } finally {
            //控件默认时间
            Calendar selectedDate = Calendar.getInstance();
            if (date != null) {
                selectedDate.setTime(date);
            }
            // Returning from finally discards any exception from the try block, so a null timeStr,
            // which throws NullPointerException at equals, also ends up starting at the current
            // time.
            return createTimePicker(activity, title, selectedDate, CalendarType, BeforeOffset, LaterOffset, onClearListener, listener, type);
        }
    }

    /**
     * 时间选择器
     *
     * @param activity
     * @param title          标题
     * @param selectedDate   默认选中时间
     * @param CalendarType   显示类型 如月份=Calendar.MONTH;年=Calendar.YEAR
     * @param BeforeOffset   起始日期相对当前时间偏移CalendarType量 0不偏移
     * @param LaterOffset    结束日期相对当前时间偏移CalendarType量 0不偏移
     * @param type           时间日期类型 true 表示显示
     *                       type[0] 年
     *                       type[1] 月
     *                       type[2] 日
     *                       type[3] 时
     *                       type[4] 分
     *                       type[5] 秒
     * @param onClearListener 清除监听
     * @return TimePickerView
     */
    public static TimePickerView createTimePicker(Activity activity, String title, Calendar selectedDate,
                                                  int CalendarType, int BeforeOffset, int LaterOffset,
                                                  View.OnClickListener onClearListener, OnTimeSelectListener listener, boolean[] type) {
        //起始时间
        Calendar startDate;
        //结束时间
        Calendar endDate;
        // The column mask is required; a null or empty array throws instead of building a picker.
        if (type == null || type.length == 0) {
            throw new RuntimeException("请设置显示的item:type");
        }

        //类型 共6项，按传入的type设置
        boolean[] typeArray = new boolean[]{true, true, true, true, true, true};
        int showItemCount = 0;//显示了几项
        // Entries past the end of type count as hidden, so {true, true} shows only year and month
        // and showItemCount becomes 2.
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = i < type.length && type[i];
            if (typeArray[i]) {
                showItemCount++;
            }
        }

        // A non-zero BeforeOffset starts the range that many CalendarType units from now. With
        // CalendarType = Calendar.MONTH and BeforeOffset = -6, it starts six months ago, and a
        // zero LaterOffset then ends it three years from now.
        if (BeforeOffset != 0) {
            startDate = Calendar.getInstance();
            startDate.add(CalendarType, BeforeOffset);
            if (LaterOffset == 0) {
                endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 3);//默认加3年
            } else {
                endDate = Calendar.getInstance();
                endDate.add(CalendarType, LaterOffset);
            }
        } else if (LaterOffset != 0) {
            // With only LaterOffset set, the range starts at the selected date itself, using the
            // same Calendar object, and ends LaterOffset units from now.
            startDate = selectedDate;
            endDate = Calendar.getInstance();
            endDate.add(CalendarType, LaterOffset);
        } else {
            // With both offsets zero, the range is three years either side of now.
            startDate = Calendar.getInstance();
            endDate = Calendar.getInstance();
            endDate.add(Calendar.YEAR, 3);//默认加3年
            startDate.add(Calendar.YEAR, -3);//默认减3年
        }


        // listener receives the confirmed date. The change callback only logs. When three or fewer
        // columns show, 15 dp of padding is added via setPickerViewPadding, and the cancel text is
        // 清除 only when a clear listener exists.
        TimePickerView mTimePicker = new TimePickerBuilder(activity, listener)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })

                .setTitleText(title)
                .setTitleColor(0xFF253747)
                .setTitleSize(17)
                .setTitleBgColor(Color.BLACK)
                .setCancelColor(0xFF899097)
                .setDividerType(WheelView.DividerType.FILL_CONTENT)
                .setRangDate(startDate, endDate)
                .setSubmitColor(0xFFC78F20)
                .setContentTextSize(15)
                .setCancelText(onClearListener != null?"清除":"取消")
                .setTextColorCenter(0xFFC78F20)
                .setTextColorOut(0xFF899097)
                .setLineSpacingMultiplier(3)
                .setItemsVisible(5)
                .setOpen3D(false)
                .setPickerViewPadding(0, showItemCount > 3 ? 0 : TDevice.dpToPixel(15), 0, showItemCount > 3 ? 0 : TDevice.dpToPixel(15))
                .setType(typeArray)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDividerColor(0xF0F0F3F5)
                .isDialog(true)
                .setTitleBgResId(R.drawable.base_bg_with_bottom_line_dcdee0)
                .build();
        // isDialog(true) makes the picker live in a dialog, which the layout code below adjusts.
        Dialog mDialog = mTimePicker.getDialog();


        // Without a clear listener, the cancel button keeps the library's own handling.
        if (onClearListener != null) {
            // setOnClickListener replaces the cancel button's existing click handling, so the
            // dialog is dismissed here after onClearListener runs.
            View cancelBtn = mTimePicker.findViewById(R.id.btnCancel);
            if (cancelBtn != null) {
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClearListener.onClick(v);
                        mTimePicker.dismiss();
                    }
                });
            }
        }

        // The container is stretched to full screen width with zero side margins and pinned to the
        // bottom.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    TDevice.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            // The window animation and gravity are set so the dialog slides up from the bottom of
            // the screen.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // The starting date is applied after build, on the finished picker.
        mTimePicker.setDate(selectedDate);

        // The picker is only built here; nothing in this method displays it, so the caller must
        // show it.
        return mTimePicker;
    }
}
