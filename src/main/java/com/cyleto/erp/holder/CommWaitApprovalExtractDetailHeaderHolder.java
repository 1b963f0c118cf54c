/*
 * Builds the header of an approval detail view for a withdrawal (提取) application, using a five-row
 * SameViewsLayout for status, applicant, applicant's department, application time and number.
 * onLayoutAfter styles the rows and registers their names once. bindData fills the values in that
 * order, taking the status row from the launching intent's approval bundle.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultBrokerageWithdrawItemApplyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalExtractDetailHeaderHolder extends BaseHolder{
    /**
     * Rows, in order: status heading, applicant, department, application time, number.
     */
    @BindView(R.id.svL)
    SameViewsLayout svL;

    public CommWaitApprovalExtractDetailHeaderHolder(Context context) {
        super(context);
    }

    public CommWaitApprovalExtractDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_comm_wait_approval_extract_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full parent width; height wraps the rows.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        // Sets "-" as the layout's default value, a 15-size common style, and a bold 16-size style
        // with a bottom-line background for row 0, then registers the five names. The order of
        // values in bindData must match them.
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
                .addItemNames("提取历史申请"
                        , "申请人"
                        , "申请部门"
                        , "申请时间"
                        , "编号")
                .create();
    }

    public void bindData(ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemApplyBean item) {
        // A null record is replaced with an empty bean, so the getters below can still be called.
        if(item == null) {
            item = new ResultBrokerageWithdrawItemApplyViewBean.BrokerageWithdrawItemApplyBean();
        }
        // Without a creator, both the applicant and department rows get "". Otherwise they read
        // the creator's name and office name.
        svL.setItemValues(getStatusLabel(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getName(),
                item.getCreateBy() == null ? "" : item.getCreateBy().getOfficeName(),
                item.getCreateDate(),
                item.getSn());
    }
    /**
     *获取状态标签
     */
    private CharSequence getStatusLabel() {
        // Expects the launching intent to hold a ViewCommWaitApprovalBundleBean under
        // "serializableExtra"; its getters are called without a null check.
        ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean)_activity.getIntent().getSerializableExtra("serializableExtra");
        // A missing label falls back to "", so contains and length below work on a string.
        String stateLabel = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(),"");
        //如果状态是审批驳回
        if(bundleBean.isHistory() && stateLabel.contains("驳回")){
            //设置红色文字
            return UIUtils.getSpannableString(stateLabel, 0xfffe5b29, 0,stateLabel.length());
        }
        // Labels that are not a rejected history entry are coloured with the theme colour across
        // the whole label.
        return UIUtils.getSpannableString(stateLabel, _activity.getResources().getColor(R.color.theme_color), 0,stateLabel.length());
    }
}
