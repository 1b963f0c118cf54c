/*
 * Binds one row of the item_my_comm_application layout in a recycler list: it labels the
 * SameViewsLayout with two time rows and opens a detail screen when tvShow is tapped. The Butter
 * Knife fields must be bound before onLayoutAfter runs, because it dereferences svl.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.view.SameViewsLayout;

public class MyCommApplicationWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public MyCommApplicationWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MyCommApplicationWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_my_comm_application;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Adds the "application time:" and "update time:" labels, with "-" as the shared default
        // value; create() comes last, after every name has been added.
        svl.setDefaultValue("-")
                .addItemNames("申请时间：")
                .addItemNames("更新时间：")
                .create();
    }

    @Override
    public void bindData(int position) {

    }

    /**
     * This is both the base class's click override and the Butter Knife target for tvShow, so only
     * tvShow reaches the switch; it hands the hosting activity to UIHelper to open the detail
     * screen.
     */
    @Override
    @OnClick({R.id.tvShow})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvShow:
                UIHelper.showMyCommApplicationDetail(_activity);
                break;

        }
    }
}
