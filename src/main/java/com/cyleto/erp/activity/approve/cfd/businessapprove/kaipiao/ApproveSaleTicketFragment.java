/*
 * Shows a paginated list of sale ticket approvals inside a list screen hosted by
 * ApproveSaleTicketListActivity, whose filter fields it reads. onAttach stores the host,
 * onLayoutBefore creates the Dao and registers this fragment for replies, and onLayoutAfter sets
 * up the pull list and sends the first request. Each reply to the list URL arrives in
 * OnMessageResponse, which updates the host's total label and passes the JSON to
 * ApproveSaleTicket. ApproveSaleTicket fills approvalBeanList and builds or refreshes the adapter.
 * onRefresh resets pageNo to 1 and onLoadMore increments it before asking again.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao;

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

public class ApproveSaleTicketFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * The pull-to-refresh list; it is also returned as the scrollable view for the header-scroll
     * parent.
     */
    @BindView(R.id.XListView)
    MyListView XListView;
    /**
     * Created on the first handled response; later responses only notify it, so it keeps reading
     * the same approvalBeanList.
     */
    private CommonAdapter adapter;
    private ApproveSaleTicketListActivity approveSaleTicketListActivity;
    /**
     * Page index sent to the server, starting at 1; page 1 makes ApproveSaleTicket replace rows
     * instead of appending them.
     */
    private int pageNo = 1;
    private Dao dao;
    /**
     * Paging info from the last list reply; its totalRow feeds the host's total label.
     */
    public PaginatedBean paginatedBean;
    /**
     * Rows from all pages loaded so far; the adapter holds this same instance, so it is cleared
     * and refilled, never replaced.
     */
    private List<ApproveBean> approvalBeanList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException under any other host; the host supplies the filter
        // views, lType, unitId, height and the total label.
        approveSaleTicketListActivity = (ApproveSaleTicketListActivity) activity;
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The Dao must exist before onLayoutAfter calls getData; registering this fragment routes
        // replies to OnMessageResponse.
        dao = new Dao(approveSaleTicketListActivity);
        dao.addResponseListener(this);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more starts disabled; ApproveSaleTicket turns it on when the reply's isMore is not
        // 0.
        XListView.setPullLoadEnable(false);
        XListView.setRefreshTime();
        // Registers this fragment for the refresh and load-more callbacks, using id 0.
        XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xFFF0F3F5);
        XListView.setColor();
        // Reads the host's height, so onAttach must have run first.
        XListView.height=approveSaleTicketListActivity.height;
        getData();
    }
    @Override
    protected int onLayoutId() {
        return R.layout.fragment_list;
    }
    @Override
    public View getScrollableView() {
        return XListView ;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds XListView under the root view returned by the superclass; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Builds a nested request body: pageNo, pageSize and type at the top level, act.startUser.name
     * from the host's name field, and saleUnit.id from unitId. For example, page 2 with both date
     * fields empty gives {pageNo:2, pageSize:"10", type, act:{startUser:{name}}, saleUnit:{id}},
     * with no date keys.
     */
    private void getData() {
        // Returns without a request if this runs before onLayoutBefore has created dao.
        if (dao != null) {
            Map map = new HashMap();
            Map map1 = new HashMap();
            Map map2 = new HashMap();
            map.put("pageNo", pageNo);
            map.put("pageSize", "10");
            map.put("type", approveSaleTicketListActivity.lType);
            map1.put("name", approveSaleTicketListActivity.name.getText().toString());
            // An empty date field leaves its key out, so the request carries no bound on that
            // side.
            if (!TextUtils.isEmpty(approveSaleTicketListActivity.kssj.getText().toString())) {
                map.put("beginDate", approveSaleTicketListActivity.kssj.getText().toString());
            }
            if (!TextUtils.isEmpty(approveSaleTicketListActivity.jssj.getText().toString())) {
                map.put("endDate", approveSaleTicketListActivity.jssj.getText().toString());
            }
            map2.put("startUser", map1);
            map.put("act", map2);
            Map map3 = new HashMap();
            map3.put("id", approveSaleTicketListActivity.unitId);
            map.put("saleUnit", map3);
            dao.post("/m/oa/saleTicketApply/approval/list", map);
        }
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        // Only the list URL that getData posts is handled here; other URLs go to the superclass
        // alone.
        if (url.equals("/m/oa/saleTicketApply/approval/list")) {
            paginatedBean = PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            approveSaleTicketListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // history false selects the pending layout, in which each row shows its formatted
            // total amount rather than a review result.
            ApproveSaleTicket(approveSaleTicketListActivity, jo, approvalBeanList, adapter, XListView, pageNo, paginatedBean,0,false);
        }
    }
    /**
     * Shared renderer for pending and history lists. It stops the refresh animation, then sets
     * load-more from isMore. On page 1 it clears both the bean list and the list view's own list.
     * It appends the parsed rows, then builds the adapter once or notifies it. Any exception, such
     * as a reply without a data object making optJSONArray run on null, is printed, and the list
     * stays as far as it got.
     */
    public void ApproveSaleTicket(final Activity activity, JSONObject jo, final List<ApproveBean> approveBeanList,  CommonAdapter adapter, MyListView XListView, int pageNo, PaginatedBean paginatedBean,int isView,
                                  final boolean history) {
        try {
            XListView.stopRefresh();
            XListView.setRefreshTime();
            // isMore 0 marks the last page, so pulling to load is switched off; any other value
            // switches it on.
            if (PaginatedBean.fromJson(jo.optJSONObject("paginated")).isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("list");
            // Page 1 comes from the first load or a refresh, so earlier rows are dropped before
            // the new page is added.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            // A null or empty array adds nothing, but the adapter is still notified, so an emptied
            // page 1 shows an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ApproveBean approveBean = ApproveBean.fromJSON(jsonArray.getJSONObject(i),null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();
            // Built only once; later pages grow the same approveBeanList instance, so
            // notifyDataSetChanged is enough.
            if (this.adapter == null) {
                this.adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv2, "开票总额:");
                        holder.setText(R.id.tv3, "申请时间:");
                        holder.setText(R.id.name, approveBean.saleUnitName);
                        holder.setText(R.id.taskName, approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        holder.setText(R.id.approveTime, approveBean.procInsStartTime);
                        // History rows swap both captions, show taskName and show, put createDate
                        // and endDate in the two time slots, and copy taskName into taskName1.
                        if (history) {
                            holder.setVisibility(R.id.taskName, View.VISIBLE);
                            holder.setVisibility(R.id.show, View.VISIBLE);
                            holder.setText(R.id.tv2, "申请时间:");
                            holder.setText(R.id.tv3, "审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.endDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            // An otherParameter equal to the first literal shows that literal in
                            // one colour, any other non-empty value shows the second literal in
                            // another colour, and an empty value blanks the label.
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

                        } else {
                            // Pending rows show totalMoney formatted by TvUtils.numberStrHandle,
                            // followed by a unit suffix.
                            holder.setText(R.id.approveDay, TvUtils.numberStrHandle(approveBean.totalMoney)+"元");
                        }
                        // The listener is set again on every bind, so a recycled row opens the
                        // bean it currently shows.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, ApproveSaleTicketDetialActivity.class);
                                intent.putExtra("id", approveBean.id);
                                intent.putExtra("otherParameter", approveBean.otherParameter);
                                intent.putExtra("detailtype", "changework");
                                intent.putExtra("procInsId", approveBean.procInsId);
                                intent.putExtra("taskId", approveBean.taskId);
                                intent.putExtra("assetsId",approveBean.assetsId);
                                intent.putExtra("type", approveBean.type);
                                intent.putExtra("taskName", approveBean.taskName);
                                intent.putExtra("history", history);
                                // History rows also pass the reviewer's comment to the detail
                                // screen.
                                if (history) {
                                    intent.putExtra("taskName", approveBean.taskName);
                                    intent.putExtra("comment", approveBean.comment);
                                }
                                // Started from the host activity with request code 10011, so the
                                // result goes to the activity's onActivityResult, not to this
                                // fragment.
                                activity.startActivityForResult(intent, 10011);
                            }
                        });
                    }
                };
                XListView.setAdapter(this.adapter);
            } else {
                this.adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onRefresh(int id) {
        // Refresh restarts at page 1, which makes ApproveSaleTicket replace the rows.
        pageNo = 1;
        getData();
    }
    @Override
    public void onLoadMore(int id) {
        // The page number is incremented before the request goes out, so the next reply appends
        // the page after the last one asked for.
        pageNo++;
        getData();
    }
}
