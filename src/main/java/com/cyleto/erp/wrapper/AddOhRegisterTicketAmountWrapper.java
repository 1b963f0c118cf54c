/*
 * Binds a RecyclerView row with project, customer and amount fields and an amount input. bindData
 * only hides the trailing divider view on the last entry of the adapter data.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

public class AddOhRegisterTicketAmountWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.view)
    View view;

    public AddOhRegisterTicketAmountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhRegisterTicketAmountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_register_ticket_amount;
    }

    @Override
    public void bindData(int position) {
        // The divider is hidden only when this row is the last entry. With 3 entries, positions 0
        // and 1 keep it and position 2 hides it.
        if (position == adapter.getData().size() - 1) {
            UIUtils.setVisibility(View.GONE, view);
        } else {
            UIUtils.setVisibility(View.VISIBLE, view);
        }
    }
}
