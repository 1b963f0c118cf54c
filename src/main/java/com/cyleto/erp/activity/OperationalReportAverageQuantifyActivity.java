/*
 * Shows a two-pane table of per-office quantify figures: a left list of office names and a right
 * list of seven numeric columns, kept scrolling together. Intent extras give the time slot, the
 * date range and an optional office id, and requestData calls the child endpoint when an office id
 * is present and the parent endpoint otherwise. The response comes back through onApiSuccess,
 * which switches between the table and the empty-text view and passes a non-empty list to setData.
 * setData builds two parallel row lists, so row i on the left lines up with row i on the right. A
 * failed call or an unparsable body opens a dialog whose confirm button calls requestData again.
 */
package com.cyleto.erp.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Watermark;
import com.cyleto.erp.adapter.OperationalReportAverageQuantifyContentAdapter;
import com.cyleto.erp.adapter.OperationalReportAverageQuantifyTitleAdapter;
import com.cyleto.erp.bean.ResultUserAverageQuantifyListBean;
import com.cyleto.erp.bean.UserAverageQuantifyBean;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyContentBean;
import com.cyleto.erp.bean.ViewOperationalReportAverageQuantifyTitleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.pinned.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperationalReportAverageQuantifyActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Left pane holding the office-name rows from the title adapter; its scrolling is mirrored
     * onto recyclerView2.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView1;
    /**
     * Right pane holding the seven-column value rows from the content adapter; its scrolling is
     * mirrored onto recyclerView1.
     */
    @BindView(R.id.recyclerView2)
    XRecyclerView recyclerView2;

    private OperationalReportAverageQuantifyTitleAdapter adapter;
    private OperationalReportAverageQuantifyContentAdapter contentAdapter;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * These three extras are kept for the life of the activity so every retry resends exactly the
     * same query.
     */
    private String timeSlot;
    private String startDate;
    private String endDateSs;

    private BusinessDao dao;
    /**
     * A null or empty value selects the parent-data endpoint in requestData.
     */
    private String officeId;

    /**
     * Registers this activity as the DAO callback before any request is made, so results reach
     * onApiSuccess and onApiFailure.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        timeSlot = getIntentStr("type");
        startDate = getIntentStr("strExtra");
        endDateSs = getIntentStr("strExtra2");
        officeId = getIntentStr("officeId");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_operational_report_average_quantify;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        //水印信息
        String userName = SpUtil.getProperty(SpHelper.getUser(), "userName", "O(∩_∩)O哈哈~");
        // userNo defaults to empty, so the watermark text can end in a trailing space.
        String userNo = SpUtil.getProperty(SpHelper.getUser(), "userNo", "");
        Watermark.getInstance()
                .setText(userName.concat(" ").concat(userNo))
                .setTextSize(15)
                .setTextColor(526804582)
                .show(_activity);

        titleView.setTitle("区域量化明细", true, false);
        adapter = new OperationalReportAverageQuantifyTitleAdapter(_activity);
        // The 0 given to the builder is the same value that header rows carry as their view type
        // in createTitleBean and createContentBean.
        PinnedHeaderItemDecoration headersDecor = new PinnedHeaderItemDecoration.Builder(0).create();
        recyclerView1.addItemDecoration(headersDecor);
        recyclerView1.setAdapter(adapter);
        recyclerView1.setLayoutManager(new LinearLayoutManager(_activity));


        contentAdapter = new OperationalReportAverageQuantifyContentAdapter(_activity);
        // Gives the content adapter the screen width minus 188 dp; for example, if dpToPixel(188)
        // returns 564 on a 1080-px screen, the adapter gets 516.
        contentAdapter.setOtherData(TDevice.getScreenWidth() - TDevice.dpToPixel(188));
        PinnedHeaderItemDecoration headersDecor2 = new PinnedHeaderItemDecoration.Builder(0).create();
        recyclerView2.addItemDecoration(headersDecor2);
        recyclerView2.setAdapter(contentAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(_activity));

        // Paging and pull-to-refresh are turned off because one response carries the whole table.
        recyclerView1.setLoadingMoreEnable(false);
        recyclerView1.setPullRefreshEnabled(false);
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The idle check stops the two lists from echoing each other: the list moved by
                // scrollBy stays idle, so its own listener does not scroll this one back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    recyclerView2.scrollBy(dx, dy);
            }
        });

        recyclerView2.setLoadingMoreEnable(false);
        recyclerView2.setPullRefreshEnabled(false);
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)
                    recyclerView1.scrollBy(dx, dy);
            }
        });

        // Fetches as soon as the views are ready; results arrive asynchronously through the API
        // callbacks.
        requestData();
    }

    private void requestData() {
        // TextUtils.isEmpty treats both null and "" as no office, which routes the call to the
        // parent endpoint.
        if (!TextUtils.isEmpty(officeId)) {
            dao.statisticsCollectFindChildData(timeSlot, startDate, endDateSs, officeId);
        } else {
            dao.statisticsCollectFindParentData(timeSlot, startDate, endDateSs);
        }
    }

    /**
     * Each bean adds one title row and one content row, and the header pair is added only at i ==
     * 0, so both lists end with n + 1 rows; for example, 3 offices give 4 rows in each pane. An
     * empty list would produce no rows, but onApiSuccess only calls this with a non-empty list.
     */
    private void setData(List<UserAverageQuantifyBean> utList) {
        ArrayList<ViewOperationalReportAverageQuantifyTitleBean> title = new ArrayList<>();
        ArrayList<ViewOperationalReportAverageQuantifyContentBean> content = new ArrayList<>();
        for (int i = 0; i < utList.size(); i++) {

            if (i == 0) {
                title.add(createTitleBean("部门名称", "", true));
                // The seven labels follow the same order as the seven getters passed below
                // (userCount, cusSum, visitCusSum, tripAdd, lookAdd, lookCustomer, newReferral);
                // if you reorder one, reorder the other.
                content.add(createContentBean(true, "量化人数", "新增客户", "客户维护", "客户行程", "带看次数", "带看客户", "转介接收"));
            }

            UserAverageQuantifyBean bean = utList.get(i);
            // Both the name and the id pass the flat field together with the nested office's value
            // to handleEmptyData, and a null office supplies "" instead.
            title.add(createTitleBean(StrOperateUtils.handleEmptyData(bean.getOfficeName(), bean.getOffice() == null ? "" : bean.getOffice().getName()), StrOperateUtils.handleEmptyData(bean.getOfficeId(), bean.getOffice() == null ? "" : bean.getOffice().getId()),
                    false));
            content.add(createContentBean(false, bean.getUserCount(), bean.getCusSum(), bean.getVisitCusSum(),
                    bean.getTripAdd(), bean.getLookAdd(), bean.getLookCustomer(), bean.getNewReferral()));
        }

        // Both adapters are refreshed only after both lists are complete, so the panes never show
        // different row counts.
        adapter.setDataAndRefresh(title);
        contentAdapter.setDataAndRefresh(content);
    }

    /**
     * 创建内容行数据
     *
     * @return 内容行
     */
    private ViewOperationalReportAverageQuantifyContentBean createContentBean(boolean isHeader, String... items) {
        ViewOperationalReportAverageQuantifyContentBean bean = new ViewOperationalReportAverageQuantifyContentBean();
        ArrayList<String> list = new ArrayList<>(Arrays.asList(items));
        bean.setTxts(list);
        bean.setViewType(isHeader ? 0 : 1);
        return bean;
    }

    /**
     * The officeId is set only when it is non-empty, so header rows and offices without an id keep
     * the bean's default.
     */
    private ViewOperationalReportAverageQuantifyTitleBean createTitleBean(String txt, String officeId, boolean isHeader) {
        ViewOperationalReportAverageQuantifyTitleBean bean = new ViewOperationalReportAverageQuantifyTitleBean();
        bean.setViewType(isHeader ? 0 : 1);
        if (!TextUtils.isEmpty(officeId)) {
            bean.setOfficeId(officeId);
        }
        bean.setTxt(txt);
        return bean;
    }

    @Override
    public void onApiSuccess(String path, String data) {
        super.onApiSuccess(path, data);
        if ("/m/ds/statisticsCollect/findParentData".equals(path)
                || "/m/ds/statisticsCollect/findChildData".equals(path)) {
            ResultUserAverageQuantifyListBean bean = GsonUtil.toBean(data, ResultUserAverageQuantifyListBean.class);
            if (null != bean && null != bean.getData()) {
                List<UserAverageQuantifyBean> utList = "/m/ds/statisticsCollect/findParentData".equals(path) ? bean.getData().getUtList() : bean.getData().getChildList();
                if (null != utList && utList.size() > 0) {
                    UIUtils.setVisibility(View.VISIBLE, llContent);
                    UIUtils.setVisibility(View.GONE, tv);
                    setData(utList);
                } else {
                    UIUtils.setVisibility(View.GONE, llContent);
                    UIUtils.setVisibility(View.VISIBLE, tv);
                }
            } else {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        }
    }

    @Override
    public void onApiFailure(String path, String errorCode, String strMsg, Exception exception) {
        super.onApiFailure(path, errorCode, strMsg, exception);
        if ("/m/ds/statisticsCollect/findParentData".equals(path)
                || "/m/ds/statisticsCollect/findChildData".equals(path)) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }


}
