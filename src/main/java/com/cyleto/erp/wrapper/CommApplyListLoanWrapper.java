/*
 * Renders one row of the loan-application list in the review screens. onLayoutAfter sets up the
 * three-row SameViewsLayout and the row click once per inflated row, and bindData fills the views
 * for each adapter position. bindData stores the bound ListBean in item, and the click listener
 * reads that field later, so a tap opens the detail of whichever entry was bound last. The state
 * label is colored by the raw status code, and the title is built from the object-type label.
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
import com.cyleto.erp.bean.ResultLoanApplyListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * description：审核-借款申请列表包装类
 */

public class CommApplyListLoanWrapper extends BaseRecyclerViewWrapper<ResultLoanApplyListBean.ListBean> {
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
     * Entry set by the latest bindData and read by the row click listener; it stays null until the
     * first bind.
     */
    private ResultLoanApplyListBean.ListBean item;

    public CommApplyListLoanWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplyListLoanWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_loan;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Runs before any bindData. The three names added here fix the order of the values that
        // bindData passes to setItemValues. In each six-character label, the span range 5 to 6
        // covers only the trailing 人.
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
                .addItemNames("借款总金额：", UIUtils.getSpannableString("申请时间：人", -1, 5, 6), UIUtils.getSpannableString("更新时间：人", -1, 5, 6))
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an entry has no act, an empty task id is passed instead of dereferencing
                // null.
                UIHelper.showLoanApplyDetail(_activity, item.getId(),item.getAct() == null ? "" : item.getAct().getTaskId());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        // Only oa_status_passed and oa_status_applier get their own colors, and any other status
        // falls to the last branch. equals is called on the literal, so a null status takes the
        // default color instead of throwing.
        if ("oa_status_passed".equals(item.getStatus())) {
            tvState.setTextColor(0xFFC78F20);
        } else if ("oa_status_applier".equals(item.getStatus())) {
            tvState.setTextColor(0xFFFE5B29);
        } else {
            tvState.setTextColor(0xFF253747);
        }
        tvState.setText(item.getStatusLabel());
        // When the label is empty or "-", the title shows 借款 alone.
        if (!TextUtils.isEmpty(item.getObjTypeLabel()) && !"-".equals(item.getObjTypeLabel()))
            tvName.setText(item.getObjTypeLabel().concat("借款"));
        else
            tvName.setText("借款");
        // Values go in the order of the names from onLayoutAfter: the total amount run through
        // numberStrHandle with 元 appended, then the creation date, then the update date.
        svL.setItemValues(TvUtils.numberStrHandle(item.getTotalAmount(), "-", true).concat("元"), item.getCreateDate(), item.getUpdateDate());
    }
}
