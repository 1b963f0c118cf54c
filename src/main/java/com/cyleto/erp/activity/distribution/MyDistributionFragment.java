/*
 * Shows the user's own distributors in a paged pull-to-refresh list inside the distribution
 * management screen. onLayoutAfter builds the filter title bar, the count header and a
 * RequestDistributionBean for page 1 of size 10, hands that request to the host activity, then
 * starts the first load. Each refresh, load-more, filter tap or matching RefreshAdapterEvent sends
 * the same request through BusinessDao. OnMessageResponse merges the reply into the cached bean's
 * list, toggles load-more, the empty-state header and the count, and creates or notifies the
 * adapter. The fragment registers on EventBus in onCreate and unregisters in onDestroy.
 */
package com.cyleto.erp.activity.distribution;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.Unbinder;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.AddDistributorFollowActivity;
import com.cyleto.erp.activity.DistributorDetailActivity;
import com.cyleto.erp.activity.NewAddDistributorActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributionBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDistributionFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
    Unbinder unbinder;
    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.xlistview)
    XListView xlistview;
    @BindView(R.id.mask_layer)
    View maskLayer;
    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    /**
     * Tracks whether headview is currently attached to xlistview, so the empty-state header is
     * added or removed at most once per change between empty and non-empty.
     */
    private boolean isheadview;
    /**
     * Each entry is handed to TitleLiner; its index is the position that titleClick maps to
     * status, approval status or no-follow days, so reordering the array changes which request
     * field a tab sets.
     */
    private String title[] = new String[]{"分销状态:sys_distributor_status", "审批状态:sys_distributor_approval_status", "未维护天数:null"};
    private TitleLiner titleLin;
    private View headview;
    private BusinessDao businessDao;
    private CommonAdapter adapter;
    private RequestDistributionBean requestDistributionBean;
    private DistributionBean bean;
    private ListNumHolder numHolder;
    /**
     * Latest isMore from the reply's pagination; the adapter reads it to decide whether the final
     * row shows its bottom view.
     */
    private int isMore;

    private DistributionManagementListActivity distributionManagementListActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must be hosted by DistributionManagementListActivity; any other host fails
        // this cast with ClassCastException.
        distributionManagementListActivity = (DistributionManagementListActivity) activity;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // TitleLiner is built from the title array and given the mask layer and the title
        // container; its click callback below writes into the request.
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setView(_activity, titleLinear);
        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 个分销商");
        numHolder.setSize(0);
        businessDao = new BusinessDao(getActivity());
        businessDao.addResponseListener(this);

        // The request is created only here, so onRefresh and onLoadMore do nothing until this
        // method has run, since both check it for null.
        requestDistributionBean = new RequestDistributionBean();
        requestDistributionBean.setPageNo("1");
        requestDistributionBean.setPageSize("10");
        // The activity receives this same instance now and again after every filter tap.
        distributionManagementListActivity.setRightSearch(requestDistributionBean);

        titleLin.setTitleLinerInterface(new TitleLiner.TitleLinerInterface() {
            @Override
            public void titleClick(int postion, Label label) {
                // Position 0 sets status, 1 sets approval status, and any other position sets
                // no-follow days from the tapped label's value.
                if (postion == 0) {
                    requestDistributionBean.setStatus(label.value);
                } else if (postion == 1) {
                    requestDistributionBean.setApprovalStatus(label.value);
                } else {
                    requestDistributionBean.setNoFollowDay(label.value);
                }
                // onRefresh resets pageNo to "1" before requesting, so a filter change always
                // reloads from the first page.
                onRefresh(0);

                if (distributionManagementListActivity != null) {
                    distributionManagementListActivity.setRightSearch(requestDistributionBean);
                }
            }
        });

        xlistview.setRefreshTime();
        xlistview.setXListViewListener(this, 0);
        xlistview.setPullRefreshEnable(true);
        // Load-more stays off until a reply reports isMore other than 0.
        xlistview.setPullLoadEnable(false);

        onRefresh(0);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.mydistributionfragment;
    }

    @Override
    public View getScrollableView() {
        return xlistview;
    }

    @Override
    public void onRefresh(int id) {

        // Null until onLayoutAfter runs, so pulls or events that arrive earlier are ignored.
        if (requestDistributionBean != null) {
            requestDistributionBean.setPageNo("1");
            businessDao.mydistributionList(requestDistributionBean);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (requestDistributionBean != null) {
            // After loadmore, a pageNo other than "1" makes OnMessageResponse append the reply to
            // the cached list instead of replacing it.
            requestDistributionBean.loadmore();
            businessDao.mydistributionList(requestDistributionBean);
        }
    }

    public RequestDistributionBean getRequestDistributionBean() {
        return requestDistributionBean;
    }

    public void setRequestDistributionBean(RequestDistributionBean requestDistributionBean) {
        this.requestDistributionBean = requestDistributionBean;
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // A reply that arrives once the views are unbound (xlistview null) is dropped entirely.
        if (xlistview != null) {
            xlistview.setRefreshTime();
            xlistview.stopRefresh();

            DistributionBean distributionBean = GsonUtil.toBean(jo.toString(), DistributionBean.class);

            // On page 1 the first reply becomes the cache, and later page-1 replies clear and
            // refill that same list, so the adapter keeps the list it was built with. Any other
            // page appends, which needs a page-1 reply to have set bean first.
            if (requestDistributionBean.getPageNo().equals("1")) {
                if (bean == null) {
                    bean = distributionBean;
                } else {
                    bean.getData().getList().clear();
                    bean.getData().getList().addAll(distributionBean.getData().getList());
                }
            } else {
                bean.getData().getList().addAll(distributionBean.getData().getList());
            }

            // isMore 0 disables load-more and any other value enables it. Example: a reply with
            // isMore 1 lets the user pull up, which calls onLoadMore.
            isMore = distributionBean.getPaginated().getIsMore();
            if (distributionBean.getPaginated().getIsMore() == 0) {
                xlistview.setPullLoadEnable(false);
            } else {
                xlistview.setPullLoadEnable(true);
            }

            //nodata
            if (headview == null) {
                // The empty-state view is inflated once and reused; its inner container's height
                // is set from the activity's height field.
                headview = LayoutInflater.from(distributionManagementListActivity).inflate(R.layout.listview_nodata, null);
                LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = distributionManagementListActivity.height;
                linearLayout.setLayoutParams(layoutParams);
            }

            // The header is added only when the cached list is empty and not already shown, and
            // removed once rows exist, so repeated replies never add it twice.
            if (bean.getData().getList().size() == 0) {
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
            //数量
            numHolder.setSize(distributionBean);

            // The adapter is built once over the cached list; later replies change that list in
            // place and only notify.
            if (adapter == null) {
                adapter = new CommonAdapter<DistributionBean.DataBean.ListBean>(getActivity(), bean.getData().getList(), R.layout.distribution_list_item) {

                    @Override
                    public void convert(ViewHolder holder, DistributionBean.DataBean.ListBean listBean, int position) {
                        // Only the last row shows its bottom view, and only when isMore is not 1.
                        // Example: 10 rows with isMore 0 make position 9 show it.
                        if (position == bean.getData().getList().size() - 1 && isMore != 1) {
                            holder.setVisibility(R.id.bottom, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.bottom, View.GONE);
                        }
                        holder.setText(R.id.housename, listBean.getDistributorName());
                        // Text colour is set for three specific approval labels; the label text
                        // itself is written to the same type view further down.
                        if (listBean.getApprovalStatusLabel().equals("已通过")) {
                            holder.setTextColor(R.id.type, 0xFFC78F20);
                        }
                        if (listBean.getApprovalStatusLabel().equals("待审核")) {
                            holder.setTextColor(R.id.type, 0XFF253747);
                        }
                        if (listBean.getApprovalStatusLabel().equals("待提交")) {
                            holder.setTextColor(R.id.type, 0XFFFD5B29);
                        }
                        holder.setText(R.id.update, listBean.getFollowDate());
                        holder.setText(R.id.type, listBean.getApprovalStatusLabel());
                        holder.setText(R.id.buy, listBean.getAscriptionArea());
                        holder.setText(R.id.sale, listBean.getSignStatusLabel());
                        holder.setText(R.id.business, listBean.getRatepayingTypeLabel());

                        holder.setText(R.id.deal, listBean.getDistributorOwnerName());
                        // Status codes "2", "4" and "3" each pick a colour for the salex view,
                        // which then shows the status label in parentheses.
                        if (listBean.getStatus().equals("2")) {
                            holder.setTextColor(R.id.salex, 0XFFC78F20);
                        }
                        if (listBean.getStatus().equals("4")) {
                            holder.setTextColor(R.id.salex, 0XFF899097);
                        }
                        if (listBean.getStatus().equals("3")) {
                            holder.setTextColor(R.id.salex, Color.RED);
                        }
                        holder.setText(R.id.salex, "(" + listBean.getStatusLabel() + ")");

                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a row opens the distributor detail with that row's id,
                                // approval status, source, owner and company, marked as coming
                                // from this list.
                                UIHelper.showDistributorDetail(_activity, new ViewDistributorDetailBundleBean()
                                        .setItemId(listBean.getId())
                                        .setApprovalStatus(listBean.getApprovalStatus())
                                        .setSource(listBean.getSource())
                                        .setDistributorOwner(listBean.getDistributorOwner())
                                        .setCompanyId(listBean.getCompany())
                                        .setIsFromMy(true)
                                        .setFromData(false)
                                );
                            }
                        });
                    }
                };
                xlistview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * HideHead and ShowHead change only the visibility of the count header flNum.
     */
    public void HideHead() {
        flNum.setVisibility(View.GONE);
    }

    public void ShowHead() {
        flNum.setVisibility(View.VISIBLE);
    }

    public PopupWindow getPopWidow() {
        return titleLin.getPopupWindow();
    }

    public void close() {
        titleLin.close();
    }

    /**
     * Runs on the main thread; only events tagged with the simple class name of the detail,
     * follow-up or new-distributor screens reload page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {

        if (DistributorDetailActivity.class.getSimpleName().equals(event.getTag())
                || AddDistributorFollowActivity.class.getSimpleName().equals(event.getTag())
                || NewAddDistributorActivity.class.getSimpleName().equals(event.getTag())) {
            onRefresh(0);
        }

    }

}
