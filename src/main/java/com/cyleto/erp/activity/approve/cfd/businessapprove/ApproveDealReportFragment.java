/*
 * Shows a paged list of deal reports awaiting approval inside the host list activity. onAttach
 * keeps the host, onLayoutBefore creates the Dao and registers this fragment as its listener, and
 * onLayoutAfter sets up the list and requests page 1. getData reads its filters from the host's
 * text fields and posts them; OnMessageResponse sets the host's total label and passes the reply
 * to ApproveDealReport, which merges rows into approvalBeanList and builds or refreshes the
 * adapter. Pull-to-refresh resets pageNo to 1, and load-more advances it.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove;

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
import com.cyleto.erp.Util.TvUtils;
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

public class ApproveDealReportFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Host activity that supplies the filter fields, the list height and the total label; it is
     * set in onAttach.
     */
    private ApproveDealReportListActivity approveDealReportListActivity;

    private Dao dao;

    /**
     * The 1-based page to request next: onRefresh resets it to 1, and onLoadMore adds one before
     * fetching.
     */
    private int pageNo = 1;
    private CommonAdapter adapter;
    /**
     * Rows collected across pages; the adapter uses this same list as its data, so
     * notifyDataSetChanged shows new rows without building a new adapter.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();

    @BindView(R.id.XListView)
    MyListView XListView;
    //分页
    public PaginatedBean paginatedBean;
    Unbinder unbinder;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the fragment is attached to any other activity.
        approveDealReportListActivity = (ApproveDealReportListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The Dao is created before layout so that getData in onLayoutAfter has it; getData does
        // nothing while dao is null.
        dao = new Dao(approveDealReportListActivity);
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more stays off until a response reports more pages.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();

        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        // The list takes its height from the host.
        XListView.height = approveDealReportListActivity.height;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the root returned by the base class fills XListView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets XListView to null.
        unbinder.unbind();
    }

    /**
     * For page 2 with name "A" and no dates, it posts pageNo 2, pageSize "10", type from the host
     * and createBy {name: "A"}; the reply arrives in OnMessageResponse.
     */
    private void getData() {
        if (dao != null) {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> map1 = new HashMap<>();
            map.put("pageNo", pageNo);
            map.put("pageSize", "10");
            map.put("type", approveDealReportListActivity.lType);
            map1.put("name", approveDealReportListActivity.name.getText().toString());
            // Nesting puts the name under createBy.name rather than at the top level.
            map.put("createBy", map1);
            // The date bounds are sent only when their fields are non-empty, so blank fields leave
            // the range open.
            if (!TextUtils.isEmpty(approveDealReportListActivity.kssj.getText().toString())) {
                map.put("createDateStart", approveDealReportListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveDealReportListActivity.jssj.getText().toString())) {
                map.put("createDateEnd", approveDealReportListActivity.jssj.getText().toString());
            }
            dao.post("/m/oa/saleDealReport/approval/list", map);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // The Dao can deliver other urls, and only this one is handled.
        if (url.equals("/m/oa/saleDealReport/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // A totalRow of 23 shows "共计23条记录".
            approveDealReportListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // The false argument selects the pending layout over the history layout.
            ApproveDealReport(approveDealReportListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0,false);
        }
    }

    /**
     * @param activity   上下文
     * @param approveBeanList 数据集合
     * @param ss         适配器
     */
    public void ApproveDealReport(Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter ss, MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            PaginatedBean p = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // An isMore of 0 turns load-more off, and any other value turns it on.
            if (p.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }

            // If data is absent, the call throws and the catch below skips the rest of the update.
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 replaces the rows, and later pages append: 10 rows, then a page of 4, gives
            // 14.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }

            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approvalBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approvalBean);
                }
            }

            // The list view's copy is rebuilt from the whole accumulated list on every response.
            XListView.list.clear();
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // This reads the fragment's adapter field, so the first response builds it and later
            // ones only notify.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2,"合同总价:");
                        holder.setText(R.id.tv3,"申请时间:");
                        holder.setText(R.id.name, approveBean.fullName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // An empty price shows "-"; otherwise the formatted number is followed by
                        // 元.
                        holder.setText(R.id.approveDay, TextUtils.isEmpty(approveBean.totalPrice) ? "-" : TvUtils.numberStrHandle(approveBean.totalPrice, true).concat("元"));
                        holder.setText(R.id.approveTime, approveBean.submitDate);

                        // History mode relabels the columns as application and approval time, and
                        // shows the outcome: "已同意" in gold, any other non-empty value as 已驳回 in
                        // orange-red, and an empty value as blank.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2,"申请时间:");
                            holder.setText(R.id.tv3,"审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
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
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, ApproveDealReportDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName",approveBean.taskName);
                                intent.putExtra("history",history);
                                if(history){
                                    intent.putExtra("taskName",approveBean.taskName);
                                    intent.putExtra("comment",approveBean.comment);
                                }
                                // The result goes to the host activity's onActivityResult with
                                // request code 10011, not to this fragment.
                                activity.startActivityForResult(intent, 10011);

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
        // Resetting to page 1 makes the response clear the old rows.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // The page is advanced before the request, so the response's pageNo check treats it as an
        // append.
        pageNo++;
        getData();
    }
}
