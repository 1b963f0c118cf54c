/*
 * Adapts the incoming extras so the inherited report screen can run unchanged.
 */
package com.cyleto.erp.activity.datacount;

import android.content.Intent;
import android.os.Bundle;

/**
 * 一个成员的业务报表。MembersActivity传来的officeid、areaid换成业务报表页面用的参数名
 */
public class MemberdataActivity extends BusinessFormsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra("officeId", intent.getStringExtra("officeid"));
        intent.putExtra("areaCoverageId", intent.getStringExtra("areaid"));
        // The copy happens before super.onCreate, so the base class sees the new keys when it
        // reads getIntent there.
        super.onCreate(savedInstanceState);
    }
}
