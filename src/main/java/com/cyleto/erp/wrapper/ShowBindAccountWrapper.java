/*
 * Shows one bound account from an item string of the form company|jobNum. The part before the
 * first bar fills tvCompany, and the part after it, followed by ")", is appended to tvJobNum.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.CustomTextView;

public class ShowBindAccountWrapper extends BaseRecyclerViewWrapper<String> {

    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvJobNum)
    CustomTextView tvJobNum;

    public ShowBindAccountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public ShowBindAccountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_show_bind_account;
    }

    @Override
    public void bindData(int position) {
        // Item format: "company|jobNum"
        String[] split = getItem(position).split("\\|");

        // The bar is escaped because split takes a regex, and trailing empty parts are dropped.
        // Example: "Acme|0012" gives tvJobNum "0012)". "Acme" or "Acme|" give one part, so only
        // ")" is appended. "|" gives no parts, so both views are cleared.
        if (0 < split.length) {
            tvCompany.setText(split[0]);

            if (1 < split.length) {
                tvJobNum.setConcatText(StrOperateUtils.handleEmptyData(split[1], "").concat(")"));
            } else {
                tvJobNum.setConcatText(")");
            }
        } else {
            tvCompany.setText("");
            tvJobNum.setText("");
        }
    }
}
