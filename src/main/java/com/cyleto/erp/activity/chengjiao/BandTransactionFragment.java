/*
 * Shows a paged list of sale deal entries inside a NewHouseTransactionActivity host, with the
 * report list's load cycle but a different endpoint and status display. getData posts the page,
 * size 10, dates, oaStatus and search name. OnMessageResponse parses the reply into
 * transactionListBeanList and updates the host's totals and pull-to-load state. setData then
 * refreshes the adapter and empty placeholder. Pull-to-refresh restarts at page 1 and load-more
 * advances pageNo; no code in this class loads on visibility or events. The host must be set in
 * onAttach and the Dao built in onLayoutAfter before any load.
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

public class BandTransactionFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.XListView)
    MyListView XListView;

    /**
     * Public filters sent with every request; oaStatus goes out under the key of the same name.
     */
    public String oaStatus, name, beginDate, endDate;
    NewHouseTransactionActivity newHouseTransactionActivity;
    View headview;
    /**
     * Whether headview is attached, so it is added or removed only on a change.
     */
    boolean isheadview;
    private Dao dao;
    private CommonAdapter adapter;
    public List<TransactionListBean> transactionListBeanList = new ArrayList<>();
    public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();
    PaginatedBean paginatedBean;
    TotalPriceBean totalPriceBean;
    int pageNo = 1;


    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException for any other host type; the host's mainview, height and
        // setTotal are used later.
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
        // Load-more stays off until a response reports more pages.
        XListView.setPullLoadEnable(false);
        XListView.setPullRefreshEnable(true);
        XListView.setXListViewListener(this, 0);
        XListView.setBackgroundColor(0xfff0f3f5);

        newHouseTransactionActivity.mainview.setCurrentScrollableContainer(XListView);



        // getData relies on this Dao, so no load can start before onLayoutAfter.
        dao = new Dao(newHouseTransactionActivity);
        dao.addResponseListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound list field is null, which makes OnMessageResponse drop late
        // replies.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(int id) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // E.g. from page 1 this requests page 2, whose rows are appended to the existing ones.
        pageNo++;
        getData();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Replies for other URLs are ignored.
        if(url.equals("/m/oa/saleDeal/officeList")){
            if (XListView == null) {
                return;
            }

            // Only page 1 clears the held rows, so refresh replaces them and load-more appends to
            // them.
            if(pageNo == 1){
                transactionListBeanList.clear();

            }
            try {
                // A missing data or list object yields null from the opt calls, and the next call
                // on it throws into the catch.
                JSONObject jsonObject = jo.optJSONObject("data");
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object =jsonArray.getJSONObject(i);
                    TransactionListBean transactionListBean = TransactionListBean.fromJson(object);
                    transactionListBeanList.add(transactionListBean);
                }
                JSONObject jsonObject1 = jsonObject.optJSONObject("statistics");
                totalPriceBean = TotalPriceBean.formJson(jsonObject1);
                totalPriceBeanList.add(totalPriceBean);
            } catch (Exception e) {
                // The page was not read, so the next load-more asks for the same page again.
                if (pageNo > 1) {
                    pageNo--;
                }
                // A failed page 1 leaves the list empty, so setData shows the placeholder.
                XListView.stopRefresh();
                XListView.stopLoadMore();
                setData();
                return;
            }
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // isMore equal to 1 turns load-more on; any other value turns it off.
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

    private void setData() {

        if (adapter == null) {
            // Built once over the shared list, so later loads only notify it.
            adapter = new CommonAdapter<TransactionListBean>(newHouseTransactionActivity, transactionListBeanList, R.layout.report_item) {
                @Override
                public void convert(ViewHolder holder, TransactionListBean transactionListBean, int position) {
                    super.convert(holder, transactionListBean, position);
                    holder.setText(R.id.name, transactionListBean.name);
                    // Status text comes from the status code: returnSuccess shows "已退回",
                    // waitReturn shows "待退回", and every other value, null included, shows "已核实".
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
                    // Unlike the report list, the type row is hidden here as well.
                    holder.setVisibility(R.id.leixing, View.GONE);

                    holder.setText(R.id.dealDate, transactionListBean.dealDate);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the deal detail for this row's id and status, using the base
                            // class's _activity.
                            UIHelper.showOhDealDetail(_activity, transactionListBean.id, transactionListBean.status,false);
                        }
                    });
                }
            };

            XListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        XListView.setColor();

        // Empty-list placeholder shown as a header, sized to the host's available height
        if (headview == null) {
            headview = LayoutInflater.from(newHouseTransactionActivity).inflate(R.layout.listview_nodata, null);
            LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = newHouseTransactionActivity.height;
            linearLayout.setLayoutParams(layoutParams);
        }

        // The placeholder is attached when the list is empty and detached once rows arrive.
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

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("oaStatus", oaStatus);
        map.put("unitOrCustomerOrHNoName", name);
        dao.post("/m/oa/saleDeal/officeList", map);
    }
}
