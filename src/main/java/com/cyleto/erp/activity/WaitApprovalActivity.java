/*
 * Shows the "my approvals" screen: a list of category titles and approval entries, each entry
 * labelled with the number of items waiting for it. onLayoutBefore fills the shared
 * WaitApprovalDataHelper and creates the DAO. onLayoutAfter builds the adapter, the optional
 * footer and pull-to-refresh, then sends the first task-count request; onResume sends it again on
 * later returns to the screen. Replies come back through onApiSuccess or onApiFailure. Both end in
 * setWaitApprovalCount, which walks the same list the adapter holds and writes a count string into
 * each entry, choosing the count by the entry's drawable id. A failed or empty reply sets every
 * recognized entry to "0".
 */
package com.cyleto.erp.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.Util.WaitApprovalDataHelper;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseListBeanWithSpanCount;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.ResultTaskTaskCount;
import com.cyleto.erp.bean.ViewListItemBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.holder.WaitApprovalFootHolder;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.wrapper.WaitApprovalItemContentWrapper;
import com.cyleto.erp.wrapper.WaitApprovalTitleWrapper;

import java.util.ArrayList;

/**
 * 待审批
 */

public class WaitApprovalActivity extends SubBaseActivity {

    //==========title===========//
    @BindView(R.id.titleView)
    TitleView titleView;//第一部分 标题 返回按钮

    //=========content==========//
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;//第二部分 简单列表

    /**
     * Created in onLayoutBefore with this activity as its callback, so taskTaskCount replies
     * arrive in onApiSuccess or onApiFailure below.
     */
    private BusinessDao dao;
    private LinearLayoutManager layoutManager;
    private SimpleBaseRecyclerAdapter adapter;
    private HeaderAndFooterWrapper wrapper;
    /**
     * The same list object passed to adapter.setDataAndRefresh; setWaitApprovalCount changes its
     * entries in place and then only notifies the adapter, so replacing this reference without
     * passing the new list to the adapter would leave the counts unseen.
     */
    private ArrayList<SimpleBaseListBeanWithSpanCount> datas;
    /**
     * Set to true in onLayoutAfter right after it sends the first request, and cleared by the next
     * onResume, so that resume does not send a second request while the first is still pending.
     */
    private boolean isFirstRequest;

    @Override
    protected void onResume() {
        super.onResume();
        // When the layout callbacks run before the first onResume, that resume only consumes the
        // flag; every later resume, such as returning from an approval screen, refreshes the
        // counts.
        if (isFirstRequest) {
            isFirstRequest = false;
        } else {
            // Switched off before this background refresh and switched back on in both reply
            // handlers for the taskCount URL.
            toggleHasShowLoadDialog(false);
            dao.taskTaskCount();
        }
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // The helper is a singleton shared beyond this activity, so reset() comes first in the
        // chain. put(String) starts a category and put(icon, label, key) adds an entry with the
        // permission key beside it. The icon id also serves as the lookup key in setCount, so two
        // entries share a count only if they share an icon; the two "分销放款" entries use different
        // icons and therefore get different counts.
        WaitApprovalDataHelper.getInstance().reset()
                .setIsCheckAddPermission(true)

                .put("人事行政")
                .put(R.drawable.img_wait_approval_leave, "请假审批", "work:audit:admin")
                .put(R.drawable.img_wait_approval_user_seal, "用印审批", "work:audit:admin")
                .put(R.drawable.img_wait_approval_shift, "调班审批", "work:audit:admin")
                .put(R.drawable.img_wait_approval_resignation, "离职审批", "work:audit:admin")
                .put(R.drawable.img_wait_approval_attendance, "考勤补单", "work:audit:admin")
                .put(R.drawable.img_wait_approval_assets, "资产审批", "work:assets:approval")
                .put(R.drawable.img_out_for_work_approval, "外出审批", "work:audit:admin")
                .put(R.drawable.img_salary_report_approval, "薪资报表", "work:audit:finance:salary:report")

                .put("二手业务")
                .put(R.drawable.img_wait_approval_sh_change_house, "二手改盘", "work:audit:shBuisz:shCoffer")
                .put(R.drawable.img_wait_approval_house_focus, "房源聚焦", "work:audit:shBuisz:houseFocus")
                .put(R.drawable.img_wait_approval_house_status_change, "房态修改", "work:audit:shBuisz:houseStEd")
                .put(R.drawable.img_wait_approval_house_auth, "房源验真", "work:audit:shBuisz:houseVer")
                .put(R.drawable.img_wait_approval_key_owner, "钥匙归属", "work:audit:shBuisz:keyOwner")
                .put(R.drawable.img_wait_approval_house_valid, "房源有效", "work:audit:shBuisz:houseVaild")
                .put(R.drawable.img_wait_approval_sale_delegate, "出售委托", "work:audit:shBuisz:saleEntrust")
                .put(R.drawable.img_wait_approval_sh_process, "二手流程", "work:audit:shBuisz:shPro")
                .put(R.drawable.img_wait_approval_change_house_pirce, "房价变更", "work:audit:shHouse:price:change")

                .put("新房业务")
                .put(R.drawable.img_wait_approval_new_house_deal, "新房成交", "work:audit:saleBuisz:saleDeal")
                .put(R.drawable.img_wait_approval_open_invoice, "开票审批", "work:audit:saleBuisz:invAudit")
                .put(R.drawable.img_wait_approval_distribution_load_new_house, "分销放款", "work:audit:saleBuisz:disLoan")
                .put(R.drawable.img_wait_approval_commission_change, "佣金变更", "work:audit:saleBuisz:comChange")
                .put(R.drawable.img_wait_approval_project, "项目审批", "work:newHouseItem:approval")

                .put("财务管理")
                .put(R.drawable.img_wait_approval_intention_collect_money, "意向收款", "work:audit:finance:intenRec")
                .put(R.drawable.img_wait_approval_deposit_load, "定金放款", "work:audit:finance:earLoan")
                .put(R.drawable.img_wait_approval_intention_return_money, "意向退款", "work:audit:finance:intenRefund")
                .put(R.drawable.img_wait_approval_deposit_return, "定金退款", "work:audit:finance:earRefund")
                .put(R.drawable.img_wait_approval_commission_collect_money, "佣金收款", "work:audit:finance:comRec")
                .put(R.drawable.img_wait_approval_distribution_load_finance, "分销放款", "work:audit:finance:disLoan")
                .put(R.drawable.img_wait_approval_reimbursement, "报销审批", "work:audit:finance:reiAudit")
                .put(R.drawable.img_wait_approval_loan, "借款审批", "work:audit:finance:loanAudit")
                .put(R.drawable.img_wait_approval_pay_apply, "付款审批", "work:audit:finance:paymentAudit")
                .put(R.drawable.img_wait_approval_offset_account_apply, "冲账审批", "work:audit:finance:reverse")
                .put(R.drawable.img_funds_transfer, "资金调拨", "work:audit:finance:allotAudit")
                .put(R.drawable.img_wait_approval_repayment, "还款审批", "work:backMoneyApply:approval")

                .put(R.drawable.img_wait_approval_extract, "提取历史", "work:brokerageWithdrawItem:approval")
                .put(R.drawable.img_wait_approval_cash_flow, "流水审批", "work:cashFlowRecord:approval")
                .put(R.drawable.img_wait_approval_bonus, "奖金审批", "work:achivementReward:approval")
                .put(R.drawable.img_wait_approval_commission, "提成审批", "work:brokerageValidate:approval")

        ;
        // Must be created here, before onLayoutAfter and onResume, because both call
        // dao.taskTaskCount().
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_wait_approval;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // Sets the screen title; the two boolean flags are passed to TitleView unchanged.
        titleView.setTitle("我的审批", true, false);
        layoutManager = new LinearLayoutManager(_activity);
        // Vertical list; rows are either category titles or approval entries.
        recyclerView.setLayoutManager(layoutManager);
        // 10086: 标题类型, 10010: 内容类型
        adapter = new SimpleBaseRecyclerAdapter(
                _activity,
                new int[]{10086,
                        10010},
                WaitApprovalTitleWrapper.class,
                WaitApprovalItemContentWrapper.class);
        // The RecyclerView receives the wrapper so a footer can be added, but count updates go
        // through the inner adapter in setWaitApprovalCount.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        // The footer is added only for users holding the "work:audit:common" permission; without
        // it the list has no footer.
        if (UserPermissionUtils.getInstance().checkPermission("work:audit:common")) {
            wrapper.addFootView(new WaitApprovalFootHolder(_activity).getRoot());
        }
        recyclerView.setAdapter(wrapper);
        // Pull-to-refresh only reloads counts, and load-more is off because the entry list is
        // fixed and built locally.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Sends the same request as onResume; setWaitApprovalCount calls
                // recyclerView.reset() when either reply arrives.
                dao.taskTaskCount();
            }

            @Override
            public void onLoadMore() {
            }
        });
        //初始化数据
        datas = WaitApprovalDataHelper.getInstance().getData();
        // Shows the entries at once with whatever counts they already hold, before any reply
        // arrives.
        adapter.setDataAndRefresh(datas);
        //首次请求待审批数量
        isFirstRequest = true;
        // First count request; isFirstRequest is set just before it so the next onResume skips its
        // own request.
        dao.taskTaskCount();
    }

    /**
     * 待审批失败
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Replies can arrive after the screen is closing; returning early avoids touching views
        // and adapters of a finished activity.
        if (_activity.isDestroyed() || _activity.isFinishing()) {
            return;
        }
        super.onApiFailure(url, errorCode, tip, e);
        // Only the task-count URL is handled here; any other URL is left to the base class.
        if ("/m/act/task/taskCount".equals(url)) {
            // Switches the flag back on after the background request that onResume switched off.
            toggleHasShowLoadDialog(true);
            // Passing null makes setCount write "0" into every entry it recognizes, so old counts
            // are not left showing after a failure.
            setWaitApprovalCount(null);
        }
    }

    /**
     * 设置待审批数量
     */
    private void setWaitApprovalCount(ResultTaskTaskCount.DataBean approvalCount) {
        // Ends the pull-to-refresh state whether or not the count request succeeded.
        if (recyclerView != null) {
            recyclerView.reset();
        }
        // The list mixes category titles and entries; only ViewListItemBean rows receive counts.
        for (SimpleBaseListBeanWithSpanCount data : datas) {
            if (data instanceof ViewListItemBean) {
                ArrayList<ViewListItemBean> items = ((ViewListItemBean) data).getItems();
                // A bean with null or empty items is treated as a single entry and counted itself;
                // a bean with children has each child counted while the bean itself is left
                // unchanged.
                if (items == null || items.size() <= 0) {
                    setCount(approvalCount, (ViewListItemBean) data);
                } else {
                    for (ViewListItemBean item : items) {
                        setCount(approvalCount, item);
                    }
                }
            }
        }

        // Entries were changed in place, so a full refresh is needed to redraw the badges.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置审批数量
     */
    private void setCount(ResultTaskTaskCount.DataBean approvalCount, ViewListItemBean data) {
        // The entry's drawable id chooses which response field it shows, so an entry is matched by
        // its icon, not its label. For example, a leave entry (img_wait_approval_leave) gets
        // getLeaveCount() from a parsed reply, or "0" when approvalCount is null. An icon with no
        // case falls to default and keeps its previous count.
        switch (data.getDrawable()) {
            // 人事行政
            case R.drawable.img_wait_approval_leave:
                data.setCount(approvalCount == null ? "0" : approvalCount.getLeaveCount());
                break;
            case R.drawable.img_wait_approval_user_seal:
                data.setCount(approvalCount == null ? "0" : approvalCount.getOaStampCount());
                break;
            case R.drawable.img_wait_approval_shift:
                data.setCount(approvalCount == null ? "0" : approvalCount.getTransferClassesCount());
                break;
            case R.drawable.img_wait_approval_resignation:
                data.setCount(approvalCount == null ? "0" : approvalCount.getOaDesertCount());
                break;
            case R.drawable.img_wait_approval_attendance:
                data.setCount(approvalCount == null ? "0" : approvalCount.getACCount());
                break;
            case R.drawable.img_salary_report_approval://薪资报表审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getSalaryReportCount());
                break;
            case R.drawable.img_wait_approval_assets://资产审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getAssetsReturnCount());
                break;
            case R.drawable.img_out_for_work_approval: {// 外出审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getGoingOutCount());
                break;
            }
            //二手业务
            case R.drawable.img_wait_approval_sh_change_house:
                data.setCount(approvalCount == null ? "0" : approvalCount.getCHEntryCount());
                break;
            case R.drawable.img_wait_approval_house_focus:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSHFACount());
                break;
            case R.drawable.img_wait_approval_house_status_change:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSHCSCount());
                break;
            case R.drawable.img_wait_approval_house_auth:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSHVCount());
                break;
            case R.drawable.img_wait_approval_key_owner:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSHKCCount());
                break;
            case R.drawable.img_wait_approval_house_valid:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSHACount());
                break;
            case R.drawable.img_wait_approval_sale_delegate:
                data.setCount(approvalCount == null ? "0" : approvalCount.getHouseEntrustCount());
                break;
            case R.drawable.img_wait_approval_sh_process:
                data.setCount(approvalCount == null ? "0" : approvalCount.getShDealReportCount());
                break;
            case R.drawable.img_wait_approval_change_house_pirce: {// 房价变更
                data.setCount(approvalCount == null ? "0" : approvalCount.getHousePriceChangeCount());
                break;
            }
            // 新房业务
            case R.drawable.img_wait_approval_new_house_deal:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSDRCount());
                break;
            case R.drawable.img_wait_approval_open_invoice:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSTACount());
                break;
            case R.drawable.img_wait_approval_distribution_load_new_house:
                data.setCount(approvalCount == null ? "0" : approvalCount.getDBCount());
                break;
            case R.drawable.img_wait_approval_commission_change:
                data.setCount(approvalCount == null ? "0" : approvalCount.getDBCCount());
                break;
            case R.drawable.img_wait_approval_project:
                data.setCount(approvalCount == null ? "0" : approvalCount.getSaleUnitInfoCount());
                break;
            //财务管理
            case R.drawable.img_wait_approval_intention_collect_money:
                data.setCount(approvalCount == null ? "0" : approvalCount.getIntentionChargeCount());
                break;
            case R.drawable.img_wait_approval_deposit_load:
                data.setCount(approvalCount == null ? "0" : approvalCount.getEarnestPayCount());
                break;
            case R.drawable.img_wait_approval_intention_return_money:
                data.setCount(approvalCount == null ? "0" : approvalCount.getIntentionBackCount());
                break;
            case R.drawable.img_wait_approval_deposit_return:
                data.setCount(approvalCount == null ? "0" : approvalCount.getEarnestBackCount());
                break;
            case R.drawable.img_wait_approval_commission_collect_money:
                data.setCount(approvalCount == null ? "0" : approvalCount.getCommissionCount());
                break;
            // Counted separately from the new-house entry with the same label: this one reads
            // getDBFinanceCount, while img_wait_approval_distribution_load_new_house reads
            // getDBCount.
            case R.drawable.img_wait_approval_distribution_load_finance:
                data.setCount(approvalCount == null ? "0" : approvalCount.getDBFinanceCount());
                break;
            case R.drawable.img_wait_approval_reimbursement: {// 报销审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getReimburseCount());
                break;
            }
            case R.drawable.img_wait_approval_loan: {// 借款审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getBorrowMoneyCount());
                break;
            }
            case R.drawable.img_wait_approval_pay_apply://付款审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getPaymentApplyCount());
                break;
            case R.drawable.img_wait_approval_offset_account_apply://冲账审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getReverseApplyCount());
                break;
            case R.drawable.img_funds_transfer:// 资金调拨
                data.setCount(approvalCount == null ? "0" : approvalCount.getAllotMoneyApplyCount());
                break;
            case R.drawable.img_wait_approval_repayment:// 还款审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getBackMoneyApplyCount());
                break;

            case R.drawable.img_wait_approval_extract:// 提取历史
                data.setCount(approvalCount == null ? "0" : approvalCount.getBrokerageWithdrawItemApplyCount());
                break;
            case R.drawable.img_wait_approval_cash_flow:// 流水审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getCashFlowRecordCount());
                break;
            case R.drawable.img_wait_approval_bonus:// 奖金审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getAchivementRewardApplyCount());
                break;
            case R.drawable.img_wait_approval_commission://提成审批
                data.setCount(approvalCount == null ? "0" : approvalCount.getBrokerageValidateApplyCount());
                break;


            // This case writes "0" even when a reply is present, because no response field is read
            // for it.
            case R.drawable.img_wait_approval_distribution_follow://分销跟进
                data.setCount("0");
                break;
            // Reads getSaleUnitCount, while img_wait_approval_project reads getSaleUnitInfoCount.
            case R.drawable.img_wait_approval_project_follow://项目跟进
                data.setCount(approvalCount == null ? "0" : approvalCount.getSaleUnitCount());
                break;
            case R.drawable.img_wait_approval_funds_fix:
                data.setCount(approvalCount == null ? "0" : approvalCount.getAssetsReturnCount());
                break;
            default:
                break;
        }
    }

    /**
     * 待审批 成功
     */
    @Override
    public void onApiSuccess(String url, String data) {
        // Same lifecycle guard as onApiFailure, for the same reason.
        if (_activity.isDestroyed() || _activity.isFinishing()) {
            return;
        }
        super.onApiSuccess(url, data);
        // Other URLs are left to the base class only.
        if ("/m/act/task/taskCount".equals(url)) {
            // Restores the flag that onResume switched off before its background request.
            toggleHasShowLoadDialog(true);
            // A reply that fails to parse, or that parses without a data object, takes the else
            // branch, so every recognized entry shows "0" just as it would after a network
            // failure.
            ResultTaskTaskCount resultBean = GsonUtil.toBean(data, ResultTaskTaskCount.class);
            if (resultBean != null && resultBean.getData() != null) {
                // Writes each field of the reply into the matching entries, chosen by icon in
                // setCount.
                setWaitApprovalCount(resultBean.getData());
            } else {
                setWaitApprovalCount(null);
            }
        }
    }
}
