/*
 * Fragment on the header-scroll base that supplies only its detail layout resource and reports
 * null as its scrollable view.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.view.View;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HeaderScrollFragment;

public class CheckInPutOutMoneyTicketDetailFragment extends HeaderScrollFragment {

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.checkinputoutmoneyticketdetail_fragment;
    }
}
