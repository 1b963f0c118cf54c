/*
 * Shows a paged list of approval records fetched from "/m/oa/desert/approval/list", filtered by
 * fields held on the host ApproveDesertListActivity. onAttach keeps the host, onLayoutBefore
 * creates the Dao and registers this fragment as its listener, and onLayoutAfter sets up the list
 * and sends the first request. Each response reaches OnMessageResponse, which updates the host's
 * total label and hands the JSON to ApproveDesert to fill the shared approvalBeanList and adapter.
 * pageNo is the page being requested and loadedPage the last one rendered; refresh goes back to
 * page 1 and load-more asks for loadedPage + 1.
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
import com.cyleto.erp.Util.StrOperateUtils;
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

public class ApproveDesertFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Page number sent by the next getData call; onRefresh and onLoadMore set it, and
     * OnMessageResponse passes it to ApproveDesert to decide whether rows are replaced or
     * appended.
     */
    private int pageNo = 1;
    /**
     * Last page whose response ApproveDesert fully processed; it only advances at the end of the
     * try block, so a response that fails to parse leaves it unchanged and the next load-more asks
     * for the same page again.
     */
    private int loadedPage = 1;
    public PaginatedBean paginatedBean;
    private ApproveDesertListActivity approveDesertListActivity;
    private Dao dao;
    /**
     * Rows gathered across all loaded pages; it is cleared only when page 1 arrives, and the
     * adapter reads from this same list.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();
    /**
     * Stays null until the first response, when ApproveDesert builds it; later responses only call
     * notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.XListView)
    MyListView XListView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the fragment can only attach to ApproveDesertListActivity; any other host
        // throws ClassCastException here.
        approveDesertListActivity = (ApproveDesertListActivity) activity;
    }


    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Uses the host stored in onAttach, so onAttach must have run before the layout callbacks.
        dao = new Dao(approveDesertListActivity);
        // Registering routes finished requests back to OnMessageResponse.
        dao.addResponseListener(this);

    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Pull-to-load stays off until a response reports more pages; ApproveDesert switches it on
        // then.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        XListView.height = approveDesertListActivity.height;
        // The first request goes out only after the list is configured, because the response
        // writes into XListView.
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
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the view that ButterKnife
        // searches; onDestroyView releases it through unbinder.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData() {
        // Before onLayoutBefore has created the Dao, no request is sent and nothing is reported.
        if (dao != null) {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> map1 = new HashMap<>();
            map.put("pageNo", pageNo);
            // The page size goes out as the string "10", while pageNo goes out as an int.
            map.put("pageSize", "10");
            map.put("commissionAllocationRule", approveDesertListActivity.lType);
            map1.put("name", approveDesertListActivity.name.getText().toString());
            // The name filter is sent nested as createBy.name, not as a top-level key.
            map.put("createBy", map1);
            // The date bounds are added only when the host's fields hold text, so the server gets
            // no key at all instead of an empty value.
            if (!TextUtils.isEmpty(approveDesertListActivity.kssj.getText().toString())) {
                map.put("createDateStart", approveDesertListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveDesertListActivity.jssj.getText().toString())) {
                map.put("createDateEnd", approveDesertListActivity.jssj.getText().toString());
            }
            dao.post("/m/oa/desert/approval/list", map);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // The Dao may report other URLs as well; only this list request is handled here.
        if (url.equals("/m/oa/desert/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveDesertListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // This fragment always passes isView 0 and history false, so the rows use the
            // pending-approval layout.
            ApproveDesert(approveDesertListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean, 0, false);
        }
    }

    @Override
    public void onRefresh(int id) {
        // Page 1 makes ApproveDesert clear the rows already gathered, so a refresh replaces the
        // list instead of adding to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(int id) {
        // The page after the last one that loaded is requested.
        pageNo = loadedPage + 1;
        getData();
    }

    /**
     * 离职
     */
    public void ApproveDesert(final Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo, PaginatedBean paginatedBean, int isView, final boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            // An isMore of 0 turns pull-to-load off; any other value turns it on.
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Example: after a refresh with pageNo 1 both lists are emptied before parsing, while
            // pageNo 2 keeps the first ten rows and the new ones are appended, giving twenty.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approvalBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i), null);
                    approveBeanList.add(approvalBean);
                }
            }
            // XListView.list is rebuilt from the whole gathered list on each response, so it
            // always matches the adapter's data.
            XListView.list.clear();
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // The check uses the adapter field, not the commonAdapter argument, so the adapter is
            // built once per fragment and reused.
            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "离职时间:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, "离职申请:");
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        // Only the text before the first space is shown, so a date-and-time value
                        // shows just its date.
                        holder.setText(R.id.approveDay, StrOperateUtils.handleEmptyData(approveBean.planDate, "").split(" ")[0]);
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // In history mode the labels and dates change, and taskName shows the
                        // outcome: "已同意" gets one text and colour, any other non-empty
                        // otherParameter gets the rejected text and colour, and an empty one
                        // leaves it blank.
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
                                // The detail screen is opened from the activity with request code
                                // 100, so the result goes to the activity's onActivityResult, not
                                // to this fragment.
                                Intent intent = new Intent(activity, ApproveClericalDetail.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("history", history);
                                intent.putExtra("detailtype", "desert");
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("procInsId", approveBean.procInsId);
                                if (history){
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                activity.startActivityForResult(intent,100);
                            }
                        });
                    }
                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Set only after the rows and adapter are updated; any exception above skips it, and
            // the catch below does nothing.
            loadedPage = pageNo;
        } catch (Exception e) {
        }
    }

}
