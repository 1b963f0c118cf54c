/*
 * Fragment on the header-scroll base that supplies only a list layout resource and returns null
 * from getScrollableView.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.view.View;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.HeaderScrollFragment;

public class PutOutMoneyAboutDealListFragment extends HeaderScrollFragment {

    public View getScrollableView() {
        return null;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.putoutmoneyaboutdeallistfragment;
    }
}
