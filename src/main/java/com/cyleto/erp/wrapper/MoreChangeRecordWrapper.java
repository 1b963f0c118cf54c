/*
 * Shows one change record in a single three-row group: the change detail, the operator and the
 * operation time. The labels are set once in onLayoutAfter, and bindData fills them in the same
 * order.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhDealReportDetailBean;
import com.cyleto.erp.view.SameViewsLayout;

public class MoreChangeRecordWrapper extends BaseRecyclerViewWrapper<OhDealReportDetailBean.ChangeCreateUserRecordBean> {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    public MoreChangeRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MoreChangeRecordWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_more_change_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        svL1.setDefaultValue("-")
                .addItemNames("变更详情：", "操作人：", "操作时间：")
                .create();
    }

    @Override
    public void bindData(int position) {
        // A missing creator becomes an empty name. The creation date is passed exactly as the bean
        // returns it, unlike the house-exchange row, which formats milliseconds.
        OhDealReportDetailBean.ChangeCreateUserRecordBean item = getItem(position);
        svL1.setItemValues(
                item.getDetailValue(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                item.getCreateDate()
        );
    }
}
