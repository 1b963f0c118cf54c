/*
 * Shows a paged, pull-to-refresh list of intention-money receipts inside IntentionMoneyActivity.
 * onLayoutAfter builds one request bean (page 1, size 10, a date range from the fragment
 * arguments), and getData posts it through Dao. OnMessageResponse parses the reply into
 * transactionListBeanList, passes the statics total and paging info to the host activity, and
 * calls setData to render the rows. Refresh resets that same bean to page 1 and load-more
 * increments its page. refreshPending blocks load-more until a refresh reply arrives.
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
import com.cyleto.erp.bean.IntentRequestBean;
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

public class CollectionFragment extends BaseFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView( R.id.XListView)
    public MyListView XListView;
    private Dao dao;
    public IntentRequestBean bean;
    Unbinder unbinder;
    IntentionMoneyActivity intentionMoneyActivity;
    private View rootview;
    private CommonAdapter adapter;
    View headview;
    boolean isheadview;
    /**
     * Set by onRefresh and cleared by any receiptList reply. While it is true, onLoadMore does not
     * advance the page on top of a page-1 reload that is still running.
     */
    boolean refreshPending;
    PaginatedBean paginatedBean;
    /**
     * This is the adapter's backing list. setData hands this instance to CommonAdapter once, so
     * the list is only cleared and appended in place. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    public List<Result> transactionListBeanList = new ArrayList<>();
    public List<TotalPriceBean> totalPriceBeanList = new ArrayList<>();
    public ArrayList<Label> TypeLabelList = new ArrayList<>();
    public String status;
    public String name;
    int pageNo = 1;
    TotalPriceBean totalPriceBean;
    Gson gson = new Gson();


    public String beginDate;
    public String endDate;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment. The
        // reference is used later for mainview, height, setTotal and as the Dao context.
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
        // Load-more stays off until a reply reports isMore == 1.
        XListView.setPullLoadEnable(false);
        XListView.setPullRefreshEnable(true);
        XListView.setXListViewListener(this, 0);
        XListView.setBackgroundColor(0xFFF0F3F5);
        intentionMoneyActivity.mainview.setCurrentScrollableContainer(XListView);
        // This is the no-more-data footer. It is inflated once, then added or removed in
        // OnMessageResponse.
        rootview = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_more_data, null);
        dao = new Dao(intentionMoneyActivity);
        dao.addResponseListener(this);
        bean = new IntentRequestBean();
        bean.pageNo = 1;
        bean.pageSize = 10;
        // getArguments() must not be null here. A missing startDate or endDate key leaves that
        // filter null in the posted JSON.
        bean.collectDateStart=  getArguments().getString("startDate");
        bean.collectDateEnd = getArguments().getString("endDate");

        getData(bean);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds XListView onto the inflated layout. The Unbinder is kept so onDestroyView can
        // clear the field.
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

        // Refresh restarts at page 1 on the same bean object, so the date range is kept.
        // OnMessageResponse clears the list when it sees pageNo 1.
        bean.pageNo = 1;
        refreshPending = true;
        getData(bean);
    }

    @Override
    public void onLoadMore(int id) {
        // Stops the load-more indicator at once, because no request is sent that would stop it.
        if (refreshPending) {
            XListView.stopLoadMore();
            return;
        }
        // Example: after pages 1 and 2 have loaded, pageNo becomes 3 and the bean is posted again
        // with the same size and dates.
        bean.pageNo++;
        getData(bean);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Only the receipt list URL is handled here. Other replies from the Dao are ignored.
        if (url.equals("/m/oa/shIntention/receiptList")) {
            refreshPending = false;
            // Clearing before parsing means page 1 replaces the list, while later pages append to
            // it.
            if (bean.pageNo == 1) transactionListBeanList.clear();
            JSONObject jsonObject=null;
                 // If any step in this block throws, no rows from this response are added,
                 // statics is cleared and the failure is shown.
                 try{
                   // If the data object or its list is missing, the next dereference throws
                   // NullPointerException, which lands in the catch.
                   jsonObject = jo.optJSONObject("data");
                     JSONArray jsonArray = jsonObject.optJSONArray("list");
                     List<Result> rows = new ArrayList<>();
                     for (int i = 0; i < jsonArray.length(); i++) {
                         JSONObject object = jsonArray.getJSONObject(i);
                         Result result = gson.fromJson(object.toString(), Result.class);
                         rows.add(result);
                     }
                     // If statics is missing, optDouble returns NaN and BigDecimal.valueOf throws
                     // NumberFormatException. That takes the catch path as well.
                     statics =  BigDecimal.valueOf(jsonObject.optDouble("statics"));
                     transactionListBeanList.addAll(rows);

                 }catch (Exception e){
                     Utils.showToast("加载失败");
                     statics = null;
                 }
            // Paging info comes from the top-level paginated object, not from data, and is read
            // even when the data block failed.
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            setTotal();

            // isMore == 1 enables load-more. Any other value disables it and shows the footer. The
            // footer is removed before it is added, so repeated last-page replies never stack two
            // copies.
            if (paginatedBean.isMore == 1) {
                XListView.setPullLoadEnable(true);
                XListView.removeFooterView(rootview);
            } else {
                XListView.setPullLoadEnable(false);
                XListView.removeFooterView(rootview);
                XListView.addFooterView(rootview);
            }
            XListView.setRefreshTime();
            // Both indicators are stopped, whichever gesture started the request.
            XListView.stopRefresh();
            XListView.stopLoadMore();

            setData();


        }

    }

    // 统计
    BigDecimal statics = null;

    /**
     * Passes the latest paging info and the total to the host; the total is null after a failed
     * parse. The third argument is fixed at 0 here.
     */
    public void setTotal(){
        intentionMoneyActivity.setTotal(paginatedBean,statics,0);
    }

    private void setData() {
        // The adapter is created on the first reply and reused afterwards. Later replies only
        // notify it, which works because it shares transactionListBeanList.
        if (adapter == null) {
            adapter = new CommonAdapter<Result>(intentionMoneyActivity, transactionListBeanList, R.layout.report_item) {
                @Override
                public void convert(final ViewHolder holder, final Result transactionListBean, final int position) {
                    super.convert(holder, transactionListBean, position);
                    holder.setText(R.id.name, transactionListBean.houseName);
                    holder.setText(R.id.statusLabel, transactionListBean.confirmStatusLabel);
                    // The colour is chosen by exact label match. The two known labels get their
                    // own colours, and any other or null label gets the default colour.
                    if ("已确认".equals(transactionListBean.confirmStatusLabel)) {
                        holder.setTextColor(R.id.statusLabel, 0xFFC78F20);
                    } else if ("已驳回".equals(transactionListBean.confirmStatusLabel)) {
                        holder.setTextColor(R.id.statusLabel, 0xFFFE5B29);
                    } else {
                        holder.setTextColor(R.id.statusLabel, 0xFF253747);
                    }
                    holder.setText(R.id.customerName, transactionListBean.customerName);

                    holder.setText(R.id.tv2, "收款总额:");
                    holder.setText(R.id.totalPrice, transactionListBean.collectMoney +"元");

                    holder.setText(R.id.tv3, "收款时间:");
                    holder.setText(R.id.zonge, transactionListBean.collectDate);

                    holder.setText(R.id.tv4, "发起人:");
                    holder.setText(R.id.typeLabel, transactionListBean.createByName);

                        // createDate is passed to DateUtil.convertDate with the yyyyMMddHHmmss
                        // pattern and shown in parentheses. The separate time view is hidden.
                        holder.getTextView(R.id.isDealBill).setTextColor(Color.parseColor("#899097"));
                        holder.setText(R.id.isDealBill, "("+ DateUtil.convertDate(transactionListBean.createDate,DateUtil.yyyyMMddHHmmss)+")");
                        holder.setVisibility(R.id.time, View.GONE);
                    // The listener is attached again on every bind, so a recycled row opens the
                    // detail screen for its current item's id and processInstanceId.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(_activity, IntentionMoneyShouKuanDetailsActivity.class);
                            intent.putExtra("id", transactionListBean.id);
                            intent.putExtra("processInstanceId", transactionListBean.processInstanceId);

                            startActivity(intent);
                        }
                    });
                }
            };
            XListView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        XListView.setColor();

        // The empty-state header is inflated once, and its inner layout is set to the host
        // activity's height value.
        if(headview==null){
            headview = LayoutInflater.from(intentionMoneyActivity).inflate(R.layout.listview_nodata, null);

            LinearLayout linearLayout = headview.findViewById(R.id.height);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = intentionMoneyActivity.height;
            linearLayout.setLayoutParams(layoutParams);

        }
        // isheadview records whether the header is attached. An empty list therefore adds it at
        // most once, and the first non-empty reply removes it.
        if (transactionListBeanList.size()==0) {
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

    public void getData(IntentRequestBean bean) {
        // Keeping the bean lets onRefresh and onLoadMore change its pageNo and resend the same
        // filters.
        this.bean = bean;
        String s = "{}";
        // A null bean posts an empty JSON object.
        if (bean != null) {
            Gson gson = new Gson();
            s = gson.toJson(bean);
        }
        dao.post("/m/oa/shIntention/receiptList", s);
    }

   /**
    * Gson fills this from each element of data.list. Field names must match the JSON keys, and
    * every value, money and dates included, is kept as a string.
    */
   class  Result{
        public String id;
        public String processInstanceId;
        public String createDate;

        public String houseName;  // 房源
        public String confirmStatusLabel;

        public String customerName;  // 客户
        public String collectMoney; // 总款
        public String collectDate;  // 收款时间

        public String createByName; // 发起人
    }
}
