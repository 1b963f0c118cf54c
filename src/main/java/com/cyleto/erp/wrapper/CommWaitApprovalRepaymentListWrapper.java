/*
 * Renders one pending repayment-approval entry as a list row and opens its approval detail on tap.
 * onLayoutAfter styles the SameViewsLayout once, gives it three row labels and registers the click
 * handler. bindData runs for each bound position and stores the item that the handler later reads.
 * A missing approval task falls back to empty strings in both the row and the detail request.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultBackMoneyApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalRepaymentListWrapper  extends BaseRecyclerViewWrapper<ResultBackMoneyApplyApprovalListBean.ListBean> {
    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;


    /**
     * Assigned only in bindData and read by the click listener, so a tap opens the last item bound
     * to this row; it is null until the first bindData.
     */
    private ResultBackMoneyApplyApprovalListBean.ListBean item;

    public CommWaitApprovalRepaymentListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CommWaitApprovalRepaymentListWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }


    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_repayment_list;
    }


    @Override
    protected void onLayoutAfter() {
        // The superclass call comes first so that root and the bound views are ready before svL
        // and root are used below.
        super.onLayoutAfter();
        String strApplicant = "申请人：面";
        // Fixes 7dp top and bottom padding and 14 text size for both columns; labels wrap their
        // content and values take weight 1, so values fill the rest of the row. The span on the
        // first label covers only its last character: for the 5-character string it runs from
        // index 4 to 5. Three labels are added here, so bindData must pass values in the same
        // order: applicant, amount, time.
        svL.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(7)).setPaddingTop(TDevice.dpToPixel(7)).setItemNameSize(14).setItemNameColor(0xff899097).setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setItemNameGravity(Gravity.LEFT)
                .setItemValueSize(14).setItemValueColor(0xff253747).setItemValueWeight(1).setItemValueGravity(Gravity.LEFT).create())
                .addItemNames(UIUtils.getSpannableString(strApplicant, -1, strApplicant.length() - 1, strApplicant.length())
                        , "还款金额：", "申请时间：").create();
        // Registered once per row and not once per bind. It reads the current item at click time,
        // and guards getAct() against null so the task id and state label become "" instead of
        // throwing.
        root.setOnClickListener(v -> {
            UIHelper.showCommWaitApprovalDetail(this._activity,
                    new ViewCommWaitApprovalBundleBean().setType(CommApprovalType.repayment)
                            .setViewId(item.getId())
                            .setProcessInstanceId(item.getProcInsId())
                            .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                            .setWaitApprovalStatus(item.getStatus())
                            .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                            .setHistory(false));
        });
    }

    @Override
    public void bindData(final int pos) {
        item = getItem(pos);
        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());
        // Applicant needs both getAct() and getStartUser() to be non-null, or it is "". An amount
        // such as "1200" goes through numberStrHandle and then gets 元 appended; an empty amount
        // stays "" with no unit.
        svL.setItemValues(item.getAct()==null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName()
                , TextUtils.isEmpty(item.getRepaymentAmount()) ? "" : TvUtils.numberStrHandle(item.getRepaymentAmount()).concat("元")
                , item.getAct() == null ? "" : item.getAct().getProcInsStartTime());
    }

}
