/*
 * Before layout, creates one CombineDealRecordFragment and appends it to the fragment list; the
 * layout is activity_combine_deal_report, and the post-layout step only runs the superclass setup.
 */
package com.cyleto.erp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.CombineDealRecordFragment;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;

@Deprecated
public class CombineDealReportActivity
        extends
        SubBaseActivity{


    private CombineDealRecordFragment recordFragment;

    private ArrayList<Fragment> frags             = new ArrayList<>();
    private ArrayList<String>  titles             = new ArrayList<>();
    @BindView(R.id.titleView) TitleView titleView;
    @BindView(R.id.viewPager) ViewPager viewPager;

    @Override protected void onLayoutBefore() {
        super.onLayoutBefore();

        // The instance is kept in recordFragment and also appended to frags, so both refer to the
        // same fragment object.
        recordFragment = BaseFragment.newInstance(CombineDealRecordFragment.class);
        frags.add(recordFragment);
    }

    @Override protected int onLayoutId() {
        return R.layout.activity_combine_deal_report;
    }

    @Override protected void onLayoutAfter() {
        super.onLayoutAfter();


    }
}
