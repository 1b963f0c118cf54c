/*
 * Screen that only supplies its layout; all other behaviour comes from SubBaseActivity.
 */
package com.cyleto.erp.activity;

import com.cyleto.erp.R;

public class UserCommissionActivity extends SubBaseActivity {
    @Override
    protected int onLayoutId() {
        return R.layout.activity_user_commission;
    }
}
