/*
 * Sale-commission screen that supplies activity_approval_sale_entrust through onLayoutId and adds
 * nothing to SubBaseActivity's onLayoutAfter.
 */
package com.cyleto.erp.activity.Housing;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;

/**
 * 售卖委托
 */
public class ApplyForSaleCommission extends SubBaseActivity {

    @Override
    protected int onLayoutId() {
        return R.layout.activity_approval_sale_entrust;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }
}
