/*
 * Loads a paginated list of pending approval tasks for the "sh_deal_process" definition and shows
 * them in a pull-to-refresh list hosted by ApproveShBusinessListActivity. The lifecycle sets up
 * the calls in order: onAttach stores the host activity, onLayoutBefore builds the Dao that
 * delivers responses here, and onLayoutAfter configures the list and requests page one.
 * getBusiness builds the query from the host's filter fields, the Dao replies through
 * OnMessageResponse, and ApproveBusiness turns the reply into list rows. onRefresh and onLoadMore
 * change pageNo, the only paging state, before requesting again.
 */
package com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness;

import android.app.Activity;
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
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.adapter.fyAdapter.MyListView;
import com.cyleto.erp.bean.ApproveBean;
import com.cyleto.erp.bean.PaginatedBean;
import com.cyleto.erp.bean.ViewShProcessApprovalDetailBundleBean;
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

public class ApproveBusinessFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {

    /**
     * Set by ApproveBusinessFragment_ViewBinding in onCreateView and nulled again by unbind in
     * onDestroyView.
     */
    @BindView(R.id.XListView)
    MyListView XListView;
    private Dao dao;
    private ApproveShBusinessListActivity approveShBusinessListActivity;
    public PaginatedBean paginatedBean;
    /**
     * Created on the first reply handled by ApproveBusiness and reused afterwards, so later pages
     * only call notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    /**
     * Page requested by getBusiness: starts at 1, reset to 1 by onRefresh and incremented by
     * onLoadMore.
     */
    private int pageNo=1;
    /**
     * Data list shared with the adapter: ApproveBusiness clears it on page 1 and appends each
     * page's rows, so the adapter always sees the accumulated items.
     */
    private List<ApproveBean> approvalBeanList=new ArrayList<>();
    Unbinder unbinder;

    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Throws ClassCastException if attached to any other activity; later methods read filter
        // views, pageType and height through this reference.
        this.approveShBusinessListActivity = ((ApproveShBusinessListActivity) paramActivity);
    }

    public void onLayoutBefore() {
        super.onLayoutBefore();
        // getBusiness sends nothing while dao is null, so this must run before onLayoutAfter.
        this.dao = new Dao(approveShBusinessListActivity);
        this.dao.addResponseListener(this);
    }

    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Load-more stays off until a reply reports further pages in ApproveBusiness.
        this.XListView.setPullLoadEnable(false);
        this.XListView.setRefreshTime();
        // The id 0 is passed back to onRefresh and onLoadMore, which ignore it.
        this.XListView.setXListViewListener(this, 0);
        XListView.stopRefresh();
        XListView.setBackgroundColor(0xfff0f3f5);
        XListView.setColor();
        XListView.height=approveShBusinessListActivity.height;
        // Requests page 1, because pageNo starts at 1.
        getBusiness();
    }

    protected int onLayoutId() {
        return R.layout.fragment_list;
    }

    public View getScrollableView() {
        return this.XListView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getBusiness(){
        if(dao!=null){
            Map<String,String> map=new HashMap<>();
            map.put("pageNo",pageNo+"");
            map.put("pageSize","10");
            map.put("procDefKey","sh_deal_process");//二手房
            // pageType and startUserName are always sent, even with an empty name; the date and
            // house filters below are added only when their text is non-empty.
            map.put("pageType",approveShBusinessListActivity.pageType);
            map.put("startUserName",approveShBusinessListActivity.name.getText().toString());
            if(!TextUtils.isEmpty(approveShBusinessListActivity.kssj.getText().toString()))
                map.put("beginDate",approveShBusinessListActivity.kssj.getText().toString());
            if(!TextUtils.isEmpty(approveShBusinessListActivity.jssj.getText().toString()))
                map.put("endDate",approveShBusinessListActivity.jssj.getText().toString());
            if(!TextUtils.isEmpty(approveShBusinessListActivity.etHouseName.getText().toString())){
                // The same house text is sent under both houseName and shHouseName.
                map.put("houseName",approveShBusinessListActivity.etHouseName.getText().toString());
                map.put("shHouseName",approveShBusinessListActivity.etHouseName.getText().toString());
            }
                // The reply arrives later in OnMessageResponse, which matches on exactly this
                // path.
                dao.get("/m/act/task/todoTask", map);
        }
    }

    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
    }

    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if (url.equals("/m/act/task/todoTask")) {
            paginatedBean=PaginatedBean.fromJson(jo.optJSONObject("paginated"));
            // The count is the server's totalRow, not the rows loaded so far: with 37 rows in all
            // and page 1 loaded, it still shows 37.
            this.approveShBusinessListActivity.total.setText("共计" + paginatedBean.totalRow + "条记录");
            // isHistory is false here, so the history branch of the row binder never runs from
            // this fragment.
            ApproveBusiness(approveShBusinessListActivity,jo,approvalBeanList, this.adapter, this.XListView,pageNo,paginatedBean,0,false,approveShBusinessListActivity.pageType);
        }

    }

    public void ApproveBusiness(final Activity activity, JSONObject jo, List<ApproveBean> approveBeanList, CommonAdapter commonAdapter, MyListView XListView, int pageNo, PaginatedBean bean, int isView, final boolean isHistory,final String pageType) {
        try {
            // Stopped before parsing, so the refresh indicator ends even when parsing throws.
            XListView.stopRefresh();
            XListView.setRefreshTime();
            JSONObject jsonObject = jo.optJSONObject("paginated");
            PaginatedBean mpaginatedBean = PaginatedBean.fromJson(jsonObject);
            // isMore 0 means no further page and turns pull-to-load off; any other value enables
            // it.
            if (mpaginatedBean.isMore == 0) {
                XListView.setPullLoadEnable(false);
            } else {
                XListView.setPullLoadEnable(true);
            }
            JSONArray jsonArray = jo.optJSONArray("data");
            // Page 1 (first load or refresh) discards earlier rows in both the data list and the
            // view's own list.
            if (pageNo == 1) {
                approveBeanList.clear();
                XListView.list.clear();
            }
            if (jsonArray != null && jsonArray.length() > 0) {

                // Each element of "data" becomes one row; a missing or empty array adds nothing.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);
                    ApproveBean approveBean = ApproveBean.fromJSON(jObj, null);
                    approveBeanList.add(approveBean);
                }
            }
            XListView.list.addAll(approveBeanList);
            XListView.addlisthead();

            if (adapter == null) {
                adapter = new CommonAdapter<ApproveBean>(activity, approveBeanList, R.layout.approve_timeoff_item) {
                    @Override
                    public void convert(ViewHolder holder, final ApproveBean approveBean, int position) {
                        super.convert(holder, approveBean, position);
                        holder.setText(R.id.tv3,"申请时间:");
                        holder.setText(R.id.taskName,approveBean.taskName);
                        holder.setText(R.id.startName, approveBean.startUserName);
                        if(isHistory){
                            holder.setText(R.id.name,approveBean.proceDefName);
                        }
                        holder.setVisibility(R.id.showaction,View.VISIBLE);
                        holder.setText(R.id.name, approveBean.sourceName);
                        // An empty amount is shown as "0" before formatting, followed by a
                        // currency suffix.
                        holder.setText(R.id.approveDay, TvUtils.numberStrHandle(StrOperateUtils.handleEmptyData(approveBean.moeny,"0"),true).concat("元"));
                        // pageType "1" to "5" only changes the amount label; any other value
                        // relabels the row to show the house name instead of an amount.
                        if(pageType.equals("1")){
                            holder.setText(R.id.tv2,"付款金额:");
                        }else if(pageType.equals("2")){
                            holder.setText(R.id.tv2,"放款金额:");
                        }else if(pageType.equals("3")){
                            holder.setText(R.id.tv2,"退款金额:");
                        }else if(pageType.equals("4")){
                            holder.setText(R.id.tv2,"退款金额:");
                        }else if(pageType.equals("5")){
                            holder.setText(R.id.tv2,"付款金额:");
                        }else{

                            holder.setText(R.id.name, "二手业务流程");
                            holder.setText(R.id.tv2,"房源名称:");
                            holder.setText(R.id.approveDay,approveBean.sourceName);
                        }
                        holder.setText(R.id.approveTime, approveBean.createDate);
                        // History rows override the labels set above: approveDay shows the
                        // creation date, approveTime the update date, and taskName a status.
                        if(isHistory   ){
                            holder.setVisibility(R.id.taskName,View.VISIBLE);
                            holder.setVisibility(R.id.show,View.VISIBLE);
                            holder.setText(R.id.tv2,"申请时间:");
                            holder.setText(R.id.tv3,"审批时间:");
                            holder.setText(R.id.approveDay, approveBean.createDate);
                            holder.setText(R.id.approveTime, approveBean.updateDate);
                            holder.setText(R.id.taskName1, approveBean.taskName);
                            // Only an exact match of otherParameter with the agreed text shows the
                            // agreed status; any other non-empty value shows rejected, and empty
                            // clears it.
                            if (!TextUtils.isEmpty(approveBean.otherParameter)) {
                                if (approveBean.otherParameter.equals("已同意")){
                                    holder.setText(R.id.taskName,"已同意");
                                    holder.setTextColor(R.id.taskName,0xffc78f20);
                                }else{
                                    holder.setText(R.id.taskName,"已驳回");
                                    holder.setTextColor(R.id.taskName,0xfffe5b29);
                                }
                            } else {
                                holder.setText(R.id.taskName,"");
                            }
                        }

                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stays empty for a pageType outside "1" to "5".
                                String title="";
                                if(pageType.equals("1")){
                                    title="意向收款审批详情";
                                }
                                if(pageType.equals("2")){
                                    title="定金放款审批详情";
                                }
                                if(pageType.equals("3")){
                                    title="意向退款审批详情";
                                }
                                if(pageType.equals("4")){
                                    title="定金退款审批详情";
                                }
                                if(pageType.equals("5")){
                                    title="佣金收款审批详情";
                                }



                                // Pending rows (isHistory false) open the detail with its action
                                // controls enabled; history rows open it without them.
                                UIHelper.showShProcessApprovalDetail(activity, new ViewShProcessApprovalDetailBundleBean()
                                        .setHasShowAction(!isHistory)
                                        .setActTaskId(approveBean.taskId)
                                        .setVarStatus(approveBean.varStatus)
                                        .setActProcInsId(approveBean.processInstanceId)
                                        .setTaskName(approveBean.taskName)
                                        .setTitle(title)
                                        .setFromTag(""));
                            }
                        });
                    }

                };
                XListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        } catch (Exception exception) {
        }
    }

    @Override
    public void onRefresh(int id) {
        // Back to page 1 so ApproveBusiness clears the old rows when the reply arrives.
        pageNo=1;
        getBusiness();
    }

    @Override
    public void onLoadMore(int id) {
        // Raised before the request, so the reply is treated as a later page and appended.
        pageNo++;
        getBusiness();
    }
}
