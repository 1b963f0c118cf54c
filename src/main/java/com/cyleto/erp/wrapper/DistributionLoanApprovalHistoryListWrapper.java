/*
 * Shows one approval record as a card. onLayoutAfter sets up svl with five labelled rows and a
 * shared style, bindData fills those five values from the DataBean at the given position, and a
 * tap on the row opens the approval history for the last bound item. bindData writes empty
 * TempMapBean and DistributorBillsBean objects into the item when they are missing. The list data
 * is changed in place, and later reads of those nested beans never meet null.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DistributionLoanApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 合作伙伴 放款单 审批记录
 */
public class DistributionLoanApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<DistributionLoanApprovalHistoryListBean.DataBean> {


    @BindView(R.id.tvApprovalComments)
    TextView tvApprovalComments;
    @BindView(R.id.tvApprovalName)
    TextView tvApprovalName;
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvShow)
    TextView tvShow;

    /**
     * Set in bindData and read by the row click listener when the click happens, so the click uses
     * the most recently bound entry.
     */
    private DistributionLoanApprovalHistoryListBean.DataBean item;

    public DistributionLoanApprovalHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DistributionLoanApprovalHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_distribution_loan_approval_history;
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The placeholders are stored on the item itself rather than a local copy. The chained
        // getters below need no null checks, and the next bind of the same entry finds them
        // already present.
        if (item.getTempMap()==null) {
            item.setTempMap(new DistributionLoanApprovalHistoryListBean.TempMapBean());
        }
        if (item.getTempMap().getDistributorBills()==null){
            item.getTempMap().setDistributorBills(new DistributionLoanApprovalHistoryListBean.DistributorBillsBean());
        }

        // Only flag "1" shows 同意. Any other value, including null, shows 不同意.
        tvApprovalComments.setText("1".equals(item.getFlag())?"同意":"不同意");
        tvApprovalName.setText(item.getTaskName());
        // The five values must follow the order of addItemNames in onLayoutAfter: project,
        // distributor, applicant, loan amount, approval time. A missing start user is passed as
        // "".
        svl.setItemValues(item.getTempMap().getDistributorBills().getUnitName(),
                item.getTempMap().getDistributorBills().getDistributorName(),
                item.getStartUser()==null?"":item.getStartUser().getName(),
                item.getTempMap().getDistributorBills().getPutOutMoney(),
                item.getEndDate());
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Row 0 gets its own style with the same padding, sizes and colours plus a one-line limit
        // on its value. A long project name therefore stays on one line, while the other rows may
        // wrap.
        svl.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingTop(TDevice.dpToPixel(5))//item的padding top
                        .setItemNameSize(15).setItemNameColor(0xff445b72)
                        .setItemValueSize(15).setItemValueColor(0xff445b72)
                        .setGravity(Gravity.LEFT)
                        .create()
                ).setSpecialStyle(0,
                new SameViewsStyleBean.Builder()
                        .setPaddingTop(TDevice.dpToPixel(5))
                        .setItemNameSize(15).setItemNameColor(0xff445b72)
                        .setItemValueSize(15).setItemValueColor(0xff445b72)
                        .setItemValueMaxLine(1)
                        .setGravity(Gravity.LEFT)
                        .create()
        ).addItemNames("项目名称：","分销商：","申请人：","放款金额（元）：","审批时间：")
                .create();
        // The listener reads the item field when the tap happens, not when the listener is set, so
        // the history shown belongs to the current binding.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showDistributionLoanApprovalHistory(_activity,item.convertToBusinessBean());
            }
        });
    }
}
