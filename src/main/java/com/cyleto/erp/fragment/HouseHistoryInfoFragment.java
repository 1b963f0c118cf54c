/*
 * Shows the edit history of one house as a paged list. onLayoutBefore builds the data access
 * object and a request for page 1 of 10 rows, using the house id from the intent. onLayoutAfter
 * sets up the adapter and sends the first request; later pages come through the load-more listener
 * or, when the tab first becomes visible without a result, through requestData. Replies arrive in
 * onApiSuccess or onApiFailure, which match on the endpoint path, and the request's page number
 * decides whether rows replace the list or extend it.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.RequestShHouseGetEiditRecordBean;
import com.cyleto.erp.bean.ResultHouseHistoryListBean;
import com.cyleto.erp.bean.ViewHouseHistoryListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;
import com.cyleto.erp.wrapper.HouseHistoryApplyWrapper;
import com.cyleto.erp.wrapper.HouseHistoryCommWrapper;
import com.cyleto.erp.wrapper.HouseHistoryHeaderWrapper;
import com.cyleto.erp.wrapper.HouseHistoryPicWrapper;

import java.util.Iterator;
import java.util.List;

/**
 * Description: 房源详情-修改历史
 */
public class HouseHistoryInfoFragment extends HeaderScrollFragment{

    @BindView(R.id.recyclerView) XRecyclerView recyclerView;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed reply. It stays null until a reply parses, and its hasMore gates load-more and
     * the reload in onFragmentVisibleChange.
     */
    private BaseListBean listBean;
    /**
     * Shared request whose page number is overwritten before each call and read back when the
     * reply arrives, so only the latest requested page is known.
     */
    private RequestShHouseGetEiditRecordBean requestBean;
    private BusinessDao dao;

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registering this fragment lets the dao deliver results to onApiSuccess and onApiFailure.
        dao.addApiCallBack(this);

        requestBean = new RequestShHouseGetEiditRecordBean();
        requestBean.setPageNo("1");
        requestBean.setPageSize("10");
        requestBean.setId(getIntentStr("itemId"));
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_history_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Four view types are passed with four wrapper classes, in matching order.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity,new int[]{1,2,3,4},
                HouseHistoryHeaderWrapper.class, HouseHistoryCommWrapper.class, HouseHistoryPicWrapper.class, HouseHistoryApplyWrapper.class);

        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        //接口请求
        dao.shHouseGetEiditRecord(requestBean);
        // Load-more starts off and is turned on only after a reply reports more pages.
        // Pull-to-refresh stays off, which leaves onRefresh empty.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if(listBean != null && listBean.hasMore()) {
                    // Integer addition runs before the string join: page "2" gives 2 + 1 = 3,
                    // which is sent as "3".
                    requestData(Func.toInt(requestBean.getPageNo()) + 1 + "");
                }
            }
        });

    }


    private void requestData(String page) {
        requestBean.setPageNo(page);
        dao.shHouseGetEiditRecord(requestBean);
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Fetches page 1 only if the view is bound and no reply has been parsed yet, so
            // returning to the tab keeps the loaded list.
            if (recyclerView != null && listBean == null) {
                requestData("1");
            }
        }
    }
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if (url.equals("/m/oa/shHouse/getEiditRecord")) {
            if (recyclerView != null) {
                // On failure, load-more is turned off. Only a failed first page empties the list,
                // so rows from earlier pages stay.
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
        }

    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shHouse/getEiditRecord".equals(url)){
            if (recyclerView != null) {
                recyclerView.reset();
            }
            //分页数据处理
            ResultHouseHistoryListBean listBean = GsonUtil.toBean(data, ResultHouseHistoryListBean.class);
            if (listBean != null) {
                this.listBean = listBean;
                if (recyclerView != null) {
                    recyclerView.setLoadingMoreEnable(listBean.hasMore());
                }
                if (listBean.getData() != null && listBean.getData().size()>0) {
                    ViewHouseHistoryListBean historyListBean = listBean.convertToViewHouseHistoryListBean();
                    if ("1".equals(requestBean.getPageNo())){
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                        adapter.setDataAndRefresh(historyListBean.getData());
                    }else {
                        //add to adapter
                        if (adapter.getData().size()>0){
                            //清除已有条目的最后一条标记
                            List list = adapter.getData();
                            // Walks every object already in the adapter before the new page is
                            // appended. Only items and headers have their flag cleared; other
                            // objects are left as they are.
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()){
                                Object object = iterator.next();
                                if (object instanceof ViewHouseHistoryListBean.ItemBean)
                                ((ViewHouseHistoryListBean.ItemBean) object).setIsLastItem(false);
                                else if (object instanceof ViewHouseHistoryListBean.ItemBeanHeaderBean)
                                    ((ViewHouseHistoryListBean.ItemBeanHeaderBean) object).setIsLastItem(false);
                            }
                        }
                        adapter.addData(historyListBean.getData());
                    }
                    // Returning here skips the empty-result handling below.
                    return;
                }

            }


            // Reached when the reply fails to parse or has no rows. A first page empties the list,
            // and load-more is switched off either way.
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
            if (recyclerView != null) {
                recyclerView.setLoadingMoreEnable(false);
            }


        }
    }

}
