/*
 * A list item for a repayment application. It inflates item_comm_apply_list_repayment and styles
 * its SameViewsLayout with two labelled rows, repayment amount and application time. Tapping the
 * item root opens the repayment apply detail screen. onLayoutAfter uses svL, so it relies on the
 * @BindView fields already being filled by the matching binding class. bindData writes nothing, so
 * items carry no per-position data.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class CommApplyListRepaymentWrapper extends BaseRecyclerViewWrapper {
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

    public CommApplyListRepaymentWrapper(SubBaseActivity activity) {super(activity);}

    public CommApplyListRepaymentWrapper(SubBaseActivity activity, ViewGroup parent) {super(activity, parent);}

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_repayment;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Styling is done here rather than in bindData, so it is not rebuilt on each bind. Each
        // row has 7dp top and bottom padding. Names are 14sp grey at text width. Values are 14sp
        // dark and fill the rest by weight 1. Both are left-aligned, and "-" is the default value.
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
                .addItemNames("还款金额：", "申请时间：")
                .create();

        // The handler passes only the activity, so every item opens the same detail screen
        // whatever its position.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showRepaymentApplyDetail(_activity);
            }
        });
    }

    /**
     * Empty: no view is filled for any position.
     */
    @Override
    public void bindData(int position) {
    }
}
