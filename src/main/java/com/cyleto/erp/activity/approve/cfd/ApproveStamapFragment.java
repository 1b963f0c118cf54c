/*
 * Shows a paged list of stamp-use approval items inside the host list activity. onLayoutBefore
 * creates a Dao with this fragment as listener; onLayoutAfter configures the list view and calls
 * getData to post the host's filters for the current pageNo. OnMessageResponse picks out replies
 * for the stamp approval path, updates the host's record count and hands the JSON to
 * ApproveStamap, which parses beans into the shared list and builds or refreshes the adapter.
 * Refresh and load-more only reset or advance pageNo before calling getData again.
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

public class ApproveStamapFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    @BindView(R.id.XListView)
    MyListView XListView;
    /**
     * Null until the first reply; ApproveStamap builds it once, then only notifies it on later
     * replies.
     */
    private CommonAdapter adapter;
    public PaginatedBean paginatedBean;
    Unbinder unbinder;
    //数据请求模块
    private Dao dao;
    /**
     * Reset to 1 on refresh and raised by one on load-more; a reply handled while it is 1 replaces
     * the list, and any other value appends.
     */
    private int pageNo = 1;
    private ApproveStamapListActivity approveStamapListActivity;
    /**
     * Holds every loaded item across pages and backs the adapter.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires an ApproveStamapListActivity host, whose filter views and total view this
        // fragment reads and writes; another host throws ClassCastException.
        this.approveStamapListActivity = (ApproveStamapListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Must exist before onLayoutAfter calls getData, which does nothing while dao is null.
        dao = new Dao(approveStamapListActivity);
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        //初始化Listview
        XListView.setPullLoadEnable(false);
        //设置刷新时间
        XListView.setRefreshTime();
        //设置下拉刷新监听
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        // Copies the host's height value onto the list view.
        XListView.height = approveStamapListActivity.height;
        getData();
    }

    /**
     * 设置布局
     */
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
        // Fills XListView from the inflated view; released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so XListView no longer points at the destroyed view.
        unbinder.unbind();
    }

    private void getData() {
        // The body holds pageNo, page size "10", stampType from lType, and createBy with the name
        // text even when empty. The kssj and jssj texts go at the top level as createDateStart and
        // createDateEnd, each only when non-empty.
        if (dao != null) {
            Map map = new HashMap();
            Map map1 = new HashMap();
            map.put("pageNo", pageNo);
            map.put("pageSize", "10");
            map.put("stampType", approveStamapListActivity.lType);
            map1.put("name", approveStamapListActivity.name.getText().toString());
            map.put("createBy", map1);
            if (!TextUtils.isEmpty(approveStamapListActivity.kssj.getText().toString())) {
                map.put("createDateStart", approveStamapListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveStamapListActivity.jssj.getText().toString())) {
                map.put("createDateEnd", approveStamapListActivity.jssj.getText().toString());
            }
            // The reply comes back through OnMessageResponse under this same path.
            dao.post("/m/oa/stamp/approval/list", map);
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * 数据请求回调
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/oa/stamp/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // The total reflects totalRow from the server, not the number of rows loaded so far.
            approveStamapListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // Uses pageNo as it is when the reply arrives, and history false for the
            // pending-approval labels.
            ApproveStamap(approveStamapListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false);
        }
    }

    public void ApproveStamap(final Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter ss, MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, final boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            PaginatedBean p = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // Load-more is disabled when isMore is 0 and enabled otherwise, so scrolling past the
            // last page does not request more.
            if (p.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }


            JSONObject jo1 = jo.optJSONObject("data");
            JSONArray jsonArray = jo1.optJSONArray("list");

            // On page 1 old items are cleared before parsing, so a refresh after 20 loaded items
            // leaves just the new page.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            // A missing or empty list adds nothing, but the list view is still rebuilt below.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jot = jsonArray.getJSONObject(i);
                    ApproveBean approveBean = ApproveBean.fromJSON(jot, null);
                    approveBeanList.add(approveBean);
                }
            }
            // Rebuilds the list view's own list from the accumulated beans on every reply, then
            // calls addlisthead.
            XListView.list.clear();
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // The adapter wraps the same list object that each reply updates, so later replies
            // only need to notify it.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "用印时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        // The title joins stampTypeLabel with 用印申请, so label "A" shows "A用印申请".
                        holder.setText(R.id.name, approveBean.stampTypeLabel + "用印申请");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // Only the part of stampTime before the first space is shown: "X Y"
                        // displays "X".
                        holder.setText(R.id.approveDay, approveBean.stampTime.split(" ")[0]);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // In history mode the labels switch to application and approval time, and
                        // taskName shows "已同意" in one color when otherParameter is exactly that,
                        // "已驳回" in another color for any other non-empty value, and nothing when
                        // it is empty.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")) {
                                    holder.setText(R.id.taskName, "已同意");
                                    //设置颜色
                                    holder.setTextColor(R.id.taskName, 0xffc78f20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    //设置颜色
                                    holder.setTextColor(R.id.taskName, 0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        // A row tap opens ApproveClericalDetail with the row's ids, adding
                        // taskName and comment only for history rows.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveClericalDetail.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "stamap");
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Request code 100 identifies this detail screen's result to the
                                // host activity.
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
        // Page 1 makes the next reply replace the list.
        pageNo = 1;
        getData();
    }


    @Override
    public void onLoadMore(int id) {
        // Advances to the next page, whose items are appended to those shown.
        pageNo++;
        getData();
    }
}
