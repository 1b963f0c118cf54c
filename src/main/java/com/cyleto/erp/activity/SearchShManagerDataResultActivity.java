/*
 * Shows department statistics for a date range and a department selection as a tree list, and
 * loads the salesperson rows of a department when its node is tapped. Filter values arrive as
 * intent extras and fill three text views, whose watchers pass the current texts to requestData,
 * which checks them, stores them in requestBean and asks for department pages. Both kinds of
 * request go to the same dao endpoint, so onApiSuccess tells them apart by whether requestUserBean
 * is set. While it is set, department page requests wait in pendingPageNo and requestPendingPage
 * sends them once a salesperson reply or a cancel clears it. Department choices come back as a
 * SelectShManagerDeptEvent over EventBus, registered from onCreate to onDestroy.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.SearchShManagerDataResultAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.tree.Node;
import com.cyleto.erp.base.tree.OnTreeNodeClickListener;
import com.cyleto.erp.bean.RequestSearchShManagerDataResultBean;
import com.cyleto.erp.bean.SearchShManagerDataResultBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.SelectShManagerDeptEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class SearchShManagerDataResultActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.flStartTime)
    FrameLayout flStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.flEndTime)
    FrameLayout flEndTime;
    @BindView(R.id.tvDeptRange)
    TextView tvDeptRange;
    @BindView(R.id.flDeptRange)
    FrameLayout flDeptRange;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.llFilterContent)
    LinearLayout llFilterContent;


    private BusinessDao dao;
    private RequestSearchShManagerDataResultBean requestBean;
    private List<Node> datas = new ArrayList<>();
    private String startTime;
    private String endTime;
    private String deptRange;
    private SearchShManagerDataResultAdapter adapter;
    /**
     * Salesperson rows already fetched, keyed by department office id; a key mapped to an empty
     * list still counts as fetched, so that department is not asked for again.
     */
    private ArrayMap<String, List<SearchShManagerDataResultBean.DataBean>> map = new ArrayMap<>();
    private String officeIds;
    private String title;
    /**
     * Last department reply, kept so load-more can read hasMore and the current page number.
     */
    private SearchShManagerDataResultBean resultOfficeBean;
    /**
     * Stays true until the first requestData call, so the text watchers ignore the initial setText
     * calls; requestData also sets it briefly while restoring rejected dates.
     */
    private boolean isFirstRequest = true;
    private ArrayList<Node> selectDeptNodes = new ArrayList<>();
    private StringBuilder ids;
    private StringBuilder names;
    /**
     * Non-null exactly while a salesperson request is outstanding; onApiSuccess uses this to route
     * the reply.
     */
    private RequestSearchShManagerDataResultBean requestUserBean;
    private String timeSlot;
    private boolean isHideSearchContent;
    /**
     * True from sending a department page until its reply or a cancel, and blocks salesperson
     * requests meanwhile.
     */
    private boolean isOfficeRequesting;
    /**
     * Page number asked for while a salesperson request was outstanding, sent later by
     * requestPendingPage.
     */
    private String pendingPageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        this.startTime = getIntentStr("startTime");
        this.title = getIntentStr("title");
        this.endTime = getIntentStr("endTime");
        // Dates are shown with slashes; requestData turns them back into dashes before putting
        // them into requestBean.
        if (!TextUtils.isEmpty(this.endTime) && this.endTime.contains("-")) {
            this.endTime = endTime.replace("-", "/");
        }
        if (!TextUtils.isEmpty(this.startTime) && this.startTime.contains("-")) {
            this.startTime = startTime.replace("-", "/");
        }
        this.officeIds = getIntentStr("officeId");
        this.deptRange = getIntentStr("name");
        this.timeSlot = getIntentStr("type");

        // When true the filter row is hidden, and the watchers, which check its visibility, never
        // send a request.
        this.isHideSearchContent = getIntent().getBooleanExtra("booleanKey", false);

        this.dao = new BusinessDao(_activity);
        // Replies for this dao reach onApiSuccess and onApiFailure below.
        this.dao.addApiCallBack(this);

        requestBean = RequestSearchShManagerDataResultBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_search_sh_manager_data_result;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);

        titleView.setTitle(title, -1)
                .setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
        .setBgRes(R.mipmap.tab_lan);


        if(isHideSearchContent){
            UIUtils.setVisibility(View.GONE,llFilterContent);
        }else{
            UIUtils.setVisibility(View.VISIBLE,llFilterContent);
        }

        tvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Edits count only after the first request and only while the filter row is shown.
                if (!isFirstRequest && llFilterContent.getVisibility() == View.VISIBLE) {
                    String txt = tvStartTime.getText().toString().trim();
                    // setText with the slash form fires this watcher again, and that second pass
                    // reaches requestData, so a dashed value is never sent from here.
                    if (!TextUtils.isEmpty(txt) && txt.contains("-")) {
                        tvStartTime.setText(txt.replace("-", "/"));
                    } else {
                        //开始时间改变后，请求默认的跟结束时间比较后的开始时间
                        requestData(txt, tvEndTime.getText().toString().trim(), tvDeptRange.getText().toString().trim());
                    }
                }
            }
        });
        tvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isFirstRequest && llFilterContent.getVisibility() == View.VISIBLE) {
                    //结束时间改变后，请求默认的跟开始时间比较后的结束时间
                    String txt = tvEndTime.getText().toString().trim();
                    if (!TextUtils.isEmpty(txt) && txt.contains("-")) {
                        tvEndTime.setText(txt.replace("-", "/"));
                    } else {
                        requestData(tvStartTime.getText().toString().trim(), txt, tvDeptRange.getText().toString().trim());
                    }
                }
            }
        });
        // The department text is passed on as it is, with no separator change.
        tvDeptRange.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!isFirstRequest && llFilterContent.getVisibility() == View.VISIBLE) {
                    String txt = tvDeptRange.getText().toString().trim();
                    requestData(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), txt);
                }
            }
        });

        // The watchers are already attached, but isFirstRequest is still true, so these calls send
        // nothing; the only initial request is the call at the end of this method.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        tvDeptRange.setText(deptRange);

        adapter = new SearchShManagerDataResultAdapter(recyclerView, _activity, datas, 1, R.drawable.img_item_searchoh_manager_data_result_circle_blue, R.drawable.img_item_searchoh_manager_data_result_circle_green);
        adapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                if (node.bean != null) {
                    SearchShManagerDataResultBean.DataBean bean = (SearchShManagerDataResultBean.DataBean) node.bean;
                    // Only department rows (hasUserBean false) with an office id can expand into
                    // salesperson rows.
                    if (!bean.isHasUserBean() && !TextUtils.isEmpty(bean.getOfficeId())) {
                        // The request is skipped if the department is already in map, another
                        // salesperson request is outstanding, or a department page is loading, so
                        // at most one request is in flight.
                        if (map.get(bean.getOfficeId()) == null && requestUserBean == null && !isOfficeRequesting) {
                            //请求业务员数据
                            requestUserBean = RequestSearchShManagerDataResultBean.create();
                            // A page size of 1000 is meant to fetch all salespersons at once; this
                            // request has no later pages.
                            requestUserBean.setPageSize("1000");
                            requestUserBean.setOfficeId(bean.getOfficeId());
                            // Dates are copied from requestBean, so the rows match the last
                            // accepted filter and not text still being edited.
                            requestUserBean.setCreateDateStart(requestBean.getCreateDateStart());
                            requestUserBean.setCreateDateEnd(requestBean.getCreateDateEnd());
                            requestUserBean.setCheckCreateDate(timeSlot);
                            dao.shDataStatisticsGetCountDetails(requestUserBean);
                        }
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with requestBean as last built, without reading the text
                // views again.
                requestData("1");
            }

            @Override
            public void onLoadMore() {
                // The next page is the last reply's page number plus one, e.g. after page 2 it
                // asks for page 3; nothing is sent unless that reply reported more data.
                if (resultOfficeBean != null && resultOfficeBean.hasMore()) {
                    requestData(String.valueOf(resultOfficeBean.getPaginated().getPageNumber() + 1));
                }
            }
        });
        adapter.setHasEmptyView(true);

        requestData(startTime, endTime, deptRange);
    }


    /**
     * Checks the three filter values, stores the accepted ones and starts a reload from page 1.
     */
    private void requestData(String startTime, String endTime, String deptRange) {
        if (!isFirstRequest) {
            // Returns without a request when end date and department equal the stored ones and the
            // stored start date ends with the new one.
            if (this.startTime.endsWith(startTime) && this.endTime.equals(endTime) && this.deptRange.equals(deptRange)) {
                //跟上一次请求对比条件没改变时，不重新发起请求
                return;
            }
        } else {
            isFirstRequest = false;
        }

        //判断开始时间是否跟结束时间大小
        if (endTime.length() > 0 && startTime.length() > 0) {
            String format1 = "yyyy-MM-dd";
            String format2 = "yyyy-MM-dd";
            // Each value gets its own pattern: a value with slashes and no dash is parsed as
            // yyyy/MM/dd, any other as yyyy-MM-dd.
            if (!startTime.contains("-") && startTime.contains("/")) {
                format1 = format1.replace("-", "/");
            }
            if (!endTime.contains("-") && endTime.contains("/")) {
                format2 = format2.replace("-", "/");
            }
            // The dates are compared as the longs DateUtil returns for them.
            long tStart = DateUtil.convertTimeToLong(startTime, format1);
            long tEnd = DateUtil.convertTimeToLong(endTime, format2);
            if (tStart > tEnd) {
                ToastUtil.showToast("开始时间不能大于结束时间");
                // The watchers are paused while the last accepted values are restored.
                isFirstRequest = true;
                tvStartTime.setText(this.startTime);
                tvEndTime.setText(this.endTime);
                isFirstRequest = false;
                return;
            }
        }

        // These fields change only after the check passes, so the restore above always puts back
        // the last accepted dates.
        this.startTime = startTime;
        this.endTime = endTime;
        this.deptRange = deptRange;

        // An empty date leaves the previous value in requestBean.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains("/")) {
                requestBean.setCreateDateStart(startTime.replace("/", "-"));
            } else {
                requestBean.setCreateDateStart(startTime);
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains("/")) {
                requestBean.setCreateDateEnd(endTime.replace("/", "-"));
            } else {
                requestBean.setCreateDateEnd(endTime);
            }
        }
        // officeIds starts as the intent extra and is replaced by each department selection event.
        requestBean.setAreaCoverageId(officeIds);
        if (!TextUtils.isEmpty(timeSlot)) {
            requestBean.setCheckCreateDate(timeSlot);
        }
        requestData("1");
    }

    /**
     * Sends one department page, or keeps it in pendingPageNo while a salesperson request is
     * outstanding, since both share one endpoint and reply routing depends on requestUserBean.
     */
    private void requestData(String pageNo) {
        if (requestUserBean != null) {
            pendingPageNo = pageNo;
            return;
        }
        requestBean.setPageNo(pageNo);

        // Page 1 also clears the salesperson cache, so departments fetch their salespersons again
        // under the new filter.
        if ("1".equals(pageNo)) {
            map.clear();
            this.datas.clear();
        }
        isOfficeRequesting = true;
        dao.shDataStatisticsGetCountDetails(requestBean);
    }

    /**
     * pendingPageNo is cleared before the call so the page is sent once; requestData would keep it
     * again if requestUserBean were still set.
     */
    private void requestPendingPage() {
        if (pendingPageNo != null) {
            String pageNo = pendingPageNo;
            pendingPageNo = null;
            requestData(pageNo);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception ex) {
        super.onApiFailure(url, errorCode, tip, ex);
        recyclerView.reset();
        // Retry sends again whichever request is outstanding and leaves the flags as they are, so
        // the gates stay closed until its reply.
        ConfirmDialog.getInstance(_activity).render("请求失败，是否重新请求？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestUserBean != null) {
                    dao.shDataStatisticsGetCountDetails(requestUserBean);
                } else {
                    dao.shDataStatisticsGetCountDetails(requestBean);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops both in-flight markers, so taps and paging work again, and then
                // sends any waiting page.
                requestUserBean = null;
                isOfficeRequesting = false;
                requestPendingPage();
            }
        }).show();
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A reply for any other url, or one that does not parse to a bean, falls through to the
        // retry dialog at the end.
        if ("/m/ds/shDataStatistics/getCountDetails".equals(url)) {
            recyclerView.reset();

            SearchShManagerDataResultBean bean = GsonUtil.toBean(data, SearchShManagerDataResultBean.class);
            if (bean != null) {
                // requestUserBean is still set here because it is cleared only after its reply is
                // handled.
                if (requestUserBean != null) {
                    //请求的是业务员数据
                    if (bean.getData() != null) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            SearchShManagerDataResultBean.DataBean dataBean = bean.getData().get(i);
                            dataBean.setHasUserBean(true);
                            Node<String, SearchShManagerDataResultBean.DataBean> newNode = new Node<>();
                            // The row id is the office id, "_" and the row index, e.g. office
                            // "A7" with index 2 gives "A7_2"; pId ties the row under its
                            // department.
                            newNode.setId(requestUserBean.getOfficeId().concat("_").concat(String.valueOf(i)));//重新设定，防止跟业务部门id一样
                            newNode.setpId(requestUserBean.getOfficeId());
                            newNode.setName(dataBean.getOfficeOrUser());
                            newNode.bean = dataBean;
                            datas.add(newNode);
                        }
                        // Caching the rows closes the map check in the node click handler for this
                        // department.
                        map.put(requestUserBean.getOfficeId(), bean.getData());
                        adapter.notifyDataChanged();
                    } else {
                        //没对应的业务员数据
                        map.put(requestUserBean.getOfficeId(), new ArrayList<>());
                    }
                    // It must be cleared before requestPendingPage, or requestData would keep the
                    // waiting page again instead of sending it.
                    requestUserBean = null;
                    requestPendingPage();
                } else {
                    //请求的是总的部门数据
                    isOfficeRequesting = false;
                    resultOfficeBean = bean;
                    // Load-more follows the reply's hasMore and is switched off below when a reply
                    // has no rows.
                    recyclerView.setLoadingMoreEnable(bean.hasMore());
                    if (bean.getData() != null) {
                        if (bean.getData().size() != 0) {
                            // requestData already cleared page 1 before sending; this clears again
                            // so rows added in the meantime, such as a late salesperson reply, do
                            // not stay above the new page.
                            if ("1".equals(requestBean.getPageNo())) {
                                //第一页需要清除数据
                                this.datas.clear();
                            }

                            for (SearchShManagerDataResultBean.DataBean dataBean : bean.getData()) {
                                dataBean.setHasUserBean(false);
                                Node<String, SearchShManagerDataResultBean.DataBean> newNode = new Node<>();
                                newNode.setId(dataBean.getOfficeId());
                                newNode.setpId(dataBean.getParentId());
                                newNode.setName(dataBean.getOfficeOrUser());
                                newNode.bean = dataBean;
                                datas.add(newNode);
                            }
                            adapter.notifyDataChanged();
                            // Only a fresh page 1 scrolls back to the top; later pages keep the
                            // scroll position.
                            if ("1".equals(requestBean.getPageNo())) {
                                recyclerView.scrollToPosition(0);
                            }
                        } else {
                            //没有更多数据了
                            if ("1".equals(requestBean.getPageNo())) {
                                //第一页需要清除数据
                                this.datas.clear();
                                adapter.notifyDataChanged();
                            }
                            recyclerView.setLoadingMoreEnable(false);
                        }
                    } else {
                        // A null data list is handled like an empty one: page 1 empties the list
                        // and load-more stops.
                        if ("1".equals(requestBean.getPageNo())) {
                            //第一页需要清除数据
                            this.datas.clear();
                            adapter.notifyDataChanged();
                        }
                        recyclerView.setLoadingMoreEnable(false);
                    }
                }

                return;
            }
        }

        // The same retry and cancel handling as onApiFailure, for replies that could not be used.
        ConfirmDialog.getInstance(_activity).render("请求失败，是否重新请求？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestUserBean != null) {
                    dao.shDataStatisticsGetCountDetails(requestUserBean);
                } else {
                    dao.shDataStatisticsGetCountDetails(requestBean);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserBean = null;
                isOfficeRequesting = false;
                requestPendingPage();
            }
        }).show();
    }

    /**
     * The date pickers write into the text views, and the watchers then send the request.
     */
    @Override
    @OnClick({R.id.flStartTime, R.id.flEndTime, R.id.flDeptRange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flStartTime:
                Utils.showDatePicker(_activity, tvStartTime);
                break;
            case R.id.flEndTime:
                Utils.showDatePicker(_activity, tvEndTime);
                break;
            case R.id.flDeptRange:
                // The class's simple name is sent as the tag so onEventMainThread can recognise
                // replies meant for this screen.
                UIHelper.showSearchShManagerDept(_activity, getClass().getSimpleName(), selectDeptNodes);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShManagerDeptEvent event) {
        // Events tagged for other screens are ignored.
        if (getClass().getSimpleName().equals(event.getTagFrom())) {
            //id想要,分隔
            //name想要,分隔

            if (ids == null) {
                ids = new StringBuilder();
            } else {
                if (ids.length() > 0) {
                    ids.delete(0, ids.length());
                }
            }

            if (names == null) {
                names = new StringBuilder();
            } else {
                if (names.length() > 0) {
                    names.delete(0, names.length());
                }
            }

            // Ids and names are joined with commas and no trailing comma, e.g. nodes with ids 3
            // and 9 give "3,9"; an empty selection gives empty strings.
            for (int i = 0; i < event.getCheckNodes().size(); i++) {
                Node node = event.getCheckNodes().get(i);
                if (i == event.getCheckNodes().size() - 1) {
                    ids.append(node.getId());
                    names.append(node.getName());
                } else {
                    ids.append(node.getId()).append(",");
                    names.append(node.getName()).append(",");
                }
            }

            // officeIds is set before the text so that the department watcher, fired by setText,
            // builds requestBean with the new ids.
            officeIds = ids.toString();
            tvDeptRange.setText(names.toString());

        }
    }
}
