/*
 * Binds one member row inside an expandable split-info list. It shows the member name with the
 * office in grey brackets, the commission rule label and the share percent. Spacing is decided
 * from the row's neighbours in the adapter's shared data list. Empty fields fall back to "-",
 * except the percent, which falls back to "0".
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.AllocationModelsBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoContentBean;
import com.cyleto.erp.bean.ViewOhPerformanceSplitInfoTitleBean;
import com.cyleto.erp.view.CustomTextView;

/**
 * 分成信息明细内容
 */

public class OhPerformanceSplitInfoContentWrapper extends BaseRecyclerViewWrapper<ViewOhPerformanceSplitInfoContentBean> {
    @BindView(R.id.space) Space space;
    @BindView(R.id.view) View view;
    @BindView(R.id.tvUserOffice) CustomTextView tvUserOffice;
    @BindView(R.id.tvCommissionType) TextView tvCommissionType;
    @BindView(R.id.tvPercent) TextView tvPercent;

    public OhPerformanceSplitInfoContentWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhPerformanceSplitInfoContentWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_performance_split_info_content;
    }

    @Override public void bindData(int position) {
        ViewOhPerformanceSplitInfoContentBean item = getItem(position);

        // The check reads the next adapter entry. A following title bean means this row closes its
        // group, so both the spacer and the divider show. For example, with [Title, C, C, Title,
        // C], position 2 shows both, position 4 is last and shows only the spacer, and position 1
        // shows neither.
        if((position + 1) <= (adapter.getData().size() - 1) && adapter.getData().get(position + 1) instanceof ViewOhPerformanceSplitInfoTitleBean){
            UIUtils.setVisibility(View.VISIBLE, space, view);
        }else{
            UIUtils.setVisibility(View.GONE, space, view);
            if(position == adapter.getData().size() - 1){
                UIUtils.setVisibility(View.VISIBLE, space);
            }
        }

        AllocationModelsBean modelsBean = item.getModelsBean();
        if(modelsBean != null){
            tvUserOffice.setOriginalText(StrOperateUtils.handleEmptyData(modelsBean.getUserName(), "-"));
            // The office is appended after the name in grey 0xff899097; a missing office gives
            // "name（-）".
            tvUserOffice.setConcatText("（".concat(StrOperateUtils.handleEmptyData(modelsBean.getOfficeName(), "-")).concat("）"), 0xff899097);

            tvCommissionType.setText(StrOperateUtils.handleEmptyData(modelsBean.getRuleTypeLabel(), "-"));
            // A proportion of "25" yields "(占比: 25%)", and an empty proportion yields "(占比: 0%)".
            tvPercent.setText("(占比: ".concat(StrOperateUtils.handleEmptyData(modelsBean.getProportion(), "0")).concat("%)"));
        }else{
            tvUserOffice.setOriginalText("-");
            tvCommissionType.setText("-");
            tvPercent.setText("-");
        }
    }
}
