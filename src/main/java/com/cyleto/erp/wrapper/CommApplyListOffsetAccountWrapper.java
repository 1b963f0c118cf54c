/*
 * Renders one row of the offset-account (冲账) application list. onLayoutAfter configures a two-row
 * SameViewsLayout and a row click that opens the application detail, and bindData fills the views
 * for each position. bindData keeps the bound entry in item, which the click listener reads when
 * the row is tapped. The title suffix is chosen by comparing the reverse, back and repair amounts,
 * and the state color by the status code.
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
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOffsetAccountApplyListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * description：审核列表-冲账申请列表包装类
 */

public class CommApplyListOffsetAccountWrapper extends BaseRecyclerViewWrapper<ResultOffsetAccountApplyListBean.ListBean> {

    @BindView(R.id.tvName)
    CustomTextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    /**
     * Last entry given to bindData and shared with the click listener, so a click opens the entry
     * bound most recently.
     */
    private ResultOffsetAccountApplyListBean.ListBean item;

    public CommApplyListOffsetAccountWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplyListOffsetAccountWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_offset_account;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Uses the same style as the other list wrappers. The two names here fix the order of
        // values in bindData: amount first, then apply date.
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
                        .create()
                )
                .addItemNames("冲账金额：", "申请时间：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the loan row, this detail call also receives the status label. A missing
                // act yields an empty task id.
                UIHelper.showOffsetAccountApplyDetail(_activity, item.getId(),item.getAct() == null ? "" : item.getAct().getTaskId(),item.getStatusLabel());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // oa_status_pass and partial_loan share the first color, and oa_status_refuse gets the
        // second. Any other status, including null, gets the default.
        if ("oa_status_pass".equals(item.getStatus()) || "partial_loan".equals(item.getStatus())) {
            tvState.setTextColor(0xFFC78F20);
        } else if ("oa_status_refuse".equals(item.getStatus())) {
            tvState.setTextColor(0xFFFE5B29);
        } else {
            tvState.setTextColor(0xFF253747);
        }
        tvState.setText(item.getStatusLabel());

        // Checks run in order, and the first match wins. An empty reverse amount gives the bare
        // title. Otherwise a back amount for which Func.compareTo against "0" returns 1 gives 需退回,
        // whatever the repair amount is. For example, back "0" with repair "5" gives 需补付款, and
        // when neither check returns 1 the title is 冲账等额.
        if (TextUtils.isEmpty(item.getReverseAmount())) {
            tvName.setText("冲账记录");
        } else if (Func.compareTo(item.getBackAmount(), "0") == 1) {
            tvName.setText("冲账记录-需退回");
        } else if (Func.compareTo(item.getRepairAmount(), "0") == 1) {
            tvName.setText("冲账记录-需补付款");
        } else {
            tvName.setText("冲账记录-冲账等额");
        }

        // While the status is oa_status_edit, the apply date is replaced by "-". In every other
        // case the date from the entry is shown unchanged.
        svL.setItemValues(TvUtils.numberStrHandle(item.getReverseAmount(), "-", true).concat("元"), "oa_status_edit".equals(item.getStatus()) ? "-" : item.getApplyDate());
    }
}
