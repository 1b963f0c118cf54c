/*
 * Shows a paged, filterable list of visit records in a header-scroll container, loading pages
 * through BusinessDao and merging each response into the list. onLayoutAfter sets up the filter
 * bar, builds the request at page 1 with 10 rows and sends the first query. Filter clicks, time
 * selection, pull-to-refresh and the "visitorupdatefinish" event all reset to page 1 and resend,
 * while load-more advances the page. OnMessageResponse merges rows into dataBean, switches
 * load-more from the paging flag, swaps an empty-state header in or out, and creates or notifies
 * the adapter.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TitleLiner callback and its own XListView refresh and load-more listener, so
 * every trigger ends in visitorRequestBean and businessDao.
 */
public class ProjectVisitorFragment extends HeaderScrollFragment implements TitleLiner.TitleLinerInterfaceTime, XListView.IXListViewListener {
    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.xlistview)
    XListView xlistview;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.mask_layer)
    View maskLayer;
    Unbinder unbinder;
    /**
     * Set by a cast in onAttach, so the host must be a VisitorListActivity; openRight and the
     * empty-state height both read from it.
     */
    private VisitorListActivity activity;
    /**
     * Rows gathered across pages; it stays null until the first response arrives.
     */
    private VisitorBrandDataBean dataBean;
    private VisitorRequestBean visitorRequestBean;
    private TitleLiner titleLin;
    private ListNumHolder numHolder;
    private BusinessDao businessDao;
    private CommonAdapter adapter;
    private String[] title = {"来访时间:timeselect", "客户标签:null", "筛选:rightselect"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity type throws ClassCastException here.
        this.activity = (VisitorListActivity) activity;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.project_viditor_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        EventBusUtil.register(this);
        // The count line in flNum starts at zero until the first response sets it from dataBean.
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 条来访记录");
        numHolder.setSize(0);
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customerlable");
        titleLin.setView(_activity, titleLinear);
        titleLin.setTitleLinerInterfaceTime(this);
        titleLin.setTitleLinerInterface(new TitleLiner.TitleLinerInterface() {
            @Override
            public void titleClick(int postion, Label l) {
                // visitorRequestBean is only assigned a few lines below; this works because the
                // listener runs on a later click, after onLayoutAfter has finished.
                visitorRequestBean.setCusLabel(l.value);
                onRefresh(0);
            }
        });
        // Every query starts at page 1 with 10 rows per page; onRefresh sets pageNo back to "1"
        // and onLoadMore moves it on through loadmore().
        visitorRequestBean = new VisitorRequestBean();
        visitorRequestBean.setPageNo("1");
        visitorRequestBean.setPageSize("10");
        businessDao = new BusinessDao(getActivity());
        // Responses to visitRegistration come back to this fragment through OnMessageResponse.
        businessDao.addResponseListener(this);
        businessDao.visitRegistration(visitorRequestBean);
        xlistview.init();
        xlistview.setXListViewListener(this, 0);
    }

    @Override
    public View getScrollableView() {
        return xlistview;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder is kept so that onDestroyView can clear the bound fields again.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so code that runs after this must not rely on them.
        unbinder.unbind();
    }


    @Override
    public void openRight() {
        activity.openRight();
    }

    @Override
    public void setTimeSelect(String start, String end) {
        // Both dates go into the request before the refresh, so the new range is queried from page
        // 1.
        visitorRequestBean.setStartVisitDate(start);
        visitorRequestBean.setEndVisitDate(end);
        onRefresh(0);
    }


    @Override
    public void onRefresh(int id) {
        // Guards calls made before onLayoutAfter has created the request.
        if (visitorRequestBean != null) {
            visitorRequestBean.setPageNo("1");
            businessDao.visitRegistration(visitorRequestBean);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (visitorRequestBean != null) {
            visitorRequestBean.loadmore();
            businessDao.visitRegistration(visitorRequestBean);
        }
    }

    private View headview;
    private boolean isheadview;

    @Override
    public void OnMessageResponse(String url, JSONObject json) throws JSONException {
        try {
            if (json != null) {
                // Any non-null response stops the refresh indicator, whether it answers a refresh
                // or a load-more.
                xlistview.stopRefresh();
                xlistview.setRefreshTime();
                VisitorBrandDataBean bean = GsonUtil.toBean(json.toString(), VisitorBrandDataBean.class);
                // pageNo decides the merge: "1" replaces the rows and any other page appends them.
                // For example, with 10 rows per page, page 1 and then page 2 leave 20 rows, and a
                // later page-1 response leaves 10.
                if (visitorRequestBean.getPageNo().equals("1")) {
                    if (dataBean == null) {
                        dataBean = bean;
                    } else {
                        dataBean.getData().clear();
                        dataBean.setPaginated(bean.getPaginated());
                        dataBean.getData().addAll(bean.getData());
                    }
                } else {
                    dataBean.getData().addAll(bean.getData());
                }
                numHolder.setSize(dataBean);
                // An isMore of 0 switches pull-to-load off; any other value switches it on. The
                // adapter's last row reads this state to decide whether to show its end marker.
                if (bean.getPaginated().getIsMore() == 0) {
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);
                }
                // The empty-state view is inflated once and reused, with its inner layout's height
                // set from activity.height.
                if (headview == null) {
                    headview = LayoutInflater.from(activity).inflate(R.layout.listview_nodata, null);
                    LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                    ViewGroup.LayoutParams Params = linearLayout.getLayoutParams();
                    Params.height = activity.height;
                    linearLayout.setLayoutParams(Params);
                }
                // isheadview tracks whether headview is attached, so the header is added at most
                // once while the list is empty and removed only if it was added.
                if (dataBean.getData().size() == 0) {
                    if (!isheadview) {
                        xlistview.addHeaderView(headview);
                        isheadview = true;
                    }

                } else {
                    if (isheadview) {
                        xlistview.removeHeaderView(headview);
                        isheadview = false;
                    }
                }
                // The adapter is created on the first successful response over dataBean's list;
                // later responses only notify it.
                if (adapter == null) {
                    adapter = new CommonAdapter<VisitorBrandDataBean.DataBean>(activity, dataBean.getData(), R.layout.visitor_item2) {
                        @Override
                        public void convert(ViewHolder holder, final VisitorBrandDataBean.DataBean dataBean, final int position) {
                            super.convert(holder, dataBean, position);

                            if (TextUtils.isEmpty(dataBean.getCusArea())) {
                                holder.setText(R.id.area, "暂无");
                            } else {
                                holder.setText(R.id.area, dataBean.getCusArea());
                            }
                            holder.setText(R.id.nameTv, dataBean.getCusName());
                            // saleUnit may be null; both a null unit and an empty name leave the
                            // project name blank.
                            if (dataBean.getSaleUnit() == null || TextUtils.isEmpty(dataBean.getSaleUnit().getName())) {
                                holder.setText(R.id.projectName, "");
                            } else {
                                holder.setText(R.id.projectName, dataBean.getSaleUnit().getName());
                            }
                            holder.setText(R.id.company, dataBean.getLookName());
                            holder.setText(R.id.khzt, dataBean.getVisitDate());
                            holder.setText(R.id.weihutime, "更新时间: " + dataBean.getUpdateDate());
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Permission is checked at click time rather than at bind
                                    // time, so every row can be tapped and shows a toast when
                                    // "work:caseCustomer:view" is missing.
                                    if (!UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:view")) {
                                        Utils.showToast("暂无查看权限");
                                    } else {
                                        // The detail screen gets the row id and the string "true"
                                        // under "isupdate".
                                        Intent intent = new Intent(activity, VisitorDetailActivity.class);
                                        intent.putExtra("id", dataBean.getId());
                                        intent.putExtra("isupdate", "true");
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Only "1" shows "(男士)"; any other value, null included, shows "(女士)".
                            if ("1".equals(dataBean.getCusSex())) {
                                holder.setText(R.id.sex, "(男士)");
                            } else {
                                holder.setText(R.id.sex, "(女士)");
                            }
                            // An empty newest deal date marks a potential customer; any date marks
                            // a closed-deal customer, and each label has its own color.
                            if (TextUtils.isEmpty(dataBean.getNewestDealDate())) {
                                holder.setText(R.id.tv_sn, "潜在客户");
                                holder.setTextColor(R.id.tv_sn, 0xff253747);
                            } else {
                                holder.setText(R.id.tv_sn, "成交客户");
                                holder.setTextColor(R.id.tv_sn, 0xffc78f20);
                            }
                            // Non-last rows always hide the end marker. The last row shows it only
                            // when loading more is off; otherwise it hides the marker too.
                            if (position != getDataBean().getData().size() - 1) {
                                holder.setVisibility(R.id.nomore, View.GONE);
                            } else if (!xlistview.ismEnablePullLoad()) {
                                holder.setVisibility(R.id.nomore, View.VISIBLE);
                            } else {
                                holder.setVisibility(R.id.nomore, View.GONE);
                            }

                        }
                    };
                    xlistview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Also read by the adapter's last-row check to compare the position against the current row
     * count.
     */
    public VisitorBrandDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(VisitorBrandDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public VisitorRequestBean getVisitorRequestBean() {
        return visitorRequestBean;
    }

    /**
     * Refreshes and load-mores send whatever object is set here; a null turns both into no-ops
     * through their null checks.
     */
    public void setVisitorRequestBean(VisitorRequestBean visitorRequestBean) {
        this.visitorRequestBean = visitorRequestBean;
    }


    /**
     * 关闭筛选弹窗
     *
     */
    public void closwindow() {
        // Dismisses only when a popup exists and is showing, and does nothing otherwise.
        if (titleLin != null && titleLin.getPopupWindow() != null && titleLin.getPopupWindow().isShowing()) {
            titleLin.dismissPopWindow(titleLin.getPopupWindow());
        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Any other string event is ignored; this one reloads from page 1.
        if (event.equals("visitorupdatefinish")) {
            onRefresh(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription starts in onLayoutAfter and ends here in onDestroy, not in
        // onDestroyView.
        EventBusUtil.unregister(this);
    }
}
