/*
 * A customer search panel with two fields. Reset clears the name and phone boxes. Commit writes
 * their trimmed text into the customer part of the fragment's request bean, then has the fragment
 * reload with "1". The fragment comes from bind.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.RequestCustomerChangeBean;
import com.cyleto.erp.fragment.ShCustomerChangeFragment;

public class ShCustomerChangeSearchHolder extends BaseHolder {

    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.llPhoneContent)
    LinearLayout llPhoneContent;
    @BindView(R.id.tvRest)
    TextView tvRest;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    private ShCustomerChangeFragment frag;

    public ShCustomerChangeSearchHolder(Context context) {
        super(context);
    }

    public ShCustomerChangeSearchHolder(Context context, ViewGroup root) {
        super(context, root);
    }


    /**
     * Only calls BaseHolder's version.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_costomer_change_search;
    }

    /**
     * Has to run before a commit click, because the commit branch dereferences frag.
     */
    public void bind(ShCustomerChangeFragment frag) {
        this.frag = frag;
    }

    @OnClick({R.id.tvRest, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset clears only the boxes. The request bean keeps its last values until the next
            // commit.
            case R.id.tvRest:
                etCustomerName.setText("");
                etPhone.setText("");
                break;
            case R.id.tvCommit:
                RequestCustomerChangeBean requestBean = frag.getRequestBean();
                RequestCustomerChangeBean.CustomerBean customer = requestBean.getCustomer();
                // Trimming means an empty or all-space box is stored as an empty string.
                customer.setName(etCustomerName.getText().toString().trim());
                customer.setPhone(etPhone.getText().toString().trim());
                frag.requestData("1");
                break;
        }
    }
}
