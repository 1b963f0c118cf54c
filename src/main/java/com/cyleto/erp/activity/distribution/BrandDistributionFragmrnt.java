/*
 * Lists brand distributors page by page in an XListView and lets the user filter them through
 * TitleLiner drop-downs. Filter clicks, pull-to-refresh and load-more all modify one shared
 * RequestDistributionBean and send it through BusinessDao; filter clicks and onLayoutAfter also
 * pass it to the host activity via setBrandRightSearch. OnMessageResponse parses the JSON,
 * replaces or extends the list held in bean, sets load-more from the paginated flag and shows an
 * empty-state header when needed. onLayoutAfter must run first, since it creates the request, DAO
 * and TitleLiner; before then, onRefresh and onLoadMore do nothing.
 */
package com.cyleto.erp.activity.distribution;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.DistributionBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.fragment.HeaderScrollFragment;
import com.cyleto.erp.holder.ListNumHolder;
import com.cyleto.erp.view.TitleLiner;
import com.cyleto.erp.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandDistributionFragmrnt extends HeaderScrollFragment implements BusinessResponse, XListView.IXListViewListener {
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
     * The host activity, set in onAttach, supplies the empty-view height and receives the current
     * request for its right-side search.
     */
    private DistributionManagementListActivity distributionManagementListActivity;
    private TitleLiner titleLin;
    /**
     * The order here matches titleClick's position: 0 sets the status filter, 1 sets the approval
     * status, and any other position sets the days without follow-up.
     */
    private String[] title = {"分销状态:sys_distributor_status", "审批状态:sys_distributor_approval_status", "未维护天数:null"};
    private ListNumHolder numHolder;
    private BusinessDao businessDao;
    private RequestDistributionBean requestDistributionBean;
    private View headview;
    /**
     * Records whether headview is attached, so it is never added twice or removed when absent.
     */
    private boolean isheadview;
    /**
     * Holds the merged response whose list the adapter shows; it stays null until the first
     * response arrives.
     */
    private DistributionBean bean;
    /**
     * Stores the latest response's isMore flag, which convert reads to place the bottom marker.
     */
    private int isMore;
    private CommonAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DistributionManagementListActivity, or this cast throws
        // ClassCastException.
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
        businessDao = new BusinessDao(getActivity());
        businessDao.addResponseListener(this);
        requestDistributionBean = new RequestDistributionBean();
        // The request starts at page 1 with 10 rows per page before onRefresh sends it below.
        requestDistributionBean.setPageNo("1");
        requestDistributionBean.setPageSize("10");
        distributionManagementListActivity.setBrandRightSearch(requestDistributionBean);
        titleLin.setTitleLinerInterface(new TitleLiner.TitleLinerInterface() {
            @Override
            public void titleClick(int postion, Label label) {
                if (postion == 0) {
                    requestDistributionBean.setStatus(label.value);
                } else if (postion == 1) {
                    requestDistributionBean.setApprovalStatus(label.value);
                } else {
                    requestDistributionBean.setNoFollowDay(label.value);
                }
                // Each filter change restarts from page 1, so the old filter's rows are replaced
                // rather than appended to.
                onRefresh(0);
                 if(distributionManagementListActivity!=null)
                {
                    distributionManagementListActivity.setBrandRightSearch(requestDistributionBean);
                }

            }
        });

        xlistview.setRefreshTime();
        xlistview.setXListViewListener(this, 0);
        xlistview.setPullRefreshEnable(true);
        // Pull-up loading stays off until a response reports more pages.
        xlistview.setPullLoadEnable(false);
        onRefresh(0);

    }

    @Override
    protected int onLayoutId() {
        return R.layout.brand_distrtbutionfragment;
    }

    @Override
    public View getScrollableView() {
        return xlistview;
    }

    @Override
    public void onRefresh(int id) {
        // The request is null before onLayoutAfter, and in that case nothing is sent.
        if (requestDistributionBean != null) {
            requestDistributionBean.setPageNo("1");
            // Child organisations are included only for users who hold the mobile:orgChild:query
            // permission.
            if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                requestDistributionBean.setIsContainsChildOrg(1);
            } else {
                requestDistributionBean.setIsContainsChildOrg(0);
            }
            businessDao.brandistributionList(requestDistributionBean);
        }
    }

    @Override
    public void onLoadMore(int id) {
        if (requestDistributionBean != null) {
            // loadmore() updates the shared request's paging, and OnMessageResponse appends
            // whenever the page number is not "1".
            requestDistributionBean.loadmore();
            if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
                requestDistributionBean.setIsContainsChildOrg(1);
            } else {
                requestDistributionBean.setIsContainsChildOrg(0);
            }
            businessDao.brandistributionList(requestDistributionBean);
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
        xlistview.setRefreshTime();
        xlistview.stopRefresh();
        final DistributionBean distributionBean = GsonUtil.toBean(jo.toString(), DistributionBean.class);

        // On page 1, the first response becomes bean, and later ones clear and refill its existing
        // list in place. The adapter was built on that same list object, so replacing bean would
        // leave the adapter showing old rows.
        if (requestDistributionBean.getPageNo().equals("1")) {
            if (bean == null) {
                bean = distributionBean;
            } else {
                bean.getData().getList().clear();
                bean.getData().getList().addAll(distributionBean.getData().getList());
            }
        } else {
            // Other pages append: for example, a second page of 10 after the first gives 20 rows.
            bean.getData().getList().addAll(distributionBean.getData().getList());
        }

        isMore = distributionBean.getPaginated().getIsMore();
        // An isMore of 0 turns pull-up loading off, and any other value turns it on.
        if (distributionBean.getPaginated().getIsMore() == 0) {
            xlistview.setPullLoadEnable(false);
        } else {
            xlistview.setPullLoadEnable(true);
        }

        // The empty-state view is inflated once, and its inner block is set to the activity's
        // height value.
        if (headview == null) {
            headview = LayoutInflater.from(distributionManagementListActivity).inflate(R.layout.listview_nodata, null);
            LinearLayout linearLayout = (LinearLayout) headview.findViewById(R.id.height);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            layoutParams.height = distributionManagementListActivity.height;
            linearLayout.setLayoutParams(layoutParams);
        }

        // The empty view is attached as a list header only while the merged list has no rows.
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

        // Receives the latest response rather than the merged bean.
        numHolder.setSize(distributionBean);

        // The adapter is created on the first response and only notified afterwards, because it
        // reads bean's list directly.
        if (adapter == null) {
            adapter = new CommonAdapter<DistributionBean.DataBean.ListBean>(getActivity(), bean.getData().getList(), R.layout.distribution_list_item) {
                @Override
                public void convert(ViewHolder holder, final DistributionBean.DataBean.ListBean datalist, int position) {

                    // With 10 rows and isMore not equal to 1, only position 9 shows the bottom
                    // view.
                    if (position == bean.getData().getList().size() - 1 && isMore != 1) {
                        holder.setVisibility(R.id.bottom, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.bottom, View.GONE);

                    }

                    holder.setText(R.id.housename, datalist.getDistributorName());

                    // Three approval labels each set their own text colour; any other label leaves
                    // the colour unchanged.
                    if (datalist.getApprovalStatusLabel().equals("已通过")) {
                        holder.setTextColor(R.id.type, 0xffC78F20);
                    }
                    if (datalist.getApprovalStatusLabel().equals("待审核")) {
                        holder.setTextColor(R.id.type, 0xff253747);
                    }

                    if (datalist.getApprovalStatusLabel().equals("待提交")) {
                        holder.setTextColor(R.id.type, 0xffFD5B29);
                    }
                    holder.setVisibility(R.id.guishuren, View.VISIBLE);
                    holder.setText(R.id.update, datalist.getFollowDate());
                    holder.setText(R.id.type, datalist.getApprovalStatusLabel());
                    holder.setText(R.id.buy, datalist.getAscriptionArea());
                    holder.setText(R.id.sale, datalist.getSignStatusLabel());
                    holder.setText(R.id.business, datalist.getRatepayingTypeLabel());
                    holder.setText(R.id.deal, datalist.getDistributorOwnerName());
                    holder.setText(R.id.salex, "(" + datalist.getStatusLabel() + ")");
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the distributor detail with this row's id, approval status,
                            // source, owner and company, with both setIsFromMy and setFromData set
                            // to false.
                            UIHelper.showDistributorDetail(_activity, new ViewDistributorDetailBundleBean().setItemId(datalist.getId())
                                    .setApprovalStatus(datalist.getApprovalStatus())
                                    .setSource(datalist.getSource())
                                    .setDistributorOwner(datalist.getDistributorOwner())
                                    .setCompanyId(datalist.getCompany())
                                    .setIsFromMy(false)
                                    .setFromData(false));

                        }
                    });
                }
            };
            xlistview.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * HideHead and ShowHead toggle the count bar above the list.
     */
    public void HideHead() {
        flNum.setVisibility(View.GONE);
    }

    public void ShowHead() {
        flNum.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the TitleLiner created in onLayoutAfter, so calling this or close earlier throws
     * NullPointerException.
     */
    public PopupWindow getPopWidow() {
        return titleLin.getPopupWindow();
    }

    public void close() {
        titleLin.close();
    }

    public DistributionBean getBean() {
        return bean;
    }
}
