/*
 * Renders one row of the pending payment-application list and opens the actionable detail screen
 * when tapped. onLayoutAfter sets up three labelled rows, with the applicant label already styled,
 * and installs the click listener. bindData stores the row in item, chooses the state text and
 * formats the amount together with the account type. Unlike the history wrappers, this file sets
 * no colour on tvState.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.cyleto.erp.bean.ResultPayApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalPayListWrapper extends BaseRecyclerViewWrapper<ResultPayApplyApprovalListBean.ListBean> {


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
     * Holds the row last passed to bindData and is read by the click listener when the row is
     * tapped.
     */
    private ResultPayApplyApprovalListBean.ListBean item;

    public CommWaitApprovalPayListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalPayListWrapper(SubBaseActivity activity, ViewGroup rootParent) {
        super(activity, rootParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_pay_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String applicant = "申请人：面";
        // Three labels in the order of the values in bindData: applicant, total requested payment,
        // apply time. The applicant label's last character is coloured white, spanning 4 to 5.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(UIUtils.getSpannableString(applicant, 0xffffffff, applicant.length() - 1, applicant.length()),
                        "申请付款总金额：",
                        "申请时间：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process instance id comes from procInsId here. The row's status is forwarded
                // along with the act task id (empty when act is null) and history=false.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.payApply)
                        .setViewId(item.getId())
                        .setProcessInstanceId(item.getProcInsId())
                        .setActTaskId((item.getAct() == null ? "" : item.getAct().getTaskId()))
                        .setWaitApprovalStatus(item.getStatus())
                        .setHistory(false));
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Starts from the status label and replaces it with act's task name only when act exists
        // and that name is not empty. TextUtils.isEmpty treats null and "" the same.
        String setNameByStatus = item.getStatusLabel();
        if (item.getAct() != null && !TextUtils.isEmpty(item.getAct().getTaskName())) {
            setNameByStatus = item.getAct().getTaskName();
        }
        tvState.setText(setNameByStatus);
        // The amount text comes from numberStrHandle with "-" and true as arguments, then gets the
        // suffix 元 (yuan).
        String str = TvUtils.numberStrHandle(item.getTotleAmount(), "-", true).concat("元");
        // Only the exact string "1" selects 公账转账 (company account transfer); null or any other
        // value gives 个人账户 (personal account). "1".equals cannot throw on a null type.
        String accountType = "1".equals(item.getAccountType()) ? "公账转账" : "个人账户";
        // Example: amount text A with account type "1" gives "A元(公账转账)". A null creator gives an
        // empty applicant.
        svL.setItemValues(
                item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                str.concat("(").concat(accountType).concat(")"),
                item.getAppliDate()
        );
    }
}
