/*
 * Shows the detail of an intention deposit as a sixteen-row SameViewsLayout plus two photo groups.
 * onLayoutAfter sets the labels and creates the photo holders. renderUI must come after it and
 * fills everything from one DataBean, choosing which identity row and whether the tax row are
 * shown. Each renderUI call renders at once, with no visibility gating or first-call guard.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.ResultShIntentionViewBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

public class SignIntentionGoldDetailHolder extends BaseHolder{
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    /**
     * Photo groups for the bean's proxyPhoto and assigneeIdPhoto.
     */
    private ShowPicHolder picHolder,picHolder1;

    public SignIntentionGoldDetailHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public SignIntentionGoldDetailHolder(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sign_intention_gold_detail;
    }
    /**
     * Full width and content height, with margin support so the parent can offset the holder.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The row indices used in renderUI count from zero in this label order: 5 passport, 6 ID,
        // 7 business licence, 11 tax payment.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("交易类型","带看编号","客户姓名","客户电话","证件类型","护照","身份证","营业执照","房源名称","期望价格 (元)","付款方式","税费缴交","意向保证金 (元)","委托期限","期望交易日期","备注")
                .create();

        picHolder = new ShowPicHolder(_activity,llPicContent)
                .setTitle("委托书")
                .setHasShowTipWithEmptyData(true);
        picHolder1 = new ShowPicHolder(_activity,llPicContent)
                .setTitle("委托人身份证")
                .setHasShowTipWithEmptyData(true);
    }

    /**
     * Every call rewrites all sixteen values and both photo groups; bean must not be null.
     */
    public void renderUI(ResultShIntentionViewBean.DataBean bean) {

        // Builds the entrust period as start, separator and end. The separator is added only when
        // the start date produced text, so a missing start leaves just the end date.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DateUtil.convertDate(bean.getBeginEntrustDate(),DateUtil.yyyyMMdd));
        if (stringBuilder.length() > 0) {
            stringBuilder.append("至");
        }
        stringBuilder.append(DateUtil.convertDate(bean.getEndEntrustDate(),DateUtil.yyyyMMdd));

        // Only one identity row stays visible: "1" the passport (5), "3" the business licence (7),
        // and anything else the ID number (6).
        if("1".equals(bean.getDocumentType())){
            svL.setVisibility(View.GONE,6,7);
            svL.setVisibility(View.VISIBLE,5);
        }else if("3".equals(bean.getDocumentType())){
            svL.setVisibility(View.GONE,5,6);
            svL.setVisibility(View.VISIBLE,7);
        }else{
            svL.setVisibility(View.GONE,5,7);
            svL.setVisibility(View.VISIBLE,6);
        }
        // Deal type "2" hides the tax row (11); other types show it.
        svL.setVisibility("2".equals(bean.getDealType())?View.GONE:View.VISIBLE,11);
        // Values must stay in label order, one per row. The phone is masked with stars when
        // personal is "1", and price and deposit go through numberStrHandle with "-" for empty
        // values.
        svL.setItemValues(bean.getDealTypeLabel()
        ,bean.getHouseLookSn()
        ,bean.getCustomerName()
        ,"1".equals(bean.getPersonal())? StrOperateUtils.replacePhonesToStar(bean.getCustomerPhone()):bean.getCustomerPhone()
        ,bean.getDocumentTypeLabel()
        ,bean.getPassport()
        ,bean.getIdNumber(),bean.getBusinessLicense()
        ,bean.getHouseName()
        , TvUtils.numberStrHandle(bean.getExpPrice(),"-",true)
        ,bean.getPayTypeLabel()
        ,bean.getTaxesTypeLabel(),TvUtils.numberStrHandle(bean.getDeposit(),"-",true)
        ,stringBuilder.toString()
        ,DateUtil.convertDate(bean.getDealDate(),DateUtil.yyyyMMdd)
        ,bean.getRemarks());

        picHolder.setPic(bean.getProxyPhoto());
        picHolder1.setPic(bean.getAssigneeIdPhoto());
    }
}
