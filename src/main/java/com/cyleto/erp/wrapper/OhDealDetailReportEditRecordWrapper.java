/*
 * Renders the edit-record card of a deal detail report: four rows showing who created the report
 * and when, and who last edited it and when. onLayoutAfter sets the SameViewsLayout's default
 * value, style and labels once. bindData fills the four values for each position in label order.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhDealDetailReportEditRecordBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * Oh
 * 编辑记录
 */
public class OhDealDetailReportEditRecordWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailReportEditRecordBean> {

    /**
     * Holds the four label/value rows. The binding class assigns it from the layout's svL view.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public OhDealDetailReportEditRecordWrapper(SubBaseActivity baseActivity) {
        super(baseActivity);
    }

    public OhDealDetailReportEditRecordWrapper(SubBaseActivity baseActivity, ViewGroup parent) {
        super(baseActivity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_report_edit_record_wrapper;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Only a common style is set here, with no special row style, so all four rows look the
        // same.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15).setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15).setItemValueColor(0xff253747)
                        .setItemValueWeight(1).setItemValueGravity(Gravity.RIGHT).create())
                .addItemNames("录入人员","录入时间","最后编辑人员","最后编辑时间").create();
    }

    @Override
    public void bindData(int position) {
        ViewOhDealDetailReportEditRecordBean bean = getItem(position);
        // Values pass through as the bean returns them, with dates left unformatted. The order
        // must match the labels: creator, create time, last editor, last edit time.
        svL.setItemValues(
                bean.getCreateName(),
                bean.getCreateDate(),
                bean.getUpdateUserName(),
                bean.getUpdateDate()
        );
    }
}
