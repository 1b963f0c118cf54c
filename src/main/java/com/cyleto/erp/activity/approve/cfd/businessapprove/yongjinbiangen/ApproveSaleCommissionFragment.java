/*
 * Shows a paged list of sales commission change approvals in a header-scrolling tab of
 * ApproveSaleCommissionListActivity, which must host it because onAttach casts the activity to
 * that class. onLayoutBefore creates the Dao and registers this fragment as its listener.
 * onLayoutAfter then configures the list and calls getData, which posts pageNo and the filters
 * read from the activity's name, kssj and jssj views. OnMessageResponse picks the reply out by its
 * path, writes the record total to the activity, and hands the JSON to ApproveSaleCommission,
 * which fills approvalBeanList and the adapter. Pulling down resets pageNo to 1 and pulling up
 * advances it before fetching again.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen;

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

/**
 * 销售更改佣金申请
 *
 */
public class ApproveSaleCommissionFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Null until onLayoutBefore runs; getData does nothing while it is null.
     */
    private Dao dao;
    /**
     * 1-based page sent by getData. onRefresh resets it to 1 and onLoadMore increments it, and a
     * reply while it is 1 clears the rows first.
     */
    private int pageNo = 1;
    /**
     * Created on the first list reply and reused after that; later replies only notify it.
     */
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter, which keeps this same object. New items are added in
     * place, so notifyDataSetChanged is enough to show them.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();
    @BindView(R.id.XListView)
    MyListView XListView;
    Unbinder unbinder;

    private ApproveSaleCommissionListActivity approveSaleCommissionListActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity throws ClassCastException here.
        approveSaleCommissionListActivity = (ApproveSaleCommissionListActivity)activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Must run before onLayoutAfter, because the getData call there posts through this Dao.
        dao = new Dao(approveSaleCommissionListActivity);
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Pull-up loading stays off until a reply reports further pages.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        // The id 0 is what onRefresh and onLoadMore receive; neither of them reads it.
        XListView.setXListViewListener(this,0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        XListView.height = approveSaleCommissionListActivity.height;

        // First fetch, with pageNo still at its initial 1.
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated root; onDestroyView releases them through
        // unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData(){
        if (dao != null) {

            // The body nests as {pageNo, pageSize, type, act: {startUser: {name},
            // procInsBeginDate?, procInsEndDate?}}. For example, with kssj empty and jssj set, act
            // gets only procInsEndDate.
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> act = new HashMap<>();
            Map<String, Object> name = new HashMap<>();

            params.put("pageNo", pageNo);
            params.put("pageSize", "10");
            params.put("type", approveSaleCommissionListActivity.lType);

            name.put("name", approveSaleCommissionListActivity.name.getText().toString());
            act.put("startUser",name);
            // act is stored in params before the dates are added, which still works because params
            // holds the same map object that receives them.
            params.put("act", act);
            if(!TextUtils.isEmpty(approveSaleCommissionListActivity.kssj.getText().toString())) {
                act.put("procInsBeginDate", approveSaleCommissionListActivity.kssj.getText().toString());
            }
            if(!TextUtils.isEmpty(approveSaleCommissionListActivity.jssj.getText().toString())) {
            act.put("procInsEndDate", approveSaleCommissionListActivity.jssj.getText().toString());
            }
            dao.post("/m/om/saleCommission/approval/list", params);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Page metadata from the most recent list reply; each reply replaces it.
     */
    public PaginatedBean paginatedBean;
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if(url.equals("/m/om/saleCommission/approval/list")) {
            paginatedBean= PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveSaleCommissionListActivity.total.setText("共计"+paginatedBean.totalRow+"条记录");
            // Passes the shared list, the list view and the current pageNo. history false leaves
            // the history-only branch in convert unused, so rows show the amount and the
            // application time.
            ApproveSaleCommission(approveSaleCommissionListActivity,jo,approvalBeanList,adapter,XListView,pageNo,paginatedBean,0,false);
        }
    }

    /**
     * 数据加载
     */
    public void ApproveSaleCommission(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, final MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, final boolean history) {
        try {
            // The refresh indicator is stopped before any parsing, so it also ends when the reply
            // cannot be parsed.
            XListView.stopRefresh();
            XListView.setRefreshTime();
            PaginatedBean page = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // isMore 0 disables pull-up loading; any other value enables it.
            if (page.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }

            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 means a new query, so both the bean list and the list view's own list are
            // emptied before the new items go in.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    final ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i),null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // The adapter is built only once, over approveBeanList, so later pages need just a
            // change notification.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "变更金额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.fullName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // Type "1" shows the formatted changeMoney with basicPoint, and any type
                        // other than "1" or "3" shows it with addPoint. For example, basicPoint 5
                        // gives the amount, the currency suffix and "(5%)". Type "3" skips this
                        // and gets fixed label and value strings below.
                        if (!approveBean.type.equals("3")) {
                            if(approveBean.type.equals("1")) {
                                holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.changeMoney))+"元 ("+ approveBean.basicPoint+"%)");
                            } else {
                                holder.setText(R.id.approveDay, Utils.amountFormat.format(Func.toDouble(approveBean.changeMoney))+"元 ("+ approveBean.addPoint+"%)");
                            }
                        }
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        if (approveBean.type.equals("3")) {
                            holder.setText(R.id.tv2, "变更类型:");
                            holder.setText(R.id.approveDay, "强制结佣");
                        }
                        // History rows overwrite what was set above. tv2 and tv3 become time
                        // labels, approveDay shows createDate and approveTime shows endDate, and
                        // taskName becomes a status derived from otherParameter.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);

                            // An exact match with the first status string gives that status and
                            // its colour. Any other non-empty value gives the second status and
                            // colour, and an empty value clears the text.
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

                        // The listener is set again on every bind, so a recycled row opens the
                        // bean it currently shows.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApprovesaleCommissionDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);

                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                // taskName is written again here with the same value, so a history
                                // row adds only comment to the extras.
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                intent.putExtra("userName", approveBean.startUserName);

                                // The result returns to the host activity with request code 10011,
                                // which it can use to recognise replies from this detail screen.
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch(Exception e) {

        }
    }

    /**
     * 下拉更新
     * @param id
     */
    @Override
    public void onRefresh(int id) {
        // Restarting at page 1 makes the reply replace the existing rows instead of adding to
        // them.
        pageNo=1;
        getData();
    }

    /**
     *上拉加载
     * @param id
     */
    @Override
    public void onLoadMore(int id) {
        // pageNo is advanced before the fetch. Because it is no longer 1, the reply's items are
        // added to the current rows.
        pageNo++;
        getData();
    }
}
