/*
 * Shows a paged list of distributor bill approvals inside a header-scroll container hosted by
 * ApproveDistributorBillsListActivity. On attach the fragment keeps the host and reads the iscash
 * argument. Before layout it creates a Dao and registers itself as its listener. After layout it
 * sets up the list and calls getData, which posts the host's current filter values. The Dao
 * answers through OnMessageResponse, which updates the host's total label and hands the JSON to
 * ApprovedistributorBills to fill the shared list and adapter. Pull-to-refresh resets pageNo to 1,
 * and load-more increments it; both send a new request.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDistrBillFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {


    @BindView(R.id.XListView)
    MyListView XListView;
    /**
     * Page to request next. The value 1 makes the response handler replace the list instead of
     * appending to it.
     */
    private int pageNo = 1;
    /**
     * Backing list handed to the adapter. It is only changed in place and never replaced, so
     * notifyDataSetChanged picks up new rows.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();
    public PaginatedBean paginatedBean;
    /**
     * Stays null until the first list response, when ApprovedistributorBills creates the adapter
     * and assigns it here.
     */
    private CommonAdapter adapter;
    private Dao dao;
    public String iscash;
    Unbinder unbinder;
    private ApproveDistributorBillsListActivity approveDistributorBillsListActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments with an iscash entry must be set before attach. If there are no arguments at
        // all, getArguments() returns null and this call throws.
        iscash = getArguments().getString("iscash");
        // The host must be ApproveDistributorBillsListActivity, because getData and the response
        // handler read its filter fields and labels. Any other host makes this cast throw.
        approveDistributorBillsListActivity = (ApproveDistributorBillsListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // getData returns without posting while dao is null, so the request made in onLayoutAfter
        // depends on this step having run first.
        dao = new Dao(approveDistributorBillsListActivity);
        dao.addResponseListener(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more starts off and is turned on only when a response reports more pages (isMore
        // not 0).
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        // The listener id 0 comes back as the id argument of onRefresh and onLoadMore, which
        // ignore it.
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        XListView.height = approveDistributorBillsListActivity.height;
        getData();
    }


    @Override
    public View getScrollableView() {
        return XListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the XListView field through ApproveDistrBillFragment_ViewBinding, so the inflated
        // layout must contain the XListView id.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView. Unbinding nulls the bound list field, so the list must
        // not be used after this point.
        unbinder.unbind();
    }


    /**
     * Builds the request from the host's current fields and posts it, and the reply arrives in
     * OnMessageResponse. Example with pageNo 2, an empty name and no dates: {pageNo:2,
     * pageSize:"10", type, unitId, distributorId, act:{startUser:{name:""}}}. The name is sent
     * even when blank, while isFinance and the date bounds are left out unless set.
     */
    private void getData() {
        if (dao != null) {
            Map map = new HashMap<>();
            Map act = new HashMap();
            Map nameMap = new HashMap();
            map.put("pageNo", pageNo);
            map.put("pageSize", "10");
            // The key is added only when the flag is true. When the flag is false the key is
            // absent rather than sent as false.
            if (approveDistributorBillsListActivity.isFinance == true) {
                map.put("isFinance", "true");
            }
            map.put("type", approveDistributorBillsListActivity.lType);
            map.put("unitId", approveDistributorBillsListActivity.unitId);
            map.put("distributorId", approveDistributorBillsListActivity.distributorId);
            nameMap.put("name", approveDistributorBillsListActivity.name.getText().toString());
            act.put("startUser", nameMap);
            map.put("act", act);
            // The date bounds are taken straight from the start and end text fields, as typed.
            if (!TextUtils.isEmpty(approveDistributorBillsListActivity.kssj.getText().toString())) {
                map.put("updateDateStart", approveDistributorBillsListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveDistributorBillsListActivity.jssj.getText().toString())) {
                map.put("updateDateEnd", approveDistributorBillsListActivity.jssj.getText().toString());
            }
            dao.post("/m/om/distributorBills/distriBillsApp/list", map);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);

    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Only the list endpoint is handled here; any other URL reaching this listener has no
        // effect.
        if (url.equals("/m/om/distributorBills/distriBillsApp/list")) {
            // The page info is read from the top-level paginated object and passed in non-null, so
            // the fallback lookup inside ApprovedistributorBills is not used for this call.
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // The label shows the server's total row count, not the number of rows loaded so far.
            approveDistributorBillsListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // history is false here, so rows use the pending-approval layout.
            ApprovedistributorBills(approveDistributorBillsListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false, iscash);
        }

    }

    @Override
    public void onRefresh(int id) {
        // Resetting to 1 makes the response handler clear both lists before adding the fresh first
        // page.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Incremented before the request, so after page 1 this asks for page 2 and the handler
        // appends the result.
        pageNo++;
        getData();
    }

    /**
     * Fills the list from one response. The page info is taken from data.paginated or from the
     * top-level paginated object, but only when none is passed in. Rows come from data.list when
     * data is an object, or from data itself when it is an array. Page 1 clears earlier rows
     * first. Inside the body, adapter means the fragment field, not the ss parameter, so the
     * adapter built on the first call is kept and reused.
     */
    public void ApprovedistributorBills(final Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter ss, MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, boolean history, String iscash) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            if (paginatedBean == null) {
                if (jo.optJSONObject("data") == null) {
                    paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
                } else {
                    paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("data").optJSONObject("paginated"));
                }
            }
            // isMore 0 marks the last page and disables pull-to-load; any other value enables it.
            if (paginatedBean.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray;
            // optJSONObject returns null both when data is missing and when it is an array, and in
            // both cases data is then tried as the row array.
            if (jo.optJSONObject("data") == null) {
                jsonArray = jo.optJSONArray("data");
            } else {
                jsonArray = jo.optJSONObject("data").optJSONArray("list");
            }
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            // A missing or empty array adds nothing. Page 1 has already been cleared, so an empty
            // first page shows an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // Example: page 1 with 10 rows creates the adapter over approveBeanList. Page 2 with
            // 10 rows grows that same list to 20 and only notifies the adapter.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        // Default row labels are the loan total amount and the application time.
                        holder.setText(R.id.tv2, "放款总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.distributorName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.putOutMoney)) + "元");
                        holder.setText(R.id.approveTime, approveBean.applyDate);
                        // In history mode the labels switch to application and approval times, and
                        // the taskName view shows the outcome instead of the task.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.applyDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                // Exactly 已同意 is shown as approved in one colour. Any other
                                // non-empty value is shown as rejected in another colour, and an
                                // empty value leaves the text blank.
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }

                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Rows with status oa_cashier_approver or partial_loan open the
                                // cashier detail screen. Every other status opens the ordinary
                                // detail screen, which also receives procDefKey.
                                if (approveBean.status.equals("oa_cashier_approver") || approveBean.status.equals("partial_loan")) {
                                    Intent intent = new Intent(activity, ApproveCashDistributorBillsDetailActivity.class);
                                    intent.putExtra("id", approveBean.id);
                                    intent.putExtra("otherParameter", approveBean.otherParameter);
                                    intent.putExtra("detailtype", "changework");
                                    intent.putExtra("procInsId", approveBean.procInsId);
                                    intent.putExtra("taskId", approveBean.taskId);
                                    intent.putExtra("assetsId", approveBean.assetsId);
                                    intent.putExtra("type", approveBean.type);
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("history", history);
                                    if (history) {
                                        intent.putExtra("taskName", approveBean.taskName);
                                        intent.putExtra("comment", approveBean.comment);
                                    }
                                    intent.putExtra("status", approveBean.status);
                                    // Started from the host activity with request code 10011, so
                                    // the result goes to that activity's onActivityResult and not
                                    // to this fragment.
                                    activity.startActivityForResult(intent, 10011);
                                } else {
                                    Intent intent = new Intent(activity, ApproveDistributorBillsDetailActivity.class);
                                    intent.putExtra("id", approveBean.id);
                                    intent.putExtra("procDefKey", approveBean.procDefKey);
                                    intent.putExtra("otherParameter", approveBean.otherParameter);
                                    intent.putExtra("status", approveBean.status);
                                    intent.putExtra("detailtype", "changework");
                                    intent.putExtra("procInsId", approveBean.procInsId);
                                    intent.putExtra("taskId", approveBean.taskId);
                                    intent.putExtra("assetsId", approveBean.assetsId);
                                    intent.putExtra("type", approveBean.type);
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("history", history);
                                    if (history) {
                                        intent.putExtra("taskName", approveBean.taskName);
                                        intent.putExtra("comment", approveBean.comment);
                                    }
                                    activity.startActivityForResult(intent, 10011);
                                }
                            }
                        });
                    }
                };
                // The adapter is attached only once. Later responses just notify it, because it
                // keeps reading the same list object.
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception es) {

        }
    }

}
