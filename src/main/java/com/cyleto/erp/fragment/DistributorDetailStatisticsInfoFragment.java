/*
 * Shows a fixed statistics layout, and its reset() does nothing, unlike the sibling detail
 * fragments.
 */
package com.cyleto.erp.fragment;

import com.cyleto.erp.R;

public class DistributorDetailStatisticsInfoFragment extends BaseFragment {

    @Override
    protected int onLayoutId() {
        return R.layout.frag_distributor_detail_statistics_info;
    }

    public void reset() {
    }
}
