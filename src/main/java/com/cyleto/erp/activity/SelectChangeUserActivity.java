/*
 * Shows the activity_select_change_user layout and adds no behavior of its own.
 */
package com.cyleto.erp.activity;

import com.cyleto.erp.R;

@Deprecated
public class SelectChangeUserActivity extends SubBaseActivity {
    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_change_user;
    }
}
