/*
 * Shows a tip message with a back action. setTip fills the message text, and a click on the back
 * text finishes the hosting activity. The views are bound through the field annotations, and the
 * click handler and setTip both rely on that binding.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;

/**
 * 用于提供错误提示
 */

public class DistributionLoanCommWarnHolder extends BaseHolder {

    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvBack)
    TextView tvBack;

    public DistributionLoanCommWarnHolder(Context _activity) {
        super(_activity);
    }

    public DistributionLoanCommWarnHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_distribution_loan_comm_warn;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @OnClick({R.id.tvBack, R.id.root})
    public void onClick(View view) {
        // The root is wired to this handler as well but falls to default, so a tap on it runs no
        // action.
        switch (view.getId()) {
            case R.id.tvBack:
                _activity.finish();
                break;
            default:
                break;
        }
    }

    public void setTip(String tip) {
        this.tvTip.setText(tip);
    }
}
