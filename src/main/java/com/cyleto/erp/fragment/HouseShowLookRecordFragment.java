/*
 * Shows a house's viewing records as a list that is filled at most once until resetData.
 * onLayoutAfter sets up the list and, when hosted by HouseDetailActivity, renders that activity's
 * bean; bindData renders a bean passed in later. Both paths go through render, and resetData
 * forgets the stored bean so the next bindData renders again.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HouseShowLookRecordAdapter;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

/**
 * 带看记录
 */
public class HouseShowLookRecordFragment extends HeaderScrollFragment<ShHouseDetailBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.flSizeContent)
    FrameLayout flSizeContent;

    /**
     * Bean last rendered; null means nothing has been shown yet, which is the condition both entry
     * points check before rendering.
     */
    private ShHouseDetailBean shHouseDetailBean;

    private HouseShowLookRecordAdapter adapter;


    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_show_look_record;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        LinearLayoutManager manager = new LinearLayoutManager(_activity);
        recyclerView.setLayoutManager(manager);
        // The adapter and its empty wrapper both need the host cast to SubBaseActivity, so in any
        // other activity this throws a ClassCastException.
        adapter = new HouseShowLookRecordAdapter((SubBaseActivity) _activity);
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);

        if (_activity instanceof HouseDetailActivity) {
            ShHouseDetailBean shHouseDetailBean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            //当前shHouseDetailBean为null,而且在_activity的bean不为null,才render.避免重复操作
            if (this.shHouseDetailBean == null && shHouseDetailBean != null) {
                render(shHouseDetailBean);
            }
        }
    }

    private void render(ShHouseDetailBean shHouseDetailBean) {
        // If the views aren't bound, the bean isn't stored either, so a later onLayoutAfter can
        // still pick up the activity's bean.
        if (recyclerView != null) {//视图未绑定时跳过
            this.shHouseDetailBean = shHouseDetailBean;
            // A null or empty look list clears the adapter, so rows from an earlier bean don't
            // remain.
            if (shHouseDetailBean.getData().getHouseLookList() != null && shHouseDetailBean.getData().getHouseLookList().size() > 0) {
                adapter.setDataAndRefresh(shHouseDetailBean.getData().getHouseLookList());
            } else {
                adapter.clearDataAndRefresh();
            }
        }
    }

    @Override
    public void bindData(ShHouseDetailBean data) {
        if (shHouseDetailBean == null && data != null) {
            render(data);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        shHouseDetailBean = null;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
