/*
 * Builds the header shown above the ticket list. It reads the amount strings "strExtra2" and
 * "strExtra" from the hosting activity's intent. It shows the first in tvOpenTicketAmount, and
 * shows the second plus their Func.calculationSubtract result as the two value rows of svL.
 * setSize writes the ticket-count label and enables it only for a non-zero count. Each click on
 * that label flips its selected state and copies the new state into every
 * ViewAddedOpenTicketInfoBean of the adapter passed to bindAdapter, then refreshes. Until
 * bindAdapter is called, clicks do nothing.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewAddedOpenTicketInfoBean;
import com.cyleto.erp.view.SameViewsLayout;

public class AddOpenTicketInfoHeader extends BaseHolder {
    @BindView(R.id.tvOpenTicketAmount)
    TextView tvOpenTicketAmount;
    @BindView(R.id.tvOpenTicketCount)
    TextView tvOpenTicketCount;
    @BindView(R.id.svL)
    SameViewsLayout svL;

    /**
     * Shared with the owning holder and null until bindAdapter runs; onClick checks for null so an
     * unbound header ignores clicks.
     */
    private SimpleBaseRecyclerAdapter adapter;

    public AddOpenTicketInfoHeader(Context context) {
        super(context);
    }

    public AddOpenTicketInfoHeader(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_open_ticket_info_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        String strExtra2 = _activity.getIntent().getStringExtra("strExtra2");
        String strExtra = _activity.getIntent().getStringExtra("strExtra");
        // The difference is taken from the raw extras before the next lines reassign both
        // variables to formatted display strings; moving it below them would feed the "元"-suffixed
        // text into the calculation.
        String ownerShipAmount = Func.calculationSubtract(strExtra2, strExtra).toPlainString();

        // Empty values become "0" before TvUtils.numberStrHandle formats them, and "元" is appended
        // for display only.
        strExtra2 = TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(strExtra2, "0")).concat("元");
        strExtra = TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(strExtra, "0")).concat("元");
        ownerShipAmount = TvUtils.numberStrHandle(ownerShipAmount).concat("元");
        tvOpenTicketAmount.setText(strExtra2);

        // The default value "-" and the shared row style are set before the two row names are
        // created, so both rows get the same layout.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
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
                .addItemNames("已开票金额", "剩余开票金额")
                .create();
        // Values match the names passed to addItemNames by position: strExtra fills the first row
        // and the computed difference fills the second.
        svL.setItemValues(strExtra, ownerShipAmount);
    }

    /**
     * For size 3 the label is "已开票单" (4 chars) plus " (共3张)" (6 chars), so
     * UIUtils.setSpannableString styles the span from index 4 to 10 with colour 0xFF899097 and 12.
     * A count of 0 disables the label, so it cannot be clicked. Every call resets the selection to
     * false.
     */
    public void setSize(int size) {
        String title = "已开票单";
        String count = " (共" + String.valueOf(size) + "张)";
        UIUtils.setSpannableString(tvOpenTicketCount, title + count,
                0xFF899097, 12, title.length(), title.length() + count.length());
        tvOpenTicketCount.setEnabled(size != 0);
        tvOpenTicketCount.setSelected(false);
    }

    @OnClick({R.id.tvOpenTicketCount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvOpenTicketCount:
                if (adapter != null) {
                    // The selected state is flipped first, and the new value is what every
                    // added-ticket bean receives. Beans of any other type in the adapter are left
                    // untouched.
                    tvOpenTicketCount.setSelected(!tvOpenTicketCount.isSelected());
                    for (Object o : adapter.getData()) {
                        if (o instanceof ViewAddedOpenTicketInfoBean) {
                            ((ViewAddedOpenTicketInfoBean) o).setShow(tvOpenTicketCount.isSelected());
                        }
                    }
                    // One notify on the inner adapter redraws all rows, because any number of
                    // beans may have changed.
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    public void bindAdapter(SimpleBaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }
}
