/*
 * Shows one row of the house price change approval history and opens that approval's detail screen
 * on tap. onLayoutAfter() gives svL its style, a "-" default and four labels, and installs the row
 * click handler. bindData() stores the row's bean in item, sets the state text and its color from
 * the act, and fills the four values. The handler reads item only when tapped, so it opens the
 * bean last bound to this row view.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Color;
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
import com.cyleto.erp.bean.ResultChangeHousePriceApplyApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.inter.CommApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 审批项目：待审批-调价申请 历史列表项
 */
public class CommWaitApprovalChangeHousePriceHistoryListWrapper extends BaseRecyclerViewWrapper<ResultChangeHousePriceApplyApprovalListBean.DataBean> {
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
     * Holds the bean from the latest bindData() call and is read by the click handler; it stays
     * null until the first bind.
     */
    private ResultChangeHousePriceApplyApprovalListBean.DataBean item;

    public CommWaitApprovalChangeHousePriceHistoryListWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalChangeHousePriceHistoryListWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_change_house_price_history_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The label is passed with the range length() - 1 to length(), which is 4 to 5 for this
        // five-character string, so the Color.WHITE argument covers only its final character.
        String applicantLabel = "申请人：面";
        // The four labels set here fix the slot order, so setItemValues in bindData() must pass
        // start user name, task name, create date and end date in that same order.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(7))
                        .setPaddingTop(TDevice.dpToPixel(7))

                        .setItemNameSize(14)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(-2)
                        .setItemNameGravity(Gravity.LEFT)

                        .setItemValueSize(14)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.LEFT)
                        .create())
                .addItemNames(UIUtils.getSpannableString(applicantLabel, Color.WHITE, applicantLabel.length() - 1, applicantLabel.length())
                        , "审批环节：", "申请时间：", "审批时间：")
                .create();

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History rows open the detail in history mode, with the act's otherParameter as
                // state label and its comment as extra text; each act lookup falls back to "" when
                // act is null.
                UIHelper.showCommWaitApprovalDetail(_activity, new ViewCommWaitApprovalBundleBean()
                        .setType(CommApprovalType.changeHousePrice)
                        .setHistory(true)
                        .setViewId(item.getId())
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
        // An absent act gives "" before handleEmptyData runs with "" as its fallback.
        String approvalStateLabel = StrOperateUtils.handleEmptyData(item.getAct() == null ? "" : item.getAct().getOtherParameter(), "");
        tvState.setText(approvalStateLabel);
        // A label containing "驳回" is drawn in 0xFFFE5B29; any other label, including an empty one,
        // gets 0xFFC78F20.
        tvState.setTextColor(approvalStateLabel.contains("驳回") ? 0xFFFE5B29 : 0xFFC78F20);

        String name = "";
        // The act and its start user are checked separately, because either may be null; in both
        // cases the name stays "".
        if (null != item.getAct() && null != item.getAct().getStartUser()) {
            name = item.getAct().getStartUser().getName();
        }
        // Four values for the four labels; every act-based slot gets "" when act is null.
        svL.setItemValues(name
                , item.getAct() == null ? "" : item.getAct().getTaskName()
                , item.getCreateDate()
                , item.getAct() == null ? "" : item.getAct().getEndDate());
    }
}
