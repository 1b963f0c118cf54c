/*
 * Renders one reward entry of an approval detail as a seven-row label/value block. onLayoutAfter
 * gives every row a common style with right-aligned values, and gives row 0 its own larger, bold
 * header style with a bottom-line background. bindData then writes a position-based header into
 * row 0 and six values from the entry into the rows below. Row 0 is registered with an empty name
 * because bindData replaces that name on every bind.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultAchivementRewardApplyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalBonusDetailWrapper extends BaseRecyclerViewWrapper<ResultAchivementRewardApplyViewBean.AchivementRewardListBean> {


    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    public CommWaitApprovalBonusDetailWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CommWaitApprovalBonusDetailWrapper(SubBaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_comm_wait_approval_bonus_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();

        // setSpecialStyle(0, ...) overrides only index 0, the header row; its value color is
        // 0xFFFFFFFF, and bindData always passes "" as its value.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xFF899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xFF253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(16))
                        .setPaddingTop(TDevice.dpToPixel(16))
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(16)
                        .setItemNameColor(0xFF253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xFFFFFFFF)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("", "奖金类型", "奖金所有人", "奖金总额（元）",
                        "已提取金额（元）", "未提取金额（元）", "备注信息")
                .create();
    }

    @Override
    public void bindData(int position) {
        ResultAchivementRewardApplyViewBean.AchivementRewardListBean item = getItem(position);

        // position is zero-based, so the first entry reads "条目1" and the third reads "条目3".
        svL1.getItemName(0).setText("条目".concat(String.valueOf(position + 1)));

        // The seven values line up with the seven names; a null user gives "", and the three money
        // fields are passed exactly as their getters return them.
        svL1.setItemValues("", item.getTypeLabel(),
                item.getUser() == null ? "" : item.getUser().getName(),
                item.getMoney(), item.getReceivedMoney(), item.getSurplusMoney(), item.getRemarks());
    }
}
