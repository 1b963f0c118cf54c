/*
 * A search form for an approval-history list. It collects an applicant, a house name and an
 * approval date range, writes them into the bound fragment's request bean and calls the fragment's
 * requestData with "1". Both date fields share one lazily created time picker. tvTime records
 * which field opened the picker, so its callback writes into the field clicked last. bind must be
 * called before commit. The start date is preset to DateUtil.getOldDay180() after layout and again
 * on reset.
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
import com.cyleto.erp.fragment.ShBusinessCommApprovalHistoryListFragment;
import com.quick.core.util.common.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class ShChangeHouseApprovalHistoryListSearchHolder extends BaseHolder {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.etApplyUser)
    EditText etApplyUser;
    @BindView(R.id.llApplyUser)
    LinearLayout llApplyUser;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.tvApprovalStartTime)
    TextView tvApprovalStartTime;
    @BindView(R.id.tvApprovalEndTime)
    TextView tvApprovalEndTime;
    /**
     * Created on the first date click and reused after that.
     */
    private TimePickerView pickerView;

    private ShBusinessCommApprovalHistoryListFragment frag;
    /**
     * The date field the picker currently edits, reassigned on every date click.
     */
    private TextView tvTime;

    public ShChangeHouseApprovalHistoryListSearchHolder(Context context) {
        super(context);
    }

    public ShChangeHouseApprovalHistoryListSearchHolder(Context context, ViewGroup root) {
        super(context, root);
    }


    @Override
    public int onLayoutId() {
        return R.layout.view_sh_change_house_approval_history_list_search;
    }

    @Override
    public void onLayoutAfter() {
        tvApprovalStartTime.setText(DateUtil.getOldDay180());
    }

    public void bind(ShBusinessCommApprovalHistoryListFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvCommit, R.id.tvRest, R.id.tvApprovalStartTime, R.id.tvApprovalEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvApprovalEndTime:
            case R.id.tvApprovalStartTime:
                tvTime = (TextView) view;
                String currentDate = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    // The first creation seeds the picker from the clicked field's text.
                    pickerView = UIUtils.createTimePicker(_activity, "审批时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    // Later opens move the picker to the clicked field's date. They fall back to
                    // the current time when the field is empty or convertTimeToLong returns 0.
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (currentMillis != 0) {
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            case R.id.tvCommit:
                commit();
                break;
            case R.id.tvRest:
                rest();
                break;
        }
    }

    private void commit() {
        // Stops without touching the request when the range check fails.
        if (!UIUtils.checkTimeAndTip(tvApprovalStartTime, tvApprovalEndTime, "审批")) {
            return;
        }
        String applyUser = etApplyUser.getText().toString().trim();
        String houseName = etHouseName.getText().toString().trim();
        String applyStartTime = tvApprovalStartTime.getText().toString().trim();
        String applyEndTime = tvApprovalEndTime.getText().toString().trim();
        // Each value goes through handleEmptyData with null as its second argument before being
        // set on the request bean.
        frag.getRequestBean().getCreateBy().setName(StrOperateUtils.handleEmptyData(applyUser, null));
        frag.getRequestBean().getShHouse().setSourceName(StrOperateUtils.handleEmptyData(houseName, null));
        // The same house name is set on both getShHouse and getHouse.
        frag.getRequestBean().getHouse().setSourceName(StrOperateUtils.handleEmptyData(houseName, null));
        frag.getRequestBean().getAct().setBeginDate(StrOperateUtils.handleEmptyData(applyStartTime, null));
        frag.getRequestBean().getAct().setEndDate(StrOperateUtils.handleEmptyData(applyEndTime, null));
        // The query is sent only after all the filters are stored.
        frag.requestData("1");
    }

    private void rest() {
        // Only clears the form and restores the default start date. No request is sent until
        // commit.
        etApplyUser.setText("");
        etHouseName.setText("");
        tvApprovalStartTime.setText("");
        tvApprovalEndTime.setText("");
        tvApprovalStartTime.setText(DateUtil.getOldDay180());
    }

}
