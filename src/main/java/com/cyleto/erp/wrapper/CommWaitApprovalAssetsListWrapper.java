/*
 * Renders one row of the list of pending asset approvals and routes a tap according to the process
 * definition key. onLayoutAfter styles the three-row label/value block and sets the root click
 * handler. bindData keeps the current item in a field and fills in the title, the task name and
 * the values. On a tap, the keys "oa_assets_purchase" and "oa_assets_allocate" first show a
 * single-button dialog asking for approval on PC, and the detail opens, with history true, only
 * from that dialog's button. Any other key, including "" when act is missing, opens the detail at
 * once with history false.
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
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultAssetsReturnApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * @Description: 待处理资产列表View
 */
public class CommWaitApprovalAssetsListWrapper extends BaseRecyclerViewWrapper<ResultAssetsReturnApprovalListBean.ListBean> {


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
     * Row currently bound; the listeners read it when a tap happens, so bindData must have set it
     * first.
     */
    private ResultAssetsReturnApprovalListBean.ListBean item;

    public CommWaitApprovalAssetsListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalAssetsListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_assets_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Only the final character of this five-character string (span 4 to 5) is colored
        // 0xFFFFFFFF, the same as in the history list; the three names line up with the three
        // values in bindData.
        String applicantStr = "申请人：面";
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))
                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(UIUtils.getSpannableString(applicantStr, 0xFFFFFFFF,
                        applicantStr.length() - 1, applicantStr.length()), "资产名称：", "申请时间：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read from the bound item when the tap happens; a null act gives "", which
                // matches neither special key and goes to the last branch.
                String actProcDefKey = item.getAct() == null ? "" : item.getAct().getProcDefKey();

                // equals is called on the literal, so a null key also falls through to the branch
                // that opens the detail directly with history false.
                if ("oa_assets_purchase".equals(actProcDefKey)) {
                    // The detail is opened from the dialog's button listener, not directly, and
                    // unlike the default branch it is opened with history true.
                    new ConfirmDialog(_activity).render("请在PC端上审批采购申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 进入详情
                            UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                                    .setType(CommApprovalType.assets)
                                    .setViewId(item.getId())
                                    .setActProcDefKey(actProcDefKey)
                                    .setProcessInstanceId(item.getProcInsId())
                                    .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                    .setWaitApprovalStatus(item.getStatus())
                                    .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                                    .setHistory(true)
                            );
                        }
                    }).setSingleBtn().show();
                } else if ("oa_assets_allocate".equals(actProcDefKey)) {
                    // Builds the same bundle as the purchase branch, so the two differ only in the
                    // dialog message; a change to one bundle likely applies to both.
                    new ConfirmDialog(_activity).render("请在PC端上审批调拨申请", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 进入详情
                            UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                                    .setType(CommApprovalType.assets)
                                    .setViewId(item.getId())
                                    .setActProcDefKey(actProcDefKey)
                                    .setProcessInstanceId(item.getProcInsId())
                                    .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                                    .setWaitApprovalStatus(item.getStatus())
                                    .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                                    .setHistory(true)
                            );
                        }
                    }).setSingleBtn().show();
                } else {
                    // 进入详情
                    UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                            .setType(CommApprovalType.assets)
                            .setViewId(item.getId())
                            .setActProcDefKey(actProcDefKey)
                            .setProcessInstanceId(item.getProcInsId())
                            .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                            .setWaitApprovalStatus(item.getStatus())
                            .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getTaskName())
                            .setHistory(false) // 默认可以进行审批
                    );
                }
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Title rule matches the history row: proceDefName when procDefKey is non-empty, otherwise
        // the fixed "资产申请".
        if (item.getAct() != null && !TextUtils.isEmpty(item.getAct().getProcDefKey())) {
            tvName.setText(item.getAct().getProceDefName());
        } else {
            tvName.setText("资产申请");
        }

        // The state shows the current task name in the layout's own color, with no check for
        // rejection as in the history row.
        tvState.setText(item.getAct() == null ? "" : item.getAct().getTaskName());

        String applicantStr = "";
        // The applicant is taken only when both act and startUser are non-null, and stays ""
        // otherwise.
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            applicantStr = item.getAct().getStartUser().getName();
        }
        // The asset name comes from getAssets, not from act; the values are the applicant, the
        // asset name and the process start time, matching the three names.
        svL.setItemValues(applicantStr, item.getAssets() == null ? "" : item.getAssets().getName(),
                item.getAct() == null ? "" : item.getAct().getProcInsStartTime());
    }
}
