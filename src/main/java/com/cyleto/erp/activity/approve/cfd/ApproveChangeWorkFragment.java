/*
 * Shows a pull-to-refresh, paginated list of shift-change approval records inside the host list
 * activity. getData builds a request from the activity's name and date filters plus the current
 * page number and posts it through Dao. OnMessageResponse receives the reply, updates the
 * activity's total label and hands the JSON to ApproveChangeWork, which merges the rows into the
 * shared list and builds or refreshes the adapter. onRefresh and onLoadMore only move pageNo and
 * call getData again; the response decides whether more pages can be pulled.
 */
package com.cyleto.erp.activity.approve.cfd;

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

/**
 * 功能：调班审批：待审批、已审批
 */
public class ApproveChangeWorkFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    @BindView(R.id.XListView)
    MyListView XListView;

    Unbinder unbinder;
    private Dao dao;
    /**
     * Host activity, cast in onAttach; its filter fields, type, height and total label are read
     * directly.
     */
    private ApproveChangeWorkListActivity approveChangeWorkListActivity;
    private CommonAdapter adapter;
    private int pageNo = 1;
    /**
     * Paging info from the last list response; its totalRow feeds the total label.
     */
    public PaginatedBean paginatedBean;

    /**
     * Backing list handed to the adapter, so appending here and calling notifyDataSetChanged shows
     * new pages without rebuilding the adapter.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the fragment is attached to any other activity.
        approveChangeWorkListActivity = (ApproveChangeWorkListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new Dao(approveChangeWorkListActivity);
        // Registers this fragment so Dao replies arrive in OnMessageResponse.
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        XListView.setXListViewListener(this,0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        // The list takes its height from the host activity.
        XListView.height = approveChangeWorkListActivity.height;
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
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData() {
        // No request is sent until onLayoutBefore has created dao.
        if (dao != null) {
            Map<String, Object> m = new HashMap<String, Object>();
            Map<String, Object> createBy = new HashMap<>();
            Map<String, Object> act = new HashMap<>();
            m.put("pageNo", pageNo);
            // Fixed page size of 10 rows, sent as a string while pageNo is sent as a number.
            m.put("pageSize", "10");
            m.put("type",approveChangeWorkListActivity.lType);
            // The name filter is always sent inside a nested createBy object, even when the field
            // is empty.
            createBy.put("name",approveChangeWorkListActivity.name.getText().toString());
            m.put("createBy",createBy);
            // Date bounds are optional; when present, " 00:00:00" is appended so each is sent as
            // midnight of the typed day.
            if (!TextUtils.isEmpty(approveChangeWorkListActivity.kssj.getText().toString()))
               act.put("beginDate",approveChangeWorkListActivity.kssj.getText().toString()+" 00:00:00");
            if (!TextUtils.isEmpty(approveChangeWorkListActivity.jssj.getText().toString()))
               act.put("endDate",approveChangeWorkListActivity.jssj.getText().toString()+" 00:00:00");
            m.put("act",act);
            dao.post("/m/oa/transferClasses/approval/list",m);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Replies for other URLs are ignored here.
        if (url.equals("/m/oa/transferClasses/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveChangeWorkListActivity.total.setText("共计"+paginatedBean.totalRow+"条记录");
            // Always passes history false, so the adapter built from this path never takes the
            // history branch in convert.
            ApproveChangeWork(approveChangeWorkListActivity,jo,approvalBeanList,adapter,XListView,pageNo,paginatedBean,0,false);
        }
    }

    public void ApproveChangeWork(final Activity activity,JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter,
                                  final MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView,final boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();

            // An isMore of 0 turns off pull-to-load, so onLoadMore cannot fire past the last page.
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }

            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 means a refresh, so both the bean list and the view's own list are emptied
            // before the new rows are added.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            // start marks where this page's rows begin; e.g. with 10 rows already held and 10 new
            // ones parsed, subList(10, 20) copies only the new ten into the view's list.
            int start = approveBeanList.size();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i),null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList.subList(start, approveBeanList.size()));
            XListView.addlisthead();

            // The adapter is kept in the field so later pages only refresh it
            if (adapter == null) {
                // The adapter reads approveBeanList directly and the history flag captured at
                // creation; later calls reuse this adapter, so a different history value has no
                // effect after the first build.
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "调班天数:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.proceDefName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, approveBean.listCount+"天");
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // History rows relabel the two columns as application and approval time
                        // and show an agreed or rejected badge coloured from otherParameter.
                        if (history){
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)){
                                // Any non-empty otherParameter other than the agreed text is shown
                                // as rejected.
                                if (approveBean.otherParameter.equals("已同意")){
                                    holder.setText(R.id.taskName, "已同意");
                                    holder.setTextColor(R.id.taskName,0xffc78f20);
                                }else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName,0xfffe5b29);
                                }
                            }else{
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen with the record's process and task
                                // identifiers; the result returns to the host activity under
                                // request code 10011.
                                Intent intent = new Intent(activity, ApproveChangeWorkDetailActivity.class);
                                intent.putExtra("id",approveBean.id);
                                intent.putExtra("otherParameter",approveBean.otherParameter);
                                intent.putExtra("detailtype","changework");
                                intent.putExtra("procInsId",approveBean.procInsId);
                                intent.putExtra("taskId",approveBean.taskId);
                                intent.putExtra("history",history);
                                if (history) {
                                    intent.putExtra("taskName",approveBean.taskName);
                                    intent.putExtra("comment",approveBean.comment);
                                }
                                activity.startActivityForResult(intent,10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // On a failed parse for a later page, the stored pageNo is rolled back so the next
            // load-more requests the same page again.
            if (pageNo > 1) {
                this.pageNo = pageNo - 1;
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // Resets to the first page; the response handler then clears the existing rows.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // Advances the page before requesting; the catch in ApproveChangeWork undoes this if the
        // reply cannot be handled.
        pageNo ++;
        getData();
    }
}
