/*
 * Lists a department's distributors under a filter bar with three dictionary-driven drop-downs and
 * a button that opens a side drawer holding more search fields. The views, adapter, drawer and
 * count holder come from BaseListSearchFragment; this class adds requestBean, builds the filters
 * in onLayoutAfter and loads through the dao. A drop-down pick sets one request field and reloads
 * page 1, the drawer's commit copies the search holder's values into the request, and reset clears
 * them. Replies arrive in onApiSuccess or onApiFailure, which use the page number in requestBean
 * to choose between replacing and appending rows.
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
import com.cyleto.erp.wrapper.DeptDistributorListWrapper;

/** 部门分销商列表*/

public class DeptDistributorListFragment extends BaseListSearchFragment
        implements ConditionFilterHolder.ConditionFilterListener{

    private BusinessDao dao;
    private RequestDistributorListBean requestBean;

    /**
     * Last reply; onLoadMore uses it to decide whether another page exists.
     */
    private BaseListBean resultBean;
    private ListNumHolder numHolder;
    private ConditionFilterHolder filterHolder;

    /**
     * Holds the drawer's search fields and writes them into the request on commit.
     */
    private DistributorListSearchHolder searchHolder;

    @Override
    protected Class[] getWrapper() {
        return new Class[] {DeptDistributorListWrapper.class};
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        requestBean = RequestDistributorListBean.create();
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Keeps the base class's count holder in this class's field of the same name.
        numHolder = super.numHolder;

        showHeaderSearch();

        filterHolder = new ConditionFilterHolder(_activity, flHeaderSearchContent);
        // The fourth title has no dictionary and onFilter treats it as the drawer button; the
        // "未维护天数" title uses its own text as the dictionary key.
        filterHolder.addTitles("分销商状态", "sys_distributor_status")
                .addTitles("未维护天数","未维护天数")
                .addTitles("审批状态","distributor_approval_status")
                .addTitles("筛选", "").createTitle();
        filterHolder.setFilterListener(this);

        searchHolder = new DistributorListSearchHolder(_activity, flSearchContent);
        searchHolder.setMyDistributor(false);

        // Refresh reloads page 1; load-more asks for the next page only when the last reply had
        // more, e.g. pageNo "2" becomes "3".
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestBean.setPageNo("1");
                dao.distributorOfficeList(requestBean);
            }

            @Override
            public void onLoadMore() {
                if(resultBean != null && resultBean.hasMore()) {
                    requestBean.setPageNo(String.valueOf(Func.toInt(requestBean.getPageNo()).intValue() + 1));
                    dao.distributorOfficeList(requestBean);
                }
            }
        });
    }

    @Override
    protected void onRest() {
        super.onRest();
        searchHolder.rest();

        requestBean.setDistributorName(null);
        requestBean.setAreaId(null);
        requestBean.setStatus(null);
        requestBean.setSignStatus(null);

        requestBean.setApprovalStatus(null);
        requestBean.setRatepayingType(null);

        requestBean.setSourceCompany(null);
        requestBean.setSourceCompanyName(null);

        requestBean.setNoFollowDay(null);
    }


    @Override
    protected void onCommit() {
        // Closes the drawer, restarts at page 1 and lets the search holder write its values into
        // the request before loading.
        super.onCommit();
        drawer.closeDrawer(Gravity.RIGHT);
        requestBean.setPageNo("1");
        searchHolder.setRequestData(requestBean);
        dao.distributorOfficeList(requestBean);
    }



    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if("/m/oa/distributor/officeList".equals(url) && recyclerView != null) {
            // A failed first page empties the list; a failed later page shows the count of rows
            // already loaded.
            if("1".equals(requestBean.getPageNo())) {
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
        if("/m/oa/distributor/officeList".equals(url) && recyclerView != null) {
            DistributorListResultBean resultBean = GsonUtil.toBean(data,DistributorListResultBean.class);
            numHolder.setSize(resultBean);
            // keep the latest page so that load-more can check hasMore()
            this.resultBean = resultBean;
            if(resultBean != null) {
                // Load-more follows the reply's hasMore; an empty list turns it off below.
                recyclerView.setLoadingMoreEnable(resultBean.hasMore());
            }

            if(resultBean != null && resultBean.getData() != null
                    && resultBean.getData().getList() != null && resultBean.getData().getList().size() > 0) {
                if("1".equals(requestBean.getPageNo())) {
                    adapter.setDataAndRefresh(resultBean.getData().getList());
                } else {
                    adapter.addData(resultBean.getData().getList());
                }
            } else {
                // An empty first page clears the list and zeroes the count; an empty later page
                // only stops load-more.
                if("1".equals(requestBean.getPageNo())) {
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

        // The "筛选" title opens the drawer instead of starting a query.
        if("筛选".equals(fistLevelTitle)) {
            drawer.openDrawer(Gravity.RIGHT);
        } else {
            requestBean.setPageNo("1");
            if("分销商状态".equals(fistLevelTitle)) {
                // Only the field for the title that fired is updated; the other filters keep their
                // earlier values.
                Label selectLabel = filterHolder.getSelectLabel("分销商状态");
                requestBean.setStatus(selectLabel.value);
            }else if("未维护天数".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("未维护天数");
                requestBean.setNoFollowDay(selectLabel.value);
            }else if("审批状态".equals(fistLevelTitle)) {
                Label selectLabel = filterHolder.getSelectLabel("审批状态");
                requestBean.setApprovalStatus( selectLabel.value);
            }

            dao.distributorOfficeList(requestBean);
        }
    }


}
