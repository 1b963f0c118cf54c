/*
 * Empty activity on FrmBaseActivity; its onCreate only calls the superclass and sets no layout
 * itself.
 */
package com.cyleto.erp.activity.datacount;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quick.core.baseapp.baseactivity.FrmBaseActivity;

public class GerenActivity extends FrmBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
