/*
 * Activity that only supplies its layout resource to SubBaseActivity.
 */
package com.cyleto.erp.activity;

import com.cyleto.erp.R;

@Deprecated
public class OhMyDataActivity extends SubBaseActivity {


    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_my_data;
    }
}
