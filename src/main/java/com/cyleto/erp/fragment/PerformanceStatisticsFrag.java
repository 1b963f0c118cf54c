/*
 * Shows one performance-statistics tab, a summary header above a ranked list, by queuing a summary
 * request and a list request on a request chain and starting them together. The endpoint pair
 * depends on activityType, and a single shared request bean carries the date type from fragType,
 * the page number and an optional child-company flag. The activity and frag types and bindView
 * must be set before layout or first visibility, because onLayoutAfter and requestData read them.
 * Replies come back through the chain callbacks, which route by URL to the header holder or to the
 * list adapter; page "1" replaces the list and later pages append.
 */
package com.cyleto.erp.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.BaseListBean;
import com.cyleto.erp.bean.PerformanceStatisticsOtherData;
import com.cyleto.erp.bean.RequestPerformanceStatisticsBean;
import com.cyleto.erp.bean.ResultPerformanceStatisticsHeaderBean;
import com.cyleto.erp.bean.ResultPerformanceStatisticsListBean;
import com.cyleto.erp.bean.ResultPerformanceStatisticsShListBean;
import com.cyleto.erp.holder.PerformanceStatisticsHeaderHolder;
import com.cyleto.erp.holder.PerformanceStatisticsSearchHolder;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.PerformanceStatisticsWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PerformanceStatisticsFrag extends BaseFragment implements RequestChainUtil.ApiChainCallBack{

    /**
     * Each value is written into the request bean as the date-type string, so mon is sent as "2";
     * source retention keeps the annotation out of the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)

    public @interface Type {
        /** 本日 */
        int today = 1;
        /** 本月 */
        int mon = 2;
        /** 本年 */
        int year = 3;
        /** 累计 */
        int all = 4;
    }

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private PerformanceStatisticsHeaderHolder headerHolder;
    /**
     * Holds a search holder passed to bind before headerHolder exists, so onLayoutAfter can hand
     * it over.
     */
    private PerformanceStatisticsSearchHolder searchHolder;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Last parsed list reply. It stays null until the first list reply arrives, which makes the
     * fragment load on becoming visible and makes onLoadMore do nothing.
     */
    private BaseListBean listBean;
    /**
     * Shared with the adapter through its other data and exposed by getRequestBean. Its current
     * page number is also read when a reply arrives.
     */
    private RequestPerformanceStatisticsBean requestBean;
    private DrawerLayout drawer;
    private HeaderAndFooterWrapper<Object> wrapper;
    private RequestChainUtil chainUtil;
    private int activityType; //0  联营绩效统计; 1 分销绩效统计  2 售后绩效统计
    private int fragType; //见 Type：1 日、2 月、3 年、4 累计
    /**
     * When true, the next time the fragment becomes visible it reloads page 1; requestData clears
     * it.
     */
    private boolean isRefresh;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout so onLayoutAfter can pass the same instance to the adapter.
        requestBean = RequestPerformanceStatisticsBean.create();
        if (UserPermissionUtils.getInstance().checkPermission("mobile:orgChild:query")) {
            // Asks the server to include child companies only when the user holds that permission.
            requestBean.setIsShowChildCompany("1");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_performance_statistics;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // Starts with no rows; each row is bound by PerformanceStatisticsWrapper.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, null, PerformanceStatisticsWrapper.class);
        PerformanceStatisticsOtherData otherData = new PerformanceStatisticsOtherData();
        otherData.setActivityType(activityType);
        otherData.setRequestBean(requestBean);
        adapter.setOtherData(otherData);

        wrapper = new HeaderAndFooterWrapper<>(adapter);
        headerHolder = new PerformanceStatisticsHeaderHolder(_activity);
        headerHolder.bindFrag(this);
        headerHolder.setActivityType(activityType);
        // searchHolder is still null if bind has not run yet; in that case bind forwards the
        // holder later.
        headerHolder.bindSearchHolder(searchHolder);
        wrapper.addHeaderView(headerHolder.getRoot());

        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        recyclerView.setAdapter(wrapper);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a list reply reports that more pages exist.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                if (listBean != null && listBean.hasMore()) {
                    // Next page is derived from the bean, so pageNo "3" becomes 3 through
                    // Func.toInt and requests "4".
                    requestData(String.valueOf(Func.toInt(requestBean.getPageNo()) + 1));
                }
            }
        });

        // Set here rather than per request, so setFragType must run before layout; fragType 3
        // gives date type "3".
        requestBean.setDateType(String.valueOf(fragType));
        chainUtil = new RequestChainUtil((SubBaseActivity) _activity);
        chainUtil.setApiChainCallBack(this);

        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String type) {

            }
        });

    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    public void bindView(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads only on the first visible moment or when a refresh has been flagged. Later tab
        // switches keep the rows already shown.
        if (isVisible && (listBean == null || isRefresh)) {
            requestData("1");
        }
    }

    public void bind(PerformanceStatisticsSearchHolder holder) {
        // After layout the holder goes straight to the header. Before layout it is kept for
        // onLayoutAfter.
        if (headerHolder != null) {
            headerHolder.bindSearchHolder(holder);
        } else {
            searchHolder = holder;
        }
    }

    public void requestData(String pageNo) {
        isRefresh = false;
        // drawer is dereferenced here, so bindView must have been called before any request.
        drawer.closeDrawer(Gravity.RIGHT);

        // Set before serialising so both queued requests carry the same page.
        requestBean.setPageNo(pageNo);

        // 2 selects the performanceRankingsNew endpoints, 1 salePerformanceNew, and any other
        // value, including 0, unionPerformanceNew.
        if (2 == activityType) {
            chainUtil.put("/m/ds/performanceRankingsNew/sumData", GsonUtil.toGsonString(requestBean));
            chainUtil.put("/m/ds/performanceRankingsNew/shPerRankingsList", GsonUtil.toGsonString(requestBean));
        } else if (1 == activityType) {
            chainUtil.put("/m/ds/salePerformanceNew/sumData", GsonUtil.toGsonString(requestBean));
            chainUtil.put("/m/ds/salePerformanceNew/salePerRankingsList", GsonUtil.toGsonString(requestBean));
        } else {
            chainUtil.put("/m/ds/unionPerformanceNew/sumData", GsonUtil.toGsonString(requestBean));
            chainUtil.put("/m/ds/unionPerformanceNew/unionPerRankingsList", GsonUtil.toGsonString(requestBean));
        }

        // The activity type string is passed as the chain's type tag.
        chainUtil.startMerge(String.valueOf(activityType));

    }

    public RequestPerformanceStatisticsBean getRequestBean() {
        return requestBean;
    }

    @Override
    public void onApiStartChain(String apiUrl, RequestChainUtil.RequestChainBean requestChainBean) {
    }

    @Override
    public boolean onApiSuccessChain(String apiUrl, String json, RequestChainUtil.RequestChainBean requestChainBean) {

        // If the view is already gone, the reply is ignored but still reported as handled.
        if (recyclerView != null) {
            if ("/m/ds/performanceRankingsNew/sumData".equals(apiUrl)
                    || "/m/ds/salePerformanceNew/sumData".equals(apiUrl)
                    || "/m/ds/unionPerformanceNew/sumData".equals(apiUrl)) {
                ResultPerformanceStatisticsHeaderBean headerBean = GsonUtil.toBean(json,
                        ResultPerformanceStatisticsHeaderBean.class);
                if (headerBean != null && headerBean.getData() != null) {
                    headerHolder.bindData(headerBean.getData());
                } else {
                    // A reply without data still reaches the header, as null, so old figures do
                    // not stay on screen.
                    headerHolder.bindData(null);
                }
            } else if ("/m/ds/performanceRankingsNew/shPerRankingsList".equals(apiUrl)) {
                ResultPerformanceStatisticsShListBean result = GsonUtil.toBean(json, ResultPerformanceStatisticsShListBean.class);
                // Stored even when parsing yields null, which stops further load-more and causes a
                // reload on the next visibility.
                listBean = result;
                if (result != null && result.getData() != null && result.getData().getList() != null
                        && result.getData().getList().size() != 0) {
                    recyclerView.setLoadingMoreEnable(result.hasMore());

                    // Decided by the bean's current page number. Page "1" replaces the rows and
                    // scrolls to the top, and any other page appends.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(result.getData().getList());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(result.getData().getList());
                    }
                } else {
                    // An empty first page clears the list. An empty later page keeps the rows
                    // already loaded and only stops paging.
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            } else if ("/m/ds/salePerformanceNew/salePerRankingsList".equals(apiUrl)
                    || "/m/ds/unionPerformanceNew/unionPerRankingsList".equals(apiUrl)) {
                // Same handling as the after-sale list, except that this result's data is the row
                // list itself.
                ResultPerformanceStatisticsListBean result = GsonUtil.toBean(json, ResultPerformanceStatisticsListBean.class);
                listBean = result;
                if (result != null && result.getData() != null && result.getData().size() != 0) {
                    recyclerView.setLoadingMoreEnable(result.hasMore());

                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.setDataAndRefresh(result.getData());
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        adapter.addData(result.getData());
                    }
                } else {
                    if ("1".equals(requestBean.getPageNo())) {
                        adapter.clearDataAndRefresh();
                    }
                    recyclerView.setLoadingMoreEnable(false);
                }
            }
        }

        return true;
    }

    @Override
    public boolean onApiFailureChain(String apiUrl, String code, String suggest, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {

        // Summary failures blank the header. Unlike the list branch, this does not check that the
        // view still exists.
        if ("/m/ds/performanceRankingsNew/sumData".equals(apiUrl)
                || "/m/ds/salePerformanceNew/sumData".equals(apiUrl)
                || "/m/ds/unionPerformanceNew/sumData".equals(apiUrl)) {
            headerHolder.bindData(null);
        } else if (recyclerView != null) {

            // Resets the list view's state after a failed page. The rows are cleared only for page
            // 1, and paging is disabled.
            recyclerView.reset();
            if ("1".equals(requestBean.getPageNo())) {
                adapter.clearDataAndRefresh();
            }
            recyclerView.setLoadingMoreEnable(false);
        }

        return false;
    }

    public int getFragType() {
        return fragType;
    }

}
