/*
 * Shows a signed deal's performance split as a two-tab list of role groups, where each group is a
 * title row followed by its allocation rows. Data arrives through bindData; it is held until the
 * fragment is visible and then rendered once. renderData builds one row list for the main roles
 * and one for the other roles, and stores each list in the tag of tv1 or tv2. A tab click passes
 * the stored list to handleAdapterData, which drops or re-inserts each group's content rows from
 * its title's show flag before handing the list to the adapter.
 */
package com.cyleto.erp.fragment;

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
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.RoleListBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewPerformanceSplitInfoTitleBean;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.wrapper.SignDetailPerformanceSplitInfoContentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 签单详情-业绩分成
 */
public class SignDetailPerformanceSplitInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    /**
     * tv1 and tv2 act as the two tabs; each one's tag holds the row list built for its role set,
     * and the selected one marks which list is on screen.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set on the first renderData call even when no role list exists, so any data bound afterwards
     * is never rendered.
     */
    private boolean isInit;
    private boolean isVisible;
    /**
     * Data bound while the fragment was hidden, kept until onFragmentVisibleChange reports it
     * visible.
     */
    private ResultSignDetailBean.DataBean initData;
    private SimpleBaseRecyclerAdapter adapter;

    @Override
    public String getTitle() {
        return "业绩分成";
    }
    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_performance_split_info;
    }
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Registers the title and content row wrappers together with the codes 0 and 1, matching
        // the two bean kinds produced by handlePerformanceSplitInfoData.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{
                0, 1
        }, SignDetailPerformanceSplitInfoTitleWrapper.class, SignDetailPerformanceSplitInfoContentWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Remembered so bindData can tell whether to render at once or defer.
        this.isVisible = isVisible;
        if (isVisible) {
            if (initData != null)
                renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        // Only the inner DataBean is kept or rendered; renderData ignores any call after its
        // first.
        if (isVisible) {
            renderData(data.getData());
        } else {
            initData = data.getData();
        }
    }

    @OnClick({R.id.tv1, R.id.tv2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // A tap on the tab that is already selected does nothing, so its list is not
                // rebuilt. The tag may be null when that role set produced no list, and
                // handleAdapterData then clears the adapter.
                if (!tv1.isSelected()){
                    tv1.setSelected(true);
                    tv2.setSelected(false);
                    handleAdapterData((ArrayList) tv1.getTag());
                }
                break;
            case R.id.tv2:
                if (!tv2.isSelected()) {
                    tv1.setSelected(false);
                    tv2.setSelected(true);
                    handleAdapterData((ArrayList) tv2.getTag());
                }
                break;
        }
    }

    private void renderData(ResultSignDetailBean.DataBean data) {
        if (!isInit) {
            isInit = true;
            // Each allocation list falls back to the deal report's list when the data's own list
            // is null or empty, and to null when there is no deal report, which makes
            // handlePerformanceSplitInfoData return null.
            ArrayList<SimpleBaseListBean> listBeans, otherListBean;
            if (data.getRoleList() != null) {
                listBeans = handlePerformanceSplitInfoData(data.getRoleList(),
                        data.getAllocationList() == null || data.getAllocationList().size() <= 0 ?
                                data.getShDealReport() == null ? null :
                                        data.getShDealReport().getAllocationList() : data.getAllocationList());
                // The built list is kept on the tab so switching back later reuses the same list
                // object, which handleAdapterData edits in place.
                tv1.setTag(listBeans);
                // Without an other-role list tv2 keeps a null tag, and selecting it clears the
                // list.
                if (data.getOtherRoleList() != null) {
                    otherListBean = handlePerformanceSplitInfoData(data.getOtherRoleList(),
                            data.getOtherAllocationList() == null || data.getOtherAllocationList().size() <= 0 ?
                                    data.getShDealReport() == null ? null :
                                            data.getShDealReport().getOtherAllocationList() : data.getOtherAllocationList());
                    tv2.setTag(otherListBean);
                }
                // The main-role tab is shown and selected by default.
                handleAdapterData(listBeans);
                tv1.setSelected(true);
                tv2.setSelected(false);
            }
        }
    }

    /**
     * Edits the given list in place: rows of collapsed groups are removed, and the rows of
     * expanded groups are re-placed right after their title, so one list can be passed again after
     * a group's show flag changes. A null or empty list clears the adapter.
     */
    private void handleAdapterData(ArrayList<SimpleBaseListBean> listBeans) {
        if (listBeans != null && listBeans.size() != 0) {
            Iterator<SimpleBaseListBean> iterator = listBeans.iterator();
            ViewPerformanceSplitInfoTitleBean titleBean = null;
            ArrayList<ViewPerformanceSplitInfoTitleBean> titleBeans = new ArrayList<>();
            // Each title seen becomes the current group; a following row is removed when that
            // group is not shown and the row belongs to its content list.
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
            // For a shown group, its content rows are first removed wherever they are and then
            // inserted right after the title, so they are never duplicated. For example, a title
            // at index 3 with two content beans ends up with them at indices 4 and 5.
            for (ViewPerformanceSplitInfoTitleBean bean : titleBeans) {
                if (bean.getIsShow()) {
                    for (ViewPerformanceSplitInfoContentBean contentBean : bean.getContentBeans()) {
                        listBeans.remove(contentBean);
                    }
                    int i = listBeans.indexOf(bean);
                    listBeans.addAll(i + 1, bean.getContentBeans());
                }
            }
            adapter.setDataAndRefresh(listBeans);
        } else {
            adapter.clearDataAndRefresh();
        }
    }

    /**
     * 处理最终展示数据
     */
    private ArrayList<SimpleBaseListBean> handlePerformanceSplitInfoData(List<RoleListBean> roleListBeans,
                                                                         List<AllocationListBean> allocationList) {
        // Stays null, and so clears the list, when either the roles or the allocations are null.
        ArrayList<SimpleBaseListBean> listBeans = null;
        if (roleListBeans != null && allocationList != null) {
            LinkedHashMap<String, ArrayList<AllocationListBean>> splitUserListData = new LinkedHashMap<>();
            Map<String, ArrayList<AllocationListBean>> splitMap = new LinkedHashMap<>();
            //按角色顺序预先建立分组
            for (int i = 0; i < roleListBeans.size(); i++) {
                // Null role entries are skipped; because this is a LinkedHashMap, groups later
                // appear in role-list order, with role ids missing from the role list added after
                // them.
                if (roleListBeans.get(i) != null) {
                    splitMap.put(roleListBeans.get(i).getId(), new ArrayList<>());
                }
            }
            // Allocations with no role, or with an empty role id or name, are dropped from the
            // display.
            for (AllocationListBean listBean : allocationList) {
                if (listBean.getRole() != null && !TextUtils.isEmpty(listBean.getRole().getId())
                        && !TextUtils.isEmpty(listBean.getRole().getName())) {
                    //有分成人员的记录按 角色Id+分成人员Id+类型 单独分组
                    if (listBean.getSplitUser() != null && !TextUtils.isEmpty(listBean.getSplitUser().getId())) {
                        // Records with a split user are not grouped by role here; they are keyed
                        // so they can be nested under the main allocation of the same role whose
                        // user is that split user. For example, role id R1, split user U5 and type
                        // A give the key R1U5A.
                        String key = listBean.getRole().getId().concat(listBean.getSplitUser().getId())
                                .concat(StrOperateUtils.handleEmptyData(listBean.getType(), ""));
                        ArrayList<AllocationListBean> splitUserList = splitUserListData.get(key);
                        if (splitUserList == null) {
                            splitUserList = new ArrayList<>();
                            splitUserListData.put(key, splitUserList);
                        }
                        splitUserList.add(listBean);
                    } else {
                        // Records without a split user form the role's own rows; a role id that
                        // was not seeded is appended as a new group at the end.
                        String key = listBean.getRole().getId();
                        ArrayList<AllocationListBean> beans = splitMap.get(key);
                        if (beans == null) {
                            beans = new ArrayList<>();
                            splitMap.put(key, beans);
                        }
                        beans.add(listBean);
                    }
                }
            }
            // Roles that received no allocations are removed so they get no title row.
            Iterator<Map.Entry<String, ArrayList<AllocationListBean>>> iterator = splitMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<AllocationListBean>> next = iterator.next();
                if (next.getValue().size() == 0) {
                    iterator.remove();
                }
            }
            listBeans = new ArrayList<>();
            ViewPerformanceSplitInfoTitleBean titleBean = null;
            ArrayList<AllocationListBean> node;
            AllocationListBean listBean;
            int i;
            // Flattens the groups: the first allocation of each group creates its title, then
            // every allocation becomes a content row, followed by the split-user records keyed to
            // it.
            for (Map.Entry<String, ArrayList<AllocationListBean>> entry : splitMap.entrySet()) {
                for (i = 0; i < entry.getValue().size(); i++) {
                    listBean = entry.getValue().get(i);
                    if (i == 0) {
                        titleBean = new ViewPerformanceSplitInfoTitleBean();
                        titleBean.setRoleName(listBean.getRole().getName());
                        titleBean.setRoleId(listBean.getRole().getId());
                        // Every group starts expanded, so all content rows are added to the flat
                        // list as well as to the title.
                        titleBean.setIsShow(true);
                        listBeans.add(titleBean);
                    }
                    ViewPerformanceSplitInfoContentBean contentBean = new ViewPerformanceSplitInfoContentBean();
                    contentBean.setRoleId(listBean.getRole().getId());
                    contentBean.setItemData(listBean);
                    titleBean.getContentBeans().add(contentBean);
                    if (titleBean.getIsShow())
                        listBeans.add(contentBean);
                    // The lookup key is group key, which is the role id, plus this allocation's
                    // user id and type, matching the split-user key built above; split-user
                    // records that match no allocation's user never appear.
                    if (listBean.getUser() != null && !TextUtils.isEmpty(listBean.getUser().getId())) {
                        String key = entry.getKey().concat(listBean.getUser().getId())
                                .concat(StrOperateUtils.handleEmptyData(listBean.getType(), ""));
                        node = splitUserListData.get(key);
                        if (node != null && node.size() > 0) {
                            for (AllocationListBean bean : node) {
                                contentBean = new ViewPerformanceSplitInfoContentBean();
                                contentBean.setRoleId(bean.getRole().getId());
                                contentBean.setItemData(bean);
                                titleBean.getContentBeans().add(contentBean);
                                if (titleBean.getIsShow())
                                    listBeans.add(contentBean);
                            }
                        }
                    }
                }
            }
        }
        return listBeans;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
