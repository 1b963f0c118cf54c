/*
 * Shows the details of a deposit payout or refund as four info pages under a tab strip, plus a
 * progress dialog loaded on demand. onLayoutBefore reads the intent extras, and these decide which
 * endpoint requestData calls. onLayoutAfter builds the title bar, fragments and pager before the
 * first request is sent. onApiSuccess routes each response by URL. A detail response is stored and
 * bound to every fragment; a task-list response has its approval records merged in, is cached in
 * taskBeans, and opens the schedule dialog.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.bean.TaskBean;
import com.cyleto.erp.bean.TaskListBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.BaseWithTitleFragment;
import com.cyleto.erp.fragment.DepositDetailInfoFrag;
import com.cyleto.erp.fragment.SignDetailIntentionGoldInfoFrag;
import com.cyleto.erp.fragment.SignDetailOwnerWillInfoFrag;
import com.cyleto.erp.fragment.SignDetailProxyInfoFrag;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.CommScheduleDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DepositDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * fragments and titles are parallel lists in which index i of each describes the same page.
     * The adapter, the page listener and the tab titles all index into them, so both lists must
     * keep the same length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private BusinessDao dao;
    /**
     * Last successful detail response, null until one arrives. onPageSelected passes it to the
     * page being shown, so a page selected before data arrives is bound with null.
     */
    private ResultSignDetailBean resultBean;
    // 定金
    private DepositDetailInfoFrag depositFrag;
    private SignDetailOwnerWillInfoFrag depositProxyFrag;
    // 意向金
    private SignDetailIntentionGoldInfoFrag intentFrag;
    private SignDetailProxyInfoFrag intentProxyFrag;
    /**
     * Process instance id from the "id" extra, sent with both the detail request and the task-list
     * request.
     */
    private String procInsId;
    /**
     * Chooses the title text and which detail endpoint requestData calls.
     */
    private boolean isRefund; //true 定金退款
    private String itemId;
    /**
     * Stays null until a task-list response with data arrives, and stays null if that response
     * carries no task list. While it is null, each tap on the progress button sends a new request;
     * after that the cached list is shown without asking the server again.
     */
    private List<TaskBean> taskBeans;


    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        procInsId = getIntentStr("id");
        isRefund = getIntentBoolean("booleanKey");
        // Registering this activity as the callback is what routes results into onApiSuccess and
        // onApiFailure.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_deposit_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setCommActivity(true);
        titleView
                .setTitle(isRefund ? "定金退款详情" : "定金放款详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // The first tap only fetches the list; the dialog is then opened from
                    // onApiSuccess, not here.
                    if (taskBeans == null) {
                        dao.shDealReportGetTaskListByProcId(procInsId);
                    } else {
                        // A fetched but empty list shows a toast instead of an empty dialog.
                        if (taskBeans.size() == 0) {
                            ToastUtil.showToast("暂无数据");
                        } else {
                            CommScheduleDialog.getInstance(_activity)
                                .setListData(taskBeans)
                                .show();
                        }
                    }
                    }
                }).setBgColor(Color.WHITE);

        // The order in which the fragments are added fixes the page order, and it must match the
        // title order below: deposit, deposit proxy, intention money, intention proxy.
        depositFrag = BaseFragment.newInstance(DepositDetailInfoFrag.class);
        depositProxyFrag = BaseFragment.newInstance(SignDetailOwnerWillInfoFrag.class);
        intentFrag = BaseFragment.newInstance(SignDetailIntentionGoldInfoFrag.class);
        intentProxyFrag = BaseFragment.newInstance(SignDetailProxyInfoFrag.class);
        fragments.add(depositFrag);
        fragments.add(depositProxyFrag);
        fragments.add(intentFrag);
        fragments.add(intentProxyFrag);
        // All four literals are non-empty, so all four titles are added. Dropping one here would
        // shift every later title against its fragment.
        for (String tt : Arrays.asList("定金", "定金代理", "意向金", "意向代理")) {
            if( !TextUtils.isEmpty(tt) ) {
                titles.add(tt);
            }
        }

        // The pager is set up before the request is sent, so the adapter and page listener already
        // exist when a response is delivered.
        initViewPager();
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Refunds use the deal-report endpoint with an empty second argument; otherwise the
        // earnest endpoint is used. onApiSuccess treats both responses the same way.
        if( isRefund ) {
            dao.shDealReportViewAllByProcId(procInsId, "");
        } else {
            dao.shEarnestViewAll(procInsId);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only the two detail endpoints get a retry dialog. A failed task-list request leaves
        // taskBeans null, so the next tap on the progress button tries again.
        if( "/m/oa/shDealReport/viewAllByProcId".equals(url)
            || "/m/oa/shEarnest/viewAll".equals(url) ) {
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if( "/m/oa/shDealReport/viewAllByProcId".equals(url)
            || "/m/oa/shEarnest/viewAll".equals(url)) {
            ResultSignDetailBean bean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            // Data that cannot be parsed, or a response without a data field, is handled like a
            // failure: a retry dialog appears and nothing is bound.
            if (bean == null || bean.getData() == null) {
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
                return;
            }
            resultBean = bean;
            // formTag is cleared on the shared bean before binding, and every fragment receives
            // this same object.
            resultBean.getData().setFormTag("");
            // All four fragments are bound at once, not only the visible one. Each must be a
            // BaseWithTitleFragment or the cast fails.
            for (Fragment tt : fragments) {
                ((BaseWithTitleFragment) tt).bindData(bean);
            }
        } else if( "/m/oa/shDealReport/getTaskListByProcId".equals(url) ) {// 进度处理
            TaskListBean bean = GsonUtil.toBean(data, TaskListBean.class);
            if (bean != null && bean.getData() != null) {
                // Approval records are turned into TaskBeans and appended after the existing
                // tasks. For example, 2 tasks and 3 records give 5 rows, with the records in rows
                // 3 to 5.
                if( bean.getData().getApproveRecords() != null && bean.getData().getApproveRecords().size() > 0 ) {
                    // An empty list is created so that addAll below has a target.
                    if( bean.getData().getTaskList() == null )
                        bean.getData().setTaskList(new ArrayList<>());
                    ArrayList<TaskBean> approveRecordsBeanList = new ArrayList<>();
                    for (TaskListBean.ApproveRecordsBean approveRecordsBean : bean.getData().getApproveRecords()) {
                        TaskBean taskBean = new TaskBean();
                        taskBean.setTaskName(approveRecordsBean.getNodeName());
                        // If userNamePlus is non-empty, the assignee is that value with hyphens
                        // removed, so "A-01" becomes "A01". Otherwise it is the name followed by
                        // the number, each passed through handleEmptyData with "" as the fallback.
                        // When there is no user, the assignee is "".
                        taskBean.setTaskAssigneeName(approveRecordsBean.getUser() != null ?
                                !TextUtils.isEmpty(approveRecordsBean.getUser().getUserNamePlus())
                                        ? approveRecordsBean.getUser().getUserNamePlus().replace("-", "")
                                        : StrOperateUtils.handleEmptyData(approveRecordsBean.getUser().getName(), "")
                                        .concat(StrOperateUtils.handleEmptyData(approveRecordsBean.getUser().getNo(), ""))
                                : "");
                        // Opinion maps to status, remarks to comments and time to finish time, so
                        // the dialog shows records in the same fields as tasks.
                        taskBean.setStatus(approveRecordsBean.getOpinion());
                        taskBean.setComments(approveRecordsBean.getRemarks());
                        taskBean.setFinishTime(approveRecordsBean.getTime());
                        approveRecordsBeanList.add(taskBean);
                    }
                    bean.getData().getTaskList().addAll(approveRecordsBeanList);
                }
                // Cached so that later taps on the progress button skip the request.
                taskBeans = bean.getData().getTaskList();
                if (taskBeans == null || taskBeans.size() == 0) {
                    ToastUtil.showToast("暂无数据");
                } else {
                    CommScheduleDialog.getInstance(_activity)
                        .setListData(taskBeans)
                        .show();
                }

            }
        }
    }

    private void initViewPager() {
        // The guard keeps the adapter, listener and indicator from being set up twice.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With 4 titles the limit is 3, so every other page stays alive and switching pages
            // never recreates a fragment.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Each time a page is shown it is rebound with the latest resultBean, which
                    // keeps it current even if it was created after the data arrived.
                    super.onPageSelected(position);
                    ((BaseWithTitleFragment) fragments.get(position)).bindData(resultBean);
                }
            });
            /** 指示器初始样式 */
            initMagicIndicator1();
        }
    }

    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title shows its entry from titles, and tapping it moves the pager to
                // the same index.
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the underline at lineWidth (30dp) instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the four titles evenly across the width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with the pager's scrolling and page selection,
        // including changes started by tab clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
