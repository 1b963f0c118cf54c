/*
 * Shows a paged list of approval history records. refresh() posts the selectId from the host
 * activity's intent, along with the public date and name filters, to the approval list endpoint.
 * onApiSuccess parses the reply, and setData merges it into one list behind a single adapter. A
 * reload from page 1 happens each time the fragment becomes visible and on pull-to-refresh, while
 * load-more asks for the next page. The server's page number decides whether rows replace or
 * extend the list. Each row expands its text into a nested label list, and taps open the detail
 * screen.
 */
package com.cyleto.erp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.activity.CommonApplyDetailActivity;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.CommonApprovalListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalHistoryListFragment extends BaseFragment {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    Unbinder unbinder;
    private RecyclerviewAdapter adapter;
    /**
     * pageNo mirrors the last page the server confirmed, because setData overwrites it from each
     * response.
     */
    private int pageNo = 1;
    private List<CommonApprovalListBean.DataBean.ListBean> list = new ArrayList<CommonApprovalListBean.DataBean.ListBean>();
    private BusinessDao dao;
    private CommonApprovalListBean commonApprovalListBean;
    /**
     * These are filters read by refresh(), so callers set them before triggering a reload; empty
     * strings are sent as they are.
     */
    public String beginDate = "";
    public String endDate = "";
    public String name = "";
    private String selectId;
    @Override
    protected int onLayoutId() {
        return R.layout.common_approval_list_fragment;
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the page becomes visible the list is reloaded from page 1, so records are
        // fetched again on every return to it.
        if (isVisible) {
            pageNo = 1;
            refresh();
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The dao is created only once and registers this fragment as its ApiCallBack, because
        // onLayoutAfter runs again whenever the view is recreated.
        if (dao == null) {
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
        selectId = getIntentStr("selectId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        // Load-more starts disabled; setData switches it on only when the server reports more
        // data.
        recycler.setLoadingMoreEnable(false);
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The next page is requested; pageNo only moves once the response arrives. Rows
                // from any page other than 1 are appended to the list.
                pageNo++;
                refresh();
                pageNo--;
            }
        });
    }
    public void refresh() {
        // The body nests as {selectId, historyFlag:"1", act:{startUser:{name}, beginDate,
        // endDate}, pageNo, pageSize:10}. act_var is filled after being placed in act, which still
        // works because serialization happens only at the post call.
        Map<String, Object> params = new HashMap<String, Object>();
        Map<String, Object> act = new HashMap<String, Object>();
        Map<String, Object> act_var = new HashMap<String, Object>();
        params.put("selectId", selectId);
        params.put("historyFlag", "1");
        params.put("act", act);
        act.put("startUser", act_var);
        act.put("beginDate", beginDate);
        act.put("endDate", endDate);
        act_var.put("name", name);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        dao.post("/m/sys/stateMachineData/approval/list", GsonUtil.toGsonString(params));
    }
    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the approval list endpoint is handled here; super runs first so the loading dialog
        // is hidden for every reply.
        if (url.equals("/m/sys/stateMachineData/approval/list")) {
            commonApprovalListBean = GsonUtil.toBean(data, CommonApprovalListBean.class);
            setData();
        }
    }
    private void setData() {
        // With no paginated block the total shows zero, load-more keeps its previous state, and
        // the list is not cleared, so new rows are appended.
        if (commonApprovalListBean.getPaginated() == null) {
            total.setText("共计0条记录");
        } else {
            total.setText("共计" + commonApprovalListBean.getPaginated().getTotalRow() + "条记录");
        }
        if (commonApprovalListBean.getPaginated() != null) {
            //判断还有么有数据
            if (commonApprovalListBean.getPaginated().getIsMore() == 0) {
                recycler.setLoadingMoreEnable(false);
            } else {
                recycler.setLoadingMoreEnable(true);
            }
            // A response for page 1 replaces the list, and any other page appends to it. For
            // example, load-more requests page 3 with pageNo restored to 2; a reply with
            // pageNumber 3 appends its rows and sets pageNo to 3, so the next load-more asks for
            // page 4.
            if (1 == commonApprovalListBean.getPaginated().getPageNumber()) {
                list.clear();
            }
            pageNo = commonApprovalListBean.getPaginated().getPageNumber();
        }
        if (commonApprovalListBean.getData().getList() != null) {
            for (int i = 0; i < commonApprovalListBean.getData().getList().size(); i++) {
                list.add(commonApprovalListBean.getData().getList().get(i));
            }
        }
            // The adapter is built once around the fragment's list, and later replies only notify
            // it of the change.
            if (adapter == null) {
                adapter = new RecyclerviewAdapter<CommonApprovalListBean.DataBean.ListBean>(_activity, list, R.layout.common_apply_list_item) {
                    @Override
                    public void convert(RecyclerViewHolder holder, CommonApprovalListBean.DataBean.ListBean o, int position) {
                        // The title comes from the host activity's intent, so every row shows the
                        // same title.
                        holder.setText(R.id.title, getIntentStr("title"));
                        holder.setText(R.id.status, o.getAct().getOtherParameter());
                        // The status text colour follows the status label: two specific labels
                        // each get their own colour, and any other label falls back to a third.
                        if ("已通过".equals(o.getStatusLabel())) {
                            holder.setTextColor(R.id.status, Color.parseColor("#C78F20"));
                        } else if ("已驳回".equals(o.getStatusLabel())) {
                            holder.setTextColor(R.id.status, Color.parseColor("#FE5B29"));
                        } else {
                            holder.setTextColor(R.id.status, Color.parseColor("#253747"));
                        }
                        XRecyclerView groupDetailXRcylist = holder.getView(R.id.recycler);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        groupDetailXRcylist.setLayoutManager(linearLayoutManager);
                        groupDetailXRcylist.setPullRefreshEnabled(false);
                        groupDetailXRcylist.setLoadingMoreEnable(false);
                        // The row's mobileViewJson text is split on newlines into label lines, and
                        // each line is split on the full-width colon. "A：B" gives label A and
                        // value B, while a line with no colon, or with more than one, gets an
                        // empty value.
                        String[] strings = this.list.get(position).getMobileViewJson().split("\\n");
                        List<Label> list = new ArrayList<Label>();
                        for (int i = 0; i < strings.length; i++) {
                            String[] s = strings[i].split("：");
                            Label label = new Label();
                            label.setLabel(s[0]);
                            if (s.length == 2) {
                                label.setValue(s[1]);
                            } else {
                                label.setValue("");
                            }
                            list.add(label);
                        }
                        RecyclerviewAdapter<Label> recyclerviewAdapter = new RecyclerviewAdapter<Label>(_activity, list, R.layout.common_apply_list_label_item) {
                            @Override
                            public void convert(RecyclerViewHolder holder, Label s, int position) {
                                holder.setText(R.id.label, s.label + ":");
                                holder.setText(R.id.value, s.value);
                                // Inner label rows get the same click action as the outer row, so
                                // a tap that lands on the nested list still opens the detail
                                // screen. It passes the record id, the title and type "1", and
                                // expects a result under request code 100.
                                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent act = new Intent(_activity, CommonApplyDetailActivity.class);
                                        act.putExtra("id", o.getId());
                                        act.putExtra("title", getIntentStr("title"));
                                        act.putExtra("type", "1");
                                        startActivityForResult(act, 100);
                                    }
                                });
                            }
                        };
                        groupDetailXRcylist.setAdapter(recyclerviewAdapter);
                        // The outer row's click opens the same detail screen as the nested label
                        // rows.
                        holder.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent act = new Intent(_activity, CommonApplyDetailActivity.class);
                                act.putExtra("id", o.getId());
                                act.putExtra("title", getIntentStr("title"));
                                act.putExtra("type", "1");
                                startActivityForResult(act, 100);
                            }
                        });
                    }
                };
                recycler.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second binding handle is kept here alongside the one BaseFragment creates; it is
        // released in onDestroyView after the base class has unbound its own.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
