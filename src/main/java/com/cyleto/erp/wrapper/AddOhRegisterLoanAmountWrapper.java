/*
 * Builds a RecyclerView row showing the project and amount fields, a loan-amount input, and two
 * image-upload blocks. The image blocks are stacked into llPicContent once the layout is inflated.
 * bindData does not fill any field from list data.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.holder.AddImageHolder;

public class AddOhRegisterLoanAmountWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvRegisterAmount)
    TextView tvRegisterAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.etLoanAmount)
    EditText etLoanAmount;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.view)
    View view;
    private AddImageHolder addImage0;
    private AddImageHolder addImage1;

    public AddOhRegisterLoanAmountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public AddOhRegisterLoanAmountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_add_oh_register_loan_amount;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Converts 10 dp to pixels for the top padding of each image block.
        int paddingTop = TDevice.dpToPixel(10);
        // Two AddImageHolders are attached to llPicContent in this order, each with its own title,
        // numeric type and title colour. They are built once per wrapper, not on each bind.
        addImage0 = new AddImageHolder(_activity, llPicContent)
                .setTitle("成交报告", 1002, null, 0xFF253747)
                .setRootPadding(0, paddingTop, 0, 0);
        addImage1 = new AddImageHolder(_activity, llPicContent)
                .setTitle("成交确认单", 5001, null, 0xFF253747)
                .setRootPadding(0, paddingTop, 0, 0);
    }

    /**
     * Empty, so a recycled row keeps whatever its views already show.
     */
    @Override
    public void bindData(int position) {

    }
}
