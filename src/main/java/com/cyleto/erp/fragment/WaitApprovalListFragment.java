/*
 * Loads pending approvals page by page and shows them in a list. refresh posts the current pageNo,
 * selectId and the date and name filters to the approval list endpoint. onApiSuccess parses the
 * reply, and setData adopts the server's page number and replaces or appends rows. It then creates
 * the adapter once and only notifies it on later pages. Each row expands its mobileViewJson text
 * into label/value lines, and tapping it opens CommonApplyDetailActivity. Coming back from that
 * activity reloads page 1.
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

public class WaitApprovalListFragment extends BaseFragment {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    Unbinder unbinder;
    /**
     * Page sent by refresh; setData overwrites it with the page number the server reports, so it
     * tracks the last page actually received.
     */
    private int pageNo = 1;
    /**
     * Rows from every loaded page, in order; the adapter holds this same list, so setData only
     * mutates it and never reassigns it.
     */
    private List<CommonApprovalListBean.DataBean.ListBean> list = new ArrayList<>();
    private RecyclerviewAdapter adapter;
    private CommonApprovalListBean commonApprovalListBean; //待审批列表
    private BusinessDao dao;
    private String selectId;
    /**
     * Filter values copied into the request on every refresh; empty strings by default.
     */
    public String beginDate = "";
    public String endDate = "";
    public String name = "";


    @Override
    protected int onLayoutId() {
        return R.layout.common_approval_list_fragment;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment becomes visible it reloads from page 1 rather than keeping rows
        // from before.
        if (isVisible){
            pageNo = 1;
            refresh();
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The dao is created and registered for callbacks only once, even if the layout is built
        // again.
        if(dao == null){
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
        }
        selectId = getIntentStr("selectId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        // Load-more starts disabled; setData turns it on only when the server says more pages
        // exist.
        recycler.setLoadingMoreEnable(false);
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The next page is requested; pageNo only moves once the response arrives.
                pageNo++;
                refresh();
                pageNo--;
            }
        });

    }

    //按当前页码请求列表
    public void refresh(){
        // Builds {selectId, historyFlag:"0", act:{startUser:{name}, beginDate, endDate}, pageNo,
        // pageSize:10} and posts it as JSON; the reply arrives in onApiSuccess.
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> map1 = new HashMap<>();
        Map<String,Object> map2 = new HashMap<>();
        map.put("selectId",selectId);
        //获取待审批
        map.put("historyFlag","0");
        //开始结束时间
        map.put("act",map1);
        map1.put("startUser",map2);
        map1.put("beginDate",beginDate);
        map1.put("endDate",endDate);
        map2.put("name",name);
        map.put("pageNo",pageNo);
        map.put("pageSize",10);
        dao.post("/m/sys/stateMachineData/approval/list", GsonUtil.toGsonString(map));
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only replies for the approval list URL are handled; other URLs go to the superclass
        // alone.
        if(url.equals("/m/sys/stateMachineData/approval/list")){
            //待审批列表
            commonApprovalListBean = GsonUtil.toBean(data, CommonApprovalListBean.class);
            setData();
        }
    }
    private void setData() {
        // With no paginated block the count shows 0, but rows in data are still appended below.
        if(commonApprovalListBean.getPaginated()==null){
            total.setText("共计0条记录");
        }else{
            total.setText("共计"+commonApprovalListBean.getPaginated().getTotalRow()+"条记录");
        }

        if(commonApprovalListBean.getPaginated()!=null){
            // isMore 0 disables load-more; any other value enables it.
            if(0==commonApprovalListBean.getPaginated().getIsMore()){
                recycler.setLoadingMoreEnable(false);
            }else{
                recycler.setLoadingMoreEnable(true);
            }
            // Page 1 replaces the list, for example after a pull refresh or a return from the
            // detail page. Other pages append. If onLoadMore sent 2 while pageNo was 1, a reply
            // with pageNumber 2 keeps the old rows and sets pageNo to 2.
            if(1==commonApprovalListBean.getPaginated().getPageNumber()){
                list.clear();
            }
            pageNo = commonApprovalListBean.getPaginated().getPageNumber();
        }

        if(commonApprovalListBean.getData().getList()!=null){
            for (int i = 0; i < commonApprovalListBean.getData().getList().size(); i++) {
                list.add(commonApprovalListBean.getData().getList().get(i));
            }
        }
        // The adapter is built on the first reply only; later replies just refresh it because it
        // shares the list field.
        if(adapter==null){
            adapter = new RecyclerviewAdapter<CommonApprovalListBean.DataBean.ListBean>(_activity, list, R.layout.common_apply_list_item) {
                @Override
                public void convert(RecyclerViewHolder holder, CommonApprovalListBean.DataBean.ListBean o, int position) {
                    // Every row uses the title passed to the host in "title", not a value from the
                    // row's own data.
                    holder.setText(R.id.title,getIntentStr("title"));
                    holder.setText(R.id.status,o.getAct().getTaskName());
                    holder.setTextColor(R.id.status, Color.parseColor("#C78F20"));
                    XRecyclerView xRecyclerView = holder.getView(R.id.recycler);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    xRecyclerView.setLayoutManager(linearLayoutManager);
                    xRecyclerView.setPullRefreshEnabled(false);
                    xRecyclerView.setLoadingMoreEnable(false);
                    // This uses the field list, since the local list below is declared after this
                    // line. Each newline-separated line of mobileViewJson becomes one Label.
                    String[] strings = list.get(position).getMobileViewJson().split("\\n");
                    List<Label> list = new ArrayList<>();
                    for (int i = 0; i < strings.length; i++) {
                        // Lines are split on the full-width colon. "A：B" gives label A and value
                        // B. "A" alone, or "A：B：C", gives an empty value, because only exactly two
                        // parts fill it.
                        String[] s = strings[i].split("：");
                        Label label = new Label();
                        label.setLabel(s[0]);
                        if(s.length==2){
                            label.setValue(s[1]);
                        }else{
                            label.setValue("");
                        }
                        list.add(label);
                    }
                    // Each row gets its own nested adapter with refresh and load-more disabled
                    // above, so it just shows the label lines.
                    RecyclerviewAdapter<Label> recyclerviewAdapter = new RecyclerviewAdapter<Label>(_activity,list,R.layout.common_apply_list_label_item) {
                        @Override
                        public void convert(RecyclerViewHolder holder, Label s, int positions) {
                            holder.setText(R.id.label,s.label+":");
                            holder.setText(R.id.value,s.value);
                            // Nested rows would otherwise catch taps, so they open the same detail
                            // page as the outer row below.
                            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(_activity, CommonApplyDetailActivity.class);
                                    intent.putExtra("id", o.getId());
                                    intent.putExtra("title", getIntentStr("title"));
                                    intent.putExtra("type", "2");
                                    intent.putExtra("taskId", o.getAct().getTaskId());
                                    intent.putExtra("procInsId", o.getAct().getProcInsId());
                                    // Request code 100 is ignored on return; onActivityResult
                                    // reloads page 1 for any result.
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                    };
                    xRecyclerView.setAdapter(recyclerviewAdapter);
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(_activity, CommonApplyDetailActivity.class);
                            intent.putExtra("id", o.getId());
                            intent.putExtra("title", getIntentStr("title"));
                            intent.putExtra("type", "2");
                            intent.putExtra("taskId", o.getAct().getTaskId());
                            intent.putExtra("procInsId", o.getAct().getProcInsId());
                            startActivityForResult(intent, 100);
                        }
                    });
                }
            };
            recycler.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields to the inflated root. unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //从详情页返回后刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code.
        pageNo = 1;
        refresh();
    }
}
