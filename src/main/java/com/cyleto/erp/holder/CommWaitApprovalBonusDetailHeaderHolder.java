/*
 * Builds the header of an approval detail view for a bonus application. It shows a five-row
 * SameViewsLayout (status, applicant, application time, number, expense note) above a picture/file
 * panel. onLayoutAfter styles the rows, registers their names and creates the panel once. bindData
 * then fills the values in name order and hands the attachments to the panel. The status row is
 * always read from the launching intent's approval bundle.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultAchivementRewardApplyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalBonusDetailHeaderHolder extends BaseHolder{
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Attachment panel created in onLayoutAfter; bindData calls it without a null check, so it
     * must exist first.
     */
    private ShowPicAndFileHolder holder;

    public CommWaitApprovalBonusDetailHeaderHolder(Context context) {
        super(context);
    }

    public CommWaitApprovalBonusDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_comm_wait_approval_bonus_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full parent width; height wraps the rows and panel.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        // Sets "-" as the layout's default value, a 15-size common style, and a bold 16-size style
        // with a bottom-line background for row 0, then registers the five names. setItemValues in
        // bindData must pass values in that same order.
        super.onLayoutAfter();

        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(10))
                        .setPaddingTop(TDevice.dpToPixel(10))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(0, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(16))
                        .setPaddingTop(TDevice.dpToPixel(16))
                        .setItemMargins(0,0,0,TDevice.dpToPixel(6))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(16)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(16)
                        .setItemValueColor(0xff253747)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("奖金申请"
                        , "申请人"
                        , "申请时间"
                        , "编号"
                        , "费用说明")
                .create();
        // The panel is titled 附件/图片 (attachments/pictures), created once here, and reused by every
        // bindData call.
        holder = new ShowPicAndFileHolder(_activity,llPicContent)
                .setTitle("附件/图片")
                .setFocusableInTouchMode(false)
                .requestFocus();
    }

    public void bindData(ResultAchivementRewardApplyViewBean.AchivementRewardApplyBean item) {
        // A null record is replaced with an empty bean, so the getters below can still be called.
        if(item == null) {
            item = new ResultAchivementRewardApplyViewBean.AchivementRewardApplyBean();
        }
        // The applicant row is "" when there is no creator; the other rows pass the getter results
        // straight through.
        svL.setItemValues(getStatusLabel(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                item.getCreateDate(),
                item.getSn(),
                item.getRemarks());

        // The record's application attachments go to the panel.
        holder.setPicAndFile(item.getApplyAttachment());
    }
    /**
     *获取状态标签
     */
    private CharSequence getStatusLabel() {
        // Expects the launching intent to hold a ViewCommWaitApprovalBundleBean under
        // "serializableExtra", since it is used without a null check.
        ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean)_activity.getIntent().getSerializableExtra("serializableExtra");
        // A missing label falls back to "", so contains and length below work on a string.
        String stateLabel = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(),"");
        //如果状态是审批驳回
        if(bundleBean.isHistory() && stateLabel.contains("驳回")){
            //设置红色文字
            return UIUtils.getSpannableString(stateLabel, 0xfffe5b29, 0,stateLabel.length());
        }
        // Labels that are not a rejected history entry are drawn in the theme colour across their
        // whole length.
        return UIUtils.getSpannableString(stateLabel, _activity.getResources().getColor(R.color.theme_color), 0,stateLabel.length());
    }
}
