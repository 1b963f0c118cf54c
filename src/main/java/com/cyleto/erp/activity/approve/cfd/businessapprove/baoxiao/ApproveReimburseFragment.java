/*
 * Shows a paged list of reimbursement approvals from "/m/oa/oaReimburse/approval/list" inside an
 * ApproveReimburseListActivity host. The fragment reads its filters from the host's views, lType,
 * name, kssj and jssj, on every request, and writes the total row count into the host's total
 * view. The calls run in this order: onAttach stores the host, onLayoutBefore creates the Dao and
 * registers this fragment as its listener, and onLayoutAfter configures the list and requests page
 * 1. Each reply reaches OnMessageResponse, which passes it to ApproveReimburse to fill the shared
 * bean list and build or refresh the adapter. Pull-to-refresh resets to page 1, and load-more
 * advances the page.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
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

public class ApproveReimburseFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound list view.
     */
    Unbinder unbinder;
    @BindView(R.id.XListView)
    MyListView XListView;

    private Dao dao;
    /**
     * A 1-based page number sent with each request. ApproveReimburse treats page 1 as "replace
     * everything" and any other page as "append".
     */
    private int pageNo = 1;
    public PaginatedBean paginatedBean;
    /**
     * The adapter's backing list. It is cleared and filled in place so the adapter sees new rows
     * without being rebuilt.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();
    /**
     * Created on the first handled response and only notified after that.
     */
    private CommonAdapter adapter;
    private ApproveReimburseListActivity approveReimburseListActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that is not an ApproveReimburseListActivity fails here with a
        // ClassCastException.
        approveReimburseListActivity = (ApproveReimburseListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout so the getData call in onLayoutAfter has a Dao. Until then getData
        // does nothing.
        dao = new Dao(approveReimburseListActivity);
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more stays off until a response's isMore says more pages exist.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(Color.rgb(240, 243, 245));
        XListView.setColor();
        // Copies the host's height value into the list view.
        XListView.height = approveReimburseListActivity.height;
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
        // Binds after super has inflated the view. The returned unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //获取网络请求
    private void getData() {
        if (dao != null) {
            Map params = new HashMap();
            Map map = new HashMap();
            // pageNo is sent as a number and pageSize as the string "10".
            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveReimburseListActivity.lType);
            // createBy is a nested map, {name: text}. The name text is sent even when empty.
            map.put("name", approveReimburseListActivity.name.getText().toString());
            params.put("createBy", map);
            // Each date bound is added only when its field is non-blank. For example, with only
            // kssj filled the body has createDateBegin and no createDateEnd.
            if (!TextUtils.isEmpty(approveReimburseListActivity.kssj.getText().toString())) {
                params.put("createDateBegin", approveReimburseListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveReimburseListActivity.jssj.getText().toString())) {
                params.put("createDateEnd", approveReimburseListActivity.jssj.getText().toString());
            }
            // The reply comes back later through OnMessageResponse, because this fragment
            // registered itself as the Dao's listener.
            dao.post("/m/oa/oaReimburse/approval/list", params);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    //网络请求回来后处理
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // The URL check ignores replies to any other request made through the same Dao.
        if (url.equals("/m/oa/oaReimburse/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // With totalRow 25 this shows "共计25条记录".
            approveReimburseListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // This list always passes isView 0 and history false, so rows show the pending layout.
            ApproveReimburse(approveReimburseListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false);
        }
    }

    //具体请求内容处理
    public void ApproveReimburse(final Activity activity, JSONObject jo, List<ApproveBean> envsBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo, PaginatedBean paginatedBean, final int isView, final boolean history) {
        // The whole body runs inside a catch-all, so an exception at any step ends the update at
        // that step. For example, a reply with no "data" object stops it after the load-more
        // setting.
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            // isMore of 0 marks the last page. Any other value enables pull-to-load.
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // On page 1 both the bean list and the view's own list are emptied, so a refresh
            // replaces the rows. Later pages append to what is already there.
            if (pageNo == 1) {
                envsBeanList.clear();
                XListView.list.clear();
            }
            // A missing or empty "list" adds no beans, but the list copy, header and adapter steps
            // still run.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    envsBeanList.add(approveBean);
                }
            }
            // Copies the whole bean list into the view's list, then calls addlisthead.
            XListView.list.addAll(envsBeanList);
            XListView.addlisthead();
            // The check and assignment use the adapter field, not the commonAdapter parameter. The
            // adapter is therefore built once per fragment and notified on later calls.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, envsBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        // Default labels for pending rows: total amount, then application time.
                        // History mode relabels these below.
                        holder.setText(R.id.tv2, "报销总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "报销申请");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // A totalAmount of 120.5 is shown as "120.5元".
                        holder.setText(R.id.approveDay, approveBean.totalAmount + "元");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // History rows show taskName and show. They display application and
                        // approval times, put the task name in taskName1, and reuse taskName for
                        // the outcome.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                // Only the exact text "已同意" gets the gold agreed label. Any other
                                // non-empty value is shown as "已驳回" in red-orange, and an empty
                                // value leaves the label blank.
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName, Color.rgb(199, 143, 32));
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, Color.rgb(254, 91, 41));
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // The click listener is set again on every convert, so a reused row opens
                        // the bean it currently shows.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveReimburseDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                // detailtype is always "changework" here, whatever the bean holds.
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
                                // The activity, not this fragment, starts the detail screen with
                                // request code 10011, so the result arrives in the activity's
                                // onActivityResult.
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                // The existing adapter already wraps envsBeanList, so a notify is enough to show
                // the new rows.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh(int id) {
        // Refresh re-reads the host's filter fields, so edited filters take effect on pull-down.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // pageNo is advanced before the request. Because the new value is above 1, the reply is
        // appended rather than replacing the list.
        pageNo++;
        getData();
    }

}
