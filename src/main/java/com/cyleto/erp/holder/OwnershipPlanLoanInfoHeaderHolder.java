/*
 * Fills the header of a repayment-detail screen with house data: contract price, area, an optional
 * unit price, a styled room-layout line, decoration and orientation labels, five fee rows and
 * their total. onLayoutAfter sets up svl1's labels and style. bindData later fills those rows by
 * position, so it must run after the layout step and must pass values in the same order as the
 * labels. Prices, area and fees come from ShHouseSchemesBean. The title and room details come from
 * an optional ViewOwnershipPlanBundleBean.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseSchemesBean;
import com.cyleto.erp.bean.ViewOwnershipPlanBundleBean;
import com.cyleto.erp.view.SameViewsLayout;

import static android.graphics.Typeface.BOLD;
import static android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE;

/**
 * 还款详情-房屋信息
 */
public class OwnershipPlanLoanInfoHeaderHolder extends BaseHolder{
    /**
     * Each annotated view is assigned from the inflated layout by
     * OwnershipPlanLoanInfoHeaderHolder_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceUnit)
    TextView tvPriceUnit;
    @BindView(R.id.tvAveragePrice)
    TextView tvAveragePrice;
    @BindView(R.id.tvHouseTypeTitle)
    TextView tvHouseTypeTitle;
    @BindView(R.id.tvHouseType)
    TextView tvHouseType;
    @BindView(R.id.tvHouseSizeTitle)
    TextView tvHouseSizeTitle;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.tvHouseSize)
    TextView tvHouseSize;
    @BindView(R.id.tvHouseDecorationTitle)
    TextView tvHouseDecorationTitle;
    @BindView(R.id.tvHouseDecoration)
    TextView tvHouseDecoration;
    @BindView(R.id.tvHouseFaceTitle)
    TextView tvHouseFaceTitle;
    @BindView(R.id.tvHouseFace)
    TextView tvHouseFace;
    /**
     * Holds the five fee rows; onLayoutAfter sets its labels and style, and bindData sets its
     * values.
     */
    @BindView(R.id.svl1)
    SameViewsLayout svl1;
    /**
     * Shows the combined price with the 元 suffix, not a number of rows.
     */
    @BindView(R.id.tvCount)
    TextView tvCount;

    public OwnershipPlanLoanInfoHeaderHolder(Context context) {
        super(context);
    }

    public OwnershipPlanLoanInfoHeaderHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_ownership_plan_loan_info_header;
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        // The header spans the parent's full width, and its height wraps its content.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Each row has a grey left-aligned label and a dark right-aligned value, both size 16,
        // with 24dp padding below. A row with no value shows "0元". The five labels fix the order
        // that bindData's values must follow.
        svl1
                .setDefaultValue("0元")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setItemNameColor(0xff899097)
                        .setItemNameSize(16)
                        .setPaddingBottom(TDevice.dpToPixel(24))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueColor(0xff253747)
                        .setItemValueSize(16)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("增值税", "个人所得税", "契税", "产权证本费", "评估费")
                .create();
    }

    public void bindData(ShHouseSchemesBean bean, ViewOwnershipPlanBundleBean bundleBean) {
        // Values go in label order. Each passes through handleEmptyData with "0" as the fallback,
        // except the fourth (property certificate) row, which falls back to "80". Each then gets
        // the 元 suffix.
        svl1.setItemValues(
                StrOperateUtils.handleEmptyData(bean.getBusinessRatePrice(), "0").concat("元"),
                StrOperateUtils.handleEmptyData(bean.getPersonalRatePrice(), "0").concat("元"),
                StrOperateUtils.handleEmptyData(bean.getDeedPrice(), "0").concat("元"),
                StrOperateUtils.handleEmptyData(bean.getPropertyRightCardPrice(), "80").concat("元"),
                StrOperateUtils.handleEmptyData(bean.getAssessmentPrice(), "0").concat("元")
                );

        tvCount.setText(StrOperateUtils.handleEmptyData(bean.getCombinedPrice(), "0").concat("元"));

        // The unit price starts hidden and is shown only when the check below finds both a
        // contract price and an area that is not zero.
        UIUtils.setVisibility(View.GONE, tvAveragePrice);
        tvHouseSize.setText(StrOperateUtils.handleEmptyData(bean.getHouseArea(), "0").concat("㎡"));
        // The price is shown without a unit suffix; tvPriceUnit carries the unit from the layout.
        tvPrice.setText(StrOperateUtils.handleEmptyData(bean.getContractDealPrice(), "0"));
        // The division is skipped when the price is empty or Func.toInt gives 0 for the area.
        // Otherwise price divided by area is shown in brackets as 万元/㎡; for example, 300 and 100
        // give a quotient of 3.
        if(TextUtils.isEmpty(bean.getContractDealPrice()) || Func.toInt(bean.getHouseArea()) == 0){
            UIUtils.setVisibility(View.GONE, tvAveragePrice);
        }else {
            UIUtils.setVisibility(View.VISIBLE, tvAveragePrice);
            tvAveragePrice.setText(
                    "(".concat(Func.calculationDivide(StrOperateUtils.handleEmptyData(bean.getContractDealPrice(), "0"), bean.getHouseArea()).toPlainString()) //单价
                    .concat("万元/㎡").concat(")")
            );
        }

        // With a null bundle, the title, house type, decoration and orientation views keep
        // whatever they showed before.
        if(bundleBean != null){
            tvTitle.setText(bundleBean.getEstateName());
            tvHouseType.setText(createHouseType(bundleBean));
            // Missing decoration and orientation labels show "-".
            tvHouseDecoration.setText(StrOperateUtils.handleEmptyData(bundleBean.getDecorateModelLabel(), "-"));
            tvHouseFace.setText(StrOperateUtils.handleEmptyData(bundleBean.getDirectionLabel(), "-"));
        }
    }

    /**
     * Builds text such as "3房 2厅 1卫 0阳 1厨 ": each count defaults to "0" and is followed by its
     * unit character and a space. The length taken right after each count is that count's end, so
     * only the digits get bold 17sp styling. For room "3" and living room "2", the spans cover
     * [0,1) and [3,4).
     */
    @NonNull
    private SpannableString createHouseType(ViewOwnershipPlanBundleBean bundleBean) {
        StringBuilder sb = new StringBuilder();

        String room = StrOperateUtils.handleEmptyData(bundleBean.getRoom(), "0");
        sb.append(room);
        int endIndex0 = sb.length();
        sb.append("房 ");
        String livingRoom = StrOperateUtils.handleEmptyData(bundleBean.getLivingRoom(), "0");
        sb.append(livingRoom);
        int endIndex1 = sb.length();
        sb.append("厅 ");
        String toilet = StrOperateUtils.handleEmptyData(bundleBean.getToilet(), "0");
        sb.append(toilet);
        int endIndex2 = sb.length();
        sb.append("卫 ");
        String veranda = StrOperateUtils.handleEmptyData(bundleBean.getVeranda(), "0");
        sb.append(veranda);
        int endIndex3 = sb.length();
        sb.append("阳 ");
        String kitchen = StrOperateUtils.handleEmptyData(bundleBean.getKitchen(), "0");
        sb.append(kitchen);
        int endIndex4 = sb.length();
        sb.append("厨 ");
        String houseType = sb.toString();

        SpannableString sps = new SpannableString(houseType);

        // AbsoluteSizeSpan(int) takes pixels, so 17sp is converted first.
        int size = TDevice.spToPixel(17);

        // Every range gets new span objects because calling setSpan again with a span already
        // attached moves it instead of adding a second copy.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size);
        StyleSpan ss = new StyleSpan(BOLD);
        sps.setSpan(ass, endIndex0 - room.length(), endIndex0, SPAN_INCLUSIVE_INCLUSIVE);
        sps.setSpan(ss, endIndex0 - room.length(), endIndex0, SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(size);
        StyleSpan ss1 = new StyleSpan(BOLD);
        sps.setSpan(ass1, endIndex1 - livingRoom.length(), endIndex1, SPAN_INCLUSIVE_INCLUSIVE);
        sps.setSpan(ss1, endIndex1 - livingRoom.length(), endIndex1, SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(size);
        StyleSpan ss2 = new StyleSpan(BOLD);
        sps.setSpan(ass2, endIndex2 - toilet.length(), endIndex2, SPAN_INCLUSIVE_INCLUSIVE);
        sps.setSpan(ss2, endIndex2 - toilet.length(), endIndex2, SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan ass3 = new AbsoluteSizeSpan(size);
        StyleSpan ss3 = new StyleSpan(BOLD);
        sps.setSpan(ass3, endIndex3 - veranda.length(), endIndex3, SPAN_INCLUSIVE_INCLUSIVE);
        sps.setSpan(ss3, endIndex3 - veranda.length(), endIndex3, SPAN_INCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan ass4 = new AbsoluteSizeSpan(size);
        StyleSpan ss4 = new StyleSpan(BOLD);
        sps.setSpan(ass4, endIndex4 - kitchen.length(), endIndex4, SPAN_INCLUSIVE_INCLUSIVE);
        sps.setSpan(ss4, endIndex4 - kitchen.length(), endIndex4, SPAN_INCLUSIVE_INCLUSIVE);
        return sps;
    }
}
