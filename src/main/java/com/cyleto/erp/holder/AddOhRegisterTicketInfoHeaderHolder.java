/*
 * Header row for the ticket-info list; it binds the distributor and total text views from its
 * layout and asks for full-width layout params.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;

public class AddOhRegisterTicketInfoHeaderHolder extends BaseHolder {

    @BindView(R.id.tvDistributor)
    TextView tvDistributor;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    public AddOhRegisterTicketInfoHeaderHolder(Context context) {
        super(context);
    }

    public AddOhRegisterTicketInfoHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * MATCH_PARENT width with WRAP_CONTENT height makes the header span the RecyclerView's width
     * rather than shrink to its text.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_register_ticket_info_header;
    }

}
