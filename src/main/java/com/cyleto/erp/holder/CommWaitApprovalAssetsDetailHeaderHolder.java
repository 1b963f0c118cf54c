/*
 * Builds the header of an approval detail view for a cross-company asset transfer, using a
 * SameViewsLayout of seven labelled rows whose first row carries the approval status.
 * onLayoutAfter sets the row styles and names once, and bindData fills the values in the same
 * order. The status text comes from the launching intent's approval bundle when the host is
 * CommWaitApprovalDetailActivity. In any other host it comes from the record itself.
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
import com.cyleto.erp.activity.CommWaitApprovalDetailActivity;
import com.cyleto.erp.bean.ResultAssetsReturnAcrossCompanyViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewCommWaitApprovalBundleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CommWaitApprovalAssetsDetailHeaderHolder extends BaseHolder{
    /**
     * Rows, in order: status heading, application date, transferring company, receiving company,
     * transferring person, receiving person, receiving asset store.
     */
    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    public CommWaitApprovalAssetsDetailHeaderHolder(Context context) {
        super(context);
    }

    public CommWaitApprovalAssetsDetailHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_comm_wait_approval_assets_detail_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // Full parent width; height wraps the rows.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        // Sets "-" as the layout's default value, a 15-size common style, and a 16-size bold style
        // with a bottom-line background for row 0, then registers the seven names. Their order
        // fixes where each value from bindData lands.
        super.onLayoutAfter();

        svL1.setDefaultValue("-")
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
                        .setItemValueColor(R.color.theme_color)
                        .setItemValueIsBOLD(true)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("跨公司调拨申请"
                        , "申请时间"
                        , "调拨公司"
                        , "接收公司"
                        , "调拨人"
                        , "接收人"
                        , "接收资产库")
                .create();
    }

    public void bindData(ResultAssetsReturnAcrossCompanyViewBean.AssetsAcrossBean item) {
        // item and the objects returned by getCreateBy, getUser and getAssetsStore are
        // dereferenced directly, so all must be non-null. The date keeps only the text before the
        // first space: "A B" becomes "A", and a null date becomes "" through the fallback. The
        // creator supplies the transferring side's company and person, and the user supplies the
        // receiving side's.
        svL1.setItemValues(_activity instanceof CommWaitApprovalDetailActivity ? getStatusLabel() : item.getStatusLabel()
                , StrOperateUtils.handleEmptyData(item.getCreateDate(),"").split(" ")[0]
                , item.getCreateBy().getCompanyName()
                , item.getUser().getCompanyName(),item.getCreateBy().getName(),item.getUser().getUserName(),item.getAssetsStore().getName());
    }

    /**
     *获取状态标签
     */
    private CharSequence getStatusLabel() {
        // Expects the launching intent to carry a ViewCommWaitApprovalBundleBean under
        // "serializableExtra"; its getters are called without a null check.
        ViewCommWaitApprovalBundleBean bundleBean = (ViewCommWaitApprovalBundleBean)_activity.getIntent().getSerializableExtra("serializableExtra");
        String stateLabel = StrOperateUtils.handleEmptyData(bundleBean.getApprovalStateLabel(),"");
        //如果状态是审批驳回
        if(bundleBean.isHistory() && stateLabel.contains("驳回")){
            //设置红色文字
            return UIUtils.getSpannableString(stateLabel, 0xfffe5b29, 0,stateLabel.length());
        }
        // Labels that are not a rejected history entry take the theme colour, and the span covers
        // the whole label.
        return UIUtils.getSpannableString(stateLabel, _activity.getResources().getColor(R.color.theme_color), 0,stateLabel.length());
    }
}
