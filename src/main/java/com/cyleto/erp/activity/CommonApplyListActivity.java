/*
 * Lists the applications of one approval process, named by the "commonProId" intent extra, with
 * filters for audit status and a creation date range. Filter changes, pull-to-refresh, load-more,
 * resume and returns from a started activity all post the applyList request built from the status,
 * createDateBegin, createDateEnd and pageNo fields. setData uses the page number reported in the
 * response to clear or append to listBeans. That list backs a single RecyclerviewAdapter created
 * on the first response. Each row splits its item's mobileViewJson into label/value pairs shown in
 * a nested list, and tapping a row or a pair opens the detail screen for a result.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.apply.DictionAdapter;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerviewAdapter;
import com.cyleto.erp.bean.CommonApplyListBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.fyView.DicTextView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonApplyListActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.close)
    View close;
    @BindView(R.id.tv_1)
    DicTextView tv1;
    @BindView(R.id.close1)
    View close1;
    @BindView(R.id.tv_3)
    DicTextView tv3;
    @BindView(R.id.lay_shaixuan_top)
    LinearLayout layShaixuanTop;
    @BindView(R.id.kaishi_shijian)
    TextView kaishiShijian;
    @BindView(R.id.jieshu_shijian)
    TextView jieshuShijian;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.lay_shijian_shaixuan)
    LinearLayout layShijianShaixuan;
    @BindView(R.id.lay_3)
    LinearLayout lay3;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    @BindView(R.id.show)
    LinearLayout show;
    /**
     * One dictionary adapter is shared by both filter tabs; the close button resets its selected
     * state through changeDicTextSelectStatus.
     */
    private DictionAdapter<Label> dictionAdapter;
    private BusinessDao dao;
    /**
     * 1-based page number sent as "pageNo". Filter changes, refresh and resume reset it to 1, and
     * load-more increments it.
     */
    private int pageNo = 1;
    private RecyclerviewAdapter adapter;
    private CommonApplyListBean commonApplyListBean;
    private String commonProId;
    /**
     * Rows gathered across pages. The adapter is built over this same list, so clearing or adding
     * here, followed by notifyDataSetChanged, updates the screen.
     */
    private List<CommonApplyListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Filter values sent with every request. Empty strings are the starting state, and reset
     * restores them for the two dates.
     */
    private String status = "";
    private String createDateBegin = "";
    private String createDateEnd = "";

    @Override
    protected int onLayoutId() {
        return R.layout.common_apply_list_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        dao = new BusinessDao(this);
        dao.addApiCallBack(this);
        // The process id is used both by the launch button and by every list request.
        commonProId = getIntentStr("commonProId");
        // The right-hand title text opens CommonApplyActivity with the process id to start a new
        // application. It uses startActivity, so the return does not reach onActivityResult;
        // onResume reloads page 1 instead.
        titleView.setTitle(getIntentStr("title"), true, false).setRightTxt("发起").setRightTxtColor(getResources().getColor(R.color.theme_color)).setRightTxtClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonApplyListActivity.this, CommonApplyActivity.class);
                intent.putExtra("id", commonProId);
                startActivity(intent);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.setVisibility(View.GONE);
                dictionAdapter.changeDicTextSelectStatus(false);
            }
        });
        // The status tab loads its choices from this dictionary type; they are delivered to the
        // response listener below.
        tv1.setDictionType("om_saleTicketApply_auditStatus");
        if (dictionAdapter == null) {
            dictionAdapter = new DictionAdapter<>(this, null);
        }
        tv1.setViewClickListener(lay1);
        tv3.setViewClickListener(lay3);

        // The status tab shows its choices in the show panel, and the date tab shows the date
        // panel; both share dictionaryAdapter.
        tv1.bindShowViewAndAdapter(show, dictionAdapter);
        tv3.bindShowViewAndAdapter(layShijianShaixuan, dictionAdapter);


        tv1.setOnSuccessResponseListener(new DicTextView.OnSuccessResponseListener() {
            @Override
            public void response(final List<Label> dictionLabel, boolean isShowListView) {
                // An option labelled 无需审批 is taken out of the list before it is displayed.
                for (int i = 0; i < dictionLabel.size(); i++) {
                    if ("无需审批".equals(dictionLabel.get(i).label)) {
                        dictionLabel.remove(i);
                    }
                }
                tv1.refreshDicListData(dictionLabel, 6);
                tv1.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv1.onClickListItemAfter(dictionLabel, position, true);
                        // Choosing a status stores that option's value as the filter and reloads
                        // from page 1.
                        status = dictionLabel.get(position).value;
                        pageNo = 1;
                        refresh();
                    }
                });
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the date tab's selection, both date texts and both date filters,
                // but sends no request; the commit button applies the change.
                tv3.setSelectPosition(0);
                kaishiShijian.setText("");
                jieshuShijian.setText("");
                createDateBegin = "";
                createDateEnd = "";
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date tab is marked with index 0 when both dates are empty and 1 when either
                // is set, so it shows whether a date filter is active. The list then reloads from
                // page 1.
                if (kaishiShijian.getText().toString().equals("") && jieshuShijian.getText().toString().equals("")) {
                    tv3.onClickListItemAfter(null, 0, true);
                } else {
                    tv3.onClickListItemAfter(null, 1, true);
                }
                pageNo = 1;
                refresh();
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the date panel updates the tab marker the same way but does not reload.
                // Dates already picked stay in the fields and go out with the next request.
                if (kaishiShijian.getText().toString().equals("") && jieshuShijian.getText().toString().equals("")) {
                    tv3.onClickListItemAfter(null, 0, true);
                } else {
                    tv3.onClickListItemAfter(null, 1, true);
                }
            }
        });

        //开始时间选择
        kaishiShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(CommonApplyListActivity.this, "开始时间", kaishiShijian, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is formatted with DateUtil.yyyyMMdd for both the label
                        // and the request field; cancelling the picker leaves both unchanged.
                        kaishiShijian.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        createDateBegin = DateUtil.convertDate(date, DateUtil.yyyyMMdd);
                    }
                }, null, false).show();
            }
        });

        //结束时间选择
        jieshuShijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.createTimePicker(CommonApplyListActivity.this, "结束时间", jieshuShijian, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        jieshuShijian.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        createDateEnd = DateUtil.convertDate(date, DateUtil.yyyyMMdd);
                    }
                }, null, false).show();
            }
        });

        //列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommonApplyListActivity.this);
        // Vertical outer list. Load-more stays off until a response reports more data.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setPullRefreshEnabled(true);
        recycler.setLoadingMoreEnable(false);
        recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Load-more only bumps the page. setData appends that page because the response
                // reports a page number other than 1.
                pageNo++;
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads page 1 with the current filters, which also picks up
        // an application just launched from the title button.
        pageNo = 1;
        refresh();
    }

    /**
     * Builds the request from the current filter fields with a fixed page size of 10 and posts it
     * as JSON. The response is handled in onApiSuccess.
     */
    public void refresh() {
        Map args = new HashMap();
        args.put("commonProId", commonProId);
        args.put("status", status);
        args.put("createDateBegin", createDateBegin);
        args.put("createDateEnd", createDateEnd);
        args.put("pageNo", pageNo);
        args.put("pageSize", 10);
        dao.post("/m/sys/stateMachineData/applyList", GsonUtil.toGsonString(args));
    }


    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only applyList responses are handled here; all others only reach super.
        if (url.equals("/m/sys/stateMachineData/applyList")) {
            commonApplyListBean = GsonUtil.toBean(data, CommonApplyListBean.class);
            setData();
        }
    }

    private void setData() {

        // A missing list shows a count of 0. Otherwise the count is the paginated totalRow, so it
        // reflects all matches rather than the rows loaded so far.
        if (commonApplyListBean.getData().getList() == null) {
            count.setText("共找到0条数据");
        } else {
            count.setText("共找到" + commonApplyListBean.getPaginated().getTotalRow() + "条数据");
        }

        // The launch button is hidden when the response has no stateMachineContent; nothing in
        // this class shows it again.
        if (commonApplyListBean.getData().getStateMachineContent() == null) {
            titleView.setRightTxtVisibility(View.GONE);
        }


        if (commonApplyListBean.getPaginated() != null) {
            // An isMore of 0 turns load-more off, and any other value turns it on.
            if (commonApplyListBean.getPaginated().getIsMore() == 0) { //后面是否还有数据
                recycler.setLoadingMoreEnable(false);
            } else {
                recycler.setLoadingMoreEnable(true);
            }

            // A response for page 1 empties the list before its rows are added, so a refresh
            // replaces the old rows. Page 2 then appends up to 10 more. When paginated is missing,
            // the rows are simply appended.
            if (1 == commonApplyListBean.getPaginated().getPageNumber()) {
                listBeans.clear();
            }

        }

        if (commonApplyListBean.getData().getList() != null) {
            for (int i = 0; i < commonApplyListBean.getData().getList().size(); i++) {
                listBeans.add(commonApplyListBean.getData().getList().get(i));
            }
        }

        // The adapter is created once over listBeans; later responses only notify it that the
        // shared list changed.
        if (adapter == null) {
            adapter = new RecyclerviewAdapter<CommonApplyListBean.DataBean.ListBean>(this, listBeans, R.layout.common_apply_list_item) {
                @Override
                public void convert(RecyclerViewHolder holder, final CommonApplyListBean.DataBean.ListBean o, int position) {
                    // Every row uses the screen's "title" extra as its heading rather than a
                    // per-item value.
                    holder.setText(R.id.title, getIntentStr("title"));
                    holder.setText(R.id.status, o.getStatusLabel());
                    // Approved and rejected statuses each get their own colour; any other status
                    // label uses the default dark colour.
                    if ("已通过".equals(o.getStatusLabel())) {
                        holder.setTextColor(R.id.status, Color.parseColor("#C78F20"));
                    } else if ("已驳回".equals(o.getStatusLabel())) {
                        holder.setTextColor(R.id.status, Color.parseColor("#FE5B29"));
                    } else {
                        holder.setTextColor(R.id.status, Color.parseColor("#253747"));
                    }
                    XRecyclerView xRecyclerView = holder.getView(R.id.recycler);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommonApplyListActivity.this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    xRecyclerView.setLayoutManager(linearLayoutManager);
                    xRecyclerView.setPullRefreshEnabled(false);
                    xRecyclerView.setLoadingMoreEnable(false);
                    // The item's view text is split into lines, and each line is split on the
                    // full-width colon "：". For example, "金额：100" becomes label 金额 and value 100.
                    // A line with no colon, or with more than one, keeps its first part as the
                    // label and gets an empty value.
                    String[] strings = listBeans.get(position).getMobileViewJson().split("\\n");
                    List<Label> list = new ArrayList<>();
                    for (int i = 0; i < strings.length; i++) {
                        String ss[] = strings[i].split("：");
                        Label label = new Label();
                        label.setLabel(ss[0]);
                        if (ss.length == 2) {
                            label.setValue(ss[1]);
                        } else {
                            label.setValue("");
                        }
                        list.add(label);
                    }
                    RecyclerviewAdapter<Label> recyclerviewAdapter = new RecyclerviewAdapter<Label>(CommonApplyListActivity.this, list, R.layout.common_apply_list_label_item) {
                        @Override
                        public void convert(RecyclerViewHolder holder, Label s, int position) {
                            // The label is shown with an ASCII colon appended after it.
                            holder.setText(R.id.label, s.label + ":");
                            holder.setText(R.id.value, s.value);
                            // Each label/value pair opens the same detail screen as its row, so
                            // taps on the nested list also reach the item.
                            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CommonApplyListActivity.this, CommonApplyDetailActivity.class);
                                    intent.putExtra("id", o.getId());
                                    intent.putExtra("title", getIntentStr("title"));
                                    intent.putExtra("type", "0");
                                    // The detail is opened with type "0" and request code 100.
                                    // onActivityResult reloads page 1 whatever code or result
                                    // comes back.
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                    };
                    xRecyclerView.setAdapter(recyclerviewAdapter);
                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CommonApplyListActivity.this, CommonApplyDetailActivity.class);
                            intent.putExtra("id", o.getId());
                            intent.putExtra("title", getIntentStr("title"));
                            intent.putExtra("type", "0");
                            startActivityForResult(intent, 100);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started activity reloads page 1 with the current filters, paging 10 rows.
        // Because the response reports page 1, setData replaces the list.
        pageNo = 1;
        Map args = new HashMap();
        args.put("commonProId", commonProId);
        args.put("status", status);
        args.put("createDateBegin", createDateBegin);
        args.put("createDateEnd", createDateEnd);
        args.put("pageNo", 1);
        args.put("pageSize", 10);
        dao.post("/m/sys/stateMachineData/applyList", GsonUtil.toGsonString(args));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
