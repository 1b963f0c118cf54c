/*
 * Declares the views of a house-list screen, each tied to a resource id, and supplies that
 * screen's layout resource. It holds no logic of its own. HouseListActivity_ViewBinding fills and
 * clears these view fields.
 */
package com.cyleto.erp.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are package-private rather than private so that the binding class in the same package can
 * assign them directly.
 */
public class HouseListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.hvp2)
    HeaderViewPager2 hvp2;
    @BindView(R.id.ivBatchShare)
    ImageView ivBatchShare;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llActionContent)
    LinearLayout llActionContent;
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.viewStatus2)
    View viewStatus2;
    @BindView(R.id.flFilterRightContent)
    FrameLayout flFilterRightContent;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.viewStatus1)
    View viewStatus1;

    /**
     * Returns the layout whose ids must include every bound id, since the binding class throws on
     * any id it cannot find.
     */
    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_list;
    }

}
