/*
 * Fragment page that inflates its own layout and, because getScrollableView returns null, gives
 * the header container no scrollable view.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.view.View;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HeaderScrollFragment;

public class PutOutMoneyTicketDetailFragment extends HeaderScrollFragment {

    @Override
    protected int onLayoutId() {
        return R.layout.putoutmoneyticketdetailfragment;
    }
    @Override
    public View getScrollableView() {
        return null;
    }
}
