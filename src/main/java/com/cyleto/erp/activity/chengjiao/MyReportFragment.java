/*
 * Shows a paged list of sale deal reports fetched from the server. Refresh, load-more, becoming
 * visible, and a RefreshAdapterEvent from the report details screen each reset or advance pageNo
 * and call getData, which posts the page request with the public filter fields. OnMessageResponse
 * appends the parsed rows to transactionListBeanList, updates paging and the host activity's
 * totals, and calls setData to redraw rows and toggle an empty-state header. The host must be a
 * NewHouseTransactionActivity, and getData uses the Dao created in onLayoutAfter.
 */
package com.cyleto.erp.activity.chengjiao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.chengjiao.baogaoxiangqing.TransactionReportDetailsActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.TotalPriceBean;
import com.cyleto.erp.bean.TransactionListBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MyReportFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.XListView)
    MyListView XListView;
    Unbinder unbinder;
    /**
     * Page to request next; 1 marks a fresh load whose response empties the list first, and
     * onLoadMore raises it before fetching.
     */
    int pageNo = 1;
    private Dao dao;
    NewHouseTransactionActivity newHouseTransactionActivity;
    public String name;
    /**
     * Filters read by getData on each request, so values set from outside apply to the next fetch;
     * null values go into the request map as they are.
     */
    public String beginDate,endDate,status;
    /**
     * Holds the last visibility change; the refresh event reloads only while it is true.
     */
    public boolean isxian;
    PaginatedBean paginatedBean;
    TotalPriceBean totalPriceBean;
    /**
     * 成交明细列表
     */
    public List<TransactionListBean> transactionListBeanList = new ArrayList<>();
    /**
     * Gets one entry per fully parsed response; nothing in this class clears it.
     */
    public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();
    /**
     * Passed to getZiDian on every fetch.
     */
    public ArrayList<Label> TypeLabelList = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onEventMainThread to receive RefreshAdapterEvent; registration lasts until
        // onDestroy, even while the view is gone.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException for any other host; this reference supplies the Dao context,
        // header height, totals and scroll container.
        newHouseTransactionActivity=(NewHouseTransactionActivity)activity;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        XListView.setRefreshTime();
        // Load-more stays off until a response reports isMore == 1.
        XListView.setPullLoadEnable(false);
        XListView.setPullRefreshEnable(true);

        XListView.setXListViewListener(this, 0);
        XListView.setBackgroundColor(0xfff0f3f5);
        // Tells the host's mainview that this list is the current scrollable container.
        newHouseTransactionActivity.mainview.setCurrentScrollableContainer(XListView);
        // A new Dao is created and registered on every call, then the first page is requested.
        dao = new Dao(newHouseTransactionActivity);
        dao.addResponseListener(this);
        getData();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this, view);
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
        // Raised before the request; if the response cannot be parsed, OnMessageResponse steps it
        // back.
        pageNo++;
        getData();
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        isxian =isVisible;
        if (isVisible){
            pageNo = 1;
            getData();
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with the details screen's simple class name cause a reload, and only
        // while visible; other tags are ignored.
        if (TransactionReportDetailsActivity.class.getSimpleName().equals(event.getTag())) {
            //通知刷新数据
            if (isxian) {
                pageNo = 1;
                getData();
            }
        }
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/oa/saleDealReport/list")) {
            // The binding clears this field in onDestroyView, so a response arriving after that is
            // dropped.
            if (XListView == null) {
                return;
            }
            // Clearing only on page 1 makes later pages append; the list is emptied in place
            // because the adapter holds this same object.
            if (pageNo == 1) {
                transactionListBeanList.clear();
            }
            // If data or list is absent, the list keeps whatever was added and the paging state
            // below is left as it was.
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
                    // For example, a load-more from page 2 sets pageNo to 3; a failed parse
                    // returns it to 2, so the next load-more asks for 3 again. Pull-load keeps its
                    // previous state, and setData still runs so a cleared list shows the empty
                    // header.
                    pageNo--;
                }
                XListView.stopRefresh();
                XListView.stopLoadMore();
                setData();
                return;
            }
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));

            if (paginatedBean.isMore == 1) {
                XListView.setPullLoadEnable(true);
            } else {
                XListView.setPullLoadEnable(false);
            }
            XListView.setRefreshTime();
            XListView.stopRefresh();
            XListView.stopLoadMore();
            // Passes the latest pagination and statistics to the host activity.
            newHouseTransactionActivity.setTotal(paginatedBean,totalPriceBean);
            setData();
        }
    }
    /**
     * Empty-state view, inflated once and reused; isheadview records whether it is attached, so it
     * is added or removed only when that changes.
     */
    View headview;
    boolean isheadview;
    /**
     * Builds the adapter on the first call over transactionListBeanList itself, so later calls
     * only notify it. Then the header is shown for an empty list and removed once rows exist: an
     * empty first page adds it, and a refresh returning 3 rows removes it.
     */
    private void setData() {
        if (adapter == null) {
            adapter = new CommonAdapter<TransactionListBean>(newHouseTransactionActivity, transactionListBeanList, R.layout.report_item) {
                @Override
                public void convert(ViewHolder holder, TransactionListBean transactionListBean, int position) {
                    super.convert(holder, transactionListBean, position);
                    holder.setText(R.id.name, transactionListBean.name);
                    holder.setText(R.id.statusLabel, transactionListBean.statusLabel);
                    // The colour is picked from the status label text; any label other than the
                    // two checked gets the default colour.
                    if ("已核实".equals(transactionListBean.statusLabel)){
                        holder.setTextColor(R.id.statusLabel, 0xffc78f20);
                    } else if ("已驳回".equals(transactionListBean.statusLabel)){
                        holder.setTextColor(R.id.statusLabel, 0xfffe5b29);
                    }else {
                        holder.setTextColor(R.id.statusLabel, 0xff253747);
                    }
                    holder.setText(R.id.customerName, transactionListBean.customerName);
                    holder.setText(R.id.totalPrice, transactionListBean.totalPrice + "元");
                    holder.setVisibility(R.id.zongjia, View.GONE);
                    holder.setText(R.id.typeLabel, transactionListBean.typeLabel);

                    // Only the exact string "0" shows the no-deal-bill text; any other value,
                    // including null, shows the has-deal-bill text.
                    if ("0".equals(transactionListBean.isDealBill)) {
                        holder.setText(R.id.isDealBill, "(无成交单)");
                        holder.setTextColor(R.id.isDealBill, 0xff899097);
                    } else {
                        holder.setText(R.id.isDealBill, "(有成交单)");
                        holder.setTextColor(R.id.isDealBill, 0xffc78f20);
                    }

                    holder.setText(R.id.dealDate, transactionListBean.dealDate);

                    // The listener is set on each bind, so a recycled row opens the details of the
                    // item it currently shows.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showTransactionReportDetails(getActivity(), transactionListBean.id
                                    , transactionListBean.isDealBill,transactionListBean.status,
                                    transactionListBean.cancelFlag,transactionListBean.company);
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
            // The header's inner layout takes the host activity's height value.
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
     * Requests one page of 10 rows; the name filter is sent under unitOrCustomerOrHNoName.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("status", status);
        map.put("unitOrCustomerOrHNoName", name);

        dao.post("/m/oa/saleDealReport/list", map);

        // Runs on every fetch, including refresh and load-more, with the key om_sale_report_status
        // and TypeLabelList.
        dao.getZiDian("om_sale_report_status", TypeLabelList);
    }
}
