/*
 * Renders one person's commission share under a role heading: the user and office, the commission
 * rule type and the proportion. bindData first decides whether the bottom spacer shows, using the
 * adapter's view type of the next item. It then fills the texts from the item's allocation model,
 * or shows dashes when there is none.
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
import com.cyleto.erp.bean.ViewOhDealDetailRecordCommissionRoleItemBean;
import com.cyleto.erp.view.CustomTextView;

public class OhDealDetailRecordCommissionRoleItemWrapper extends BaseRecyclerViewWrapper<ViewOhDealDetailRecordCommissionRoleItemBean> {
    @BindView(R.id.tvUserOffice)
    CustomTextView tvUserOffice;
    @BindView(R.id.tvCommissionType)
    TextView tvCommissionType;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.space)
    Space space;


    public OhDealDetailRecordCommissionRoleItemWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public OhDealDetailRecordCommissionRoleItemWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_deal_detail_record_commission_role_item;
    }

    @Override
    public void bindData(int position) {

        // Show the spacer when the next item has view type 6, or when this is the last item
        if ((position + 1) <= adapter.getData().size() - 1) {
            if (adapter.getItemViewType(position + 1) == 6) {
                UIUtils.setVisibility(View.VISIBLE, space);
            } else {
                UIUtils.setVisibility(View.GONE, space);
            }
        }else if(position == adapter.getData().size() - 1){
            UIUtils.setVisibility(View.VISIBLE, space);
        }  else {
            UIUtils.setVisibility(View.GONE, space);
        }

        final ViewOhDealDetailRecordCommissionRoleItemBean item = getItem(position);
        AllocationModelsBean modelsBean = item.getModelsBean();
        // Without an allocation model, each text shows "-" instead of partial data.
        if (modelsBean != null) {
            tvUserOffice.setOriginalText(StrOperateUtils.handleEmptyData(modelsBean.getUserName(), "-"));
            // The office is appended in grey inside full-width parentheses, and a missing office
            // becomes "（-）".
            tvUserOffice.setConcatText("（".concat(StrOperateUtils.handleEmptyData(modelsBean.getOfficeName(), "-")).concat("）"), 0xff899097);
            tvCommissionType.setText(StrOperateUtils.handleEmptyData(modelsBean.getRuleTypeLabel(), "-"));
            // A missing proportion shows as "(占比: 0%)"; for "25" the text reads "(占比: 25%)".
            tvPercent.setText("(占比: ".concat(StrOperateUtils.handleEmptyData(modelsBean.getProportion(), "0")).concat("%)"));

        } else {
            tvUserOffice.setOriginalText("-");
            tvCommissionType.setText("-");
            tvPercent.setText("-");

        }


    }
}
