/*
 * Shows a deal report's performance split as a grouped list of role title rows and allocation
 * rows, with two tabs that switch between the report's main role/allocation lists and its "other"
 * lists. The report is read from the fragment arguments before layout, and the two-view-type
 * adapter is attached after layout. The first time the fragment becomes visible with a report,
 * both tab lists are built once, stored as the tab views' tags and the first tab is shown. Tab
 * clicks reapply each title's show flag to the stored list and hand it to the adapter, and the
 * recycler view is exposed to the header scroll helper.
 */
package com.cyleto.erp.activity.chengjiao.baogaoxiangqing;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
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

public class NewHousReportSplitFragment extends HeaderScrollFragment implements HeaderScrollHelper.ScrollableContainer{

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DealReport dealReport;

    private boolean isInit;
    private boolean isVisible;
    private SimpleBaseRecyclerAdapter adapter;
    private ResultSignDetailBean.DataBean initData;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The report must be in place before the fragment becomes visible, because renderData
        // dereferences dealReport without a null check of its own.
        dealReport=(DealReport) getArguments().getSerializable("data");

    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_hous_report_split;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // View types 0 and 1 are paired, in order, with the title and content wrapper classes,
        // matching the two row bean kinds built in handlePerformanceSplitInfoData.
        adapter=new SimpleBaseRecyclerAdapter(((SubBaseActivity)_activity),new int[]{0, 1},
                SignDetailPerformanceSplitInfoTitleWrapper.class, SignDetailPerformanceSplitInfoContentWrapper.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);

    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible=isVisible;
        if (isVisible) {
            // A visibility change without a report renders nothing; with one, renderData's isInit
            // guard keeps repeated show events from rebuilding the lists or resetting the selected
            // tab.
            if (dealReport != null) {
                renderData(initData);
            }
        }
    }

    @OnClick({R.id.tv1, R.id.tv2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // Clicking the tab that is already selected does nothing, so the list is not
                // reprocessed.
                if (!tv1.isSelected()) {
                    tv1.setSelected(true);
                    tv2.setSelected(false);
                    // The tag holds the list built in renderData; before that it is null, and
                    // handleAdapterData then clears the adapter.
                    ArrayList<SimpleBaseListBean> listBeans = (ArrayList<SimpleBaseListBean>) tv1.getTag();
                    handleAdapterData(listBeans);
                }
                break;
            case R.id.tv2:
                if (!tv2.isSelected()) {
                    tv1.setSelected(false);
                    tv2.setSelected(true);
                    ArrayList<SimpleBaseListBean> listBeans = (ArrayList<SimpleBaseListBean>) tv2.getTag();
                    handleAdapterData(listBeans);
                }
                break;
        }
    }




    private void renderData(ResultSignDetailBean.DataBean data) {
        if (!isInit) {
            isInit = true;
            ArrayList<SimpleBaseListBean> listBeans = handlePerformanceSplitInfoData(dealReport.roleList, dealReport.allocationList);
            tv1.setTag(listBeans);
            ArrayList<SimpleBaseListBean> otherListBean = handlePerformanceSplitInfoData(dealReport.otherRoleList, dealReport.otherAllocationList);
            tv2.setTag(otherListBean);
            // The first tab is selected and displayed by default.
            handleAdapterData(listBeans);
            tv1.setSelected(true);
            tv2.setSelected(false);
            tv2.setText("\u8de8\u516c\u53f8\u5206\u6210");
        }
    }
    private void handleAdapterData(ArrayList<SimpleBaseListBean> listBeans) {
        if (listBeans == null || listBeans.size() == 0) {
            adapter.clearDataAndRefresh();
        } else {
            // First pass: tracks the most recent title row, collects every title, and removes rows
            // belonging to a title whose show flag is off; the title itself is kept because it is
            // not among its own content beans. Example: [T1 hidden, C1a, C1b, T2, C2a] becomes
            // [T1, T2, C2a].
            Iterator<SimpleBaseListBean> iterator = listBeans.iterator();
            ViewPerformanceSplitInfoTitleBean titleBean = null;
            ArrayList<ViewPerformanceSplitInfoTitleBean> titleBeans = new ArrayList<>();
            while (iterator.hasNext()) {
                SimpleBaseListBean bean = iterator.next();
                if (bean instanceof ViewPerformanceSplitInfoTitleBean) {
                    titleBean = (ViewPerformanceSplitInfoTitleBean) bean;
                    titleBeans.add(titleBean);
                }
                if (titleBean != null && !titleBean.getIsShow() && titleBean.getContentBeans().contains(bean)) {
                    iterator.remove();
                }
            }
            // Second pass: for each shown title, any existing copies of its rows are removed and
            // then reinserted directly after the title, so an expanded group is never duplicated
            // and always sits under its title. Example: [T1, T2, C2a] with T2 shown: C2a is
            // removed, T2 is at index 1, and C2a is inserted at index 2.
            for (ViewPerformanceSplitInfoTitleBean bean : titleBeans) {
                if (bean.getIsShow()) {
                    for (ViewPerformanceSplitInfoContentBean contentBean : bean.getContentBeans()) {
                        listBeans.remove(contentBean);
                    }
                    int i = listBeans.indexOf(bean);
                    listBeans.addAll(i + 1, bean.getContentBeans());
                }
            }
            // The list is edited in place, and it is the same object stored in the tab's tag, so
            // the changes carry over to the next switch to that tab.
            adapter.setDataAndRefresh(listBeans);
        }
    }
    // Groups allocations by role (in role list order) into a title row followed by its content rows
    private ArrayList<SimpleBaseListBean> handlePerformanceSplitInfoData(List<RoleListBean> roleListBeans, List<AllocationListBean> allocationList) {
        // The method returns null when either input list is null, and handleAdapterData treats
        // that as empty.
        ArrayList<SimpleBaseListBean> listBeans = null;
        if (roleListBeans != null && allocationList != null) {
            // Seeding the insertion-ordered map with role ids makes groups follow role list order.
            // Roles that appear only in allocations are appended afterwards in first-seen order,
            // and null role entries are skipped.
            Map<String, ArrayList<AllocationListBean>> splitMap = new LinkedHashMap<>();
            for (int i = 0; i < roleListBeans.size(); i++) {
                if (roleListBeans.get(i) != null) {
                    splitMap.put(roleListBeans.get(i).getId(), new ArrayList<AllocationListBean>());
                }
            }
            for (AllocationListBean listBean : allocationList) {
                // Allocations with no role, or with an empty role id or name, are left out
                // entirely.
                if (listBean.getRole() != null && !TextUtils.isEmpty(listBean.getRole().getId()) && !TextUtils.isEmpty(listBean.getRole().getName())) {
                    ArrayList<AllocationListBean> beans = splitMap.get(listBean.getRole().getId());
                    if (beans == null) {
                        beans = new ArrayList<>();
                        splitMap.put(listBean.getRole().getId(), beans);
                    }
                    beans.add(listBean);
                }
            }
            // Roles with no allocations are removed so that no title row is produced without
            // content.
            Iterator<Map.Entry<String, ArrayList<AllocationListBean>>> iterator = splitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<AllocationListBean>> next = iterator.next();
                if (next.getValue().size() == 0) {
                    iterator.remove();
                }
            }
            listBeans = new ArrayList<>();
            ViewPerformanceSplitInfoTitleBean titleBean = null;
            for (Map.Entry<String, ArrayList<AllocationListBean>> entry : splitMap.entrySet()) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    AllocationListBean listBean = entry.getValue().get(i);
                    // The first allocation of each group creates the title, marked as shown. As a
                    // result, every content row is added too; for example, a role with two
                    // allocations yields [T, C1, C2].
                    if (i == 0) {
                        titleBean = new ViewPerformanceSplitInfoTitleBean();
                        titleBean.setRoleName(listBean.getRole().getName());
                        titleBean.setRoleId(listBean.getRole().getId());
                        titleBean.setIsShow(true);
                        listBeans.add(titleBean);
                    }
                    ViewPerformanceSplitInfoContentBean contentBean = new ViewPerformanceSplitInfoContentBean();
                    contentBean.setRoleId(listBean.getRole().getId());
                    contentBean.setItemData(listBean);
                    titleBean.getContentBeans().add(contentBean);
                    if (titleBean.getIsShow()) {
                        listBeans.add(contentBean);
                    }
                }
            }
        }
        return listBeans;
    }

    @Override
    public View getScrollableView() {
        // The header scroll helper uses this view to decide when the list, rather than the header,
        // scrolls.
        return recyclerView;
    }
}
