/*
 * Search panel for the rebate record list, with house name, customer name and a start and end
 * date. Until bind supplies the fragment, the commit button does nothing. On commit, the trimmed
 * inputs are written into the fragment's own request bean and the fragment is asked to request
 * data again. Both date fields share one lazily created time picker.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.RequestShSaleTicketBackBean;
import com.cyleto.erp.fragment.ShRebateRecordFragment;
import com.quick.core.util.common.DateUtil;

import java.util.Date;

/**
 * 回佣记录列表 - 搜索
 */
public class ShRebateRecordListSearchHolder extends BaseHolder {

    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.llHouseName)
    LinearLayout llHouseName;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llCustomerName)
    LinearLayout llCustomerName;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * The date field that was clicked last; the shared picker writes its result into whichever
     * view this holds when a date is selected.
     */
    private TextView tvTime;
    /**
     * Created once, on the first date click, and then reused for both date fields.
     */
    private TimePickerView pickerView;
    private ShRebateRecordFragment frag;

    public ShRebateRecordListSearchHolder(Context context) {
        super(context);
    }

    public ShRebateRecordListSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_rebate_record_list_search;
    }

    public void bind(ShRebateRecordFragment frag) {
        this.frag = frag;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Links the start and end date fields under the label used in the time check on commit.
        UIUtils.addTextListener(tvStartTime, tvEndTime, "回佣时间");
    }

    @OnClick({R.id.tvCommit, R.id.tvEndTime, R.id.tvStartTime, R.id.tvRest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // Commit runs only when a fragment is bound and the start and end dates pass
                // checkTimeAndTip.
                if (frag != null && UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "回佣时间"))
                    commit();
                break;
            case R.id.tvEndTime:
            case R.id.tvStartTime:
                tvTime = (TextView) view;
                if (pickerView == null)
                    pickerView = UIUtils.createTimePicker(_activity, "回佣时间", tvTime.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The date is formatted as yyyyMMdd and goes into tvTime as it is at
                            // selection time, which is the field clicked last.
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                pickerView.show();
                break;
            case R.id.tvRest:
                // Reset only clears the inputs; the list is not requested again until the next
                // commit.
                etHouseName.setText("");
                etCustomerName.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
        }
    }

    private void commit() {
        // The fragment's existing bean is changed in place, so any of its fields not set here keep
        // their values.
        RequestShSaleTicketBackBean bean = frag.getRequestBean();
        bean.setHouseName(etHouseName.getText().toString().trim());
        bean.setCustomerName(etCustomerName.getText().toString().trim());
        bean.setStartRevDate(tvStartTime.getText().toString().trim());
        bean.setEndRevDate(tvEndTime.getText().toString().trim());
        // The request is started again with the argument "1" after the filters are applied.
        frag.requestData("1");
    }
}
