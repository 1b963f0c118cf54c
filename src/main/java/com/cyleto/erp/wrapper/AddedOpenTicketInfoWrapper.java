/*
 * Shows one issued invoice as a read-only row: number, formatted amount with a unit suffix, time,
 * and a picture section. The picture section is shown or hidden according to the item's isShow
 * flag. It has no editing, no click handling and no event subscriptions.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddedOpenTicketInfoBean;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.CustomTextView;

public class AddedOpenTicketInfoWrapper extends BaseRecyclerViewWrapper<ViewAddedOpenTicketInfoBean> {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tvTicketNum)
    CustomTextView tvTicketNum;
    @BindView(R.id.tvAmount)
    CustomTextView tvAmount;
    @BindView(R.id.tvOpenTicketTime)
    TextView tvOpenTicketTime;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    private ShowPicHolder holder1;

    public AddedOpenTicketInfoWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddedOpenTicketInfoWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_added_open_ticket_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Built once per wrapper and refilled with each bound item's pictures.
        holder1 = new ShowPicHolder(_activity, llContent)
                .setTitle("照片")
                .setHasShowTipWithEmptyData(true);
    }

    @Override
    public void bindData(int position) {
        // Hides the divider on the first row only.
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, line);
        ViewAddedOpenTicketInfoBean item = getItem(position);
        tvTicketNum.setConcatText(item.getTicketNum());
        // The amount is formatted by TvUtils.numberStrHandle and then given a unit suffix.
        tvAmount.setConcatText(TvUtils.numberStrHandle(item.getTicketMoney())
                .concat("元"), 0xFFC78F20);
        tvOpenTicketTime.setText(item.getTicketTime());
        holder1.setPic(item.getTicketPic());
        // Visibility is set in both branches because the wrapper is reused, so a hidden section
        // would otherwise carry over to the next item.
        if (item.isShow())
            UIUtils.setVisibility(View.VISIBLE, llContent);
        else
            UIUtils.setVisibility(View.GONE, llContent);
    }
}
