/*
 * Shows a static empty-data placeholder in the commission record list, sized to fill the screen
 * height. There is nothing to bind.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionEmptyDataBean;

public class OhDealDetailRecordCommissionEmptyDataWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordCommissionEmptyDataBean> {
    public OhDealDetailRecordCommissionEmptyDataWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordCommissionEmptyDataWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TDevice.getScreenHeight());
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_commission_empty_data;
    }

    @Override
    public void bindData(int position) {

    }
}
