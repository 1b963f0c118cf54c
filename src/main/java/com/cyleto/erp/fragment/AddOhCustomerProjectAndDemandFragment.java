/*
 * Collects a customer's project information and a list of demand entries on one scrolling screen.
 * The project-info view sits as a header above the demand rows, through a HeaderAndFooterWrapper
 * around AddOhCustomerDemandAdapter. The setters can be called before or after the view is built:
 * early values are cached and applied in onLayoutAfter. checkCondition validates the project info
 * first and then each demand row. An EventBus subscription redraws the list when a matching
 * RefreshAdapterEvent is posted.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.AddOhCustomerDemandAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.bean.ViewAddCustomerProjectInfoBean;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddCustomerProjectInfoHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOhCustomerProjectAndDemandFragment extends BaseFragment {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private AddCustomerProjectInfoHolder projectInfoHolder;
    private AddOhCustomerDemandAdapter demandAdapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * Values handed to the setters before onLayoutAfter has run are parked in these three fields
     * and applied once the adapter and holder exist; after that the setters forward straight to
     * the views and leave these fields untouched.
     */
    private ArrayMap<String, Object> initDatas;
    private ViewAddCustomerProjectInfoBean infoBean;
    private ArrayList<ViewAddCustomerDemandBean> demandBeans;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events can arrive
        // before onLayoutAfter has created the adapter, which is why the handler checks it for
        // null.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
    @Override
    protected int onLayoutId() {
        return R.layout.frag_add_oh_customer_project_and_demand;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        demandAdapter = new AddOhCustomerDemandAdapter((SubBaseActivity) _activity);
        demandAdapter.setHasEmptyView(false);
        // The demand adapter is wrapped so the project-info view can sit above the demand rows as
        // a header; the RecyclerView is given the wrapper, not the adapter itself.
        wrapper = new HeaderAndFooterWrapper(demandAdapter);
        //项目信息
        projectInfoHolder = new AddCustomerProjectInfoHolder(_activity);
        projectInfoHolder.bindAdapter(demandAdapter);
        wrapper.addHeaderView(projectInfoHolder.getRoot()); //添加项目信息
        // Cached values are applied only after the header has been attached, and the RecyclerView
        // receives its adapter last.
        if (initDatas!=null){
            demandAdapter.setInitDatas(initDatas);
        }
        if (infoBean!=null){
            projectInfoHolder.setReView(infoBean);
        }
        if (demandBeans!=null){
            demandAdapter.setDataAndRefresh(demandBeans);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
    }

    /**
     * 检验条件
     *
     * @return true 检验通过
     */
    public boolean checkCondition() {
        // The project-info holder is validated first, and the demand rows are checked in order
        // only if it passes. The first failing row shows a toast naming its 1-based position and
        // returns false. An empty demand list passes. For example, row index 0 with max floor "3"
        // and min floor "5" gives 3 < 5, so the toast names row 1.
        if (projectInfoHolder.checkCondition()){
            if (demandAdapter.getData().size()>0){
                for (int i = 0; i < demandAdapter.getData().size(); i++) {
                    ViewAddCustomerDemandBean demandBean = demandAdapter.getData().get(i);
                    // Floors are compared only when both are filled in, so a blank bound skips the
                    // check; Func.toInt converts the text before the comparison.
                    if (!TextUtils.isEmpty(demandBean.getMaxFloor())&&!TextUtils.isEmpty(demandBean.getMinFloor())) {
                        if (Func.toInt(demandBean.getMaxFloor())<Func.toInt(demandBean.getMinFloor())){
                            ToastUtil.showToast("需求信息"+(i+1)+"中的最小楼层不能大于最大楼层");
                            return false;
                        }
                    }
                    // Price and term are required for each row: an empty list for either one fails
                    // that row.
                    if (demandBean.getBuyPrice().size()==0){
                        ToastUtil.showToast("请选择需求信息"+(i+1)+"的购买价格");
                        return false;
                    }
                    if (demandBean.getBusinessLimit().size()==0){
                        ToastUtil.showToast("请选择需求信息"+(i+1)+"的交易期限");
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public void setInitData(ArrayMap<String, Object> initData){
        if (demandAdapter!=null){
            demandAdapter.setInitDatas(initData);
        } else {
            this.initDatas = initData;
        }
    }
    /**
     * These getters read projectInfoHolder and demandAdapter directly, so they must not be called
     * before onLayoutAfter has created them.
     */
    public String getAccessDate() {
        return projectInfoHolder.getHolderData().getAccessDate();
    }
    public ViewAddCustomerProjectInfoBean getProjectInfoBean() {
        return projectInfoHolder.getHolderData();
    }
    public List<ViewAddCustomerDemandBean> getDemandBeanList() {
        return demandAdapter.getData();
    }
    public void setProjectInfoBean(ViewAddCustomerProjectInfoBean infoBean){
        if (projectInfoHolder!=null){
            projectInfoHolder.setReView(infoBean);
        } else {
            this.infoBean = infoBean;
        }
    }
    public void setDemandBeanList(ArrayList<ViewAddCustomerDemandBean> demandBeans){
        if (demandAdapter!=null){
            demandAdapter.setDataAndRefresh(demandBeans);
        } else {
            this.demandBeans = demandBeans;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with the adapter's simple class name, "AddOhCustomerDemandAdapter",
        // are handled. The wrapper is notified as well because it is the adapter the RecyclerView
        // actually holds.
        if (demandAdapter!=null && demandAdapter.getClass().getSimpleName().equals(event.getTag())){
            demandAdapter.notifyDataSetChanged();
            wrapper.notifyDataSetChanged();
        }
    }
}
