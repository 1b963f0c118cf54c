/*
 * Shows the assets of a transfer approval, one AssetsBean per list item. Each item uses a six-row
 * SameViewsLayout: a title row 调拨资产清单 (transfer asset list), then number, store, type, name and
 * attributes. onLayoutAfter sets the row names and styles. bindData shows the title row and line
 * only on the first item and shows line2 on the others, so the title appears once above the list.
 * It then fills the values from the bean at that position.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.AssetsBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 接口依赖 AssetsBean
 */
public class CommWaitApprovalAssetsDetailWrapper extends BaseRecyclerViewWrapper<AssetsBean> {
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;

    public CommWaitApprovalAssetsDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalAssetsDetailWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_assets_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Common rows have 10dp padding. Names are 15sp grey at text width with 30dp right
        // padding. Values are 15sp dark, right-aligned and fill the rest by weight 1. The title
        // row at index 0 gets 20dp top padding, a 16sp dark name and a white value colour; its
        // value is always the empty string from bindData. Names must stay in the order bindData
        // supplies values.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xffffffff)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("调拨资产清单", "资产编号", "资产库", "资产类型", "资产名称", "资产属性")
                .create();
    }

    @Override
    public void bindData(int position) {
        // Both branches set row 0, line and line2, so a reused view never keeps the previous
        // position's layout.
        if (position == 0) {
            svL2.setVisibility(View.VISIBLE, 0);
            UIUtils.setVisibility(View.VISIBLE, line);
            UIUtils.setVisibility(View.GONE, line2);
        } else {
            svL2.setVisibility(View.GONE, 0);
            UIUtils.setVisibility(View.GONE, line);
            UIUtils.setVisibility(View.VISIBLE, line2);
        }

        // A null bean leaves the row values untouched.
        AssetsBean detailBean = getItem(position);
        if (detailBean != null) {
            // Values line up with the six names by index. The leading empty string fills the title
            // row. A null store gives an empty string instead of calling getName().
            svL2.setItemValues(
                    "",
                    detailBean.getSn(),
                    detailBean.getStore() == null ? "" : detailBean.getStore().getName(),
                    detailBean.getTypeName(),
                    detailBean.getName(),
                    detailBean.getAttributesLabel()
            );
        }
    }
}
