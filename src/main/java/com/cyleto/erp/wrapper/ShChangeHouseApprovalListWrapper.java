/*
 * Shows one row of the pending change-house approval list: the task name as the state, plus
 * applicant, house source name and apply time. onLayoutAfter builds the three-row label block once
 * per view. bindData fills in the values and keeps item for the click handler. Tapping the row or
 * tvShowDetail opens the shared approval screen for this item with its process and task ids.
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
import com.cyleto.erp.bean.ResultShChangeHouseApprovalListBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewShBusinessCommApprovalBundleBean;
import com.cyleto.erp.inter.ShBusinessApprovalType;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;

public class ShChangeHouseApprovalListWrapper extends BaseRecyclerViewWrapper<ResultShChangeHouseApprovalListBean.ListBean>{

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
     * Record from the latest bindData call; onClick needs it to build the approval bundle.
     */
    private ResultShChangeHouseApprovalListBean.ListBean item;

    public ShChangeHouseApprovalListWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public ShChangeHouseApprovalListWrapper(SubBaseActivity _activity, ViewGroup viewParent) {
        super(_activity, viewParent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_sh_change_house_approval_list;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        String sRequestName = "申请人：面";
        // Three labels here, so bindData must pass exactly three values in the same order:
        // applicant, house name, apply time.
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
                .addItemNames(sRequestName, "房源名称：", "申请时间：")
                .create();
        // The first label is the applicant one, whose last character is only padding.
        TextView name = svL.getItemName(0);
        // Paint the trailing placeholder character white so it only pads the label
        UIUtils.setSpannableStringColor(name, sRequestName, 0xFFFFFFFF, sRequestName.length() - 1, sRequestName.length());

        // Every row tap goes straight to the detail handler, with no visibility check.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShChangeHouseApprovalListWrapper.this.onClick(tvShowDetail);
            }
        });
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);

        // Here the state is the task name, not the other-parameter, and it falls back to "-"
        // instead of "". No colour is set here, so nothing depends on the state text.
        String state = item.getAct() == null ? "-" : StrOperateUtils.handleEmptyData(item.getAct().getTaskName(), "-");
        tvState.setText(state);

        // The house name comes from getShHouse, not the act. Each null parent gives "" for its
        // value.
        svL.setItemValues(item.getAct() == null || item.getAct().getStartUser() == null ? "" : item.getAct().getStartUser().getName(),
                item.getShHouse() == null ? "" : item.getShHouse().getSourceName(),
                item.getCreateDate());
    }

    @OnClick({R.id.tvShowDetail
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShowDetail:
                // Only type, item id and process and task ids are set. The comment,
                // other-parameter, history and detail-only fields that the history lists fill are
                // not set here.
                UIHelper.showShBusinessCommApproval(_activity, new ViewShBusinessCommApprovalBundleBean()
                        .setType(ShBusinessApprovalType.shChangeHouse)
                        .setItemId(item.getId())
                        .setActProcInsId(item.getAct() == null ? "" : item.getAct().getProcInsId())
                        .setActTaskId(item.getAct() == null ? "" : item.getAct().getTaskId()));
                break;
        }
    }
}
