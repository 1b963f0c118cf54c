/*
 * Shows a paged, filterable list of visit records inside a header-scroll layout hosted by
 * VisitorListActivity. onLayoutAfter builds one VisitorRequestBean, sends the first page request
 * through BusinessDao and wires the filter tabs and the pull list, whose callbacks all edit that
 * bean and send it again. Every reply arrives in OnMessageResponse, which replaces or extends the
 * shared dataBean list depending on the bean's page number, then updates the count, the empty
 * placeholder and the load-more switch, and builds the row adapter on first use. An EventBus
 * string event reloads page one after a visit is edited elsewhere.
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

public class VisitorDataFragment extends HeaderScrollFragment implements
        TitleLiner.TitleLinerInterfaceTime, XListView.IXListViewListener {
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
    /**
     * Host activity, cast in onAttach; it supplies openRight and the height used for the empty
     * placeholder.
     */
    private VisitorListActivity activity;
    private TitleLiner titleLin;
    /**
     * Captions for the three header tabs, each followed after a colon by a keyword that is handed
     * to TitleLiner.
     */
    private String[] title = new String[]{"来访时间:timeselect", "客户标签:null", "筛选:rightselect"};
    Unbinder unbinder;
    /**
     * The single request state that every refresh, page load, time range and label filter edits
     * and sends again; it is null until onLayoutAfter runs.
     */
    private VisitorRequestBean visitorRequestBean;
    private BusinessDao businessDao;
    /**
     * Accumulated result across pages; it is created from the first reply, and after that only its
     * list is refilled, so the object itself is never replaced.
     */
    private VisitorDataBean dataBean;
    private CommonAdapter adapter;
    private ListNumHolder numHolder;
    private View headview;
    /**
     * True while headview is attached to the list, so the placeholder is added and removed at most
     * once each.
     */
    private boolean isheadview;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the fragment is attached to any other activity.
        this.activity = (VisitorListActivity) activity;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.project_viditor_fragment;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Registered here and unregistered in onDestroy, so string events are received from layout
        // until destruction.
        EventBusUtil.register(this);
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 条来访记录");
        numHolder.setSize(0);
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customerlable");
        titleLin.setView(_activity, titleLinear);
        titleLin.setTitleLinerInterfaceTime(this);
        // Picking a customer label stores its value in the request and reloads from page one;
        // visitorRequestBean is assigned a few lines below, within this same method, before any
        // tap can reach this listener.
        titleLin.setTitleLinerInterface(new TitleLiner.TitleLinerInterface() {
            @Override
            public void titleClick(int postion, Label label) {
                visitorRequestBean.setCusLabel(label.value);
                onRefresh(0);
            }
        });
        visitorRequestBean = new VisitorRequestBean();
        // Page number and size are kept as strings; OnMessageResponse compares the page against
        // the literal "1" to tell a fresh load from an appended one.
        visitorRequestBean.setPageNo("1");
        visitorRequestBean.setPageSize("10");
        businessDao = new BusinessDao(getActivity());
        businessDao.addResponseListener(this);
        // First page request; its reply comes back to OnMessageResponse through the listener
        // registered just above.
        businessDao.visitRegistrationcompanyList(visitorRequestBean);
        xlistview.init();
        xlistview.setXListViewListener(this, 0);

    }

    @Override
    public View getScrollableView() {
        return xlistview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields once the base class has inflated the layout; the handle is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void openRight() {
        // The filter panel belongs to the host activity, so the request is forwarded there.
        activity.openRight();
    }

    @Override
    public void setTimeSelect(String startTime, String endTime) {
        // Stores the chosen visit-date range and reloads from page one, so the list shows only the
        // new range.
        visitorRequestBean.setStartVisitDate(startTime);
        visitorRequestBean.setEndVisitDate(endTime);
        onRefresh(0);
    }


    @Override
    public void onRefresh(int id) {
        // Skips the request if the bean has not been built yet; otherwise it resets to page one,
        // so the reply replaces the list instead of being appended.
        if (visitorRequestBean != null) {
            visitorRequestBean.setPageNo("1");
            businessDao.visitRegistrationcompanyList(visitorRequestBean);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (visitorRequestBean != null) {
            // loadmore changes the bean for the next page; any page other than "1" makes
            // OnMessageResponse append the reply.
            visitorRequestBean.loadmore();
            businessDao.visitRegistrationcompanyList(visitorRequestBean);
        }

    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        try {
            if (jo != null) {
                // A parse failure here goes straight to the catch block, which still stops the
                // refresh indicator.
                VisitorDataBean visitorDataBean = GsonUtil.toBean(jo.toString(), VisitorDataBean.class);
                xlistview.stopRefresh();
                xlistview.setRefreshTime();
                // The bean's page number at reply time decides the merge: "1" replaces the list
                // contents, and anything else appends. Example: a refresh sets "1", so 10 fresh
                // rows replace whatever was shown.
                if (visitorRequestBean.getPageNo().equals("1")) {
                    if (dataBean == null) {
                        dataBean = visitorDataBean;
                    } else {
                        //刷新后清除集合再添加，不然会错乱
                        dataBean.getData().getList().clear();
                        // dataBean is kept and its list is cleared and refilled in place, so the
                        // list passed to the adapter's constructor stays the one being updated;
                        // only the paging info is copied over.
                        dataBean.setPaginated(visitorDataBean.getPaginated());
                        dataBean.getData().getList().addAll(visitorDataBean.getData().getList());
                    }
                } else {
                    // Later pages append to the same list; this relies on a page-one reply having
                    // already set dataBean.
                    dataBean.getData().getList().addAll(visitorDataBean.getData().getList());


                }
                numHolder.setSize(dataBean);
                // An isMore of 0 in the latest reply turns pull-up loading off, and any other
                // value turns it on; this switch also decides the no-more footer in the rows
                // below.
                if (visitorDataBean.getPaginated().getIsMore() == 0) {
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);

                }
                // The empty placeholder is inflated only once and then reused; its inner layout is
                // stretched to the host activity's height.
                if (headview == null) {
                    headview = LayoutInflater.from(activity).inflate(R.layout.listview_nodata, null);
                    LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    layoutParams.height = activity.height;
                    linearLayout.setLayoutParams(layoutParams);
                }
                // Shows the placeholder as a list header while no rows remain and removes it once
                // rows exist, using isheadview to avoid adding or removing it twice.
                if (dataBean.getData().getList().size() == 0) {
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
                // The adapter is created on the first reply over dataBean's list; later replies
                // only notify it, because that list is changed in place.
                if (adapter == null) {
                    adapter = new CommonAdapter<VisitorDataBean.DataBean.ListBean>(activity, dataBean.getData().getList(), R.layout.visitor_item3) {
                        @Override
                        public void convert(ViewHolder holder, final VisitorDataBean.DataBean.ListBean dataBean, int position) {
                            super.convert(holder, dataBean, position);
                            // A missing area shows placeholder text instead of an empty field.
                            if (TextUtils.isEmpty(dataBean.getCusArea())) {
                                holder.setText(R.id.area, "暂无");
                            } else {
                                holder.setText(R.id.area, dataBean.getCusArea());
                            }
                            if (dataBean.getCreateBy() != null) {
                                holder.setText(R.id.dengjiren, dataBean.getCreateBy().getName());
                            } else {
                                holder.setText(R.id.dengjiren, "");
                            }
                            holder.setText(R.id.nameTv, dataBean.getCusName());
                            // The sales unit name is shown only when both the unit and its name
                            // exist; otherwise the field is set empty.
                            if (dataBean.getSaleUnit() != null && !TextUtils.isEmpty(dataBean.getSaleUnit().getName()))
                                holder.setText(R.id.projectName, dataBean.getSaleUnit().getName());
                            else
                                holder.setText(R.id.projectName, "");
                            holder.setText(R.id.company, dataBean.getLookName());
                            holder.setText(R.id.khzt, dataBean.getVisitDate());
                            holder.setText(R.id.weihutime, "更新时间: " + dataBean.getUpdateDate());
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opening the detail needs the view permission, and without it
                                    // only a toast appears. The record id travels as the "id"
                                    // extra that VisitorDetailActivity reads.
                                    if (!UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:view")){
                                        Utils.showToast("暂无查看权限");
                                    }else {
                                        Intent intent = new Intent(VisitorDataFragment.this.activity, VisitorDetailActivity.class);
                                        intent.putExtra("id", dataBean.getId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            // A sex code of 1 selects the male label; every other value, including
                            // 0, shows the female label.
                            if (dataBean.getCusSex() == 1) {
                                holder.setText(R.id.sex, "(男士)");
                            } else {
                                holder.setText(R.id.sex, "(女士)");

                            }
                            // An empty latest deal date marks a potential customer, and a
                            // non-empty one marks a customer with a deal; each is shown in its own
                            // text colour.
                            if (TextUtils.isEmpty(dataBean.getNewestDealDate())) {
                                holder.setText(R.id.tv_sn, "潜在客户");
                                holder.setTextColor(R.id.tv_sn, 0xff253747);
                            } else {
                                holder.setText(R.id.tv_sn, "成交客户");
                                holder.setTextColor(R.id.tv_sn, 0xffc78f20);
                            }
                            // Only the last row can show the no-more footer, and only when pull-up
                            // loading is off. Example: with 10 rows and isMore 0, row 9 shows it
                            // and rows 0 to 8 hide it.
                            if (position != VisitorDataFragment.this.getDataBean().getData().getList().size() - 1) {
                                holder.setVisibility(R.id.nomore, View.GONE);
                            } else {
                                if (!xlistview.ismEnablePullLoad())
                                    holder.setVisibility(R.id.nomore, View.VISIBLE);
                                else
                                    holder.setVisibility(R.id.nomore, View.GONE);
                            }
                        }
                    };
                    xlistview.setAdapter(adapter);
                } else
                    adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure, such as a parse error or a reply without data, is logged and the
            // refresh indicator is stopped so it does not keep spinning.
            e.printStackTrace();
            if (xlistview != null) {
                xlistview.stopRefresh();
            }
        }
    }

    public VisitorRequestBean getVisitorRequestBean() {
        return visitorRequestBean;
    }

    public void setVisitorRequestBean(VisitorRequestBean visitorRequestBean) {
        this.visitorRequestBean = visitorRequestBean;
    }

    public void closwindow() {
        // Dismisses the filter popup only if it exists and is showing.
        if (titleLin != null && titleLin.getPopupWindow() != null && titleLin.getPopupWindow().isShowing()) {
            titleLin.dismissPopWindow(titleLin.getPopupWindow());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // The visitorupdatefinish event reloads from page one; other strings are ignored.
        if (event.equals("visitorupdatefinish")) {
            onRefresh(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Read by each row's convert to find the last position.
     */
    public VisitorDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(VisitorDataBean dataBean) {
        this.dataBean = dataBean;
    }


}
