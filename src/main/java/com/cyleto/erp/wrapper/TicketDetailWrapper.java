/*
 * Shows one ticket as a collapsible list row. The header shows the ticket amount, and tapping the
 * header hides or shows the detail block, llContent. The collapsed state is stored in the row's
 * TicketItem through isHide/setHide, not in the view. A click flips that flag and asks the adapter
 * to redraw, and bindData then turns the flag back into the header's selected state and the
 * block's visibility, so recycled views show the correct state. onLayoutAfter runs once per view
 * and builds a four-line label/value layout and a photo section titled "照片". bindData fills both
 * for each position.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class TicketDetailWrapper extends BaseRecyclerViewWrapper<SaleTicketApplyBean.TicketItem> {
    @BindView(R.id.tvOpenTicketAmount)
    CustomTextView tvOpenTicketAmount;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llContent) LinearLayout llContent;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;

    /**
     * The ticket bound most recently. onClick flips the hide flag on this bean.
     */
    private SaleTicketApplyBean.TicketItem item;

    /**
     * Created in onLayoutAfter and given the ticket's photos in bindData.
     */
    private ShowPicHolder holder1;

    public TicketDetailWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public TicketDetailWrapper(SubBaseActivity _activity, ViewGroup parentView) {
        super(_activity, parentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_ticket_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Uses the same row style as the other detail layouts. The four labels fix the order that
        // bindData must follow when it supplies values.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("票单号",
                        "是否开票",
                        "开票时间",
                        "备注")
                .create();
        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("照片")
                .setHasShowTipWithEmptyData(true);
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The header's selected state copies the bean's hide flag, and onClick later reads it back
        // as the current collapsed state.
        tvOpenTicketAmount.setSelected(item.isHide());
        // A hidden ticket gets GONE, so the detail block takes no space and the row shrinks to its
        // header.
        UIUtils.setVisibility(tvOpenTicketAmount.isSelected() ? View.GONE : View.VISIBLE, llContent);
        // "0" is passed as the fallback for an empty amount, the result is formatted by
        // TvUtils.numberStrHandle, and "元" is appended.
        tvOpenTicketAmount.setConcatText(TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getMoney(), "0")).concat("元"));
        // Values follow the label order. Only an isReal of exactly "1" shows "是", and any other
        // value, including null, shows "否" because equals is called on the literal.
        svL.setItemValues(item.getNum(),
                "1".equals(item.getIsReal()) ? "是" : "否",
                item.getReceiveTime(),
                item.getRemarks());
        holder1.setPic(item.getPhoto());
    }

    /**
     * Only tvOpenTicketAmount is wired to this handler.
     */
    @Override
    @OnClick({R.id.tvOpenTicketAmount})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvOpenTicketAmount:
                // The new hide flag is the inverse of the header's current selected state, so a
                // hidden row (selected) is shown again. The view itself is not changed here:
                // notifyDataSetChanged rebinds the rows, and bindData applies the new flag.
                item.setHide(!tvOpenTicketAmount.isSelected());
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
