/*
 * Shows a paged, filterable list of distributors inside DistributionManagementListActivity.
 * onLayoutAfter builds the header filters, the count bar and the shared RequestDistributionBean,
 * then loads page 1. onRefresh and onLoadMore send that bean through businessDao, and
 * OnMessageResponse merges each page into bean, whose list the adapter renders. Header filter
 * clicks and a RefreshAdapterEvent from the detail screen restart at page 1. setKuagongsi sends a
 * copy of the current query on a second DAO and marks its reply with kuagongsiResponse, so
 * OnMessageResponse can tell the two apart.
 */
package com.cyleto.erp.activity.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.DistributorDetailActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributionBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestUserBean;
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

/**
 * Distributor list screen. OnMessageResponse serves two kinds of response: the paged list, and a
 * one-shot request sent by setKuagongsi through its own BusinessDao while its flag is set.
 */
public class DataDistributionFragment extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {


    @BindView(R.id.flNum)
    FrameLayout flNum;
    @BindView(R.id.titleLinear)
    LinearLayout titleLinear;
    @BindView(R.id.xlistview)
    XListView xlistview;
    @BindView(R.id.llListContent)
    LinearLayout llListContent;
    @BindView(R.id.mask_layer)
    View maskLayer;
    private TitleLiner titleLin;
    /**
     * Each entry is a header caption and, after the colon, a key handed to TitleLiner; the order
     * fixes the positions titleClick maps to status (0), approval status (1) and days without
     * follow-up (any other position).
     */
    private String[] title = {"分销状态:sys_distributor_status", "审批状态:sys_distributor_approval_status", "未维护天数:null"};

    /**
     * Query state shared by refresh and load-more; it is null until onLayoutAfter runs, so
     * onRefresh and onLoadMore do nothing before then.
     */
    private RequestDistributionBean requestDistributionBean;
    private BusinessDao businessDao;
    private CommonAdapter adapter;
    private DistributionManagementListActivity distributionManagementListActivity;
    private ListNumHolder numHolder;
    /**
     * True while headview is attached as a list header; it keeps addHeaderView and
     * removeHeaderView paired so neither runs twice.
     */
    private boolean isheadview;
    private View headview;
    /**
     * Accumulated result whose list backs the adapter; a page 1 response replaces its list
     * contents and later pages append to it.
     */
    private DistributionBean bean;
    private boolean kuagongsi = false;
    /**
     * True only while the setKuagongsi DAO's callback runs, so a list response arriving on
     * businessDao while kuagongsi is set still takes the list branch.
     */
    private boolean kuagongsiResponse = false;
    /**
     * isMore of the latest list response; convert shows the bottom view on the last row unless it
     * is 1.
     */
    private int isMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so refresh events can arrive after the views
        // are unbound; OnMessageResponse then drops the response at its xlistview check.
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
        // The cast makes DistributionManagementListActivity the required host; attaching to any
        // other activity throws ClassCastException.
        distributionManagementListActivity = (DistributionManagementListActivity) activity;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        titleLin = new TitleLiner(title).setView(maskLayer);
        titleLin.setView(_activity, titleLinear);

        numHolder = new ListNumHolder(_activity, flNum);
        numHolder.setNumTip("共 %s 个分销商");
        numHolder.setSize(0);
        // The DAO reports to this fragment, so every list response arrives in OnMessageResponse.
        businessDao = new BusinessDao(getActivity());
        businessDao.addResponseListener(this);
        requestDistributionBean = new RequestDistributionBean();
        // Page numbers and sizes are kept as strings; setKuagongsi parses and multiplies them.
        requestDistributionBean.setPageNo("1");
        requestDistributionBean.setPageSize("10");
        distributionManagementListActivity.setDataRightSearch(requestDistributionBean);

        titleLin.setTitleLinerInterface(new TitleLiner.TitleLinerInterface() {
            @Override
            public void titleClick(int postion, Label label) {
                //分销状态，审批状态，未维护天数
                if (postion == 0) {
                    requestDistributionBean.setStatus(label.value);

                } else if (postion == 1) {
                    requestDistributionBean.setApprovalStatus(label.value);

                } else {
                    requestDistributionBean.setNoFollowDay(label.value);
                }
                // Changing a header filter restarts from page 1, then the activity is given the
                // updated query.
                onRefresh(0);
                if (distributionManagementListActivity != null) {
                    distributionManagementListActivity.setDataRightSearch(requestDistributionBean);
                }


            }
        });

        xlistview.setRefreshTime();
        xlistview.setXListViewListener(this, 0);
        xlistview.setPullRefreshEnable(true);
        // Load-more stays off until a response reports isMore other than 0.
        xlistview.setPullLoadEnable(false);

        onRefresh(0);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.datadistributionfragment;
    }

    @Override
    public View getScrollableView() {
        return xlistview;
    }


    @Override
    public void onRefresh(int id) {

        if (requestDistributionBean != null) {
            // Refresh always restarts at page 1, which OnMessageResponse reads as "replace" rather
            // than "append".
            requestDistributionBean.setPageNo("1");
            //判断用户是否有权限,如果有权限则传入1，无则传入0
            if(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")){
                requestDistributionBean.setIsContainsChildOrg(1);
            }else{
                requestDistributionBean.setIsContainsChildOrg(0);
            }
            // The permission is checked again on each request, so a change in permission applies
            // to the next refresh.
            businessDao.datadistributionList(requestDistributionBean);
        }

    }

    @Override
    public void onLoadMore(int id) {
        if (requestDistributionBean != null) {
            // Any pageNo other than "1" makes OnMessageResponse append the response to bean's
            // list.
            requestDistributionBean.loadmore();
            //判断用户是否有权限,如果有权限则传入1，无则传入0
            if(UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")){
                requestDistributionBean.setIsContainsChildOrg(1);
            }else{
                requestDistributionBean.setIsContainsChildOrg(0);
            }
            businessDao.datadistributionList(requestDistributionBean);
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

        // While the flag is set, the response to the setKuagongsi request is taken as its result.
        // It opens BrandDistributionGiveActivity instead of updating the list, and the flag is
        // cleared after one response.
        if (kuagongsi && kuagongsiResponse) {
            DistributionBean distributionBean = GsonUtil.toBean(jo.toString(), DistributionBean.class);
            Intent intent = new Intent(getActivity(), BrandDistributionGiveActivity.class);
            intent.putExtra("data", distributionBean);
            startActivity(intent);
            kuagongsi = false;
        } else {
            // Views are null once unbound; a late response is then dropped without touching bean.
            if (xlistview == null) {
                return;
            }
            xlistview.setRefreshTime();
            xlistview.stopRefresh();
            DistributionBean distributionBean = GsonUtil.toBean(jo.toString(), DistributionBean.class);
            // On page 1 the list is cleared and refilled in place rather than bean being replaced,
            // so the list object given to the adapter at creation stays the one that changes and
            // notifyDataSetChanged sees the new rows.
            if (requestDistributionBean.getPageNo().equals("1")) {
                if (bean == null) {
                    bean = distributionBean;
                } else {
                    bean.getData().getList().clear();
                    bean.getData().getList().addAll(distributionBean.getData().getList());
                }
            } else {
                // Appends the page's rows; this relies on a page 1 response having set bean first.
                bean.getData().getList().addAll(distributionBean.getData().getList());

            }

            isMore = distributionBean.getPaginated().getIsMore();
            // isMore 0 turns load-more off; any other value turns it on.
            if (distributionBean.getPaginated().getIsMore() == 0) {
                xlistview.setPullLoadEnable(false);
            } else {
                xlistview.setPullLoadEnable(true);
            }


            // The empty-state view is inflated once and reused; its height is set to the
            // activity's height field.
            if (headview == null) {
                headview = LayoutInflater.from(distributionManagementListActivity).inflate(R.layout.listview_nodata, null);
                LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = distributionManagementListActivity.height;
                linearLayout.setLayoutParams(layoutParams);
            }

            // Tests the merged list rather than this response: an empty list shows headview as a
            // header, and a non-empty one removes it.
            if (bean.getData().getList().size() == 0) {
                // 添加headview
                if (!isheadview) {

                    xlistview.addHeaderView(headview);
                    isheadview = true;
                }

            } else {
                // 删除headview
                if (isheadview) {

                    xlistview.removeHeaderView(headview);
                    isheadview = false;
                }

            }

            // The count bar receives the latest response, not the merged bean.
            numHolder.setSize(distributionBean);

            // The adapter is built on the first response and reused afterwards; later responses
            // only notify it.
            if (adapter == null) {


                adapter = new CommonAdapter<DistributionBean.DataBean.ListBean>(getActivity(), bean.getData().getList(), R.layout.distribution_list_item) {
                    @Override
                    public void convert(ViewHolder holder, final DistributionBean.DataBean.ListBean listBean, int position) {

                        // The bottom view shows on the last row only when isMore is not 1, for
                        // example at position 22 of a 23-row list with isMore 0.
                        if (position == bean.getData().getList().size() - 1 && isMore != 1) {
                            holder.setVisibility(R.id.bottom, View.VISIBLE);
                        } else {
                            holder.setVisibility(R.id.bottom, View.GONE);
                        }
                        holder.setText(R.id.housename, listBean.getDistributorName());

                        // The label's colour depends on its exact text; any other label leaves the
                        // colour unchanged.
                        if (listBean.getApprovalStatusLabel().equals("已通过")) {
                            holder.setTextColor(R.id.type, 0xffc78f20);
                        }
                        if (listBean.getApprovalStatusLabel().equals("待审核")) {
                            holder.setTextColor(R.id.type, 0xff253747);
                        }
                        if (listBean.getApprovalStatusLabel().equals("待提交")) {
                            holder.setTextColor(R.id.type, 0xfffd5b29);
                        }
                        holder.setVisibility(R.id.guishuren, View.VISIBLE);
                        holder.setText(R.id.update, listBean.getFollowDate());
                        holder.setText(R.id.type, listBean.getApprovalStatusLabel());
                        holder.setText(R.id.buy, listBean.getAscriptionArea());
                        holder.setText(R.id.sale, listBean.getSignStatusLabel());
                        holder.setText(R.id.business, listBean.getRatepayingTypeLabel());
                        holder.setText(R.id.deal, listBean.getDistributorOwnerName());
                        holder.setText(R.id.salex, "(" + listBean.getStatusLabel() + ")");
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen for the tapped row with isFromMy false
                                // and fromData true.
                                UIHelper.showDistributorDetail(_activity, new ViewDistributorDetailBundleBean().setItemId(listBean.getId())
                                        .setApprovalStatus(listBean.getApprovalStatus())
                                        .setSource(listBean.getSource())
                                        .setDistributorOwner(listBean.getDistributorOwner())
                                        .setCompanyId(listBean.getCompany()).setIsFromMy(false).setFromData(true));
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
     * Hides the count bar above the list; ShowHead restores it.
     */
    public void HideHead() {
        flNum.setVisibility(View.GONE);
    }

    public void ShowHead() {

        flNum.setVisibility(View.VISIBLE);
    }


    /**
     * titleLin exists only after onLayoutAfter, so this and close need the layout to be built
     * first.
     */
    public PopupWindow getPopWidow() {
        return titleLin.getPopupWindow();
    }

    public void close() {
        titleLin.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        // Only events tagged with DistributorDetailActivity's simple name trigger a refresh; other
        // tags are ignored.
        if (DistributorDetailActivity.class.getSimpleName().equals(event.getTag())) {
            onRefresh(0);
        }
    }

    public DistributionBean getBean() {
        return bean;
    }

    public void setBean(DistributionBean bean) {
        this.bean = bean;
    }

    public boolean isKuagongsi() {
        return kuagongsi;
    }

    public void setKuagongsi(boolean kuagongsi) {
        // The flag stays set until this request's response reaches OnMessageResponse.
        this.kuagongsi = kuagongsi;
        RequestDistributionBean requestDistributionBean = new RequestDistributionBean();
        requestDistributionBean.setPageNo("1");
        // One page 1 request is sized to cover every row loaded so far: pageNo "3" with pageSize
        // "10" gives pageSize "30". Parsing throws NumberFormatException if either string is not
        // an integer.
        int pageSize = (Integer.valueOf(this.requestDistributionBean.getPageNo()) * Integer.valueOf(this.requestDistributionBean.getPageSize()));
        requestDistributionBean.setPageSize(String.valueOf(pageSize));

        // Unlike onRefresh, child organisations are excluded whatever the permission.
        requestDistributionBean.setIsContainsChildOrg(0);

        // Each filter is copied field by field into a new bean, so the live query used by refresh
        // and load-more is left unchanged.
        requestDistributionBean.setApprovalStatus(this.requestDistributionBean.getApprovalStatus());
        requestDistributionBean.setAscriptionArea(this.requestDistributionBean.getAscriptionArea());
        requestDistributionBean.setSourceCompany(this.requestDistributionBean.getSourceCompany());
        requestDistributionBean.setRatepayingType(this.requestDistributionBean.getRatepayingType());
        requestDistributionBean.setSource(this.requestDistributionBean.getSource());
        requestDistributionBean.setSignStatus(this.requestDistributionBean.getSignStatus());
        requestDistributionBean.setStatus(this.requestDistributionBean.getStatus());
        requestDistributionBean.setNoFollowDay(this.requestDistributionBean.getNoFollowDay());
        requestDistributionBean.setId(this.requestDistributionBean.getId());
        requestDistributionBean.setDistributorOwnerName(this.requestDistributionBean.getDistributorOwnerName());
        // A new user object is filled from the current query's user, which therefore must be
        // non-null.
        RequestUserBean requestUserBean = new RequestUserBean();
        requestDistributionBean.setUser(requestUserBean);
        requestDistributionBean.getUser().setId(this.requestDistributionBean.getUser().getId());
        requestDistributionBean.getUser().setDeptEmpChk(this.requestDistributionBean.getUser().getDeptEmpChk());
        requestDistributionBean.getUser().setName(this.requestDistributionBean.getUser().getName());
        requestDistributionBean.getUser().setOffice(this.requestDistributionBean.getUser().getOffice());
        // A separate DAO keeps this reply off businessDao, whose listener is the fragment itself.
        BusinessDao kuagongsiDao = new BusinessDao(getActivity());
        kuagongsiDao.addResponseListener(new BusinessResponse() {
            @Override
            public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
                // kuagongsiResponse is true only for the delegated call and is reset in finally
                // even if that call throws, so only this DAO's reply can take the one-shot branch.
                kuagongsiResponse = true;
                try {
                    DataDistributionFragment.this.OnMessageResponse(url, jo);
                } finally {
                    kuagongsiResponse = false;
                }
            }
        });
        kuagongsiDao.datadistributionList(requestDistributionBean);

    }
}
