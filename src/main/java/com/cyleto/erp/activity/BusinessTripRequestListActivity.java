/*
 * Shows business-trip applications page by page. refresh posts the current page number and filter
 * values; onApiSuccess parses the reply, and setData updates the record-count text, switches
 * load-more on or off from the paging info, and merges the rows into one list backing a single
 * adapter. Pull-to-refresh resets pageNo to 1 and load-more increments it before requesting.
 * Tapping a row opens the detail screen with that row's id and process-instance id.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.BusinessTripRequestListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.fyView.DicTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessTripRequestListActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_1)
    DicTextView tv1;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.tv_2)
    DicTextView tv2;
    @BindView(R.id.lay_2)
    RelativeLayout lay2;
    @BindView(R.id.tv_3)
    DicTextView tv3;
    @BindView(R.id.lay_3)
    LinearLayout lay3;
    @BindView(R.id.shaixuan)
    TextView shaixuan;
    @BindView(R.id.lay_4)
    LinearLayout lay4;
    @BindView(R.id.lay_shaixuan_top)
    LinearLayout layShaixuanTop;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    @BindView(R.id.destinations)
    EditText destinations;
    @BindView(R.id.peers)
    EditText peers;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    /**
     * The next page to request. The list is cleared when the reply reports page number 1, not when
     * this field is reset.
     */
    private int pageNo = 1;//列表加载的页
    /**
     * The filter values default to empty strings, and refresh sends them as they are in every
     * request.
     */
    private String destination = "";//出差目的地
    private String name = "";//同行人
    private String status = "";//申请状态
    private String startTime = "";//时间
    private String endTime = "";//时间
    private String createDateStart = "";//申请时间
    private String createDateEnd = "";//申请时间

    private BusinessDao dao;
    private RecyclerviewAdapter adapter;
    private BusinessTripRequestListBean businessTripRequestListBean;
    /**
     * Rows gathered across pages. The adapter holds this same instance, so it is only changed in
     * place by clear and add, never reassigned.
     */
    private List<BusinessTripRequestListBean.DataBean.ListBean> list = new ArrayList<BusinessTripRequestListBean.DataBean.ListBean>();

    @Override
    protected int onLayoutId() {
        return R.layout.business_trip_request_list_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("出差申请", true, false).setRightTxt(getResources().getColor(R.color.theme_color), "发起").setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (dao == null) {
            dao = new BusinessDao(this);
            dao.addApiCallBack(this);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        // Load-more stays off until a reply's paging info says more pages exist.
        recycler.setLoadingMoreEnable(false);

        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Requesting page 1 makes setData discard earlier rows once the reply reports page
                // 1.
                pageNo = 1;
                refresh();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request, so the page after page 1 asks for pageNo 2
                // and its rows are appended.
                pageNo++;
                refresh();
            }
        });

        refresh();
    }

    /**
     * Posts a body such as
     * {"pageNo":2,"pageSize":10,"destination":"","peers":{"name":"","status":"","startTime":"",…}}.
     * Only destination sits at the top level; the other filters are nested under "peers".
     */
    public void refresh() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> peersMap = new HashMap<>();

        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("destination", destination);
        map.put("peers", peersMap);
        peersMap.put("name", name);
        peersMap.put("status", status);
        peersMap.put("startTime", startTime);
        peersMap.put("endTime", endTime);
        peersMap.put("createDateStart", createDateStart);
        peersMap.put("createDateEnd", createDateEnd);

        dao.post("/m/oa/travel/applyList", GsonUtil.toGsonString(map));
    }

    @Override
    public void onApiSuccess(String apiMode, String result) {
        super.onApiSuccess(apiMode, result);
        if (apiMode.equals("/m/oa/travel/applyList")) {
            businessTripRequestListBean = GsonUtil.toBean(result, BusinessTripRequestListBean.class);
            setData();
        }
    }

    private void setData() {
        // Without paging info the count reads zero records; otherwise it shows the reply's total
        // row count.
        if (businessTripRequestListBean.getPaginated() == null) {
            total.setText("共计0条记录");
        } else {
            total.setText("共计" + businessTripRequestListBean.getPaginated().getTotalRow() + "条申请记录");
        }
        if (businessTripRequestListBean.getPaginated() != null) {
            // An isMore value of 0 disables load-more, and any other value enables it.
            if (businessTripRequestListBean.getPaginated().getIsMore() == 0) {
                recycler.setLoadingMoreEnable(false);
            } else {
                recycler.setLoadingMoreEnable(true);
            }
            // The clear depends on the page number echoed in the reply, so a page-1 reply replaces
            // the rows even if load-more requests were sent.
            if (1 == businessTripRequestListBean.getPaginated().getPageNumber()) {
                list.clear();
            }
        }

        // Rows are appended in reply order; a null list leaves the existing rows untouched.
        if (businessTripRequestListBean.getData().getList() != null) {
            for (int i = 0; i < businessTripRequestListBean.getData().getList().size(); i++) {
                list.add(businessTripRequestListBean.getData().getList().get(i));
            }
        }

        // The adapter is built on the first reply and reused afterwards; later replies only notify
        // it, which works because it shares list.
        if (adapter == null) {
            adapter = new RecyclerviewAdapter<BusinessTripRequestListBean.DataBean.ListBean>(this, list, R.layout.business_trip_request_list_item) {
                @Override
                public void convert(RecyclerViewHolder holder, final BusinessTripRequestListBean.DataBean.ListBean o, int position) {
                    holder.setText(R.id.title, "出差申请");
                    holder.setText(R.id.status, o.getStatusLabel());
                    // The status colour is chosen by label text: approved (已通过) is gold, rejected
                    // (已驳回) is orange-red, and anything else is dark grey.
                    if ("已通过".equals(o.getStatusLabel())) {
                        holder.setTextColor(R.id.status, Color.parseColor("#c78f20"));
                    } else if ("已驳回".equals(o.getStatusLabel())) {
                        holder.setTextColor(R.id.status, Color.parseColor("#fe5b29"));
                    } else {
                        holder.setTextColor(R.id.status, Color.parseColor("#253747"));
                    }

                    holder.setText(R.id.destination, o.getDestination());
                    holder.setText(R.id.number, o.getNumber() + "天");
                    // The trip period reads start, then "至", then end in a single line of text.
                    holder.setText(R.id.travelTime, o.getStartTime().concat("至").concat(o.getEndTime()));
                    holder.setText(R.id.createDate, o.getCreateDate());

                    // The listener is set again on every bind, so a recycled row view opens the
                    // item now shown in it.
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(_activity, BusinessTripRequestDetailActivity.class);
                            intent.putExtra("id", o.getId());
                            intent.putExtra("procInsId", o.getProcessInstanceId());
                            // This screen has no task id to pass, so the detail request receives
                            // an empty taskId.
                            intent.putExtra("taskId", "");
                            startActivity(intent);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the @BindView fields; onLayoutAfter and setData use these views.
        ButterKnife.bind(this);
    }

}
