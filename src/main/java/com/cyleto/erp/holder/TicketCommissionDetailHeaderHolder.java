/*
 * Header that inflates view_ticket_commission_detail_header at full width and content height and
 * binds two text views, tvCount and tvCommissionNum. No method in this class sets their text.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;

@Deprecated
public class TicketCommissionDetailHeaderHolder extends BaseHolder {
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCommissionNum)
    TextView tvCommissionNum;

    public TicketCommissionDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public TicketCommissionDetailHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_ticket_commission_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Width matches the parent and height wraps the header content.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
