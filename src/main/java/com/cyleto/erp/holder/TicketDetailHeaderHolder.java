/*
 * Header that shows an amount and a ticket count in two text views of view_ticket_detail_header,
 * laid out at full parent width and content height.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;

public class TicketDetailHeaderHolder extends BaseHolder {
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTicketNum)
    TextView tvTicketNum;
    @BindView(R.id.llStatusContent)
    LinearLayout llStatusContent;

    public TicketDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public TicketDetailHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_ticket_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Inputs that handleEmptyData treats as empty are replaced by 0, and a unit is appended, so
     * "3" for ticketNum shows 3张. Call only after the views are bound.
     */
    public void setData(String count, String ticketNum) {
        tvCount.setText(StrOperateUtils.handleEmptyData(count, "0").concat("元"));
        tvTicketNum.setText(StrOperateUtils.handleEmptyData(ticketNum, "0").concat("张"));
    }

}
