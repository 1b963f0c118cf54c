/*
 * Shows performance split details as a two-level list of role title rows, each followed by that
 * role's allocation rows, with tabs tv1 and tv2 switching between the main roles and the "other"
 * roles. Data from bindData is rendered only the first time the fragment is visible with data:
 * both tab lists are built then and kept as the tabs' view tags. A tab click reloads the adapter
 * from the matching tag through handleAdapterData.
 */
package com.cyleto.erp.fragment;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.SaleRolesBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoTitleBean;
import com.cyleto.erp.wrapper.OhPerformanceSplitInfoContentWrapper;
import com.cyleto.erp.wrapper.OhPerformanceSplitInfoTitleWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OhPerformanceSplitInfoFrag extends BaseFragment<ViewOhPerformanceSplitInfoBean> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line)
    View line;
    private ViewOhPerformanceSplitInfoBean resultDetail;
    private SimpleBaseRecyclerAdapter adapter;
    private boolean isInit;
    private boolean isVisible;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_oh_performance_split_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1}, OhPerformanceSplitInfoTitleWrapper.class, OhPerformanceSplitInfoContentWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(ViewOhPerformanceSplitInfoBean data) {
        super.bindData(data);
        resultDetail = data;
        if (isVisible) {
            renderData(data);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            if (resultDetail != null) renderData(resultDetail);
        }
    }

    private void renderData(ViewOhPerformanceSplitInfoBean data) {
        // isInit allows one render; data passed to bindData later is stored but not rebuilt into
        // rows.
        if (!isInit) {
            isInit = true;
            if (data != null) {
                ArrayList<SimpleBaseListBean> listBeans = handleCommissionData(data.getSaleRoles(), data.getAllocationModels());
                ArrayList<SimpleBaseListBean> listBeans1 = handleCommissionData(data.getOtherSaleRoles(), data.getOtherAllocationModels());
                // The built lists live in the tab tags, where onClick reads them back.
                tv1.setTag(listBeans);
                tv2.setTag(listBeans1);
                tv1.setSelected(true);
                tv2.setSelected(false);
                handleAdapterData(listBeans);
            }
        }
    }

    /**
     * Groups allocations under their role id, keeping role order first. Example: roles A, B and
     * allocations a1(A), b1(B), a2(A), x1(X) give T(A), a1, a2, T(B), b1, T(X), x1. A role with no
     * allocations yields no rows, and null or empty saleRoles yields an empty list even when
     * allocations exist.
     */
    private ArrayList<SimpleBaseListBean> handleCommissionData(List<SaleRolesBean> saleRoles, List<AllocationModelsBean> allocationModels) {
        ArrayList<SimpleBaseListBean> beans = new ArrayList<>();
        ArrayMap<String, SaleRolesBean> map = new ArrayMap<>();
        LinkedHashMap<String, ArrayList<AllocationModelsBean>> allocationModelsMap = new LinkedHashMap<>();
        if (saleRoles != null && saleRoles.size() != 0) {
            for (SaleRolesBean saleRole : saleRoles) {
                map.put(saleRole.getId(), saleRole);
                allocationModelsMap.put(saleRole.getId(), new ArrayList<AllocationModelsBean>());
            }
            if (allocationModels != null) {
                for (AllocationModelsBean modelsBean : allocationModels) {
                    SaleRolesBean bean = map.get(modelsBean.getRole());
                    if (bean != null) {
                        // The alias name is shown when non-empty, otherwise the plain name;
                        // allocations with no matching role keep their own role name.
                        modelsBean.setRoleName(TextUtils.isEmpty(bean.getAliasName()) ? bean.getName(): bean.getAliasName());
                    }
                    ArrayList<AllocationModelsBean> modelsBeans = allocationModelsMap.get(modelsBean.getRole());
                    // An allocation whose role is not in saleRoles opens a new group, which the
                    // LinkedHashMap places after all known roles.
                    if (modelsBeans == null) {
                        modelsBeans = new ArrayList<>();
                        allocationModelsMap.put(modelsBean.getRole(), modelsBeans);
                    }
                    modelsBeans.add(modelsBean);
                }
            }
            ViewOhPerformanceSplitInfoTitleBean roleBean = null;
            ViewOhPerformanceSplitInfoContentBean itemBean = null;
            for (Map.Entry<String, ArrayList<AllocationModelsBean>> entry : allocationModelsMap.entrySet()) {
                ArrayList<AllocationModelsBean> value = entry.getValue();
                if (value != null && value.size() > 0) {
                    for (int i = 0; i < value.size(); i++) {
                        AllocationModelsBean bean = value.get(i);
                        // The first allocation of each group creates the title row, so roleBean is
                        // always set before content rows of that group are added.
                        if (i == 0) {
                            roleBean = ViewOhPerformanceSplitInfoTitleBean.create();
                            roleBean.setRoleName(bean.getRoleName());
                            roleBean.setRoleId(bean.getRole());
                            roleBean.setShow(true);
                            beans.add(roleBean);
                        }
                        itemBean = ViewOhPerformanceSplitInfoContentBean.create();
                        itemBean.setModelsBean(bean);
                        itemBean.setRoleId(bean.getRole());
                        // Each content row is also recorded in its title's contentBeans, which
                        // handleAdapterData uses to regroup rows.
                        roleBean.getContentBeans().add(itemBean);
                        if (roleBean.isShow()) {
                            beans.add(itemBean);
                        }
                    }
                }
            }
        }
        return beans;
    }

    /**
     * Edits the given list in place, which is the same list stored in the tab tag. The first pass
     * drops content rows of collapsed titles; the second pass removes each shown title's content
     * rows and reinserts them right after that title. A null or empty list clears the adapter.
     */
    private void handleAdapterData(ArrayList<SimpleBaseListBean> listBeans) {
        if (listBeans != null && listBeans.size() != 0) {
            SimpleBaseListBean bean = null;
            ViewOhPerformanceSplitInfoTitleBean titleBean = null;
            ArrayList<ViewOhPerformanceSplitInfoTitleBean> titleBeans = new ArrayList<>();
            Iterator<SimpleBaseListBean> iterator = listBeans.iterator();
            while (iterator.hasNext()) {
                bean = iterator.next();
                if (bean instanceof ViewOhPerformanceSplitInfoTitleBean) {
                    titleBean = (ViewOhPerformanceSplitInfoTitleBean) bean;
                    titleBeans.add(titleBean);
                }
                // titleBean is the most recent title seen, so a row is dropped only if the title
                // above it is collapsed and owns that row.
                if (titleBean != null && !titleBean.isShow() && titleBean.getContentBeans().contains(bean)) {
                    iterator.remove();
                }
            }
            int i = 0;
            for (ViewOhPerformanceSplitInfoTitleBean b : titleBeans) {
                if (b.isShow()) {
                    for (ViewOhPerformanceSplitInfoContentBean contentBean : b.getContentBeans()) {
                        listBeans.remove(contentBean);
                    }
                    // indexOf is taken after the removals, so i + 1 is the slot directly under the
                    // title.
                    i = listBeans.indexOf(b);
                    listBeans.addAll(i + 1, b.getContentBeans());
                }
            }

            adapter.setDataAndRefresh(listBeans);
        }else {
            adapter.clearDataAndRefresh();
        }
    }

    @OnClick({R.id.tv1, R.id.tv2})
    public void onClick(View v) {
        // Clicking the already selected tab does nothing; otherwise selection swaps and rows come
        // from that tab's tag, which is null if nothing was rendered, so the list is cleared.
        switch (v.getId()) {
            case R.id.tv1:
                if (!tv1.isSelected()) {
                    tv1.setSelected(true);
                    tv2.setSelected(false);
                    handleAdapterData((ArrayList<SimpleBaseListBean>) tv1.getTag());
                }
                break;
            case R.id.tv2:
                if (!tv2.isSelected()) {
                    tv1.setSelected(false);
                    tv2.setSelected(true);
                    handleAdapterData((ArrayList<SimpleBaseListBean>) tv2.getTag());
                }
                break;
        }
    }
}
