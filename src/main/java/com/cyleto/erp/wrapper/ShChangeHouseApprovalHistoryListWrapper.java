/*
 * Shows one entry of the change-house approval history: a state line coloured by whether it
 * contains 驳回, and a four-row label/value block for applicant, approval step, apply time and
 * approval time. onLayoutAfter builds the label block once per row view. bindData then only fills
 * in the values for each position and stores item. Tapping the row or tvShowDetail opens the
 * shared approval screen for that item in history, detail-only mode.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultShChangeHouseApprovalHistoryListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShChangeHouseApprovalHistoryListWrapper extends BaseRecyclerViewWrapper<ResultShChangeHouseApprovalHistoryListBean.ListBean> {

    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    /**
     * Set by bindData and read by onClick to build the bundle for the approval screen.
     */
    private ResultShChangeHouseApprovalHistoryListBean.ListBean item;

    public ShChangeHouseApprovalHistoryListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public ShChangeHouseApprovalHistoryListWrapper(SubBaseActivity _activity, ViewGroup viewParent) {
        super(_activity, viewParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_change_house_approval_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String sRequestName = "申请人：面";
        String sLink = "审批环节：";
        // The label order set here fixes the argument order of setItemValues in bindData. The
        // layout's default value is "-".
        svL
                .setDefaultValue("-")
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
                .addItemNames(sRequestName, sLink, "申请时间：", "审批时间：")
                .create();
        // Index 0 is the applicant label, the first name added above.
        TextView name = svL.getItemName(0);
        // Paint the trailing placeholder character white so it only pads the label
        UIUtils.setSpannableStringColor(name, sRequestName, 0xFFFFFFFF, sRequestName.length() - 1, sRequestName.length());

        // Any tap on the row opens the detail, whatever the visibility of tvShowDetail; the
        // customer row checks visibility first.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShChangeHouseApprovalHistoryListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // A null act or an empty other-parameter gives "", so tvState is blank and the contains
        // check below always has a non-null string.
        String state = item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), "");
        tvState.setText(state);
        // Any state text containing 驳回 is red-orange. Everything else, including blank, is amber.
        tvState.setTextColor(state.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        // The four values follow the label order. Each nested getter is guarded, so a null act or
        // start user gives "" instead of an exception. For example, an act with no start user
        // gives an empty applicant.
        svL.setItemValues(item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName(),
                item.getAct() == null ? "" : item.getAct().getTaskName(),
                item.getCreateDate(),
                item.getAct() == null ? "" : item.getAct().getEndDate());
    }
    @OnClick({R.id.tvShowDetail
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // History mode: besides the ids, the bundle carries the comment and the
                // other-parameter and sets both the history and detail-only flags.
                UIHelper.showShBusinessCommApproval(_activity, new ViewShBusinessCommApprovalBundleBean()
                        .setType(ShBusinessApprovalType.shChangeHouse)
                        .setItemId(item.getId())
                        .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId())
                        .setActComment(item.getAct() == null ? "" : item.getAct().getComment())
                        .setActOtherParameter(item.getAct() == null ? "" : StrOperateUtils.handleEmptyData(item.getAct().getOtherParameter(), ""))
                        .setHistory(true)
                        .setOnlyShowDetail(true));
                break;
        }
    }
}
