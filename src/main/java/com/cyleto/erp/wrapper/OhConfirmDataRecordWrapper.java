/*
 * Shows one confirmation record as five labelled rows: department, confirmer, confirmation time,
 * data date and remarks. onLayoutAfter sets up the row names and styles once per view. bindData
 * then fills the values in the same order for each bound item.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OhConfirmDataRecordBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class OhConfirmDataRecordWrapper extends BaseRecyclerViewWrapper<OhConfirmDataRecordBean.DataBean> {

    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    public OhConfirmDataRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhConfirmDataRecordWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_confirm_data_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // "-" is passed as the default value, and the row at index 1 gets blue value text with 5dp
        // bottom padding.
        svL1
                .setDefaultValue("-")
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(5))
                        .setItemValueColor(0xff3093fe)
                        .create())
                .addItemNames("负责部门：", "确认人：", "确认时间：", "数据日期：", "备注：")
                .create();
    }

    @Override
    public void bindData(int position) {
        // The five values must stay in the same order as the five names given in onLayoutAfter, or
        // they will appear under the wrong label.
        OhConfirmDataRecordBean.DataBean item = getItem(position);
        svL1.setItemValues(item.getResponsibleOfficeName(),
                item.getUserName(),
                item.getConfirmDate(),
                item.getDataDate(),
                item.getRemarks());
    }
}
