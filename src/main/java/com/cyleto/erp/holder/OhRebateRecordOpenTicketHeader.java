/*
 * Shows a summary header for a rebate record detail with three money amounts and a remarks line.
 * bindData reads the bean's data and fills the four text views. Missing amounts fall back to "0"
 * before number formatting and a unit suffix are applied, and missing remarks fall back to "-".
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ResultOhRebateRecordDetailBean;

public class OhRebateRecordOpenTicketHeader extends BaseHolder {
    @BindView(R.id.tvOpenTicketAmount)
    TextView tvOpenTicketAmount;
    @BindView(R.id.tvPaybackAmount)
    TextView tvPaybackAmount;
    @BindView(R.id.tvRebateAmount)
    TextView tvRebateAmount;
    @BindView(R.id.tvRebateOther)
    TextView tvRebateOther;

    public OhRebateRecordOpenTicketHeader(Context context) {
        super(context);
    }

    public OhRebateRecordOpenTicketHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_oh_rebate_record_open_ticket_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Fills the parent's width and wraps its height; margin params let the parent apply
        // margins.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void bindData(ResultOhRebateRecordDetailBean initData) {
        // A null bean or null data leaves the views showing whatever they held before.
        if (initData == null || initData.getData() == null) {
            return;
        }
        ResultOhRebateRecordDetailBean.DataBean data = initData.getData();

        tvOpenTicketAmount.setText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(data.getMoney(), "0"), true).concat("元"));
        tvPaybackAmount.setText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(data.getHasReceiveMoney(), "0"), true).concat("元"));
        // A null commission object yields "0" before handleEmptyData runs, so the rebate text
        // shows a formatted zero with the suffix instead of failing on getDeduct.
        tvRebateAmount.setText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(data.getSaleCommission() == null ? "0" : data.getSaleCommission().getDeduct(), "0"), true).concat("元"));
        // Remarks are shown as plain text without number formatting, with "-" passed as the
        // fallback when there is no commission or no remarks.
        tvRebateOther.setText(StrOperateUtils.handleEmptyData(data.getSaleCommission() == null ? "-" : data.getSaleCommission().getDeductRemarks(), "-"));
    }

}
