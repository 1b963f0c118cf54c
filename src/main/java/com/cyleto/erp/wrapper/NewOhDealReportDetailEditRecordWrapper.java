/*
 * Renders one edit-history record as four label/value rows: creator, creation time, last editor
 * and last edit time. The top separator depends on the type of the previous entry in the adapter's
 * mixed data list.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailDistributorInfoBean;
import com.cyleto.erp.bean.ViewNewOhDealReportDetailEditRecordBean;
import com.cyleto.erp.view.SameViewsLayout;

public class NewOhDealReportDetailEditRecordWrapper extends BaseRecyclerViewWrapper<ViewNewOhDealReportDetailEditRecordBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.line)
    View line;

    public NewOhDealReportDetailEditRecordWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportDetailEditRecordWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_detail_edit_record;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Only the common style is set, so all four rows share the grey-label look.
        svL.setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
                                .setPaddingBottom(TDevice.dpToPixel(12))
                                .setPaddingTop(TDevice.dpToPixel(12))
                                .setItemNameSize(15)
                                .setItemNameColor(Color.parseColor("#899097"))
                                .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setItemNamePaddingRight(TDevice.dpToPixel(30))
                                .setItemNameGravity(Gravity.LEFT)
                                .setItemValueSize(15)
                                .setItemValueColor(Color.parseColor("#253747"))
                                .setItemValueWeight(1)
                                .setItemValueGravity(Gravity.RIGHT)
                                .create()
                )
                .addItemNames("录入人员", "录入时间", "最后编辑人员", "最后编辑时间")
                .create();
    }

    @Override
    public void bindData(int position) {
        // line is shown only when the entry directly before this one is a distributor-info bean.
        // At position 0, or after any other type, it is hidden.
        if (position == 0) {
            UIUtils.setVisibility(View.GONE, line);
        } else {
            Object o = adapter.getData().get(position - 1);
            if (o instanceof ViewNewOhDealReportDetailDistributorInfoBean) {
                UIUtils.setVisibility(View.VISIBLE, line);
            } else {
                UIUtils.setVisibility(View.GONE, line);
            }
        }
        ViewNewOhDealReportDetailEditRecordBean item = getItem(position);
        // Values are passed in label order; both dates go in as returned by the bean, with no
        // conversion here.
        svL.setItemValues(item.getCreateName(), item.getCreateDate()
                , item.getUpdateUserName(), item.getUpdateDate());
    }
}
