/*
 * Shows a paged list of visited customers inside a VisitorListActivity, with the same flow as the
 * brand visit list but a different endpoint and row type. onLayoutAfter builds the filter bar, the
 * count header and one request bean, then sends the first vistiorCustomerList request through a
 * BusinessDao that has this fragment as its response listener. The time filter, the label filter,
 * refresh, load-more and the bus event all change that bean and resend it. OnMessageResponse
 * merges pages into dataBean, whose nested row list the adapter holds. A row tap opens a customer
 * detail screen.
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
import com.cyleto.erp.activity.cusmtor.newcustomer.NweOhCustomerDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.UserPermiSsionConstant;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;
import com.quick.core.util.common.DateUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVisitorFragment extends HeaderScrollFragment implements TitleLiner.TitleLinerInterfaceTime, XListView.IXListViewListener {

    /**
     * These fields are assigned when onCreateView binds the layout and are null again after
     * onDestroyView unbinds it.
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
     * Each entry pairs a tab label with the text after the colon. The array is passed unchanged to
     * TitleLiner, which builds the filter bar from it.
     */
    private String[] title = {"来访时间:timeselect", "客户标签:null", "筛选:rightselect"};
    private TitleLiner titleLin;
    /**
     * The one request object shared by every call. Filters and the page number build up on it, so
     * each new filter keeps the ones already chosen.
     */
    private VisitorRequestBean visitorRequestBean;
    private BusinessDao businessDao;
    /**
     * The merged pages loaded so far. In this response type the rows sit one level deeper, under
     * getData().getList().
     */
    private VisitorDataBean dataBean;
    private CommonAdapter adapter;
    private ListNumHolder numHolder;
    private View headview;
    /**
     * Records whether headview is attached, so it is added at most once and removed only when
     * present.
     */
    private boolean isheadview;
    private VisitorListActivity activity;

    /**
     * The adapter uses this to find the current last row. It returns null until the first response
     * arrives.
     */
    public VisitorDataBean getDataBean() {
        return dataBean;
    }

    /**
     * If dataBean is replaced after the adapter exists, the adapter keeps showing the old row
     * list, because it holds that list object.
     */
    public void setDataBean(VisitorDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host activity. openRight and the empty
        // view's height need this type.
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
        numHolder = new ListNumHolder(_activity, flNum);
        // The count header starts at zero and is refreshed from dataBean after each response.
        numHolder.setNumTip("共 %s 条数据");
        numHolder.setSize(0);
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setType("customerlable");
        titleLin.setView(_activity, titleLinear);
        titleLin.setTitleLinerInterfaceTime(this);
        // A label choice stores the label's value and reloads from page 1. The bean it writes to
        // is created a few lines below, before any user input can arrive.
        titleLin.setTitleLinerInterface((postion, label) -> {
            visitorRequestBean.setCusLabel(label.value);
            onRefresh(0);
        });
        visitorRequestBean = new VisitorRequestBean();
        visitorRequestBean.setPageNo("1");
        visitorRequestBean.setPageSize("10");
        // Requests include child organisations. The flag returned in the response is later copied
        // into the static Utils.isContainsChildOrg.
        visitorRequestBean.setIsContainsChildOrg("true");

        businessDao = new BusinessDao(getActivity());
        businessDao.addResponseListener(this);
        // The first request asks for page "1" with 10 rows. Refresh and load-more resend this same
        // bean to the same DAO method.
        businessDao.vistiorCustomerList(visitorRequestBean);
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
        // After unbinding, the view fields are null. A late response then throws inside
        // OnMessageResponse, and the exception is caught there.
        unbinder.unbind();
    }

    @Override
    public void openRight() {
        activity.openRight();
    }

    @Override
    public void setTimeSelect(String startTime, String endTime) {
        // A new date range keeps the label filter and returns to page 1 through onRefresh.
        visitorRequestBean.setStartVisitDate(startTime);
        visitorRequestBean.setEndVisitDate(endTime);
        onRefresh(0);
    }

    @Override
    public void onRefresh(int id) {
        // The guard ignores calls made before onLayoutAfter has built the bean. Page "1" makes the
        // response replace the rows.
        if (visitorRequestBean != null) {
            visitorRequestBean.setPageNo("1");
            businessDao.vistiorCustomerList(visitorRequestBean);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (visitorRequestBean != null) {
            // loadmore() changes the shared bean's page. When that page is not "1", the response
            // is appended. Example: 10 rows plus a next page of 4 gives 14.
            visitorRequestBean.loadmore();
            businessDao.vistiorCustomerList(visitorRequestBean);

        }
    }

    /**
     * The page number is read from the request bean when the response arrives. Page "1" replaces
     * the rows and other pages append. Any exception is caught, stops the refresh indicator and
     * shows a failure toast.
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {

        try {
            if (jo != null) {
                VisitorDataBean visitorDataBean = GsonUtil.toBean(jo.toString(), VisitorDataBean.class);
                // The response's child-organisation flag goes into an app-wide static first, so it
                // is stored even if a later step throws.
                Utils.isContainsChildOrg = visitorDataBean.getData().isIsContainsChildOrg();
                xlistview.stopRefresh();
                xlistview.setRefreshTime();

                // Page "1" clears and refills the existing list in place, because the adapter
                // holds that list object. Only the very first response is adopted whole.
                if (visitorRequestBean.getPageNo().equals("1")) {
                    if (dataBean == null) {
                        dataBean = visitorDataBean;
                    } else {
                        dataBean.getData().getList().clear();
                        dataBean.setPaginated(visitorDataBean.getPaginated());
                        dataBean.getData().getList().addAll(visitorDataBean.getData().getList());
                    }
                } else {
                    // Appending needs dataBean to have been set by an earlier page-1 response.
                    dataBean.getData().getList().addAll(visitorDataBean.getData().getList());
                }

                numHolder.setSize(dataBean);
                // Only an isMore of 0 turns pull-to-load off. The adapter reads this state to
                // place the end marker.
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
                // Example: a filter that returns no customers adds the empty view, and a later
                // refresh with rows removes it again.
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
                // Created on the first response and bound to the nested row list. Later pages
                // change that list and only notify.
                if (adapter == null) {
                    adapter = new CommonAdapter<VisitorDataBean.DataBean.ListBean>(activity, dataBean.getData().getList(), R.layout.visitor_item4) {
                        @Override
                        public void convert(ViewHolder holder, VisitorDataBean.DataBean.ListBean dataBean, int position) {
                            super.convert(holder, dataBean, position);
                            // Unlike the brand list, an empty area is shown as it is, with no
                            // placeholder.
                            holder.setText(R.id.area, dataBean.getCusArea());
                            holder.setText(R.id.nameTv, dataBean.getCusName());
                            if (dataBean.getSaleUnit() != null && !TextUtils.isEmpty(dataBean.getSaleUnit().getName())) {
                                holder.setText(R.id.projectName, dataBean.getSaleUnit().getName());
                            } else {
                                holder.setText(R.id.projectName, "");
                            }
                            // The company slot shows the row's count value here, not a name.
                            holder.setText(R.id.company, dataBean.getCount());
                            // maxVisitDate is in milliseconds and is printed with the yyyyMMdd
                            // pattern.
                            holder.setText(R.id.weihutime, DateUtil.millisToString(dataBean.getMaxVisitDate(), DateUtil.yyyyMMdd));
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Without the view permission only a toast appears. Otherwise
                                    // the customer detail screen opens.
                                    if (!UserPermissionUtils.getInstance().checkPermission("work:caseCustomer:view")) {
                                        Utils.showToast("暂无查看权限");
                                    } else {
                                        Intent intent = new Intent(getActivity(), NweOhCustomerDetailActivity.class);
                                        intent.putExtra("id", dataBean.getCustomerId());
                                        intent.putExtra("customertype", "6");
                                        // The static UserPermiSsionConstant.type is set just
                                        // before the launch. The id extra is the row's customer
                                        // id, not a visit id.
                                        UserPermiSsionConstant.type = 3;
                                        intent.putExtra("weihu", "weihu");
                                        startActivity(intent);
                                    }
                                }
                            });
                            // Sex is an int in this row type. Only 1 selects the first form, and
                            // any other value selects the second.
                            if (dataBean.getCusSex() == 1) {
                                holder.setText(R.id.sex, "(男士)");
                            } else {
                                holder.setText(R.id.sex, "(女士)");
                            }
                            if (TextUtils.isEmpty(dataBean.getNewestDealDate())) {
                                holder.setText(R.id.tv_sn, "潜在客户");
                                holder.setTextColor(R.id.tv_sn, 0xFF253747);
                            } else {
                                holder.setText(R.id.tv_sn, "成交客户");
                                holder.setTextColor(R.id.tv_sn, 0xFFC78F20);
                            }
                            // getDataBean() reaches the fragment's field past the shadowing row
                            // parameter. The end marker appears only on the last row, and only
                            // while pull-to-load is off.
                            if (position != getDataBean().getData().getList().size() - 1) {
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
            // xlistview is null after unbind, so both the refresh stop and the failure toast are
            // skipped in that case.
            if (xlistview != null) {
                xlistview.stopRefresh();
                Utils.showToast("加载失败");
            }
        }

    }

    public VisitorRequestBean getVisitorRequestBean() {
        return visitorRequestBean;
    }

    public void setVisitorRequestBean(VisitorRequestBean visitorRequestBean) {
        this.visitorRequestBean = visitorRequestBean;
    }

    /**
     * Dismisses the filter popup only when it exists and is showing. It does nothing before
     * onLayoutAfter.
     */
    public void closwindow() {

        if (titleLin != null && titleLin.getPopupWindow() != null && titleLin.getPopupWindow().isShowing()) {
            titleLin.dismissPopWindow(titleLin.getPopupWindow());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only the string "visitorupdatefinish" triggers a reload from page 1. Other strings are
        // ignored.
        if (event.equals("visitorupdatefinish")) {

            onRefresh(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration outlives the view, so a bus event after onDestroyView still sends a
        // request.
        EventBusUtil.unregister(this);
    }

}
