/*
 * Shows a paged list of sale deal report entries inside a NewHouseTransactionActivity host.
 * getData posts the page, size, dates, status and search name to the Dao. The Dao answers in
 * OnMessageResponse, which parses the page into transactionListBeanList and updates the host's
 * totals and pull-to-load state. setData then refreshes the adapter and the empty placeholder.
 * Pull-to-refresh, becoming visible and a refresh event from the details screen restart at page 1,
 * while load-more advances pageNo. The host must be set in onAttach and the Dao created in
 * onLayoutAfter before any load.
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
public class BandReportFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.XListView)
    MyListView XListView;

    /**
     * Public filter values sent as they are by getData on every request.
     */
    public String status, name, beginDate, endDate;
    /**
     * True while the fragment is visible; the refresh event handler reloads only when it is set.
     */
    public boolean isxian;
    NewHouseTransactionActivity newHouseTransactionActivity;
    View headview;
    /**
     * Tracks whether headview is attached to the list, so it is added or removed only when the
     * list changes between empty and filled.
     */
    boolean isheadview;
    private Dao dao;
    private CommonAdapter adapter;
    public List<TransactionListBean> transactionListBeanList = new ArrayList<>();
    public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();
    PaginatedBean paginatedBean;
    TotalPriceBean totalPriceBean;
    /**
     * Page to request next, starting at 1.
     */
    int pageNo = 1;
    /**
     * Target list for the status dictionary requested in getData.
     */
    public ArrayList<Label> TypeLabelList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the event subscriber lives as long as
        // the fragment, not just its view.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host type; later code reads the host's
        // mainview, height and setTotal.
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
        // Load-more starts off and is turned on only after a response reports more pages.
        XListView.setPullLoadEnable(false);
        XListView.setPullRefreshEnable(true);
        XListView.setXListViewListener(this, 0);
        XListView.setBackgroundColor(0xfff0f3f5);

        // Hands the list to the host's mainview as its current scrollable container.
        newHouseTransactionActivity.mainview.setCurrentScrollableContainer(XListView);

        // The Dao is created here, so getData must not run before this method.
        dao = new Dao(newHouseTransactionActivity);
        dao.addResponseListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can null the bound list; replies arriving later then
        // see a null XListView and are dropped.
        unbinder = ButterKnife.bind(this, view);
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
        // E.g. after page 2 is shown, this asks for page 3 with the same filters, and its rows are
        // appended rather than replacing the list.
        pageNo++;
        getData();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        isxian = isVisible;
        // The list reloads from page 1 every time the fragment becomes visible.
        if (isVisible) {
            pageNo = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Reacts only to events tagged with the details activity's simple class name, and only
        // while visible.
        if (TransactionReportDetailsActivity.class.getSimpleName().equals(event.getTag())) {
            if (isxian) {
                pageNo = 1;
                getData();
            }
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Replies for any other URL are ignored here.
        if(url.equals("/m/oa/saleDealReport/officeList")){
            if (XListView == null) {
                return;
            }

            // Page 1 replaces the held rows; later pages are appended below them.
            if(pageNo == 1){
                transactionListBeanList.clear();

            }
            try {
                // optJSONObject and optJSONArray return null for a missing key, so an absent data
                // or list object makes the next call throw into the catch below.
                JSONObject jsonObject = jo.optJSONObject("data");
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object =jsonArray.getJSONObject(i);
                    TransactionListBean transactionListBean = TransactionListBean.fromJson(object);
                    transactionListBeanList.add(transactionListBean);
                }
                JSONObject jsonObject1 = jsonObject.optJSONObject("statistics");
                totalPriceBean = TotalPriceBean.formJson(jsonObject1);
                // The latest statistics go to the host, and each parsed reply also appends its
                // entry to totalPriceBeanList.
                totalPriceBeanList.add(totalPriceBean);
            } catch (Exception e) {
                // The page was not read, so the next load-more asks for the same page again.
                if (pageNo > 1) {
                    pageNo--;
                }
                // If page 1 failed, the list was already cleared above, so setData shows the empty
                // placeholder.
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
            newHouseTransactionActivity.setTotal(paginatedBean, totalPriceBean);
            setData();
        }
    }

    private void setData() {

        // Built once over transactionListBeanList itself, so later loads only need
        // notifyDataSetChanged after the list changes in place.
        if (adapter == null) {
            adapter = new CommonAdapter<TransactionListBean>(newHouseTransactionActivity, transactionListBeanList, R.layout.report_item) {
                @Override
                public void convert(ViewHolder holder, TransactionListBean transactionListBean, int position) {
                    super.convert(holder, transactionListBean, position);
                    holder.setText(R.id.name, transactionListBean.name);
                    holder.setText(R.id.statusLabel, transactionListBean.statusLabel);
                    // "已核实" and "已驳回" each get their own status colour; any other label, null
                    // included, gets the default.
                    if("已核实".equals(transactionListBean.statusLabel)){
                        holder.setTextColor(R.id.statusLabel,0xffc78f20);
                    }else if("已驳回".equals(transactionListBean.statusLabel)){
                        holder.setTextColor(R.id.statusLabel,0xfffe5b29);
                    }else {
                        holder.setTextColor(R.id.statusLabel,0xff253747);
                    }
                    holder.setText(R.id.customerName, transactionListBean.customerName);
                    holder.setText(R.id.totalPrice, transactionListBean.totalPrice + "元");
                    holder.setVisibility(R.id.zongjia, View.GONE);
                    holder.setText(R.id.typeLabel, transactionListBean.typeLabel);
                    // Only the exact string "0" shows "(无成交单)"; null or any other value shows
                    // "(有成交单)".
                    if("0".equals(transactionListBean.isDealBill)){
                        holder.setText(R.id.isDealBill,"(无成交单)");
                        holder.setTextColor(R.id.isDealBill,0xff899097);
                    }else {
                        holder.setText(R.id.isDealBill,"(有成交单)");
                        holder.setTextColor(R.id.isDealBill,0xffc78f20);
                    }

                    holder.setText(R.id.dealDate, transactionListBean.dealDate);
                    // A new listener is set on every bind so a recycled row opens the entry it now
                    // shows.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIHelper.showTransactionReportDetails(getActivity(), transactionListBean.id,transactionListBean.isDealBill,transactionListBean.status,transactionListBean.cancelFlag,transactionListBean.company);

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

        // With rows present the placeholder is removed; with none it is added once, so repeated
        // empty loads don't stack headers.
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
        map.put("status", status);
        map.put("unitOrCustomerOrHNoName", name);
        dao.post("/m/oa/saleDealReport/officeList", map);
        // Each load also requests the status dictionary into TypeLabelList.
        dao.getZiDian("om_sale_report_status", TypeLabelList);
    }
}
