/*
 * Sets up the deduction-info tab: a two-row table with the same style as the other sign-detail
 * tables and a "-" default value. Nothing in this class sets row values, and unlike the other tabs
 * it does not implement HeaderScrollHelper.ScrollableContainer.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 签单明细-扣款信息
 */
public class SignDetailDeductionInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> {
    @BindView(R.id.svL)
    SameViewsLayout svL;


    @Override
    public String getTitle() {
        return "扣款信息";
    }


    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_deduction_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Only names and style are configured here; filling the rows would take a setItemValues
        // call with two entries in this label order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12)).setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("公司扣款", "扣款备注")
                .create();
    }



}
