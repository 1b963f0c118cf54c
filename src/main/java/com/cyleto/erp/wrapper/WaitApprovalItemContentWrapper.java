/*
 * Renders one row of the pending-approval grid as a fixed number of equally wide cells and routes
 * a tapped cell to its approval list screen. onLayoutBefore creates the holder list, and
 * onLayoutAfter builds ViewListItemBean.limitSize cells into llContent once. bindData then only
 * shows or hides those cells and rebinds them. A tap first passes an optional permission check in
 * handlerTvClick. It then dispatches on the cell bean's drawable resource id, which acts as the
 * entry type: some entries start an activity directly, some add extras, and others go through
 * UIHelper with an approval type constant.
 */
package com.cyleto.erp.wrapper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveChangeWorkListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveDesertListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveFixListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveSignErrorListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveStamapListActivity;
import com.cyleto.erp.activity.approve.cfd.ApproveTimeOffListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.ApproveDealReportListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.baoxiao.ApproveReimburseListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.fenxiaofangkuan.ApproveDistributorBillsListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.kaipiao.ApproveSaleTicketListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.shbusiness.ApproveShBusinessListActivity;
import com.cyleto.erp.activity.approve.cfd.businessapprove.yongjinbiangen.ApproveSaleCommissionListActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewListItemBean;
import com.cyleto.erp.holder.WaitApprovalItemContentItemHolder;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.inter.ShBusinessApprovalType;

import java.util.ArrayList;

public class WaitApprovalItemContentWrapper extends BaseRecyclerViewWrapper<ViewListItemBean> {
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Last row bean passed to bindData; click handling does not read it and uses each holder's own
     * bound bean instead.
     */
    private ViewListItemBean item;

    /**
     * Cells of this row in left-to-right order, filled once in onLayoutAfter with exactly
     * limitSize entries; bindData indexes holders.get(i) for every i below limitSize and relies on
     * that count.
     */
    private ArrayList<WaitApprovalItemContentItemHolder> holders;

    public WaitApprovalItemContentWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public WaitApprovalItemContentWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // The list must exist before onLayoutAfter adds cells to it, so it is created here rather
        // than at the field.
        holders = new ArrayList<>();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_wait_approval_item_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Width 0 with weight 1 gives every cell an equal share of the row, so with four cells in
        // a 1000 px row each gets 250 px.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        contentParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Cells are built once per wrapper and reused for every row bound later; only their
        // visibility and data change afterwards.
        for (int i = 0; i < ViewListItemBean.limitSize; i++) {
            WaitApprovalItemContentItemHolder holder = new WaitApprovalItemContentItemHolder(_activity);
            llContent.addView(holder.getRoot(), contentParams);
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bindData never clears a hidden cell's data, so a cell made INVISIBLE still
                    // holds the bean from an earlier row; the visibility check keeps that stale
                    // bean from being opened.
                    if (holder.getRoot().getVisibility() == View.VISIBLE && holder.getBindData() != null) {
                        handlerTvClick(holder.getBindData());
                    }
                }
            });
            holders.add(holder);
        }
    }

    /**
     * Shared by every branch of handlerTvClick and reassigned on each tap, so after a tap it holds
     * the last intent that was launched.
     */
    Intent intent = null;

    /**
     * Opens the list screen for a tapped entry, or shows a toast and does nothing when the user
     * lacks the entry's permission.
     */
    private void handlerTvClick(ViewListItemBean bindData) {
        // An empty or null permission string means the entry needs no check; only a non-empty one
        // is tested against UserPermissionUtils.
        if (!TextUtils.isEmpty(bindData.getPermission())) {
            if (!UserPermissionUtils.getInstance().checkPermission(bindData.getPermission())) {
                ToastUtil.showToast("无操作权限！");
                return;
            }
        }
        // The drawable resource id serves as the entry key, so two entry types that share an icon
        // cannot be told apart here. An id matching no case falls through silently with no screen
        // opened.
        switch (bindData.getDrawable()) {
            case R.drawable.img_wait_approval_shift:
                intent = new Intent(_activity, ApproveChangeWorkListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_leave://请假
                intent = new Intent(_activity, ApproveTimeOffListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_resignation://离职
                intent = new Intent(_activity, ApproveDesertListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_user_seal://用户章
                intent = new Intent(_activity, ApproveStamapListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_funds_fix://资金固定申请
                intent = new Intent(_activity, ApproveFixListActivity.class);
                _activity.startActivity(intent);
                break;
            // These five cases open the same activity; the pageType extra, a string from "1" to
            // "5", tells it which list variant to show.
            case R.drawable.img_wait_approval_intention_collect_money://成交_意向金收
                intent = new Intent(_activity, ApproveShBusinessListActivity.class);
                intent.putExtra("pageType", "1");
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_deposit_load://成交_定金金存入
                intent = new Intent(_activity, ApproveShBusinessListActivity.class);
                intent.putExtra("pageType", "2");
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_intention_return_money://成交_意向金退
                intent = new Intent(_activity, ApproveShBusinessListActivity.class);
                intent.putExtra("pageType", "3");
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_deposit_return://成交_定金金退
                intent = new Intent(_activity, ApproveShBusinessListActivity.class);
                intent.putExtra("pageType", "4");
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_commission_collect_money://抽佣_抽佣金收款
                intent = new Intent(_activity, ApproveShBusinessListActivity.class);
                intent.putExtra("pageType", "5");
                _activity.startActivity(intent);
                break;
            // The finance variant sends iscash as the string "true" plus isFinance true, while the
            // new-house variant below sends only isFinance false and no iscash extra.
            case R.drawable.img_wait_approval_distribution_load_finance://分销占款 - 财务
                intent = new Intent(_activity, ApproveDistributorBillsListActivity.class);
                intent.putExtra("iscash", "true");
                intent.putExtra("isFinance", true);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_distribution_load_new_house://分销占款 - 新渠
                intent = new Intent(_activity, ApproveDistributorBillsListActivity.class);
                intent.putExtra("isFinance", false);
                _activity.startActivity(intent);
                break;
            // From here on, entries open through UIHelper.showCommWaitApprovalList, and the
            // CommApprovalType constant picks the list instead of a dedicated activity class.
            case R.drawable.img_wait_approval_bonus://二结提奖
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.bonus);
                break;
            case R.drawable.img_wait_approval_offset_account_apply://三方冲账申请
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.offsetAccount);
                break;
            case R.drawable.img_wait_approval_pay_apply://其它付款单
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.payApply);
                break;
            case R.drawable.img_wait_approval_loan://借款申请
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.loanApply);
                break;
            case R.drawable.img_wait_approval_repayment://还款申请
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.repayment);
                break;
            case R.drawable.img_wait_approval_extract://提成申请
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.extract);
                break;
            case R.drawable.img_wait_approval_assets://固定资产
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.assets);
                break;
            case R.drawable.img_wait_approval_project://项目费用
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.project);
                break;
            case R.drawable.img_wait_approval_commission://佣金
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.commission);
                break;
            case R.drawable.img_wait_approval_change_house_pirce://变价
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.changeHousePrice);
                break;
            case R.drawable.img_wait_approval_cash_flow://资金流水
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.cashFlow);
                break;
            case R.drawable.img_funds_transfer://资金调拨
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.fundsTransfer);
                break;
            case R.drawable.img_salary_report_approval://薪资申报
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.salaryReport);
                break;
            case R.drawable.img_out_for_work_approval://外出公干
                UIHelper.showCommWaitApprovalList(_activity, CommApprovalType.outForWork);
                break;
            // Property-related entries use UIHelper.showShBusinessCommApprovalList with a
            // ShBusinessApprovalType constant in the same way.
            case R.drawable.img_wait_approval_house_focus://房源_重点盘
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.houseFocus);
                break;
            case R.drawable.img_wait_approval_house_status_change://房源_房源状态变更
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.houseStatusChange);
                break;
            case R.drawable.img_wait_approval_house_auth://房源_房源授权
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.houseAuth);
                break;
            case R.drawable.img_wait_approval_key_owner://房源_钥匙持有人
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.keyOwner);
                break;
            case R.drawable.img_wait_approval_sh_change_house:
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.shChangeHouse);
                break;
            case R.drawable.img_wait_approval_house_valid://房源_房源无效
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.houseValid);
                break;
            case R.drawable.img_wait_approval_sale_delegate:
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.saleDelegate);
                break;
            case R.drawable.img_wait_approval_sh_process:
                UIHelper.showShBusinessCommApprovalList(_activity, ShBusinessApprovalType.shProcess);
                break;
            // The remaining entries each start their own dedicated list activity with no extras.
            case R.drawable.img_wait_approval_new_house_deal://新渠_新渠成交报备
                intent = new Intent(_activity, ApproveDealReportListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_open_invoice://我的审批_开票
                intent = new Intent(_activity, ApproveSaleTicketListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_attendance://我的审批_考勤异常申请
                intent = new Intent(_activity, ApproveSignErrorListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_reimbursement://我的审批_报销
                intent = new Intent(_activity, ApproveReimburseListActivity.class);
                _activity.startActivity(intent);
                break;
            case R.drawable.img_wait_approval_commission_change://我的审批_佣金变更
                intent = new Intent(_activity, ApproveSaleCommissionListActivity.class);
                _activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Only the first row shows the top spacer, so the grid gets leading space once and not
        // between rows.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.GONE, space);

        for (int i = 0; i < ViewListItemBean.limitSize; i++) {
            WaitApprovalItemContentItemHolder holder = holders.get(i);
            // Slots below the item count show and bind that item; for a row with two items, slots
            // 0 and 1 are filled and every later slot is hidden. Items beyond limitSize are not
            // shown.
            if (i < item.getItems().size()) {
                UIUtils.setVisibility(View.VISIBLE, holder.getRoot());
                holder.bindData(item.getItems().get(i));
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's weighted width, so the filled
                // cells keep the same column positions as in full rows.
                UIUtils.setVisibility(View.INVISIBLE, holder.getRoot());
            }
        }
    }
}
