/*
 * A search panel for an approval list. The user enters an applicant name, a house name and an
 * apply date range, and commit writes these into the request bean of the fragment given to bind,
 * then asks that fragment to reload with "1". Both date fields share one time picker that is built
 * on the first date click, and tvTime records which field the next chosen date goes into. The
 * value from setType decides which pair of request date setters commit fills. bind has to run
 * before commit, because commit dereferences frag.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.fragment.ShBusinessCommApprovalListFragment;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class ShChangeHouseApprovalListSearchHolder extends BaseHolder {

    @BindView(R.id.etApplyUser)
    EditText etApplyUser;
    @BindView(R.id.llApplyUser)
    LinearLayout llApplyUser;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.tvApplyStartTime)
    TextView tvApplyStartTime;
    @BindView(R.id.tvApplyEndTime)
    TextView tvApplyEndTime;
    @BindView(R.id.llCreateTime)
    LinearLayout llCreateTime;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    /**
     * Compared in commit against ShBusinessApprovalType.shProcess. It stays at the int default of
     * 0 until setType is called.
     */
    private int type;
    /**
     * The date text view clicked last. The picker's listener always writes into this field, which
     * lets one picker serve both the start and end fields.
     */
    private TextView tvTime;
    /**
     * Created on the first date click and reused after that. Later clicks only move its shown
     * date.
     */
    private TimePickerView pickerView;
    private ShBusinessCommApprovalListFragment frag;
    private TimePickerView timePicker;

    public ShChangeHouseApprovalListSearchHolder(Context context) {
        super(context);
    }

    public ShChangeHouseApprovalListSearchHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_change_house_approval_list_search;
    }

    @Override
    public void onLayoutAfter() {
    }

    /**
     * Has to be called before a commit click, because commit reads and changes frag's request
     * bean.
     */
    public void bind(ShBusinessCommApprovalListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvApplyStartTime, R.id.tvApplyEndTime, R.id.tvRest,
            R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvApplyStartTime://申请开始日期
            case R.id.tvApplyEndTime://申请结束日期
                // Set before the picker is built or shown, so the shared listener writes into the
                // field that was just clicked.
                tvTime = (TextView) view;
                String timeNow = tvTime.getText().toString().trim();
                // On the first click the picker is created with the clicked field's current text
                // as its starting value.
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "申请时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // On later clicks the calendar starts at the current time and is moved to the
                    // field's date only when the text converts to a nonzero millis value. For
                    // example, an empty field opens at now, while a field holding a date in the
                    // DateUtil.yyyyMMdd pattern opens on that day.
                    Calendar defaultCal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(timeNow)) {
                        long timeInmillis = DateUtil.convertTimeToLong(timeNow, DateUtil.yyyyMMdd);
                        // A zero result is treated as text that could not be converted, so the
                        // calendar stays at now.
                        if (timeInmillis != 0) {
                            defaultCal.setTimeInMillis(timeInmillis);
                        }
                    }
                    pickerView.setDate(defaultCal);
                }

                pickerView.show();
                break;
            case R.id.tvRest:
                rest();
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    private void commit() {
        // When UIUtils.checkTimeAndTip returns false, nothing is copied into the request and no
        // reload happens.
        if (UIUtils.checkTimeAndTip(tvApplyStartTime, tvApplyEndTime, "申请")) {
            String applyUserText = etApplyUser.getText().toString().trim();
            String houseNameText = etHouseName.getText().toString().trim();
            String startTime = tvApplyStartTime.getText().toString().trim();
            String endTime = tvApplyEndTime.getText().toString().trim();

            // Each text goes through StrOperateUtils.handleEmptyData with a null fallback before
            // it is stored on the bean.
            frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUserText, null));
            frag.getRequestBean().getShHouse().setSourceName(StrOperateUtils.handleEmptyData(houseNameText, null));
            // The same house name is written into both the getShHouse and the getHouse sub-beans.
            frag.getRequestBean().getHouse().setSourceName(StrOperateUtils.handleEmptyData(houseNameText, null));
            // shProcess fills beginDate and endDate. Any other type, including the unset default
            // of 0, fills createDateStart and createDateEnd.
            if (type == ShBusinessApprovalType.shProcess) {
                frag.getRequestBean().setBeginDate(StrOperateUtils.handleEmptyData(startTime, null));
                frag.getRequestBean().setEndDate(StrOperateUtils.handleEmptyData(endTime, null));
            } else {
                frag.getRequestBean().setCreateDateStart(StrOperateUtils.handleEmptyData(startTime, null));
                frag.getRequestBean().setCreateDateEnd(StrOperateUtils.handleEmptyData(endTime, null));
            }
            // Runs only after every filter value is on the bean, so the reload sees the whole
            // filter.
            frag.requestData("1");
        }
    }

    /**
     * Clears only the four inputs. The request bean keeps its earlier filter until the next
     * commit.
     */
    private void rest() {
        etApplyUser.setText("");
        etHouseName.setText("");
        tvApplyStartTime.setText("");
        tvApplyEndTime.setText("");

    }

    /**
     * Read only when commit runs, so it can be set at any point before the user commits.
     */
    public void setType(int type) {
        this.type = type;
    }
}
