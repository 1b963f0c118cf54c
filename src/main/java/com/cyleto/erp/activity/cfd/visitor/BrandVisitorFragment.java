/*
 * Shows a paged list of visit records inside a VisitorListActivity. onLayoutAfter builds the
 * filter bar, the count header and one request bean, then sends the first request through a
 * BusinessDao that has this fragment as its response listener. The time filter, the label filter,
 * pull-to-refresh, load-more and the "visitorupdatefinish" bus event all change that same bean and
 * send it again. OnMessageResponse merges each page into dataBean. The adapter is handed
 * dataBean's row list once, so later pages only need a notify. Bus registration runs from
 * onLayoutAfter until onDestroy.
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
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandVisitorFragment extends HeaderScrollFragment implements TitleLiner.TitleLinerInterfaceTime, XListView.IXListViewListener {

    /**
     * The bound fields below are assigned by the view binding in onCreateView and set back to null
     * by unbind in onDestroyView, so they hold views only between those two calls.
     */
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
     * Each entry pairs a tab label with the text after the colon, and the array is passed
     * unchanged to TitleLiner, which builds the filter bar from it.
     */
    private String[] title = {"来访时间:timeselect", "客户标签:null", "筛选:rightselect"};
    private TitleLiner titleLin;
    /**
     * The single request object for this list. Filters and the page number build up on it across
     * calls, so picking a new filter keeps the others already set.
     */
    private VisitorRequestBean visitorRequestBean;
    private BusinessDao businessDao;
    /**
     * The merged result of every page loaded so far. After the first response, its row list is the
     * exact list object the adapter displays.
     */
    private VisitorBrandDataBean dataBean;
    private CommonAdapter adapter;
    private ListNumHolder numHolder;
    private View headview;
    /**
     * Records whether headview is currently attached to the list, so it is added at most once and
     * removed only when present.
     */
    private boolean isheadview;
    private VisitorListActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // openRight and the empty view's height both depend on this type.
        this.activity = (VisitorListActivity) activity;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.project_viditor_fragment;
    }

    @Override
    public void onLayoutAfter() {
        EventBusUtil.register(this);
        super.onLayoutAfter();
        // The count header starts at zero and is updated from dataBean after each response.
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 条来访记录");
        numHolder.setSize(0);
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customerlable");
        titleLin.setView(_activity, titleLinear);
        titleLin.setTitleLinerInterfaceTime(this);
        // A label choice stores the label's value and restarts from page 1. visitorRequestBean is
        // assigned a few lines below, before the first request, so the lambda finds it set by the
        // time a user can pick a label.
        titleLin.setTitleLinerInterface((postion, label) -> {
            visitorRequestBean.setCusLabel(label.value);
            onRefresh(0);
        });
        visitorRequestBean = new VisitorRequestBean();
        // The first request asks for page "1" with 10 rows. The same bean object is reused for
        // every later request.
        visitorRequestBean.setPageNo("1");
        visitorRequestBean.setPageSize("10");
        businessDao = new BusinessDao(getActivity());
        businessDao.addResponseListener(this);
        businessDao.visitRegistrationofficeList(visitorRequestBean);
        // The list listener is attached after the first request has been sent. Refresh and
        // load-more only act once visitorRequestBean exists.
        xlistview.init();
        xlistview.setXListViewListener(this, 0);
    }

    @Override
    public View getScrollableView() {
        return xlistview;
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
        // After this the bound view fields are null, so a response that arrives later fails inside
        // OnMessageResponse and is caught there.
        unbinder.unbind();
    }

    @Override
    public void openRight() {
        activity.openRight();
    }

    @Override
    public void setTimeSelect(String startTime, String endTime) {
        // A new date range keeps the current label filter and goes back to page 1 through
        // onRefresh.
        visitorRequestBean.setStartVisitDate(startTime);
        visitorRequestBean.setEndVisitDate(endTime);
        onRefresh(0);
    }

    @Override
    public void onRefresh(int id) {
        // The guard skips callbacks that arrive before onLayoutAfter has built the bean. Setting
        // the page back to "1" makes the response replace the list instead of appending to it.
        if (visitorRequestBean != null) {
            visitorRequestBean.setPageNo("1");
            businessDao.visitRegistrationofficeList(visitorRequestBean);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (visitorRequestBean != null) {
            // loadmore() changes the page on the shared bean. When the page is then no longer "1",
            // the response is appended. Example: page 1 gave 10 rows and the next page gives 3, so
            // the list holds 13.
            visitorRequestBean.loadmore();
            businessDao.visitRegistrationofficeList(visitorRequestBean);

        }
    }

    /**
     * The page number is read from the request bean when the response arrives, not from the
     * request that was sent. Any exception here is caught and logged and the refresh indicator is
     * stopped, so a bad response leaves the list as it was at that point.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        try {
            if (jo != null) {
                VisitorBrandDataBean visitorDataBean = GsonUtil.toBean(jo.toString(), VisitorBrandDataBean.class);
                xlistview.stopRefresh();
                xlistview.setRefreshTime();

                // On page "1" the existing row list is cleared and refilled rather than replaced,
                // because the adapter keeps a reference to that list object. Only the very first
                // response is adopted whole.
                if (visitorRequestBean.getPageNo().equals("1")) {
                    if (dataBean == null) {
                        dataBean = visitorDataBean;
                    } else {
                        dataBean.getData().clear();
                        dataBean.setPaginated(visitorDataBean.getPaginated());
                        dataBean.getData().addAll(visitorDataBean.getData());
                    }
                } else {
                    // Appending relies on dataBean having been set by an earlier page-1 response.
                    dataBean.getData().addAll(visitorDataBean.getData());
                }

                numHolder.setSize(dataBean);
                // Only an isMore of 0 turns pull-to-load off, and any other value turns it on. The
                // adapter later reads this state to decide whether to show the end marker.
                if (visitorDataBean.getPaginated().getIsMore() == 0) {
                    xlistview.setPullLoadEnable(false);
                } else {
                    xlistview.setPullLoadEnable(true);
                }


                // The empty-state view is inflated once, sized to activity.height, and reused for
                // every empty result.
                if (headview == null) {
                    headview = LayoutInflater.from(activity).inflate(R.layout.listview_nodata, null);
                    LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                    layoutParams.height = activity.height;
                    linearLayout.setLayoutParams(layoutParams);
                }
                // Example: a filter returns 0 rows, so the empty view is added. The next refresh
                // returns 5 rows and removes it.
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
                // The adapter is created on the first response and bound to dataBean's row list.
                // Later responses change that list in place and only call notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new CommonAdapter<VisitorBrandDataBean.DataBean>(activity, dataBean.getData(), R.layout.visitor_item3) {
                        @Override
                        public void convert(ViewHolder holder, VisitorBrandDataBean.DataBean dataBean, int position) {
                            super.convert(holder, dataBean, position);
                            // An empty or null area shows placeholder text instead of a blank
                            // field.
                            if (TextUtils.isEmpty(dataBean.getCusArea())) {
                                holder.setText(R.id.area, "暂无");
                            } else {
                                holder.setText(R.id.area, dataBean.getCusArea());
                            }
                            holder.setText(R.id.nameTv, dataBean.getCusName());
                            if (dataBean.getSaleUnit() != null && !TextUtils.isEmpty(dataBean.getSaleUnit().getName())) {
                                holder.setText(R.id.projectName, dataBean.getSaleUnit().getName());
                            } else {
                                holder.setText(R.id.projectName, "");
                            }
                            holder.setText(R.id.company, dataBean.getLookName());
                            holder.setText(R.id.khzt, dataBean.getVisitDate());
                            if (dataBean.getCreateBy() != null) {
                                holder.setText(R.id.dengjiren, dataBean.getCreateBy().getName());
                            } else {
                                holder.setText(R.id.dengjiren, "");
                            }

                            holder.setText(R.id.weihutime, "更新时间: " + dataBean.getUpdateDate());
                            // A fresh click listener is set on every bind, so a recycled row
                            // always opens the record it currently shows.
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without the view permission only a toast appears. Otherwise
                                    // the detail screen opens with this record's id.
                                    if (!UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:view")) {
                                        Utils.showToast("暂无查看权限");
                                    } else {
                                        Intent intent = new Intent(activity, VisitorDetailActivity.class);
                                        intent.putExtra("id", dataBean.getId());
                                        startActivity(intent);
                                    }
                                }
                            });

                            // Only the string "1" selects the first form. Null or any other value
                            // selects the second.
                            if ("1".equals(dataBean.getCusSex())) {
                                holder.setText(R.id.sex, "(男士)");
                            } else {
                                holder.setText(R.id.sex, "(女士)");
                            }

                            // An empty or null newest deal date gives the row the first tag and
                            // colour. Any other value gives it the second.
                            if (TextUtils.isEmpty(dataBean.getNewestDealDate())) {
                                holder.setText(R.id.tv_sn, "潜在客户");
                                holder.setTextColor(R.id.tv_sn, 0xFF253747);
                            } else {
                                holder.setText(R.id.tv_sn, "成交客户");
                                holder.setTextColor(R.id.tv_sn, 0xFFC78F20);
                            }
                            // getDataBean() reads the fragment's field, because the row parameter
                            // shadows it here. The end marker shows only on the last row, and only
                            // while pull-to-load is off. For example, 13 rows with isMore 0 put
                            // the marker on position 12.
                            if (position != getDataBean().getData().size() - 1) {
                                holder.setVisibility(R.id.nomore, View.GONE);
                            } else {
                                if (!xlistview.ismEnablePullLoad()) {
                                    holder.setVisibility(R.id.nomore, View.VISIBLE);
                                } else {
                                    holder.setVisibility(R.id.nomore, View.GONE);
                                }
                            }
                        }
                    };
                    xlistview.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            // xlistview is null once the views are unbound, so it is checked before the refresh
            // indicator is stopped.
            if (xlistview != null) {
                xlistview.stopRefresh();
            }
        }

    }

    public VisitorBrandDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(VisitorBrandDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public VisitorRequestBean getVisitorRequestBean() {
        return visitorRequestBean;
    }

    public void setVisitorRequestBean(VisitorRequestBean visitorRequestBean) {
        this.visitorRequestBean = visitorRequestBean;
    }

    /**
     * Dismisses the filter popup only when it exists and is showing. Before onLayoutAfter has
     * created titleLin, the call does nothing.
     */
    public void closwindow() {

        if (titleLin != null && titleLin.getPopupWindow() != null && titleLin.getPopupWindow().isShowing()) {
            titleLin.dismissPopWindow(titleLin.getPopupWindow());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // The string event "visitorupdatefinish" reloads the list from page 1. Any other string is
        // ignored.
        if (event.equals("visitorupdatefinish")) {

            onRefresh(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onLayoutAfter until here, which is longer than the view lives,
        // so a bus event after onDestroyView still sends a request.
        EventBusUtil.unregister(this);
    }
}
