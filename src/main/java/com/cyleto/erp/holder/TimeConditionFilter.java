/*
 * Shows a start/end date filter panel. Tapping either time field opens one shared TimePickerView,
 * and the picked date is written back into the field tapped last, formatted with dateFormat. Reset
 * clears both fields and notifies an optional reset listener. Commit checks the pair through
 * UIUtils.checkTimeAndTip; only if that passes does it copy the text into startTime/endTime,
 * update the inputted flag and report firstLevelTitle to the base listener. The picker's columns
 * are fixed when it is first built, so setDateFormat must be called before the first tap.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class TimeConditionFilter extends BaseSelectContentHolder {
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Called after Reset has cleared both fields, with tvRest as the view; may stay null.
     */
    private View.OnClickListener onResetListener;

    private TimePickerView pickerView;//时间选择器
    /**
     * Holds the field tapped most recently. The picker's single select callback writes into it,
     * which is how one picker serves both start and end.
     */
    private TextView tvTime;
    /**
     * Hold the values from the last Commit that passed, or from the setters. Reset does not clear
     * them, so the getters can differ from what the fields show.
     */
    private String startTime, endTime;
    /**
     * Pattern used both to parse field text into the picker and to format the picked date;
     * onLayoutBefore sets it to yyyyMMdd.
     */
    private String dateFormat;

    public TimeConditionFilter(Context context, @NonNull String firstLevelTitle,ArrayMap<String,String> secondLevelTitleAndDictMap) {
        super(context, firstLevelTitle,secondLevelTitleAndDictMap);
    }

    public TimeConditionFilter(Context context, ViewGroup sl_container, @NonNull String firstLevelTitle,ArrayMap<String,String> secondLevelTitleAndDictMap) {
        super(context, sl_container, firstLevelTitle,secondLevelTitleAndDictMap);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dateFormat = DateUtil.yyyyMMdd;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_time_condition;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    public void createSelectContent() {

    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full width with a fixed height of 156dp, converted to pixels.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.dpToPixel(156));
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break here, so a tap on the start field runs the end field's code and
            // both open the same picker.
            case R.id.tvStartTime:
                //弹出时间选择器，选完时间改变所点的时间文本
            case R.id.tvEndTime:
                tvTime = (TextView) view;
                String time = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    // One flag per picker column in year, month, day, hour, minute, second order.
                    // For example, yyyyMMddHH shows the first four columns, and any unrecognised
                    // format shows all six.
                    boolean[] timeType;
                    if (DateUtil.yyyyMMdd.equals(dateFormat)) {
                        timeType = new boolean[]{true, true, true, false, false, false};
                    } else if (DateUtil.yyyyMMddHH.equals(dateFormat)) {
                        timeType = new boolean[]{true, true, true, true, false, false};
                    } else if (DateUtil.yyyyMMddHHmm.equals(dateFormat)) {
                        timeType = new boolean[]{true, true, true, true, true, false};
                    } else {
                        timeType = new boolean[]{true, true, true, true, true, true};
                    }
                    // Built only on the first tap, with the tapped field's text as the initial
                    // date.
                    pickerView = UIUtils.createTimePicker(_activity, firstLevelTitle,
                            tvTime.getText().toString().trim(),
                            dateFormat, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    tvTime.setText(DateUtil.convertDate(date, dateFormat));
                                }
                            }, timeType);
                } else {
                    // Later taps re-seed the picker from the tapped field. Empty text, or a parse
                    // result of 0, leaves the calendar at the current time.
                    Calendar calendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(time)) {
                        long l = DateUtil.convertTimeToLong(time, dateFormat);
                        if (l != 0) {
                            calendar.setTimeInMillis(l);
                        }
                    }
                    pickerView.setDate(calendar);
                }
                pickerView.show();
                break;
            case R.id.tvRest:
                tvStartTime.setText("");
                tvEndTime.setText("");
                if (onResetListener != null) {
                    onResetListener.onClick(tvRest);
                }
                break;
            case R.id.tvCommit:
                if (UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, firstLevelTitle)) {
                    startTime = tvStartTime.getText().toString().trim();
                    endTime = tvEndTime.getText().toString().trim();
                    // Gives "" only when both committed values are empty, otherwise "true"; for
                    // example, a start with no end still gives "true".
                    setIsInputed(TextUtils.isEmpty(startTime)&&TextUtils.isEmpty(endTime)?"":"true");
                    if (listener != null) {
                        // Only the title is passed; the second argument is null.
                        listener.onSelect(firstLevelTitle,null);
                    }
                }
                break;
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Updates the field and the cached value together, then works out the flag from both cached
     * values, so setStartTime("") while endTime is set still leaves "true".
     */
    public void setStartTime(String startTime) {
        tvStartTime.setText(startTime);
        this.startTime = startTime;
        setIsInputed(TextUtils.isEmpty(this.startTime)&&TextUtils.isEmpty(endTime)?"":"true");
    }

    public void setEndTime(String endTime) {
        tvEndTime.setText(endTime);
        this.endTime = endTime;
        setIsInputed(TextUtils.isEmpty(this.startTime)&&TextUtils.isEmpty(endTime)?"":"true");
    }

    /**
     * Parsing and formatting follow the new pattern straight away, but the picker's columns change
     * only if it has not been built yet.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setOnResetListener(View.OnClickListener onResetListener) {
        this.onResetListener = onResetListener;
    }
}
