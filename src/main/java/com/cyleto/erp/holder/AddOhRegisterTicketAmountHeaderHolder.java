/*
 * Supplies the layout for the header row of the ticket-amount list, with both constructors passing
 * straight through to BaseHolder.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.cyleto.erp.R;

public class AddOhRegisterTicketAmountHeaderHolder extends BaseHolder {

    public AddOhRegisterTicketAmountHeaderHolder(Context context) {
        super(context);
    }

    public AddOhRegisterTicketAmountHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_register_ticket_amount_header;
    }

}
