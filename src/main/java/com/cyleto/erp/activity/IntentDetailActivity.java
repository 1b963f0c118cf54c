/*
 * Shows the detail of an intention-money receipt or, when the booleanKey extra is true, of an
 * intention-money refund, as tabbed fragments plus a progress dialog. onLayoutBefore reads the
 * extras and creates the BusinessDao. onLayoutAfter sets up the title bar, builds matching
 * fragment and title lists, and wires the pager and indicator; only then does it request the
 * detail. onApiSuccess binds the parsed detail to every fragment, and each page gets it again when
 * selected. The progress list is fetched on the first tap of the title bar's right text and then
 * kept in taskBeans.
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
import com.cyleto.erp.fragment.SignDetailIntentionGoldInfoFrag;
import com.cyleto.erp.fragment.SignDetailIntentionGoldReturnInfoFrag;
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

/**
 * Description: 意向详情
 */
public class IntentDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;

    /**
     * Used only for the receipt detail request.
     */
    private String itemId;//交易Id
    /**
     * Used for the refund detail request and for fetching the task list.
     */
    private String procInsId;//流程id
    private boolean isRefund;//是否是退款

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private SignDetailIntentionGoldReturnInfoFrag returnFrag;
    private SignDetailIntentionGoldInfoFrag intentFrag;
    private SignDetailProxyInfoFrag proxyFrag;

    private BusinessDao dao;
    /**
     * Last detail parsed without error. It is null until the first detail response and is bound
     * again to each page when that page is selected.
     */
    private ResultSignDetailBean resultBean;//返回页面数据
    /**
     * Null means the list has not been fetched. After a task-list response with data it is
     * non-null, which switches the right-text tap from fetching to showing the kept list.
     */
    private List<TaskBean> taskBeans;//进度日志

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        itemId = getIntentStr("itemId");
        procInsId = getIntentStr("id");
        isRefund = getIntentBoolean("booleanKey");
        // Created before the layout so it exists when onLayoutAfter makes requests; its callbacks
        // come back to this activity.
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_intent_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setCommActivity(true);
        titleView.setTitle(isRefund ? "意向金退款详情" : "意向金收款详情", true, false)
                .setRightTxt(getResources().getColor(R.color.theme_color), "进度")
                .setRightTxtClick(view -> {
                    // The first tap fetches the list, and the dialog then opens from onApiSuccess.
                    // Later taps reuse the kept list, or show a toast when it is empty.
                    if (taskBeans == null) {
                        dao.shDealReportGetTaskListByProcId(procInsId);
                    } else {
                        if (taskBeans.size() == 0) {
                            ToastUtil.showToast("暂无数据");
                        } else {
                            CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                        }
                    }
                })
                .setBgColor(Color.WHITE);

        // The refund tab comes first and only for refunds, so fragments holds 3 pages for a refund
        // and 2 otherwise.
        if (isRefund) {
            returnFrag = BaseFragment.newInstance(SignDetailIntentionGoldReturnInfoFrag.class);
            fragments.add(returnFrag);
        }
        intentFrag = BaseFragment.newInstance(SignDetailIntentionGoldInfoFrag.class);
        proxyFrag = BaseFragment.newInstance(SignDetailProxyInfoFrag.class);
        fragments.add(intentFrag);
        fragments.add(proxyFrag);

        // The empty placeholder is skipped so that titles line up index for index with fragments.
        // A refund gives [意向金退款, 意向金, 意向代理]; a receipt gives [意向金, 意向代理].
        for (String item : Arrays.asList(isRefund ? "意向金退款" : "", "意向金", "意向代理")) {
            if (!TextUtils.isEmpty(item))
                titles.add(item);
        }

        // The pager is set up before the request, so the fragments already exist when the detail
        // is bound to them.
        initViewPager();
        requestData();
    }

    private void requestData() {
        if (isRefund) {
            // Refund detail is looked up by process instance id and receipt detail by itemId;
            // onApiSuccess handles both responses the same way.
            dao.shDealReportViewAllByProcId(procInsId, "");
        } else {
            dao.shIntentionViewAll(itemId);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of the detail requests offer a retry dialog. Its button calls requestData
        // again, so the user can retry as often as needed.
        if ("/m/oa/shDealReport/viewAllByProcId".equals(url) ||
                "/m/oa/shIntention/viewAll".equals(url)) {
            UIUtils.showConfirmDialog(_activity, view -> requestData());
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/oa/shDealReport/viewAllByProcId".equals(url) ||
                "/m/oa/shIntention/viewAll".equals(url)) {
            ResultSignDetailBean resultBean = GsonUtil.toBean(data, ResultSignDetailBean.class);
            // A missing body or data field is treated like a failure and offers the same retry
            // dialog.
            if (resultBean != null && resultBean.getData() != null) {
                this.resultBean = resultBean;
                // formTag is blanked on the shared data before any fragment sees it.
                resultBean.getData().setFormTag("");
                // Every page is cast to BaseWithTitleFragment and receives the same bean.
                for (Fragment fragment : fragments) {
                    ((BaseWithTitleFragment) fragment).bindData(resultBean);
                }
            } else {
                UIUtils.showConfirmDialog(_activity, view -> requestData());
            }
        } else if ("/m/oa/shDealReport/getTaskListByProcId".equals(url)) {
            TaskListBean taskListBean = GsonUtil.toBean(data, TaskListBean.class);
            if (taskListBean != null && taskListBean.getData() != null) {
                // Approval records are converted and appended after the entries already in the
                // task list, so the dialog shows the task-list entries first.
                if (taskListBean.getData().getApproveRecords() != null && taskListBean.getData().getApproveRecords().size() > 0) {
                    if (taskListBean.getData().getTaskList() == null) {
                        taskListBean.getData().setTaskList(new ArrayList<>());
                    }
                    // This local list shadows the field. The assignment below, outside this block,
                    // is the one that sets the field.
                    ArrayList<TaskBean> taskBeans = new ArrayList<>();
                    for (TaskListBean.ApproveRecordsBean record : taskListBean.getData().getApproveRecords()) {
                        taskBeans.add(convertToTaskBean(record));
                    }
                    taskListBean.getData().getTaskList().addAll(taskBeans);
                }
                taskBeans = taskListBean.getData().getTaskList();
                // An empty default keeps the field non-null, so later taps show this result
                // instead of fetching again.
                if (taskBeans == null) {
                    taskBeans = new ArrayList<>();
                }
                if (taskBeans.size() == 0) {
                    ToastUtil.showToast("暂无数据");
                } else {
                    CommScheduleDialog.getInstance(_activity).setListData(taskBeans).show();
                }
            }
        }
    }

    /**
     * Maps an approval record onto the TaskBean fields the progress dialog reads: node name as
     * task name, opinion as status, remarks as comments and time as finish time.
     */
    private TaskBean convertToTaskBean(TaskListBean.ApproveRecordsBean record) {
        TaskBean taskBean = new TaskBean();
        taskBean.setTaskName(record.getNodeName());
        // The assignee is empty when there is no user. Otherwise it is userNamePlus with every
        // hyphen removed (e.g. "A-01" becomes "A01"). When userNamePlus is empty, it is name
        // followed by no, with each missing part treated as empty.
        taskBean.setTaskAssigneeName(
                record.getUser() != null ?
                        !TextUtils.isEmpty(record.getUser().getUserNamePlus()) ? record.getUser().getUserNamePlus().replace("-", "") :
                                StrOperateUtils.handleEmptyData(record.getUser().getName(), "").concat(StrOperateUtils.handleEmptyData(record.getUser().getNo(), "")) 
                        : "");
        taskBean.setStatus(record.getOpinion());
        taskBean.setComments(record.getRemarks());
        taskBean.setFinishTime(record.getTime());
        return taskBean;
    }

    private void initViewPager() {
        // Runs once; a pager that already has an adapter is left alone.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            // Swiping is off, so pages change only through the indicator titles.
            viewPager.setScrollable(false);
            // Keeps every page alive: with 3 titles the limit is 2, and with 2 titles it is 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    ((BaseWithTitleFragment) fragments.get(position)).bindData(resultBean);
                }
            });
            initMagicIndicator1();
        }
    }

    /**
     * 初始化指示器Title样式1
     */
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
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xff253747);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16);
                // Tapping a title is the only way to switch pages, because swiping is disabled.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                // The line's start edge uses an accelerating interpolator and its end edge a
                // decelerating one while it moves between titles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        // Adjust mode spreads the titles over the full navigator width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection to the indicator, so the line follows the
        // current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
