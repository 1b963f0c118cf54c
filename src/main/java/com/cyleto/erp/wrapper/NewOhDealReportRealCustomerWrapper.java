/*
 * Renders one actual-buyer row as a two-entry name/value block holding the buyer name and the
 * phone. onLayoutAfter styles svL once, with right-aligned values on every entry and a bold name
 * and value at index 0. bindData fills the values per position and routes the phone through Phone,
 * so it may be shown masked.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewNewOhDealReportRealCustomerBean;
import com.cyleto.erp.view.SameViewsLayout;

public class NewOhDealReportRealCustomerWrapper extends BaseRecyclerViewWrapper<ViewNewOhDealReportRealCustomerBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;

    public NewOhDealReportRealCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public NewOhDealReportRealCustomerWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_new_oh_deal_report_real_customer;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Both styles share the same padding, text sizes and right alignment. Index 0 differs only
        // in its dark, bold name and bold value. The two names set here must match, in order, the
        // two values given in bindData.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                    .setPaddingBottom(TDevice.dpToPixel(12))
                    .setPaddingTop(TDevice.dpToPixel(12))
                    .setItemNameSize(15)
                    .setItemNameColor(0xff899097)
                    .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                    .setItemNamePaddingRight(TDevice.dpToPixel(30))
                    .setItemNameGravity(Gravity.LEFT)
                    .setItemValueSize(15)
                    .setItemValueColor(0xff253747)
                    .setItemValueWeight(1)
                    .setItemValueGravity(Gravity.RIGHT)
                    .create()
                )
                .setSpecialStyle(0,new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames("实际购房者","联系电话")
                .create();
    }

    @Override
    public void bindData(int position) {
        ViewNewOhDealReportRealCustomerBean item = getItem(position);
        // The second value is whatever Phone returns, either the raw number or its starred form.
        svL.setItemValues(item.getRealName(),Phone(item));
    }

    // Masks the phone number when hiding is switched on for the personal or department scope
    private String Phone(ViewNewOhDealReportRealCustomerBean item){
        // Personal scope reads getPersonal and department scope reads getDepartment, and in each
        // only "1" triggers masking. For example, isDept false with personal "1" returns the
        // starred form. isDept true with personal "1" but department "0" returns the raw number.
        String phone = item.getRealPhone();
        if(!item.isDept() && "1".equals(item.getPersonal())
                || item.isDept() && "1".equals(item.getDepartment()))
            phone = StrOperateUtils.replacePhonesToStar(item.getRealPhone());
        return phone;
    }
}
