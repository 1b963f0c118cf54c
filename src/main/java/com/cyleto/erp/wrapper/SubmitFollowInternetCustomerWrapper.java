/*
 * Binds a single free-text row, counted against 100, whose trimmed content is stored as the bean's
 * details. The listener from onLayoutAfter is shared across rebinds, and bindData swaps the bean
 * and suppresses write-back while it loads the saved text.
 */
package com.cyleto.erp.wrapper;

import android.text.Editable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewSubmitFollowInternetCustomerBean;

public class SubmitFollowInternetCustomerWrapper extends BaseRecyclerViewWrapper<ViewSubmitFollowInternetCustomerBean> {

    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;

    private ViewSubmitFollowInternetCustomerBean item;
    /**
     * False while bindData loads text, so that programmatic change does not overwrite the bean;
     * saved text that is not trimmed therefore stays as stored.
     */
    private boolean isBindData;

    public SubmitFollowInternetCustomerWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    public SubmitFollowInternetCustomerWrapper(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_submit_follow_internet_customer;
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        UIUtils.setEtFilters(etOther, 100);
        etOther.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                tvSize.setText(etOther.getText().length() + "/100");
                if (isBindData) {
                    item.setDetails(etOther.getText().toString().trim());
                }
            }


        });
        // Shows the count for whatever the inflated box holds before any bind, 0/100 when empty.
        tvSize.setText(etOther.getText().length() + "/100");
    }

    @Override
    public void bindData(int position) {
        isBindData = false;
        // Reassigned after the flag is lowered, so listener calls fired by setText below reach
        // neither the old bean nor the new one.
        item = getItem(position);

        etOther.setText(item.getDetails());

        isBindData = true;
    }
}
