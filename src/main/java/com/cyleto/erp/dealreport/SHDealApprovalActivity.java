/*
 * Runs a three-page approval screen for a deal report. On layout it reads the process instance and
 * task ids from the intent and requests the report view. It then broadcasts the parsed result
 * through DealReportViewEvent. The pages sit in a ViewPager that keeps all of them alive. On each
 * page switch, the getOtherStr value of the page last left at rest is rebroadcast through
 * HasDealSuccessOtherChangeEvent. A SHDealReportSubmitEvent arriving on the main thread builds and
 * sends the audit request, and the audit response refreshes business data and closes the screen.
 */
package com.cyleto.erp.dealreport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.RequestDealReportAuditBean;
import com.cyleto.erp.bean.RequestDealReportViewBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.DealReportViewEvent;
import com.cyleto.erp.event.HasDealSuccessOtherChangeEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.event.SHDealReportSubmitEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.ShApprovalCommissionSplitFragment;
import com.cyleto.erp.fragment.ShApprovalDealDetailFragment;
import com.cyleto.erp.fragment.ShApprovalOwnerOrUserFragment;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SHDealApprovalActivity extends SubBaseActivity {
    public static final String BUNDLE_KEY_TASK_ID = "taskId";
    public static final String BUNDLE_KEY_PROCESS_INSTANCE_ID = "processInstanceId";
    public static final String BUNDLE_KEY_TYPE = "type"; // 审批节点

    public static final String BUNDLE_KEY_TITLE = "title"; // 页面title
    public static final String BUNDLE_KEY_HAS_EDIT = "hasEdit"; // 是否是编辑

    @BindView(R.id.indicator)
    ViewPageIndicator indicator;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Parallel lists with the same index order. titles holds each fragment's simple class name,
     * not the tab labels shown by the indicator.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Updated only when scrolling settles to idle, so inside onPageSelected it still refers to the
     * page being left.
     */
    private Fragment currentFrag; // 当前用户操作的fragment

    private String title;
    private String taskId;//任务ID
    private String processInstanceId;// 流程ID

    private BusinessDao dao;

    private RequestDealReportViewBean viewBean; // 成交信息
    private RequestDealReportAuditBean requestBean; // 成交信息提交

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy; it is needed for
        // onEventMainThread to receive SHDealReportSubmitEvent.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the report held by DealReportViewEvent.getInstance(), which onEventMainThread
        // reads for the report id. Without this, the cached report would remain after this screen
        // closes.
        DealReportViewEvent.getInstance().setBean(null);
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        title = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        processInstanceId = getIntent().getStringExtra(BUNDLE_KEY_PROCESS_INSTANCE_ID);
        taskId = getIntent().getStringExtra(BUNDLE_KEY_TASK_ID);
        dao = new BusinessDao(_activity);
        dao.addResponseListener(this);
        // Both beans carry the same process instance id. viewBean is used only for the fetch;
        // requestBean gets its comment, flag, task id and report id at submit time.
        viewBean = RequestDealReportViewBean.createRequestBean();
        viewBean.getAct().setProcInsId(processInstanceId);

        requestBean = RequestDealReportAuditBean.createRequestBean();
        requestBean.getAct().setProcInsId(processInstanceId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_sh_deal_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        setStatusBar(R.color.blue);

        titleView.setTitle(title,-1).setIvLeft(R.mipmap.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setBgRes(R.mipmap.tab_lan);

        // The label order must match the order in which fragments are added below, since the
        // indicator and pager share indexes.
        indicator.setTabsItemTitles(Arrays.asList("成交信息", "业主/客户", "业绩拆分"),true);

        BaseFragment fragDealDetail = BaseFragment.newInstance(ShApprovalDealDetailFragment.class);
        BaseFragment fragOwnerOrUser = BaseFragment.newInstance(ShApprovalOwnerOrUserFragment.class);
        BaseFragment fragCommissionSplit = BaseFragment.newInstance(ShApprovalCommissionSplitFragment.class);

        currentFrag = fragDealDetail;

        fragments.add(fragDealDetail);
        fragments.add(fragOwnerOrUser);
        fragments.add(fragCommissionSplit);

        for (Fragment fragment : fragments) {
            titles.add(fragment.getClass().getSimpleName());
        }
        // With three pages the limit is 3 - 1 = 2, so every page stays in memory and keeps its
        // entered state while the user swipes.
        viewPager.setOffscreenPageLimit(titles.size()-1);

        viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));

        indicator.setViewPager(viewPager, 0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stays null if currentFrag is none of the three types, and null is then sent.
                String other = null;

                if (currentFrag instanceof ShApprovalDealDetailFragment) {
                    other = ((ShApprovalDealDetailFragment) currentFrag).getOtherStr();
                }else if (currentFrag instanceof ShApprovalOwnerOrUserFragment) {
                    other = ((ShApprovalOwnerOrUserFragment) currentFrag).getOtherStr();
                }else if (currentFrag instanceof ShApprovalCommissionSplitFragment) {
                    other = ((ShApprovalCommissionSplitFragment) currentFrag).getOtherStr();
                }

                HasDealSuccessOtherChangeEvent.getInstance().send(other);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    currentFrag = fragments.get(viewPager.getCurrentItem());
                }
            }
        });

        // Issued only after the adapter and listeners are in place; the response is handled in
        // OnMessageResponse.
        dao.shDealReportView(viewBean);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);
        if ("/m/oa/shDealReport/view".equals(url)) {
            ResultSignDetailBean reportViewBean = GsonUtil.toBean(jo.toString(), ResultSignDetailBean.class);
            // A missing body or data only shows a toast, and nothing is broadcast to the pages.
            if (reportViewBean == null || reportViewBean.getData() == null) {
                Utils.showToast("数据请求失败，请稍后重试");
            }else {
                // Broadcasting here is how the report reaches the pages, and how onEventMainThread
                // later finds the report id.
                DealReportViewEvent.getInstance().send(reportViewBean);
            }
        }else if ("/m/oa/shDealReport/audit".equals(url)) {
            RefreshBusinessEvent.getInstance().send();
            Utils.showToast("提交成功");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SHDealReportSubmitEvent bo) {
        requestBean.getAct().setComment(bo.getOther());
        // Maps the nullable result to a flag: null gives "2", true gives "1", false gives "0".
        if (bo.isHasSuccess() == null) { // 待定
            requestBean.getAct().setFlag("2");
        }else {
            requestBean.getAct().setFlag(bo.isHasSuccess() ? "1" : "0");
        }

        requestBean.getAct().setTaskId(taskId);
        ResultSignDetailBean bean = DealReportViewEvent.getInstance().getBean();
        // If no report was cached, the id is left unset and the audit is still sent.
        if (bean!=null&&bean.getData().getShDealReport()!=null) {
            requestBean.setId(bean.getData().getShDealReport().getId());
        }
        dao.shDeaReportAudit(requestBean);
    }
}
