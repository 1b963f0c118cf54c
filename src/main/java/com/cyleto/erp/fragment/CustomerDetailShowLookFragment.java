/*
 * Lists a customer's show-look records from one of two endpoints, chosen by the activity's "type"
 * extra. With "2" it uses the paged shCustomerHouseLookList, keyed by the "itemId" extra;
 * otherwise it uses the unpaged reportAndHouseLookList, keyed by the customer from setUserBean.
 * The parent supplies a count holder and label through setHolderAndView, and setSize writes the
 * total to them. The first visible change requests page "1", and load-more asks for the next page
 * while the last response reports more. onApiSuccess flattens grouped records into rows, replacing
 * the list on page one and appending after that.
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
import com.cyleto.erp.bean.RequestPkbUserBean;
import com.cyleto.erp.bean.ResultShowLookListBean;
import com.cyleto.erp.bean.ResultShowLookListPkbBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.CustomerDetailOhShowLookWrapper;
import com.cyleto.erp.wrapper.CustomerDetailShShowLookWrapper;
import com.cyleto.erp.wrapper.EmptyNoColorWrapper;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailShowLookFragment extends HeaderScrollFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView         recyclerView;
    private BusinessDao                dao;
    private SimpleBaseRecyclerAdapter   adapter;
    private ListNumHolder               sizeHolder;
    private CustomTextView              tvSize;
    private BaseListBean           listBean;
    private String type;
    /**
     * Page of the request in flight, kept as a string. The callbacks compare it with "1" to choose
     * between replacing and appending.
     */
    private String pageNo;
    private String itemId;
    private RequestPkbUserBean userBean;


    @Override
    public void onLayoutBefore()
    {
        super.onLayoutBefore();
        type = _activity.getIntent().getStringExtra("type");
        itemId = _activity.getIntent().getStringExtra("itemId");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId()
    {
        return R.layout.frag_customer_detail_show_look;
    }

    @Override
    public void onLayoutAfter()
    {
        super.onLayoutAfter();
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        // The row wrapper matches the endpoint that requestData picks for the same type value.
        if ("2".equals(type))
        {
            adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null,
                                                    CustomerDetailShShowLookWrapper.class);
        }
        else
        {
            adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null,
                                                    CustomerDetailOhShowLookWrapper.class);
        }
        adapter.setEmptyWrapper(new EmptyNoColorWrapper((SubBaseActivity) _activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {

            @Override
            public void onRefresh()
            {
            }

            @Override
            public void onLoadMore()
            {
                // listBean is assigned only by the paged endpoint's response, so load-more never
                // asks for pages in the other type. Example: after page "1", Func.toInt gives 1
                // and the next request is for "2".
                if (listBean != null && listBean.hasMore())
                {
                     requestData(Func.toInt(pageNo) + 1 + "");
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible)
    {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible && recyclerView != null && listBean == null)
        {
            requestData("1");
        }
    }

    private void requestData(String pageNo)
    {
        // pageNo is recorded before the call so the asynchronous callback knows which page it
        // answers. The unpaged branch does not send it but still records it.
        this.pageNo = pageNo;
        if ("2".equals(type))
        {
            dao.houseLookShCustomerHouseLookList(itemId, pageNo);
        }
        else
        {
            // Outside type "2" nothing is sent until a customer has been set.
            if (userBean != null)
            {
                dao.saleCustomerReportAndHouseLookList(userBean.getMemberId(), userBean.getMobile(), "daikan");
            }
        }
    }

    public void setHolderAndView(ListNumHolder sizeHolder, CustomTextView tv)
    {
        this.sizeHolder = sizeHolder;
        this.tvSize = tv;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e)
    {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/houseLook/shCustomerHouseLookList".equals(url) ||
            "/m/oa/saleCustomer/reportAndHouseLookList".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            // A failed later page keeps the rows already shown. Only a failed first page empties
            // the list, and only the paged endpoint also resets the count to 0.
            if ("1".equals(pageNo))
            {
                adapter.clearDataAndRefresh();
            }
            if ("/m/oa/houseLook/shCustomerHouseLookList".equals(url) && "1".equals(pageNo))
            {
                setSize("0");
            }
        }
    }

    @Override
    public void onApiSuccess(String url, String data)
    {
        super.onApiSuccess(url, data);
        if ("/m/oa/houseLook/shCustomerHouseLookList".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
            }
            ResultShowLookListBean listBean = GsonUtil.toBean(data, ResultShowLookListBean.class);
            // The field is assigned even when parsing gives null, which leaves listBean null so
            // the next visible change requests page "1" again.
            this.listBean = listBean;
            String size = "0";
            if (listBean != null && listBean.getPaginated() != null)
            {
                // The count shown is the server's totalRow, not the number of rows in this page.
                size = String.valueOf(listBean.getPaginated().getTotalRow());
            }
            setSize(size);

            if (listBean != null && listBean.getData() != null &&
                listBean.getData().getList() != null && listBean.getData().getList().size() != 0)
            {
                // Load-more follows hasMore from this response, so the last page switches it off.
                recyclerView.setLoadingMoreEnable(listBean.hasMore());
                ArrayList<ResultShowLookListBean.IntentionListBean> list = new ArrayList<>();
                if ("1".equals(pageNo))
                {
                    addItems(listBean, list);
                    adapter.setDataAndRefresh(list);
                    // A new first page scrolls the list back to the top.
                    recyclerView.smoothScrollToPosition(0);
                }
                else
                {
                    addItems(listBean, list);
                    adapter.addData(list);
                }
            }
            else
            {
                // An empty later page keeps the existing rows, while an empty first page clears
                // both the rows and the count.
                if ("1".equals(pageNo))
                {
                    setSize("0");
                    adapter.clearDataAndRefresh();
                }
                recyclerView.setLoadingMoreEnable(false);
            }
        }
        else if ("/m/oa/saleCustomer/reportAndHouseLookList".equals(url))
        {
            if (recyclerView != null)
            {
                recyclerView.reset();
                recyclerView.setLoadingMoreEnable(false);
            }
            ResultShowLookListPkbBean listPkbBean = GsonUtil.toBean(data, ResultShowLookListPkbBean.class);
            if (listPkbBean != null && listPkbBean.getReportAndHouseLookList() != null)
            {
                adapter.setDataAndRefresh(listPkbBean.getReportAndHouseLookList());
            }
            else
            {
                adapter.clearDataAndRefresh();
            }
        }
    }

    /**
     * Turns each group's intention items into rows in order, and each row copies its group's look
     * date and status label. Example: groups A (a1, a2) and B (b1) give rows a1, a2, b1; a2 is
     * flagged because B follows it, while b1, the final row, is not.
     */
    private void addItems(ResultShowLookListBean listBean,
                          ArrayList<ResultShowLookListBean.IntentionListBean> list)
    {
        // item tracks the last row added across all groups. A group with no items leaves it
        // unchanged, so the flag still lands on the last real row before the next group.
        ResultShowLookListBean.IntentionListBean item = null;
        for (ResultShowLookListBean.ListBean bean : listBean.getData().getList())
        {
            List<ResultShowLookListBean.IntentionListBean> beans = bean.getIntentionList();
            // the last item of the previous group gets a separator line
            if (item != null)
            {
                item.setShowLine(true);
            }
            for (ResultShowLookListBean.IntentionListBean itemBeans : beans)
            {
                list.add(itemBeans);
                item = itemBeans;
                itemBeans.setLookDate(bean.getLookDate());
                itemBeans.setLookStatusLabel(bean.getLookStatusLabel());
            }
        }
    }

    /**
     * size is a decimal string. The holder receives Func.toInt(size) and the label gets it in
     * parentheses, so "12" shows as "(12)". Either target is skipped when setHolderAndView has not
     * supplied it.
     */
    private void setSize(String size)
    {
        if (sizeHolder != null)
        {
            sizeHolder.setSize(Func.toInt(size));
        }
        if (tvSize != null)
        {
            tvSize.setConcatText("(".concat(size).concat(")"));
        }
    }

    public void setUserBean(RequestPkbUserBean userBean)
    {
        this.userBean = userBean;
    }

    @Override
    public View getScrollableView()
    {
        return recyclerView;
    }
}
