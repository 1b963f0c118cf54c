/*
 * Renders one row of the list of already-handled asset approvals and opens the detail screen when
 * the row is tapped. onLayoutAfter styles the four-row label/value block and registers a click
 * handler on root. bindData stores the row's item in a field and fills in the title, the state and
 * the values. The click handler reads that field when the tap happens, so it acts on the item most
 * recently bound to this wrapper, and bindData must have run before any tap.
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
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultAssetsReturnApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * @Description: 已处理资产列表View
 */
public class CommWaitApprovalAssetsHistoryListWrapper extends BaseRecyclerViewWrapper<ResultAssetsReturnApprovalListBean.ListBean> {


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
     * Item most recently passed to bindData; the click listener reads it when the row is tapped,
     * and it is null until the first bind.
     */
    private ResultAssetsReturnApprovalListBean.ListBean item;

    public CommWaitApprovalAssetsHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalAssetsHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_assets_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The span covers only the final character (index 4 to 5 of this five-character string)
        // and colors it 0xFFFFFFFF; the four names that follow line up, in order, with the four
        // values set in bindData.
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
                        applicantStr.length() - 1, applicantStr.length()), "审批环节：", "申请时间：", "审批时间：")
                .create();
        // The whole row is the click target; tvShowDetail gets no listener of its own here.
        root.setOnClickListener(new View.OnClickListener() {
            // Opens the detail with history set to true, taking the state label and comment from
            // act; each act field falls back to "" when act is null, so a row without act data
            // still opens.
            @Override
            public void onClick(View v) {
                // 进入详情
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.assets)
                        .setHistory(true)
                        .setViewId(item.getId())
                        .setActProcDefKey(item.getAct() == null ? "" : item.getAct().getProcDefKey())
                        .setProcessInstanceId(item.getProcInsId())
                        .setApprovalStateLabel(item.getAct() == null ? "" : item.getAct().getOtherParameter())
                        .setApprovalHistoryOther(item.getAct() == null ? "" : item.getAct().getComment())
                );
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // The title is proceDefName only when procDefKey is non-empty; a null act or an empty key
        // shows the fixed "资产申请".
        if (item.getAct() != null && !TextUtils.isEmpty(item.getAct().getProcDefKey())) {
            tvName.setText(item.getAct().getProceDefName());
        } else {
            tvName.setText("资产申请");
        }

        String stateStr = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");
        tvState.setText(stateStr);
        // Any state text containing "驳回" is drawn in 0xFFFE5B29, and all other text, empty
        // included, is drawn in 0xFFC78F20.
        tvState.setTextColor(stateStr.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        String applicantStr = "";
        // The applicant stays "" unless both act and its startUser are present.
        if (item.getAct() != null && item.getAct().getStartUser() != null) {
            applicantStr = item.getAct().getStartUser().getName();
        }
        // Values go in the same order as the names set in onLayoutAfter: applicant, task name,
        // process start time, end date.
        svL.setItemValues(applicantStr, item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getAct() == null ? "" : item.getAct().getProcInsStartTime(),
                item.getAct() == null ? "" : item.getAct().getEndDate());
    }
}
