/*
 * Lays out a return-commission detail row. onLayoutAfter configures two label/value grids and two
 * picture sections once for each inflated view. The first grid lists four invoice fields. The
 * second grid lists three commission fields, and its first row is styled in bold. Each picture
 * section gets a title and shows a tip when it has no images.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class DealReturnCommissionDetailWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvOpenTicketAmount)
    CustomTextView tvOpenTicketAmount;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llPicContent2)
    LinearLayout llPicContent2;
    /**
     * These picture sections are created in onLayoutAfter and wrap llPicContent and llPicContent2
     * in turn.
     */
    private ShowPicHolder holder1;
    private ShowPicHolder holder2;

    public DealReturnCommissionDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public DealReturnCommissionDetailWrapper(SubBaseActivity activity, ViewGroup adapterView) {
        super(activity, adapterView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_deal_return_commission_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Each row keeps its name at its own width, padded on the right, and gives the value
        // weight 1. The value therefore fills the remaining width and sits at the right edge.
        // Names and values use different colours but the same text size. Empty values show "-".
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueGravity(Gravity.RIGHT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .create())
                .addItemNames("票单号", "状态", "开票时间", "备注")
                .create();
        // The common style matches the first grid. setSpecialStyle replaces it for index 0 only,
        // so the first row ("已回佣金") is drawn bold, with the name in the value colour. The other
        // two rows keep the common style.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueGravity(Gravity.RIGHT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueGravity(Gravity.RIGHT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueIsBOLD(true)
                        .create())
                .addItemNames("已回佣金", "回佣时间", "回佣类型")
                .create();
        // setHasShowTipWithEmptyData(true) makes each section show a tip when no pictures are
        // present, so the section stays visible instead of collapsing.
        holder1 = new ShowPicHolder(_activity, llPicContent).setTitle("照片").setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent2).setTitle("回佣凭证").setHasShowTipWithEmptyData(true);
    }

    @Override
    public void bindData(int position) {

    }
}
