/*
 * Fragment on the header-scroll base that supplies only a layout resource and returns null from
 * getScrollableView, with no views bound.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.view.View;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HeaderScrollFragment;

public class CheckInPutOutMoneyAboutDealFragment extends HeaderScrollFragment {

    public View getScrollableView() {
        return null;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.checkinputoutmoneyaboutdealfragment_item;
    }
}
