package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.TicketListBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.OhRebateRecordOpenTicketFragment;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * Shows one opened-ticket row in the rebate record and lets it expand or collapse inline. bindData
 * stores the bound ticket, sets the amount on tvOpenTicket, and shows the detail block, the
 * four-row list and the photo holder only when the ticket is marked shown. Clicking tvOpenTicket
 * flips that flag on the ticket object itself. It inserts the ticket's child items into the
 * adapter's data right after this row, or removes them, and then asks the fragment to refresh
 * through RefreshAdapterEvent. The flag lives on the data, so the expanded state survives view
 * recycling.
 */
public class OhRebateRecordOpenTicketWrapper extends BaseRecyclerViewWrapper<TicketListBean> {
    /**
     * Built once in onLayoutAfter with the title 照片 and an empty-data tip; bindData reuses it for
     * each ticket.
     */
    private ShowPicHolder holder1;
    @BindView(R.id.tvOpenTicket)
    CustomTextView tvOpenTicket;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.llOpenTicketContent)
    LinearLayout llOpenTicketContent;

    public OhRebateRecordOpenTicketWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhRebateRecordOpenTicketWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_rebate_record_open_ticket;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The four rows are ticket number, status, invoicing time and remarks. They use the common
        // style only, with 12 dp vertical padding, grey names on the left and dark values on the
        // right.
        svL
                .setDefaultValue("-")
                .setCommonStyle(
                        new SameViewsStyleBean.Builder()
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
                .addItemNames("票单号", "状态", "开票时间", "备注")

                .create();

        holder1 = new ShowPicHolder(_activity, flPicContent)
                .setTitle("照片")
                .setHasShowTipWithEmptyData(true);

        holder1.getRecyclerView().setFocusableInTouchMode(false);
        holder1.getRecyclerView().requestFocus();

    }

    /**
     * Set in bindData and read by onClick, so a click always acts on the ticket this wrapper last
     * bound.
     */
    private TicketListBean item;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The selected state mirrors the stored hasShow flag, so a recycled wrapper shows the
        // correct expanded or collapsed look.
        tvOpenTicket.setSelected(item.getHasShow());
        tvOpenTicket.setConcatText(
                TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(item.getMoney(), "0"), true).concat("元")
        );
        // Only the detail block is hidden when collapsed; the amount text above it is filled in
        // either case.
        UIUtils.setVisibility(item.getHasShow() ? View.VISIBLE : View.GONE, llOpenTicketContent);
        //状态
        String status = StrOperateUtils.handleEmptyData(item.getStatusLabel(), "-");
        // The received amount is appended only when it is non-empty. For example, a status label
        // 已开票 with received money "500" becomes 已开票(…元), where … is whatever numberStrHandle
        // returns for "500".
        if(!TextUtils.isEmpty(item.getHasReceiveMoney())){
            status = status.concat("(")
                    .concat(TvUtils.numberStrHandle(item.getHasReceiveMoney(), true).concat("元"))
                    .concat(")");
        }

        // The values are passed in the same order as the names set in onLayoutAfter.
        svL.setItemValues(
                item.getNum(),
                status,
                item.getReceiveTime(),
                item.getRemarks()
        );
        holder1.setPic(item.getPhoto());


    }

    @Override
    @OnClick(R.id.tvOpenTicket)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOpenTicket:

                // Collapsing resets the flag, and expanding sets it; both cases then send the
                // refresh event, so the adapter redraws the list after its data has changed.
                if (item.getHasShow()) {
                    item.setHasShow(false);
                    // Children are removed by object equality. When the list is null or empty,
                    // only the flag changes.
                    if (item.getItems() != null && item.getItems().size() > 0) {
                        for (SimpleBaseListBean item : item.getItems()) {
                            adapter.getData().remove(item);
                        }
                    }

                } else {
                    item.setHasShow(true);
                    if (item.getItems() != null && item.getItems().size() > 0) {
                        // Children are inserted starting at position + 1. For a ticket at position
                        // 3 with two items, they land at 4 and 5 and push the later rows down by
                        // two.
                        adapter.getData().addAll(position + 1, item.getItems());
                    }
                }
                // The event is keyed by the fragment's simple class name, so only listeners
                // registered under OhRebateRecordOpenTicketFragment's name react.
                RefreshAdapterEvent.getInstance().send(OhRebateRecordOpenTicketFragment.class.getSimpleName());

                break;
        }
    }

}
