/*
 * Shows a paged list of sale deals from /m/oa/saleDeal/list. onRefresh and onLoadMore set pageNo
 * and call getData; OnMessageResponse parses the page, updates paging and the host's totals, and
 * calls setData to redraw rows and the empty-state header. getData is reached only through
 * onRefresh and onLoadMore, since onLayoutAfter issues no request. The host must be a
 * NewHouseTransactionActivity.
 */
package com.cyleto.erp.activity.chengjiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.TotalPriceBean;
import com.cyleto.erp.bean.TransactionListBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.inter.OhSaleDealStatus;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTransactionFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {


    @BindView(R.id.XListView)
    MyListView XListView;
    Unbinder unbinder;
    /**
     * Page to request; 1 marks a fresh load whose response empties the list first.
     */
    int pageNo = 1;
    private Dao dao;
    NewHouseTransactionActivity newHouseTransactionActivity;
    /**
     * Filters read by getData on each request and sent as they are, including null.
     */
    public String oaStatus, beginDate, endDate, name;
    PaginatedBean paginatedBean;
    TotalPriceBean totalPriceBean;
    /**
     * 成交明细列表
     */
    public List<TransactionListBean> transactionListBeanList = new ArrayList<>();
    /**
     * Grows by one entry per fully parsed response; this class never clears it.
     */
    public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();

    private CommonAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity throws ClassCastException here.
        newHouseTransactionActivity = (NewHouseTransactionActivity) activity;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        XListView.setRefreshTime();
        XListView.setPullLoadEnable(false);
        XListView.setPullRefreshEnable(true);
        XListView.setXListViewListener(this, 0);
        XListView.setBackgroundColor(0xfff0f3f5);
        newHouseTransactionActivity.mainview.setCurrentScrollableContainer(XListView);
        // The guard keeps a single Dao and listener registration when onLayoutAfter runs again.
        if (dao == null) {
            dao = new Dao(newHouseTransactionActivity);
            dao.addResponseListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Raised before the request; a failed parse lowers it back.
        pageNo++;
        getData();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/oa/saleDeal/list")) {
            // Null after onDestroyView unbinds, so late responses are dropped.
            if (XListView == null) {
                return;
            }
            // Later pages append to the same list the adapter holds.
            if (pageNo == 1) {
                transactionListBeanList.clear();
            }
            // If data or list is absent, the paging state below is left as it was.
            try {
                JSONObject jsonObject = jo.optJSONObject("data");
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    TransactionListBean listBean = TransactionListBean.fromJson(jsonObject1);
                    transactionListBeanList.add(listBean);
                }
                JSONObject jsonObject2 = jsonObject.optJSONObject("statistics");
                totalPriceBean = TotalPriceBean.formJson(jsonObject2);
                totalPriceBeanList.add(totalPriceBean);
            } catch (Exception e) {
                // The page was not read, so the next load-more asks for the same page again.
                if (pageNo > 1) {
                    // For example, a load-more from page 3 to 4 fails: pageNo returns to 3 and the
                    // next load-more asks for 4 again, while pull-load keeps its previous state.
                    pageNo--;
                }
                XListView.stopRefresh();
                XListView.stopLoadMore();
                setData();
                return;
            }
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));

            // Any value other than 1 turns load-more off.
            if (paginatedBean.isMore == 1) {
                XListView.setPullLoadEnable(true);
            } else {
                XListView.setPullLoadEnable(false);
            }
            XListView.setRefreshTime();
            XListView.stopRefresh();
            XListView.stopLoadMore();
            newHouseTransactionActivity.setTotal(paginatedBean, totalPriceBean);
            setData();
        }
    }

    View headview;
    /**
     * Tracks whether the empty-state header is attached, so it is added or removed only when
     * emptiness changes.
     */
    boolean isheadview;

    /**
     * The adapter is created once over transactionListBeanList, so refills in OnMessageResponse
     * need only notifyDataSetChanged.
     */
    private void setData() {
        if (adapter == null) {
            adapter = new CommonAdapter<TransactionListBean>(newHouseTransactionActivity, transactionListBeanList, R.layout.report_item) {
                @Override
                public void convert(ViewHolder holder, TransactionListBean transactionListBean, int position) {
                    super.convert(holder, transactionListBean, position);
                    holder.setText(R.id.name, transactionListBean.name);
                    // The label text comes from the status code rather than the row: the two
                    // OhSaleDealStatus values get their own text and colour, and every other
                    // status falls to the last label.
                    if (OhSaleDealStatus.returnSuccess.equals(transactionListBean.status)) {
                        holder.setText(R.id.statusLabel, "已退回");
                        holder.setTextColor(R.id.statusLabel, 0xfffe5b29);
                    } else if (OhSaleDealStatus.waitReturn.equals(transactionListBean.status)) {
                        holder.setText(R.id.statusLabel, "待退回");
                        holder.setTextColor(R.id.statusLabel, 0xff253747);
                    } else {
                        holder.setText(R.id.statusLabel, "已核实");
                        holder.setTextColor(R.id.statusLabel, 0xffc78f20);
                    }
                    holder.setText(R.id.customerName, transactionListBean.customerName);
                    holder.setText(R.id.totalPrice, transactionListBean.totalPrice + "元");
                    holder.setVisibility(R.id.zongjia, View.GONE);
                    // The total and type fields of the shared row layout are both hidden for this
                    // list.
                    holder.setVisibility(R.id.leixing, View.GONE);

                    holder.setText(R.id.dealDate, transactionListBean.dealDate);

                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //跳转

                            UIHelper.showOhDealDetail(_activity,transactionListBean.id,transactionListBean.status,false);
                        }
                    });
                }
            };
            XListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        XListView.setColor();
        if (headview == null) {
            headview = LayoutInflater.from(newHouseTransactionActivity).inflate(R.layout.listview_nodata, null);
            LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // Header filler height comes from the host activity.
            layoutParams.height = newHouseTransactionActivity.height;
            linearLayout.setLayoutParams(layoutParams);
        }
        if (transactionListBeanList.size() == 0) {
            if (!isheadview) {
                isheadview = true;
                XListView.addHeaderView(headview);
            }
        } else {
            if (isheadview) {
                isheadview = false;
                XListView.removeHeaderView(headview);
            }
        }
    }

    /**
     * Sends the page number, a fixed page size of 10, the date range, oaStatus and the name filter
     * under unitOrCustomerOrHNoName.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("oaStatus", oaStatus);
        map.put("unitOrCustomerOrHNoName", name);
        dao.post("/m/oa/saleDeal/list", map);
    }
}
