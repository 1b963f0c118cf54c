/*
 * Lists intention-money receipts in a RecyclerView: at most two entries, the main receipt and then
 * the added receipt. onLayoutAfter picks the row wrapper class by host activity and attaches an
 * adapter with no data. renderData wraps each receipt that is present together with the
 * intention's status and hands the list to the adapter. Rendering is deferred while hidden and
 * runs only once.
 */
package com.cyleto.erp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.DepositDetailActivity;
import com.cyleto.erp.activity.IntentDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.ShIntentionBean;
import com.cyleto.erp.bean.ViewResultReceiptBean;
import com.cyleto.erp.view.HeaderScrollHelper;
import com.cyleto.erp.wrapper.SignDetailIntentionGoldInfoForIntentWrapper;
import com.cyleto.erp.wrapper.SignDetailIntentionGoldInfoWrapper;

import java.util.ArrayList;

/**
 * 意向金详情
 */
public class SignDetailIntentionGoldInfoFrag extends BaseWithTitleFragment<ResultSignDetailBean> implements HeaderScrollHelper.ScrollableContainer{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for the receipt rows; it is created with null data and filled by renderData.
     */
    private SimpleBaseRecyclerAdapter adapter;
    private ResultSignDetailBean initData;
    private boolean isInit;
    private boolean isVisible;

    @Override
    public String getTitle() {
        return "意向金详情";
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sign_detail_intention_gold_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // IntentDetailActivity and DepositDetailActivity use the ForIntent wrapper; every other
        // host uses the default wrapper. The cast needs the host to be a SubBaseActivity, or it
        // throws ClassCastException.
        if(_activity instanceof IntentDetailActivity || _activity instanceof DepositDetailActivity) {
            adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, SignDetailIntentionGoldInfoForIntentWrapper.class);
        } else {
            adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, SignDetailIntentionGoldInfoWrapper.class);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;

        // Draws data stored while hidden once the fragment becomes visible.
        if (isVisible && initData != null) {
            renderData(initData);
        }
    }

    @Override
    public void bindData(ResultSignDetailBean data) {
        super.bindData(data);
        if (isVisible) {
            renderData(data);
        } else {
            initData = data;
        }
    }

    private void renderData(ResultSignDetailBean data) {
        // Only the first call builds the list; later data is ignored.
        if (isInit) {
            return;
        }
        isInit = true;

        // Ends with 0, 1 or 2 items; with neither receipt present, an empty list is still passed
        // to the adapter.
        ArrayList<ViewResultReceiptBean> dataList = new ArrayList<>();
        ShIntentionBean intentionBean = data.getData().getShIntention();

        if(data.getData().getReceipt() != null) {
            ViewResultReceiptBean bean = new ViewResultReceiptBean();
            bean.setShow(true);
            // Each entry carries the intention's status, or "" when there is no shIntention.
            bean.setShIntentionStatus(intentionBean == null ? "":intentionBean.getStatus());
            bean.setReceiptBean(data.getData().getReceipt());
            dataList.add(bean);
        }
        if(data.getData().getAddReceipt() != null) {
            ViewResultReceiptBean bean = new ViewResultReceiptBean();
            bean.setShow(true);
            bean.setShIntentionStatus(intentionBean == null ? "":intentionBean.getStatus());
            bean.setReceiptBean(data.getData().getAddReceipt());
            dataList.add(bean);
        }
        // Replaces the adapter's data with the built list.
        adapter.setDataAndRefresh(dataList);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

}
