/*
 * Activity that names its layout and binds seven views from it by id, with no listeners or data
 * attached here.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.view.HeaderViewPager;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CheckInPutOutMoneyActivity extends SubBaseActivity{

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.mainview)
    HeaderViewPager mainview;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.action)
    LinearLayout action;

    @Override
    protected int onLayoutId() {
        return R.layout.checkinputoutmoney_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate because the generated binder searches the
        // window's decor view, and a required id that is not there yet throws.
        ButterKnife.bind(this);
    }
}
