/*
 * Shows a sale unit's base information as one header row followed by one row for each bound role
 * and point entry, using two view types. bindData always stores the latest unit but renders it
 * only while the fragment is visible, and each later show renders the stored unit again. Rendering
 * rebuilds the adapter's list from scratch every time.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.SaleRoleListBean;
import com.cyleto.erp.bean.SaleUnitBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBaseInfoBean;
import com.cyleto.erp.bean.ViewOhProjectDetailBaseInfoPointBean;
import com.cyleto.erp.wrapper.OhProjectDetailBaseInfoPointWrapper;
import com.cyleto.erp.wrapper.OhProjectDetailBaseInfoWrapper;

import java.util.List;

public class OhProjectDetailBaseInfoFragment extends BaseFragment<SaleUnitBean> {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    private boolean isVisible;
    private SaleUnitBean initData;
    @Override protected int onLayoutId() {
        return R.layout.frag_oh_project_detail_base_info;
    }

    @Override public void onLayoutAfter() {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // View types 0 and 1 are given with the info wrapper and the point wrapper, in that order.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,new int[]{0,1},
                OhProjectDetailBaseInfoWrapper.class,OhProjectDetailBaseInfoPointWrapper.class);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Data that arrives while hidden is kept and rendered on the next show. initData tracks the
     * latest bound data, so every later show renders it again.
     */
    @Override public void bindData(SaleUnitBean data) {
        super.bindData(data);
        this.initData = data;
        if(isVisible){
            renderData(data);
        }
    }

    @Override protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if(isVisible && initData!=null){
            renderData(initData);
        }
    }

    private void renderData(SaleUnitBean data){
        // The list is cleared first so that rendering the same unit again does not duplicate rows.
        adapter.getData().clear();
        if(data!=null){
            ViewOhProjectDetailBaseInfoBean infoBean = new ViewOhProjectDetailBaseInfoBean();
            infoBean.setSaleUnit(data);
            adapter.getData().add(infoBean);

            // Each role entry adds one row after the header; for example, two entries give three
            // rows in total.
            List<SaleRoleListBean> list = data.getBindRoleAndPointList();
            if(list!=null && list.size()>0){
                for (SaleRoleListBean bean : list) {
                    ViewOhProjectDetailBaseInfoPointBean pointBean1 = new ViewOhProjectDetailBaseInfoPointBean();
                    pointBean1.setData(bean);
                    adapter.getData().add(pointBean1);
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            // With no unit, the list is emptied and refreshed.
            adapter.clearDataAndRefresh();
        }
    }

}
