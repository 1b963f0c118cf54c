/*
 * Lays out one row of "my application" shortcuts as a fixed number of equal-width cells,
 * ViewListItemBean.limitSize of them. A click on a cell opens the matching application list.
 * onLayoutBefore creates the holder list, and onLayoutAfter fills it with one holder per cell and
 * attaches the click handling. bindData then shows the row's entries in the first cells and makes
 * the rest invisible. handlerTvClick chooses the screen from the entry's drawable id, after a
 * permission check.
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
import com.cyleto.erp.activity.BusinessTripRequestListActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.apply.ApplyListActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewListItemBean;
import com.cyleto.erp.holder.WaitApprovalItemContentItemHolder;
import com.cyleto.erp.inter.CommApprovalType;

import java.util.ArrayList;

public class MyApplyItemContentWrapper extends BaseRecyclerViewWrapper<ViewListItemBean> {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * A single Intent field reused by every click. Each case that uses it builds a new Intent, so
     * nothing carries over between clicks.
     */
    Intent i = null;//跳转

    public MyApplyItemContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public MyApplyItemContentWrapper(SubBaseActivity activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // onLayoutAfter adds every holder to this list, so it has to exist before that runs.
        holders = new ArrayList<>();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_wait_approval_item_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // A width of 0 with weight 1 gives each cell an equal share of the row's width, centred in
        // its slot.
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lllp.gravity = Gravity.CENTER_HORIZONTAL;
        // The loop variable i is local and shadows the Intent field of the same name.
        for (int i = 0; i < ViewListItemBean.limitSize; i++) {
            final WaitApprovalItemContentItemHolder holder = new WaitApprovalItemContentItemHolder(_activity);
            llContent.addView(holder.getRoot(), lllp);
            holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A cell acts only when it is visible and has been bound. Unused cells are
                    // invisible, and a cell never bound has no data.
                    if (holder.getRoot().getVisibility() == View.VISIBLE && holder.getBindData() != null)
                        handlerTvClick(holder.getBindData());
                }
            });
            holders.add(holder);
        }
    }

    private void handlerTvClick(ViewListItemBean bindData) {
        // An entry with no permission string is always allowed. Otherwise the user must hold that
        // permission, or only a toast is shown.
        if (!TextUtils.isEmpty(bindData.getPermission()) && !UserPermissionUtils.getInstance().checkPermission(bindData.getPermission())) {
            ToastUtil.showToast("无操作权限！");
        } else {
            // The entry's drawable resource id selects its destination. Some types open
            // ApplyListActivity with typeStr, typeUrl and usually a URL. Others go through
            // UIHelper.showCommApplyList with a CommApprovalType. An id with no case does nothing.
            switch (bindData.getDrawable()) {

                case R.drawable.img_wait_approval_attendance://补考勤、加班

                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "attendance_complaints");
                    i.putExtra("URL", "/m/oa/attendanceComplaints/list");
                    _activity.startActivity(i);

                    break;
                case R.drawable.img_wait_approval_leave://休假申请

                    // This case passes no "URL" extra, unlike the attendance and shift cases.
                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "oa_leave");
                    _activity.startActivity(i);

                    break;
                case R.drawable.img_wait_approval_pay_apply://付款申请

                    UIHelper.showCommApplyList(_activity, CommApprovalType.payApply);

                    break;
                case R.drawable.img_wait_approval_loan://借款

                    UIHelper.showCommApplyList(_activity, CommApprovalType.loanApply);

                    break;
                case R.drawable.img_funds_transfer://资金调拨

                    UIHelper.showCommApplyList(_activity, CommApprovalType.fundsTransfer);

                    break;
                case R.drawable.img_wait_approval_shift://调班

                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "oa_transferClasses");
                    i.putExtra("URL", "/m/oa/transferClasses/list");
                    _activity.startActivity(i);

                    break;
                case R.drawable.img_wait_approval_offset_account_apply://抵账申请

                    UIHelper.showCommApplyList(_activity, CommApprovalType.offsetAccount);

                    break;
                case R.drawable.img_wait_approval_resignation://离职

                    // Like leave, resignation sends only typeStr and typeUrl.
                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "oa_desert");
                    _activity.startActivity(i);

                    break;
                case R.drawable.img_out_for_work_approval:

                    UIHelper.showCommApplyList(_activity, CommApprovalType.outForWork);

                    break;
                case R.drawable.img_wait_approval_user_seal://用章

                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "oa_stamp");
                    i.putExtra("URL", "/m/oa/stamp/list");
                    _activity.startActivity(i);

                    break;
                case R.drawable.img_wait_approval_assets://资产采购

                    UIHelper.showCommApplyList(_activity, CommApprovalType.assets);

                    break;
                case R.drawable.img_wait_approval_reimbursement://报销

                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "oa_reimburse");
                    i.putExtra("URL", "/m/oa/oaReimburse/list");
                    _activity.startActivity(i);

                    break;
                case R.drawable.img_wait_approval_repayment://还款

                    UIHelper.showCommApplyList(_activity, CommApprovalType.repayment);

                    break;
                case R.drawable.img_wait_approval_distribution_load_finance://经销商装载申请

                    // This reuses the stamp typeUrl but sends a different list URL.
                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "oa_stamp");
                    i.putExtra("URL", "/m/om/distributorBills/applyRecords");
                    _activity.startActivity(i);

                    break;
                case R.drawable.s_kaipiao: // 开票申请

                    i = new Intent(_activity, ApplyListActivity.class);
                    i.putExtra("typeStr", bindData.getItemName());
                    i.putExtra("typeUrl", "attendance_complaints");
                    i.putExtra("URL", "/m/oa/saleTicketApply/list");
                    _activity.startActivity(i);
                    break;
                case R.drawable.img_business_trip_request://出差申请

                    // Business trips open their own list screen with no extras.
                    i = new Intent(_activity, BusinessTripRequestListActivity.class);
                    _activity.startActivity(i);

                    break;

            }
        }
    }

    private ViewListItemBean item;
    /**
     * Holds exactly limitSize holders in cell order, so bindData can index them directly from 0.
     */
    private ArrayList<WaitApprovalItemContentItemHolder> holders;

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // The spacer shows only above the first row, so later rows stack without the extra gap.
        UIUtils.setVisibility(position == 0 ? View.VISIBLE : View.GONE, space);
        for (int i = 0; i < ViewListItemBean.limitSize; i++) {
            WaitApprovalItemContentItemHolder holder = holders.get(i);
            // With two entries, cells 0 and 1 show them and every later cell becomes INVISIBLE.
            // INVISIBLE is used rather than GONE so the empty cells keep their weighted width and
            // columns stay aligned across rows. Entries past limitSize are not shown.
            if (i < item.getItems().size()) {
                UIUtils.setVisibility(View.VISIBLE, holder.getRoot());
                holder.bindData(item.getItems().get(i));
            } else
                UIUtils.setVisibility(View.INVISIBLE, holder.getRoot());
        }
    }
}
