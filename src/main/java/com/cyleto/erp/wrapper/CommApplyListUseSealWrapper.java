/*
 * A list item for a seal-use application, per the class comment 用印清单 (seal-use list). It inflates
 * item_comm_apply_list_use_seal and sets up a two-row SameViewsLayout in onLayoutAfter, with
 * seal-use time and application time. Tapping the item root opens the seal-use apply detail
 * screen. bindData writes nothing, so every item looks the same. The click always passes two empty
 * strings to the detail screen.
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
import com.cyleto.erp.bean.ResultOutForWorkApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

/**
 * 用印清单
 */
public class CommApplyListUseSealWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.tvUserName)
    CustomTextView tvUserName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.llHeaderContent)
    LinearLayout llHeaderContent;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;

    private ResultOutForWorkApprovalListBean.ListBean item;

    public CommApplyListUseSealWrapper(SubBaseActivity activity) {super(activity);}

    public CommApplyListUseSealWrapper(SubBaseActivity activity, ViewGroup parent) {super(activity, parent);}

    /**
     * Unlike the repayment item, this layout must hold tvUserName instead of tvName, along with
     * the other bound ids.
     */
    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_use_seal;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Same styling as the repayment item. Each row has 7dp top and bottom padding. Names are
        // 14sp grey at text width. Values are 14sp dark, left-aligned and fill the remaining width
        // by weight 1. "-" is the default value.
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
                .addItemNames("用印时间：", "申请时间：")
                .create();

        // The handler uses only _activity and two empty strings, so the screen opened does not
        // depend on the tapped position.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showUseSealApplyDetail(_activity, "", "");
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
