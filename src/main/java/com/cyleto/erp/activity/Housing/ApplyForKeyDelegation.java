/*
 * Key-delegation screen whose onLayoutId returns 0 and whose onLayoutAfter only calls
 * SubBaseActivity.
 */
package com.cyleto.erp.activity.Housing;

import com.cyleto.erp.activity.SubBaseActivity;

/**
 * 钥匙委托
 */
public class ApplyForKeyDelegation extends SubBaseActivity {

    @Override
    protected int onLayoutId() {
        return 0;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }
}
