/*
 * Shows a paged, pull-to-refresh list of intention-money refund records, inside an
 * IntentionMoneyActivity host, for the date range passed in the fragment arguments. onLayoutAfter
 * builds the request bean, and getData posts it through Dao. The Dao then calls OnMessageResponse,
 * which merges rows into transactionListBeanList, passes paging info and the statics total to the
 * host through setTotal, and redraws through setData. The request bean is shared state: onRefresh
 * resets its page to 1, onLoadMore increments it, and the response reads the page number to decide
 * whether to replace or append rows.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.IntentBackRequestBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.TotalPriceBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.view.XListView;
import com.quick.core.util.common.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {

    View headview;
    boolean isheadview;
    /**
     * True from a pull refresh until the next backReceiptList response arrives. onLoadMore checks
     * it so that a load-more cannot advance the page while a page-1 reload is pending.
     */
    boolean refreshPending;
    PaginatedBean paginatedBean;
    TotalPriceBean totalPriceBean;
    int pageNo = 1;
    public String name;
    public String beginDate;
    public String endDate;
    public String status;
    public IntentBackRequestBean bean;
    private View rootview;
    private Dao dao;
    IntentionMoneyActivity intentionMoneyActivity;
    private CommonAdapter adapter;
    public List<Result> transactionListBeanList = new ArrayList<>();
    public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();
    public ArrayList<Label> TypeLabelList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is cast directly, so this fragment can only live in an IntentionMoneyActivity;
        // any other host fails here with ClassCastException.
        intentionMoneyActivity = (IntentionMoneyActivity) activity;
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
        intentionMoneyActivity.mainview.setCurrentScrollableContainer(XListView);
        // Footer shown under the list only when the server reports no further pages. It is
        // inflated without a parent so it can be added and removed freely.
        rootview = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_more_data, null);
        dao = new Dao(intentionMoneyActivity);
        dao.addResponseListener(this);
        bean = new IntentBackRequestBean();
        // The first request asks for page 1 of 10 rows, filtered by the collect dates from the
        // fragment arguments, so getArguments must be non-null at this point.
        bean.pageNo = 1;
        bean.pageSize = 10;
        bean.collectDateStart = getArguments().getString("startDate");
        bean.collectDateEnd = getArguments().getString("endDate");
        getData(bean);
    }
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(int id) {
        // Refresh reuses the same bean, so its other filter fields stay as they were and only the
        // page goes back to 1.
        bean.pageNo = 1;
        refreshPending = true;
        getData(bean);
    }

    @Override
    public void onLoadMore(int id) {
        // Only the footer spinner is stopped and no request is sent, because the pending refresh
        // response rebuilds the list from page 1.
        if (refreshPending) {
            XListView.stopLoadMore();
            return;
        }
        // The page is advanced before sending, so the response sees pageNo above 1 and appends.
        // For example, after pages 1 and 2 have loaded, the next pull sends pageNo 3.
        bean.pageNo++;
        getData(bean);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only this endpoint is handled; responses for other URLs reaching the shared listener are
        // ignored.
        if (url.equals("/m/oa/shIntention/backReceiptList")) {
            refreshPending = false;
            // Page 1 (first load or refresh) replaces the rows. The clear runs before parsing, so
            // a failed page-1 parse leaves the list empty.
            if (bean.pageNo == 1) {
                transactionListBeanList.clear();
            }
            try {
                JSONObject jsonObject = jo.optJSONObject("data");
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                // Rows are collected in a local list and added only after the whole response has
                // parsed, so a failure partway through the array adds none of them.
                List<RefundFragment.Result> rows = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Gson fills Result's public fields by matching JSON key names; any key absent
                    // from the object leaves its field null.
                    RefundFragment.Result transactionListBean = gson.fromJson(object.toString(),
                            RefundFragment.Result.class);
                    rows.add(transactionListBean);
                }
                // If "statics" is missing, optDouble gives NaN and BigDecimal.valueOf throws. The
                // catch below then adds no rows from this response, clears statics and shows the
                // failure.
                statics = BigDecimal.valueOf(jsonObject.optDouble("statics"));
                transactionListBeanList.addAll(rows);
            } catch (Exception e) {
                Utils.showToast("加载失败");
                statics = null;
            }
            // Paging info is read outside the try, so the total and the footer still update after
            // a parse failure.
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            setTotal();
            // An isMore of 1 enables pull-up loading; any other value disables it and shows the
            // no-more-data footer. The footer is removed before it is added, so it appears at most
            // once however many last-page responses arrive.
            if (paginatedBean.isMore == 1) {
                XListView.setPullLoadEnable(true);
                XListView.removeFooterView(rootview);
            } else {
                XListView.setPullLoadEnable(false);
                XListView.removeFooterView(rootview);
                XListView.addFooterView(rootview);
            }
            XListView.setRefreshTime();
            // Both spinners are stopped because this response may answer either a refresh or a
            // load-more.
            XListView.stopRefresh();
            XListView.stopLoadMore();
            setData();
        }
    }
    @BindView(R.id.XListView)
    public MyListView XListView;
    /**
     * Statistic from the latest response, or null after a failed parse. setTotal passes it to the
     * host.
     */
    BigDecimal statics = null;

    public void setTotal() {
        intentionMoneyActivity.setTotal(paginatedBean, statics, 1);
    }

    private void setData() {
        // The adapter is created once around transactionListBeanList itself. Later clear and
        // addAll calls on that same list object therefore show up through notifyDataSetChanged.
        if (adapter == null) {
            adapter = new CommonAdapter<Result>(intentionMoneyActivity, transactionListBeanList,
                    R.layout.report_item) {
                @Override
                public void convert(ViewHolder holder, final Result transactionListBean, int position) {
                    super.convert(holder, transactionListBean, position);
                    holder.setText(R.id.name, transactionListBean.houseFullName);

                    holder.setText(R.id.statusLabel, transactionListBean.statusLabel);
                    // Refunded and rejected statuses each get their own color; every other status
                    // uses the default text color.
                    if ("已退款".equals(transactionListBean.statusLabel)) {
                        holder.setTextColor(R.id.statusLabel, 0xffc78f20);
                    } else if ("已驳回".equals(transactionListBean.statusLabel)) {
                        holder.setTextColor(R.id.statusLabel, 0xfffe5b29);
                    } else {
                        holder.setTextColor(R.id.statusLabel, 0xff253747);
                    }

                    holder.setText(R.id.customerName, transactionListBean.customerName);

                    holder.setText(R.id.tv2, "退款总额:");
                    holder.setText(R.id.totalPrice, transactionListBean.pay + "元");

                    holder.setText(R.id.tv3, "退款时间:");
                    holder.setText(R.id.zonge, DateUtil.convertDate(transactionListBean.payDate,
                            DateUtil.yyyyMMdd));

                    holder.setText(R.id.tv4, "发起人:");
                    holder.setText(R.id.typeLabel, transactionListBean.procCreateUserName);

                    holder.getTextView(R.id.isDealBill).setTextColor(Color.parseColor("#899097"));
                    // Shows the process creation date in parentheses after the initiator's name,
                    // in a fixed grey.
                    holder.setText(R.id.isDealBill, "(" + transactionListBean.procCreateDate + ")");

                    holder.setVisibility(R.id.time, View.GONE);

                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the detail screen for this row, passing its flow instance id
                            // and its status label.
                            Intent intent = new Intent(_activity, DetailsOfIntentionMoneyActivity.class);

                            intent.putExtra("id", transactionListBean.mainFlowInstId);
                            intent.putExtra("status", transactionListBean.statusLabel);

                            startActivity(intent);
                        }
                    });
                }
            };
            XListView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
        XListView.setColor();
        // The empty-state header is inflated only once, and its inner layout is stretched to the
        // host's height value.
        if (headview == null) {
            headview = LayoutInflater.from(intentionMoneyActivity).inflate(R.layout.listview_nodata, null);
            LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = intentionMoneyActivity.height;
            linearLayout.setLayoutParams(layoutParams);
        }
        // isheadview records whether the header is attached. The header is therefore added only
        // when the list becomes empty and removed only when it stops being empty, never twice.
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

    public void getData(IntentBackRequestBean bean) {
        this.bean = bean;
        // A null bean is sent as an empty JSON object; otherwise Gson serializes every field of
        // the bean.
        String json = bean == null ? "{}" : new Gson().toJson(bean);
        dao.post("/m/oa/shIntention/backReceiptList", json);
    }

    /**
     * One row of the refund list as read by Gson. All fields are strings, so values are shown as
     * received, except payDate, which is reformatted through DateUtil.
     */
    class Result {
        public String customerName;
        public String payDate;
        public String procCreateDate;
        public String procCreateUserName;
        public String houseFullName;
        public String mainFlowInstId;
        public String statusLabel;
        public String pay;
    }
}
