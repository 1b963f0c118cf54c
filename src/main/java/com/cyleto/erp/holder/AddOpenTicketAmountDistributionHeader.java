/*
 * Header for the invoice amount-distribution screen. It shows the invoice total and the amount
 * still left to allocate, both worked out from two string extras on the launching intent. It also
 * shows the project name and a deal count, which bingData fills once the init data has loaded.
 * onLayoutAfter sets up the two-row SameViewsLayout after the views are bound, so svL must exist
 * by then. The auto-allocation button does nothing itself: clicks go to whatever listener the
 * owner has set.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ResultAddOpenTicketInitDataBean;
import com.cyleto.erp.bean.SaleTicketApplyBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class AddOpenTicketAmountDistributionHeader extends BaseHolder {

    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvDealNum)
    TextView tvDealNum;
    @BindView(R.id.tvAutoAllocation)
    TextView tvAutoAllocation;

    /**
     * Optional; when it is unset, tapping the auto-allocation text has no effect.
     */
    private View.OnClickListener onAutoAllocationClickListener;

    public AddOpenTicketAmountDistributionHeader(Context context) {
        super(context);
    }

    public AddOpenTicketAmountDistributionHeader(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setOnAutoAllocationClickListener(View.OnClickListener onAutoAllocationClickListener) {
        this.onAutoAllocationClickListener = onAutoAllocationClickListener;
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_amount_distribution_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // strExtra2 carries the invoice total and strExtra the amount already opened, so both
        // extras must be on the intent before this header is laid out.
        String allMoney = _activity.getIntent().getStringExtra("strExtra2");
        String openMoney = _activity.getIntent().getStringExtra("strExtra");
        // The remaining amount comes from Func.calculationSubtract(total, opened). toPlainString
        // keeps large or small values out of exponent notation before they are formatted.
        String money = Func.calculationSubtract(allMoney, openMoney).toPlainString();
        // The total is reformatted only after the subtraction, because the subtraction needs the
        // raw numeric string, not the display text with the "元" suffix.
        allMoney = TvUtils.numberStrHandle(allMoney).concat("元");
        money = TvUtils.numberStrHandle(money).concat("元");
        // Empty values show as "-". Both styles are identical except for the value color, which is
        // orange for the common style and dark slate for special item 1. The two names are
        // "invoice total" and "remaining allocation amount".
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xfffe5b29)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("发票总额", "剩余分配金额").create();
        // Values go in the same order as the names added above: the total first, then the
        // remaining amount.
        svL.setItemValues(allMoney, money);
    }

    /**
     * Fills in the project name and the deal count. With no apply record, the name is cleared and
     * the count shows 0. Null items also give 0. A record with no sale unit leaves the name as it
     * was. With three items, the text reads "（共3个成交）".
     */
    public void bingData(ResultAddOpenTicketInitDataBean initDataBean) {
        SaleTicketApplyBean saleTicketApply = initDataBean.getData().getSaleTicketApply();
        if (saleTicketApply != null) {
            if (saleTicketApply.getSaleUnit() != null) {
                tvProjectName.setText(saleTicketApply.getSaleUnit().getName());
            }
            if (saleTicketApply.getItems() == null) {
                tvDealNum.setText(String.format("（共%s个成交）", "0"));
            } else {
                tvDealNum.setText(String.format("（共%s个成交）", String.valueOf(saleTicketApply.getItems().size())));
            }
        } else {
            tvProjectName.setText("");
            tvDealNum.setText(String.format("（共%s个成交）", "0"));
        }

    }

    /**
     * Routes the tap to the owner's listener, passing the tapped view along.
     */
    @OnClick({R.id.tvAutoAllocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAutoAllocation:
                if (onAutoAllocationClickListener != null) {
                    onAutoAllocationClickListener.onClick(view);
                }
                break;
        }
    }

}
