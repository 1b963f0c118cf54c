/*
 * Lists asset maintenance approval requests inside ApproveFixListActivity, page by page, with
 * pull-to-refresh and load-more. getData reads the filter values (type, applicant name, start and
 * end date) straight from the host activity's fields and posts them. OnMessageResponse updates the
 * host's total count and passes the reply to ApproveFix, which adds the rows and builds or
 * refreshes the adapter. Tapping a row opens ApproveFixDetailActivity with request code 10011. The
 * host must be an ApproveFixListActivity, because onAttach casts to it.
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
 * Description："资产维护申请"
 */
public class ApproveFixFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    Unbinder unbinder;
    @BindView(R.id.XListView)
    MyListView XListView;
    private CommonAdapter adapter;
    private int pageNo = 1;
    /**
     * Set in onAttach; the Dao, the filter fields, the total label and the list height all come
     * from this host.
     */
    private ApproveFixListActivity approveFixListActivity;
    /**
     * Holds every row loaded so far. It is cleared only when page 1 arrives, so later pages add to
     * it.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();
    private Dao dao;
    public PaginatedBean paginatedBean;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        approveFixListActivity = (ApproveFixListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The Dao is tied to the host activity and registers this fragment as its listener before
        // getData first runs in onLayoutAfter.
        dao = new Dao(approveFixListActivity);
        dao.addResponseListener(this);
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more starts disabled; ApproveFix turns it on only when the reply's paginated.isMore
        // is not 0.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        // The list takes its height from the host activity.
        XListView.height = approveFixListActivity.height;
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
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getData() {
        // Skips the request if onLayoutBefore has not created the Dao yet.
        if (dao != null) {
            Map<String, Object> map = new HashMap<>();
            Map<String, String> map1 = new HashMap<>();
            // pageNo is sent as a number but pageSize as the string "10"; the applicant name is
            // nested under "createBy" as {"name": ...}.
            map.put("pageNo", pageNo);
            map.put("pageSize", "10");
            map.put("type", approveFixListActivity.lType);

            map1.put("name", approveFixListActivity.name.getText().toString());
            map.put("createBy", map1);

            // The date bounds are added only when the host's date fields hold text, so empty
            // filters leave them out of the request.
            if (!TextUtils.isEmpty(approveFixListActivity.kssj.getText().toString())) {
                map.put("createDateStart", approveFixListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveFixListActivity.jssj.getText().toString())) {
                map.put("createDateEnd", approveFixListActivity.jssj.getText().toString());
            }
            dao.post("/m/oa/assetsReturn/approval/list", map);
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/oa/assetsReturn/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // The total comes from the paginated block, so it reflects the server's count rather
            // than the number of rows loaded so far.
            approveFixListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            ApproveFix(approveFixListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false);
        }
    }

    /**
     * The MyListView and pageNo arguments are used in place of the fields of the same name, but
     * the adapter is always the adapter field, not the ss argument. This fragment always calls it
     * with history false.
     */
    public void ApproveFix(final Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter ss, MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, final boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            PaginatedBean paginatedBean1 = PaginatedBean.fromJson(jo.optJSONObject("paginated"));

            // For example, isMore 0 on page 3 disables load-more, so onLoadMore cannot raise
            // pageNo to 4.
            if (paginatedBean1.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }

            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // A first-page reply, from the first load or a refresh, replaces the rows instead of
            // adding to them.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approveBean);
                }
            }
            // The view's own list is rebuilt from the full row list on every reply; for example,
            // pages 1 and 2 with 10 rows each leave 20 in both lists.
            XListView.list.clear();
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // The adapter is created once, over approveBeanList itself. Later replies change that
            // same list, so notifyDataSetChanged is enough to show the new rows.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "资产名称:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.proceDefName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveDay, approveBean.assetsName);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // In history mode the two labels change to application time and approval
                        // time, and the status view shows a result from otherParameter. The exact
                        // agreed label shows agreed, any other non-empty value shows rejected, and
                        // an empty value shows blank.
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
                                    holder.setTextColor(R.id.taskName, 0xffC78F20);
                                } else {
                                    holder.setText(R.id.taskName, "已驳回");
                                    holder.setTextColor(R.id.taskName, 0xffFE5B29);
                                }
                            } else {
                                holder.setText(R.id.taskName, "");
                            }
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, ApproveFixDetailActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId", approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);

                                // The detail screen uses this flag to hide its action bar and
                                // remark area and to show the passed comment.
                                intent.putExtra("history", history);
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);

                                }
                                // Started through the activity with code 10011, the same code the
                                // detail screen sets as its result after a successful decision.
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
        // A refresh goes back to page 1, so ApproveFix clears the rows before adding the new ones.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // The page number is raised before the request, and the reply is added to the rows already
        // loaded.
        pageNo++;
        getData();
    }
}
