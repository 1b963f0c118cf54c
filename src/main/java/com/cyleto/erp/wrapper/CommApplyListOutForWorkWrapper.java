/*
 * Renders one row of the out-for-work (外出) application list. onLayoutAfter sets up a two-row
 * SameViewsLayout and the row click, and bindData fills the state label and the two values for
 * each position. bindData stores the entry in item, and the click listener later reads it to open
 * the detail with the entry's process status. The first value is built from the parsed start time
 * and the duration text.
 */
package com.cyleto.erp.wrapper;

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
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultOutForWorkApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * description：审核列表-外出申请列表包装类
 */

public class CommApplyListOutForWorkWrapper extends BaseRecyclerViewWrapper<ResultOutForWorkApprovalListBean.ListBean> {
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
    /**
     * Entry from the latest bindData and read by the click handler; null before the first bind.
     */
    private ResultOutForWorkApprovalListBean.ListBean item;

    public CommApplyListOutForWorkWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommApplyListOutForWorkWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_apply_list_out_for_work;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // The two names fix the value order used in bindData: outing time first, then apply time.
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
                .addItemNames("外出时间：", "申请时间：")
                .create();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The process status is passed instead of a task id, so the detail screen receives
                // the workflow state directly.
                UIHelper.showOutForWorkApplyDetail(_activity, item.getId(),item.getProcessStatus());
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        tvState.setText(item.getProcessStatusLabel());
        // Colors come from processStatus, not a status field: oa_status_pass gets the first color,
        // oa_status_refused the second, and anything else, null included, the default.
        if ("oa_status_pass".equals(item.getProcessStatus())) {
            tvState.setTextColor(0xFFC78F20);
        } else if ("oa_status_refused".equals(item.getProcessStatus())) {
            tvState.setTextColor(0xFFFE5B29);
        } else {
            tvState.setTextColor(0xFF253747);
        }

        // The start text is parsed with the yyyyMMddHHmmss pattern, and the next line takes a
        // result of 0 to mean no usable start time.
        long wytimeLong = DateUtil.convertTimeToLong(item.getStatrDate(), DateUtil.yyyyMMddHHmmss);
        // For a parsed start, the value reads as the yyyyMMdd day, two spaces and the duration in
        // parentheses, for example day + "  (" + duration + ")". handleEmptyData is given "" as
        // its fallback for the duration. When the result is 0, an empty string is passed. The
        // second value is the creation date.
        svL.setItemValues(wytimeLong == 0 ? "" : DateUtil.convertDate(wytimeLong, DateUtil.yyyyMMdd).concat("  (").concat(StrOperateUtils.handleEmptyData(item.getTimeLong(), "")).concat(")"), item.getCreateDate());
    }
}
