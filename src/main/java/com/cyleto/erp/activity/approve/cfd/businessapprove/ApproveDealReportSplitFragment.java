/*
 * Shows a deal report's performance split grouped by role, with two toggles: tv1 for
 * roleList/allocationList and tv2 for otherRoleList/otherAllocationList. onLayoutBefore reads the
 * report from the "data" argument. The first time the fragment becomes visible, renderData builds
 * both lists once, stores each on its toggle's tag and shows the first. Clicking the other toggle
 * passes its stored list to handleAdapterData. That method drops rows under hidden titles and
 * places each shown title's rows directly after it before handing the list to the adapter.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SignDetailPerformanceSplitInfoTitleWrapper;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.AllocationListBean;
import com.cyleto.erp.bean.DealReport;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.RoleListBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoTitleBean;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.wrapper.SignDetailPerformanceSplitInfoContentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApproveDealReportSplitFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;

    private ResultSignDetailBean.DataBean initData;

    DealReport dealReport;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Precondition: arguments must hold a DealReport under "data"; if the value is null,
        // dealReport stays null and nothing is ever rendered.
        dealReport = (DealReport) getArguments().getSerializable("data");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_approve_deal_report_split;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // View type 0 uses the title wrapper and type 1 the content wrapper, in the order the
        // classes are passed.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1}, SignDetailPerformanceSplitInfoTitleWrapper.class, SignDetailPerformanceSplitInfoContentWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
    }

    private boolean isVisible;

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Rendering waits until the fragment is visible and has a report; after that, isInit turns
        // every later visibility change into a no-op.
        if (isVisible && dealReport != null) {
            renderData(initData);
        }
    }

    @OnClick({R.id.tv1, R.id.tv2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // Re-clicking the active toggle does nothing. The stored list is null when the
                // report lacks either list, and handleAdapterData then clears the adapter.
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


    private boolean isInit;

    private void renderData(ResultSignDetailBean.DataBean data) {
        if (!isInit) {
            isInit = true;
            // Both lists are built once up front and parked on the toggle tags, so switching
            // toggles never rebuilds them from the report.
            ArrayList<SimpleBaseListBean> listBeans = handlePerformanceSplitInfoData(dealReport.roleList, dealReport.allocationList);
            tv1.setTag(listBeans);
            ArrayList<SimpleBaseListBean> otherListBean = handlePerformanceSplitInfoData(dealReport.otherRoleList, dealReport.otherAllocationList);
            tv2.setTag(otherListBean);
            handleAdapterData(listBeans);
            tv1.setSelected(true);
            tv2.setSelected(false);
            tv2.setText("跨公司分成");
        }
    }

    private void handleAdapterData(ArrayList<SimpleBaseListBean> listBeans) {
        // Null or empty input clears the adapter instead of showing stale rows.
        if (listBeans != null && listBeans.size() != 0) {
            Iterator<SimpleBaseListBean> iterator = listBeans.iterator();
            ViewPerformanceSplitInfoTitleBean titleBean = null;
            ArrayList<ViewPerformanceSplitInfoTitleBean> titleBeans = new ArrayList<>();
            while (iterator.hasNext()) {
                SimpleBaseListBean bean = iterator.next();
                if (bean instanceof ViewPerformanceSplitInfoTitleBean) {
                    titleBean = (ViewPerformanceSplitInfoTitleBean) bean;
                    titleBeans.add(titleBean);
                }
                // titleBean is the latest title seen, so each row is checked against the group it
                // follows; a title is not in its own content list, so it is never removed here.
                if (titleBean != null && !titleBean.getIsShow() && titleBean.getContentBeans().contains(bean)) {
                    iterator.remove();
                }
            }
            // For shown titles, their rows are first removed and then reinserted right after the
            // title, which avoids duplicates and restores order. For example, [T1, C1, C2, T2, C3]
            // with T2 hidden loses C3 in the first pass, and T1's pass gives [T1, C1, C2, T2].
            for (ViewPerformanceSplitInfoTitleBean bean : titleBeans) {
                if (bean.getIsShow()) {
                    for (ViewPerformanceSplitInfoContentBean contentBean : bean.getContentBeans()) {
                        listBeans.remove(contentBean);
                    }
                    int i = listBeans.indexOf(bean);
                    listBeans.addAll(i + 1, bean.getContentBeans());
                }
            }
            // listBeans is the same object stored on the toggle's tag, so these edits persist into
            // the next switch.
            adapter.setDataAndRefresh(listBeans);
        } else {
            adapter.clearDataAndRefresh();
        }
    }

    /**
     * Returns null if either input is null; otherwise returns a flat list with one title followed
     * by its content rows for each role that has allocations.
     */
    private ArrayList<SimpleBaseListBean> handlePerformanceSplitInfoData(List<RoleListBean> roleListBeans, List<AllocationListBean> allocationList) {
        if (roleListBeans == null || allocationList == null) {
            return null;
        }
        Map<String, ArrayList<AllocationListBean>> splitMap = new LinkedHashMap<>();
        ArrayMap<String, RoleListBean> map = new ArrayMap<>();
        //第一步，根据角色列表，给每个角色添加一个默认key；
        for (int i = 0; i < roleListBeans.size(); i++) {
            if (roleListBeans.get(i) != null) {
                splitMap.put(roleListBeans.get(i).getId(), new ArrayList<>());
                map.put(roleListBeans.get(i).getId(), roleListBeans.get(i));
            }
        }
        //第二步，循环绩效分配数据，如果根据roleID相等，说明属于一组数据，就进行存储；
        for (AllocationListBean listBean : allocationList) {
            // Allocations without a role, or whose role id or name is empty, are skipped.
            if (listBean.getRole() != null && !TextUtils.isEmpty(listBean.getRole().getId()) && !TextUtils.isEmpty(listBean.getRole().getName())) {
                ArrayList<AllocationListBean> beans = splitMap.get(listBean.getRole().getId());
                if (beans == null) {
                    beans = new ArrayList<>();
                    // An allocation whose role id is missing from the role list gets a new group.
                    // Because the map keeps insertion order, that group comes after every listed
                    // role.
                    splitMap.put(listBean.getRole().getId(), beans);
                }
                beans.add(listBean);
            }
        }
        //第三步，如果数组的数据大小为0，说明该角色不需要显示，将其删除；
        Iterator<Map.Entry<String, ArrayList<AllocationListBean>>> iterator = splitMap.entrySet().iterator();
        // Only roles with allocations survive. For example, roles [A, B] and allocations a1(A),
        // c1(C), a2(A) leave A:[a1, a2] and C:[c1], which yields [title A, a1, a2, title C, c1].
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<AllocationListBean>> next = iterator.next();
            if (next.getValue().size() == 0) {
                iterator.remove();
            }
        }
        //第四步，按分组后的次序生成标题和内容数据；
        ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();
        ViewPerformanceSplitInfoTitleBean titleBean = null;
        for (Map.Entry<String, ArrayList<AllocationListBean>> entry : splitMap.entrySet()) {
            for (int i = 0; i < entry.getValue().size(); i++) {
                AllocationListBean listBean = entry.getValue().get(i);
                // The first allocation of a group creates its title; the role list's alias and the
                // allocation's role name both go to StrOperateUtils.handleEmptyData to pick the
                // shown name.
                if (i == 0) {
                    titleBean = new ViewPerformanceSplitInfoTitleBean();
                    RoleListBean roleListBean = map.get(entry.getKey());
                    String roleName = listBean.getRole().getName();
                    if (roleListBean != null) {
                        roleName = StrOperateUtils.handleEmptyData(roleListBean.getAliasName(), roleName);
                    }
                    titleBean.setRoleName(roleName);
                    titleBean.setRoleId(listBean.getRole().getId());
                    titleBean.setIsShow(true);
                    listBeans.add(titleBean);
                }

                ViewPerformanceSplitInfoContentBean contentBean = new ViewPerformanceSplitInfoContentBean();
                contentBean.setRoleId(listBean.getRole().getId());
                contentBean.setItemData(listBean);
                titleBean.getContentBeans().add(contentBean);

                // isShow was just set to true, so every content row is added both to its title and
                // to the flat list.
                if (titleBean.getIsShow()) {
                    listBeans.add(contentBean);
                }
            }
        }
        return listBeans;
    }

    @Override
    public View getScrollableView() {
        // Gives the header scroll helper the RecyclerView whose scroll position it coordinates
        // with the header.
        return recyclerView;
    }

}
