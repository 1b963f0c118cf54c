/*
 * Shows a contract's performance split as two tabs (tv1, tv2) over one RecyclerView, whose rows
 * are role headers each followed by their allocation rows. renderData runs once: it builds a row
 * list for each tab with handlePerformanceSplitInfoData and stores it as that tab view's tag. The
 * first render and each tab click pass the stored list to handleAdapterData, which arranges it by
 * each header's expanded flag and gives it to the adapter. setReView and onHolderVisibleChange
 * share initData and isVisible, so drawing waits until the holder is visible.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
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
 * 合同详情-绩效分成信息
 */
public class SignDetailPerformanceSplitInfoHolder extends BaseCycleHolder<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.tv1)
    TextView       tv1;
    @BindView(R.id.tv2)
    TextView       tv2;
    @BindView(R.id.line)
    View           line;
    @BindView(R.id.recyclerView)
    RecyclerView   recyclerView;
    private boolean                      isVisible;
    /**
     * Data kept from a setReView call made while hidden; it is drawn on the next visible callback.
     */
    private ResultSignDetailBean.DataBean               initData;
    /**
     * Set on the first renderData call even when that call returns early for a null role list, so
     * no later data is drawn.
     */
    private boolean                                     isInit;
    private SimpleBaseRecyclerAdapter<SimpleBaseListBean> adapter;

    public SignDetailPerformanceSplitInfoHolder(Context context) {
        super(context);
    }

    public SignDetailPerformanceSplitInfoHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_detail_performance_split_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Two view types, 0 and 1, bound in that order by the title wrapper and the content
        // wrapper classes.
        adapter = new SimpleBaseRecyclerAdapter<>((SubBaseActivity) _activity, new int[]{
                0, 1
        }, SignDetailPerformanceSplitInfoTitleWrapper.class, SignDetailPerformanceSplitInfoContentWrapper.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onHolderVisibleChange(boolean isVisible) {
        super.onHolderVisibleChange(isVisible);
        this.isVisible = isVisible;
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void setReView(ResultSignDetailBean data) {
        super.setReView(data);
        if (isVisible) {
            renderData(data.getData());
        } else {
            initData = data.getData();
        }
    }

    @OnClick({R.id.tv1, R.id.tv2})
    public void onClick(View view) {
        // Clicking an unselected tab reloads the adapter from the row list stored in its tag, and
        // clicking the selected tab does nothing. A null tag clears the adapter, as happens for
        // tv2 when there was no other role list.
        switch (view.getId()) {
            case R.id.tv1:
                if (!tv1.isSelected()) {
                    tv1.setSelected(true);
                    tv2.setSelected(false);
                    //刷新adapter
                    handleAdapterData((ArrayList<SimpleBaseListBean>) tv1.getTag());
                }
                break;
            case R.id.tv2:
                if (!tv2.isSelected()) {
                    tv1.setSelected(false);
                    tv2.setSelected(true);
                    //刷新adapter
                    handleAdapterData((ArrayList<SimpleBaseListBean>) tv2.getTag());
                }
                break;
        }
    }

    private void renderData(ResultSignDetailBean.DataBean data) {
        if (!isInit) {
            isInit = true;
            //处理公司分成第一个tab数据
            if (data.getRoleList() == null) {
                // Without a role list neither tab gets rows and the adapter keeps what it had;
                // isInit is already set, so this result is final.
                return;
            }
            // First tab rows come from the role list and the top-level allocation list. The deal
            // report's allocation list is used instead when the top-level one is null or empty.
            ArrayList<SimpleBaseListBean> listDatas = handlePerformanceSplitInfoData(
                    data.getRoleList(),
                    data.getAllocationList() != null && data.getAllocationList().size() > 0 ?
                            data.getAllocationList() : (data.getShDealReport() == null ? null : data.getShDealReport().getAllocationList())
            );
            //设置公司分成第一个tab数据
            tv1.setTag(listDatas);

            //处理公司分成第二个tab数据
            if (data.getOtherRoleList() != null) {
                List<RoleListBean> allocationListBeans = data.getOtherRoleList();
                // The second tab uses the same fallback with the other role and allocation lists.
                ArrayList<SimpleBaseListBean> beans = handlePerformanceSplitInfoData(
                        allocationListBeans,
                        data.getOtherAllocationList() != null && data.getOtherAllocationList().size() > 0 ?
                                data.getOtherAllocationList() : (data.getShDealReport() == null ? null : data.getShDealReport().getOtherAllocationList())
                );

                //设置公司分成第二个tab数据
                tv2.setTag(beans);

                // The second tab and its divider are shown only when it has rows. If the other
                // role list is null, their visibility is left unchanged.
                if (beans != null && beans.size() > 0) {
                    UIUtils.setVisibility(View.VISIBLE, tv2, line);
                } else {
                    UIUtils.setVisibility(View.GONE, tv2, line);
                }
            }

            // The first tab is selected and shown by default.
            handleAdapterData(listDatas);
            tv1.setSelected(true);
            tv2.setSelected(false);
        }
    }

    /**
     * Turns a tab's row list into the visible rows: rows under collapsed headers are removed, rows
     * under expanded headers are placed directly after their header, and the result goes to the
     * adapter. The list is changed in place, so the tab's tag holds the rearranged list.
     */
    private void handleAdapterData(ArrayList<SimpleBaseListBean> listDatas) {
        // A null or empty list just clears the adapter.
        if (listDatas == null || listDatas.size() == 0) {
            //清空数据
            adapter.clearDataAndRefresh();
            return;
        }
        Iterator<SimpleBaseListBean> it = listDatas.iterator();
        ViewPerformanceSplitInfoTitleBean titleBean = null;
        //获取title
        ArrayList<ViewPerformanceSplitInfoTitleBean> titleBeans = new ArrayList<>();
        // First pass: each row belongs to the last header seen before it. Rows before any header
        // are kept, and rows listed in a header whose isShow is false are removed.
        while (it.hasNext()) {
            SimpleBaseListBean data = it.next();
            //记录子项所属的父
            if (data instanceof ViewPerformanceSplitInfoTitleBean) {
                titleBean = (ViewPerformanceSplitInfoTitleBean) data;
                titleBeans.add(titleBean);
            }

            if (titleBean == null) {
                continue;
            }
            //没展开
            if (!titleBean.getIsShow() && titleBean.getContentBeans().contains(data)) {
                it.remove();
            }
        }

        //展开隐藏数据
        for (ViewPerformanceSplitInfoTitleBean bean : titleBeans) {
            // Second pass: each expanded header's rows are removed wherever they are and
            // reinserted right after it, in content-list order. A header switched back to expanded
            // therefore gets its rows again.
            if (bean.getIsShow()) {
                //父展开，先移除孩子
                for (ViewPerformanceSplitInfoContentBean contentBean : bean.getContentBeans()) {
                    listDatas.remove(contentBean);
                }

                //把孩子数据重新添加到父后面
                int index = listDatas.indexOf(bean);
                listDatas.addAll(index + 1, bean.getContentBeans());
            }
        }
        adapter.setDataAndRefresh(listDatas);
    }

    /**
     * 处理公司分成信息返回的数据
     *
     * @param allocationListBeans 总角色
     * @param listBean            成员
     */
    private ArrayList<SimpleBaseListBean> handlePerformanceSplitInfoData(List<RoleListBean> allocationListBeans, List<AllocationListBean> listBean) {
        // If either list is null the result is null, which handleAdapterData treats as no rows.
        if (allocationListBeans == null || listBean == null) {
            return null;
        }
        //处理角色和拆分用户合并的组
        LinkedHashMap<String, ArrayList<AllocationListBean>> splitUserListData = new LinkedHashMap<>();
        //数据准备，按照角色分类
        Map<String, ArrayList<AllocationListBean>> hashMap = new LinkedHashMap<>();
        //先初始化，保证角色有序
        for (int i = 0; i < allocationListBeans.size(); i++) {
            // Role-list ids are put into the LinkedHashMap first, so header order follows the role
            // list; roles found only in allocations are added after them.
            RoleListBean alloc = allocationListBeans.get(i);
            if (alloc != null) {
                hashMap.put(alloc.getId(), new ArrayList<AllocationListBean>());
            }
        }

        //根据角色拆分成组
        for (AllocationListBean listData : listBean) {
            // Allocations without a role id or role name are dropped.
            if (listData.getRole() == null || TextUtils.isEmpty(listData.getRole().getId())
                    || TextUtils.isEmpty(listData.getRole().getName())) {
                //没有使用角色
                continue;
            }

            // An allocation with a split user does not get its own place in its role group. It is
            // filed under role id + split user id + type text, so it can later be placed after the
            // row of the user it was split from.
            if (listData.getSplitUser() != null && !TextUtils.isEmpty(listData.getSplitUser().getId())) {
                //被拆分用户
                String key = listData.getRole().getId().concat(listData.getSplitUser().getId()).concat(StrOperateUtils.handleEmptyData(listData.getType(), ""));
                ArrayList<AllocationListBean> list = splitUserListData.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    splitUserListData.put(key, list);
                }
                list.add(listData);
            } else {
                //拆分用户的角色
                String key = listData.getRole().getId();
                // Ordinary allocations are grouped by role id, and a role missing from the role
                // list gets a new group at the end.
                ArrayList<AllocationListBean> list = hashMap.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    hashMap.put(key, list);
                }
                list.add(listData);
            }
        }

        //移除没有数据的角色
        for (Iterator<Map.Entry<String, ArrayList<AllocationListBean>>> it = hashMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayList<AllocationListBean>> entry = it.next();
            // Roles left with no ordinary allocation are removed, so they get no header.
            if (entry.getValue().size() == 0) {
                it.remove();
            }
        }

        //所有数据记录
        ArrayList<SimpleBaseListBean> listDatas = new ArrayList<>();
        //父头
        ViewPerformanceSplitInfoTitleBean titleBean = null;
        //处理拆分人
        for (Map.Entry<String, ArrayList<AllocationListBean>> entry : hashMap.entrySet()) {
            // Each remaining role gives one header, created expanded at its first allocation,
            // followed by one row per allocation.
            for (int i = 0; i < entry.getValue().size(); i++) {
                AllocationListBean allocationListBean = entry.getValue().get(i);
                //设置父头数据
                if (i == 0) {
                    titleBean = new ViewPerformanceSplitInfoTitleBean();
                    titleBean.setRoleName(allocationListBean.getRole().getName());
                    titleBean.setRoleId(allocationListBean.getRole().getId());
                    titleBean.setIsShow(true);
                    listDatas.add(titleBean);
                }

                //设置子数据
                ViewPerformanceSplitInfoContentBean contentBean = new ViewPerformanceSplitInfoContentBean();
                contentBean.setRoleId(allocationListBean.getRole().getId());
                contentBean.setItemData(allocationListBean);
                // Every row is also recorded in its header's content list, which handleAdapterData
                // uses to hide and restore rows.
                titleBean.getContentBeans().add(contentBean);
                if (titleBean.getIsShow()) {
                    listDatas.add(contentBean);
                }

                if (allocationListBean.getUser() != null && !TextUtils.isEmpty(allocationListBean.getUser().getId())) {
                    // The key is built the same way from this row's own user, so the split
                    // allocations keyed "R1U7A" land right after user U7's row under the R1
                    // header. Split allocations whose key matches no ordinary row are never added.
                    String key = entry.getKey().concat(allocationListBean.getUser().getId()).concat(StrOperateUtils.handleEmptyData(allocationListBean.getType(), ""));
                    ArrayList<AllocationListBean> list = splitUserListData.get(key);
                    if (list == null || list.size() <= 0) {
                        continue;
                    }
                    for (AllocationListBean allocBeanList : list) {
                        ViewPerformanceSplitInfoContentBean contentBeanSplitUser = new ViewPerformanceSplitInfoContentBean();
                        contentBeanSplitUser.setRoleId(allocBeanList.getRole().getId());
                        contentBeanSplitUser.setItemData(allocBeanList);
                        titleBean.getContentBeans().add(contentBeanSplitUser);
                        if (titleBean.getIsShow()) {
                            listDatas.add(contentBeanSplitUser);
                        }
                    }
                }
            }
        }
        return listDatas;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
