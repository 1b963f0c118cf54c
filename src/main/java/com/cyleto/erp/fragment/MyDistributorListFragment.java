/*
 * Shows a paged distributor list with a title bar of dropdown filters, a drawer search form and a
 * row count. onLayoutBefore must run before onLayoutAfter, because it creates the dao and the
 * request bean that the filter, refresh, load-more, reset and commit handlers all change and send
 * through dao.distributorList. Replies come back through onApiSuccess and onApiFailure, matched by
 * URL. The request's page number then decides the outcome: page "1" replaces or clears the list,
 * and any other page appends to it.
 */
package com.cyleto.erp.fragment;

import android.view.Gravity;

import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.base.RequestDistributorListBean;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.DistributorListResultBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ConditionFilterHolder;
import com.cyleto.erp.holder.DistributorListSearchHolder;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.MyDistributorListWrapper;

public class MyDistributorListFragment extends BaseListSearchFragment implements ConditionFilterHolder.ConditionFilterListener {

    private BusinessDao dao;
    /**
     * One request object shared by every handler. Each handler sets it before sending, and the
     * reply handlers read its page number back to choose between replacing and appending.
     */
    private RequestDistributorListBean requestBean;
    /**
     * Last parsed list reply, overwritten on every successful list call even when parsing yields
     * null. Load-more only goes ahead while it is non-null and reports more pages.
     */
    private BaseListBean resultBean;
    private ConditionFilterHolder filterHolder;
    private DistributorListSearchHolder searchHolder;
    private Label allLabel;

    private ListNumHolder numHolder;

    @SuppressWarnings("unchecked")
    @Override
    protected Class[] getWrapper() {
        return new Class[]{MyDistributorListWrapper.class};
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        this.dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestDistributorListBean.create();
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        showHeaderSearch();

        numHolder = new ListNumHolder(_activity, flNum);

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The second argument of each title is its dictionary type. The 筛选 title has an empty type
        // and only serves to open the search drawer in onFilter.
        filterHolder.addTitles("分销商状态", "sys_distributor_status")
                .addTitles("未维护天数", "未维护天数")
                .addTitles("审批状态", "distributor_approval_status")
                .addTitles("筛选", "")
                .createTitle();

        filterHolder.setFilterListener(this);

        searchHolder = new DistributorListSearchHolder(_activity, flSearchContent);
        searchHolder.setMyDistributor(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page "1" with whatever criteria the request
                // currently holds.
                requestBean.setPageNo("1");
                dao.distributorList(requestBean);
            }

            @Override
            public void onLoadMore() {
                if (resultBean != null) {
                    if (resultBean.hasMore()) {
                        // Page numbers are kept as strings, so the current one is parsed and
                        // incremented, e.g. "2" becomes "3". Before the first reply resultBean is
                        // null, so load-more does nothing.
                        requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                        dao.distributorList(requestBean);
                    }


                }
            }
        });

        // Asks for these dictionary types once the layout exists. This class's onApiSuccess
        // handles only the list URL, so any other reply reaches only the superclass call.
        dao.getDictList("distributor_approval_status", "sys_distributor_status",
                "distributor_sign_status", "om_ratepaying_type", "sys_distributor_source");
    }

    @Override
    protected void onRest() {
        super.onRest();
        // Clears the drawer form and every criterion it can set, including the status, approval
        // status and unmaintained-days values that the title dropdowns also set. The page number
        // is left alone because onCommit resets it to "1".
        searchHolder.rest();
        requestBean.setDistributorName(null);
        requestBean.setAreaId(null);
        requestBean.setStatus(null);
        requestBean.setSignStatus(null);
        requestBean.setApprovalStatus(null);
        requestBean.setRatepayingType(null);
        requestBean.setSourceCompany(null);   //来源公司
        requestBean.setSourceCompanyName(null);
        requestBean.setNoFollowDay(null);     //未维护天数
    }

    @Override
    protected void onCommit() {
        super.onCommit();
        drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo("1");
        // Copies the drawer form into the request before sending, so the query carries the form
        // values together with the title-bar choices.
        searchHolder.setRequestData(requestBean);
        dao.distributorList(requestBean);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only list replies are handled, and only while recyclerView is non-null.
        if ("/m/oa/distributor/list".equals(url) && recyclerView != null) {
            // A failed first page empties the list and shows 0. A failed later page keeps the rows
            // already loaded and shows their count, e.g. 40 after page 3 fails. Either way
            // load-more is switched off.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
                numHolder.setSize(0);
            } else {
                numHolder.setSize(adapter.getData().size());
            }
            recyclerView.setLoadingMoreEnable(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/distributor/list".equals(url) && recyclerView != null) {
            DistributorListResultBean resultBean = GsonUtil.toBean(data, DistributorListResultBean.class);
            this.resultBean = resultBean;
            numHolder.setSize(resultBean);
            if (resultBean != null) {
                recyclerView.setLoadingMoreEnable(resultBean.hasMore());
            }
            // A non-empty list replaces the rows on page "1" and is appended on later pages. An
            // empty or missing list clears the view only on page "1", so an empty later page keeps
            // the earlier rows and just stops load-more.
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getList() != null && resultBean.getData().getList().size() > 0) {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(resultBean.getData().getList());
                } else {
                    adapter.addData(resultBean.getData().getList());
                }
            } else {
                if ("1".equals(requestBean.getPageNo())) {
                    adapter.clearDataAndRefresh();
                    numHolder.setSize(0);
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
    }

    @Override
    public void onRequestData(String dict) {
    }

    @Override
    public void onFilter(String fistLevelTitle, String dictType, Label lable) {
        // The 筛选 title opens the drawer without sending anything. Any other title restarts at page
        // "1", copies the selected value into the matching field, and sends the request even if
        // none of the three titles matched.
        if ("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            requestBean.setPageNo("1");
            Label selectLabel;
            if ("分销商状态".equals(fistLevelTitle)) {
                selectLabel = filterHolder.getSelectLabel("分销商状态");
                requestBean.setStatus(selectLabel.value);
            }
            else if("未维护天数".equals(fistLevelTitle)){
                selectLabel = filterHolder.getSelectLabel("未维护天数");
                requestBean.setNoFollowDay(selectLabel.value);
            }
            else if ("审批状态".equals(fistLevelTitle)) {
                selectLabel = filterHolder.getSelectLabel("审批状态");
                requestBean.setApprovalStatus(selectLabel.value);
            }

            dao.distributorList(requestBean);
        }
    }
}
