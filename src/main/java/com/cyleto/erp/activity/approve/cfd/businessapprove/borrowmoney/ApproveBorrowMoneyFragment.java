/*
 * Lists borrow-money approval records page by page for its host ApproveBorrowMoneyListActivity,
 * posting filter values read from that activity's name and date fields to the approval list
 * endpoint. A Dao registered to this fragment is created before layout finishes, then
 * onLayoutAfter sets up the list and fetches the first page. Dao replies come back through
 * OnMessageResponse, which updates the activity's total label and passes the JSON to
 * ApproveBorrow. ApproveBorrow fills the shared bean list, builds the row adapter on the first
 * reply and only notifies it afterwards. Refresh resets pageNo to 1 and load-more increments it,
 * each before refetching.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.borrowmoney;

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

public class ApproveBorrowMoneyFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    /**
     * Bound in onCreateView and cleared in onDestroyView; besides showing the rows it keeps its
     * own list field that ApproveBorrow fills alongside the bean list.
     */
    @BindView(R.id.XListView)
    MyListView XListView;
    Unbinder unbinder;
    private Dao dao;
    /**
     * Set in onAttach by casting the host, so any host that is not ApproveBorrowMoneyListActivity
     * throws ClassCastException; it supplies the Dao context, the filter fields, the total label
     * and the height.
     */
    private ApproveBorrowMoneyListActivity approveBorrowMoneyListActivity;

    private CommonAdapter adapter;

    /**
     * 1-based page sent by getData; page 1 makes the response replace the rows instead of
     * appending them.
     */
    private int pageNo = 1;
    public PaginatedBean paginatedBean;
    /**
     * Accumulates rows across pages; the adapter is built over this same instance, so it must be
     * changed in place, never reassigned.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        approveBorrowMoneyListActivity = (ApproveBorrowMoneyListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created here so that getData, called from onLayoutAfter, finds a non-null dao;
        // registering the fragment routes replies to OnMessageResponse.
        dao = new Dao(approveBorrowMoneyListActivity);
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Load-more stays off until a response reports more pages through isMore.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xFFF0F3F5);
        XListView.setColor();
        XListView.height = approveBorrowMoneyListActivity.height;
        getData();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public View getScrollableView() {
        return XListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView, after which XListView is null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sends pageNo, a fixed page size of 10, the activity's lType and a nested createBy map
     * holding the name filter; does nothing while dao is null.
     */
    private void getData() {
        if (dao != null) {
            Map params = new HashMap();
            Map createBy = new HashMap();
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveBorrowMoneyListActivity.lType);

            createBy.put("name", approveBorrowMoneyListActivity.name.getText().toString());
            params.put("createBy", createBy);
            // Empty start or end date fields are left out of the request rather than sent as empty
            // strings.
            if (!TextUtils.isEmpty(approveBorrowMoneyListActivity.kssj.getText().toString()))
                params.put("createDateBegin", approveBorrowMoneyListActivity.kssj.getText().toString());
            if (!TextUtils.isEmpty(approveBorrowMoneyListActivity.jssj.getText().toString()))
                params.put("createDateEnd", approveBorrowMoneyListActivity.jssj.getText().toString());
            dao.post("/m/oa/borrowMoney/approval/list", params);
        }
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);

        // Only the list URL is handled here; other URLs get just the superclass handling.
        if (url.equals("/m/oa/borrowMoney/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // Shows paginatedBean.totalRow between the label's prefix and suffix, so a totalRow of
            // 23 displays the count 23.
            approveBorrowMoneyListActivity.total.setText("共计"+ paginatedBean.totalRow+"条记录");
            // History is false, so rows use the pending-approval layout.
            ApproveBorrow(approveBorrowMoneyListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false);
        }
    }

    public void ApproveBorrow(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, final MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, final boolean history) {
        try {
            // The refresh indicator is stopped first so it ends even if later parsing throws and
            // the exception is caught below.
            XListView.stopRefresh();
            XListView.setRefreshTime();
            PaginatedBean paginatedBean1 = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // isMore of 0 disables pull-to-load; any other value enables it.
            if (paginatedBean1.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 clears both the bean list and the view's list before adding, so a refresh
            // replaces rows while later pages append to approveBeanList.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each JSON item becomes one ApproveBean; a null or empty array adds no beans,
                    // but the view list and header are still updated below.
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // Decided by the fragment's adapter field: null on the first reply, so the adapter is
            // built over approveBeanList; later replies only call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        // Default labels are set on every bind because row views are reused and
                        // history mode overwrites them.
                        holder.setText(R.id.tv2, "借款金额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        // An empty saleUnitName falls back to a fixed title.
                        if (TextUtils.isEmpty(approveBean.saleUnitName))
                            holder.setText(R.id.name, "借款申请");
                        else
                            holder.setText(R.id.name, approveBean.saleUnitName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.totalAmount)) + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // History rows show taskName and the show view, relabel the columns as
                        // application and approval time, and turn taskName into a status:
                        // otherParameter equal to the agreed text shows that text in one color,
                        // any other non-empty value shows the rejected text in another, and an
                        // empty value shows blank.
                        if (history) {
                            holder.setVisibility(R.id.taskName,View.VISIBLE);
                            holder.setVisibility(R.id.show,View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, 0xFFC78F20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xFFFE5B29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }

                        }
                        // The listener is set on each bind so that it captures the bean of the
                        // current row.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveBorrowMoneyDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }

                                intent.putExtra("procInsId", approveBean.procInsId);
                                // Request code 100 is started on the passed activity, so the
                                // result goes to that activity's onActivityResult, not to this
                                // fragment.
                                activity.startActivityForResult(intent, 100);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh(int id) {
        // Restarting at page 1 makes the response clear the existing rows.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Incremented before fetching, so the response is handled as the new page and appended.
        pageNo++;
        getData();
    }
}
