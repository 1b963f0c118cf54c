/*
 * Shows the basic information of one house as 27 name and value rows in a SameViewsLayout.
 * onLayoutAfter styles the rows and sets their names, then renders the detail if
 * HouseDetailActivity already holds it; otherwise bindData renders it once the view is bound.
 * render fills in missing nested beans, picks which row groups show from the commission's sale
 * type, and passes the values in the same order as the names. resetData clears the stored detail
 * so the next bindData renders again.
 */
package com.cyleto.erp.fragment;

import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseCommissionBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.ShHouseRentSaleBean;
import com.cyleto.erp.bean.UserBean;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

/**
 * Description: 房源详情-基本信息
 */
public class HouseMsgInfoFragment extends HeaderScrollFragment<ShHouseDetailBean> {
    @BindView(R.id.svl)
    SameViewsLayout svl;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_house_msg_info;

    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Both columns use text size 15. The 60 dp name padding and the 24 dp bottom padding are
        // converted to pixels, names are left-aligned and values right-aligned.
        svl.setDefaultValue("-").setCommonStyle(new SameViewsStyleBean.Builder()
                .setItemNameColor(0xff899097)
                .setItemNameSize(15)
                .setItemNamePaddingRight(TDevice.dpToPixel(60))
                .setItemNameGravity(Gravity.LEFT)
                .setItemValueColor(0xff253747)
                .setItemValueSize(15)
                .setPaddingBottom(TDevice.dpToPixel(24))
                .setItemValueGravity(Gravity.RIGHT)
                .create())
                .addItemNames("房源编号","房型","用途",
                        "家具","家电","居住状态",
                        "看房时间","详细地址","交付年月",
                        "房源归属", "开盘人", "录入时间",
                        "验真人","聚焦人","聚焦失效时间",
                        "其他配套","保密级别","房源备注",
                        "出租方式", "入住特殊要求","卖房意愿",
                        "业主是否稳定并可以签约","产权情况","产证情况",
                        "原始购买价格（万元）","抵押情况","核心卖点"
                ).create();

        // Covers a detail that arrived before the view existed, when bindData skipped it because
        // svl was still null.
        if (_activity instanceof HouseDetailActivity){
            ShHouseDetailBean shHouseDetailBean = ((HouseDetailActivity) _activity).getShHouseDetailBean();
            if (this.shHouseDetailBean == null && shHouseDetailBean != null){
                render(shHouseDetailBean);
            }
        }
    }


    private ShHouseDetailBean shHouseDetailBean;

    private void render(ShHouseDetailBean bean){
        // Stored before the null check on the house, so a detail without a house still blocks
        // later renders until resetData.
        shHouseDetailBean = bean;
        ShHouseBean shHouse =  shHouseDetailBean.getData().getShHouse();
        if (shHouse != null){
            // Empty beans replace a missing opener, focus user, rent-sale part and commission, so
            // the getters below have an object to call on.
            if (shHouse.getOpenUser() == null){
                shHouse.setOpenUser(new UserBean());
            }
            if (shHouse.getFocusUser() == null){
                shHouse.setFocusUser(new UserBean());
            }
            if (shHouse.getShHouseRentSale() == null){
                shHouse.setShHouseRentSale(new ShHouseRentSaleBean());
            }

            if (shHouseDetailBean.getData().getShHouse().getHouseCommission() == null) {
                shHouseDetailBean.getData().getShHouse().setHouseCommission(new ShHouseCommissionBean());
            }
            // Sale type "1" shows rows 20 to 26 and hides 3, 4, 15, 18 and 19. Type "2" does the
            // reverse, and any other value, null included, shows both groups.
            if ("1".equals(shHouseDetailBean.getData().getShHouse().getHouseCommission().getSaleType())) {
                svl.setVisibility(View.VISIBLE, 20,21,22,23,24,25,26);
                svl.setVisibility(View.GONE, 3, 4, 15, 18, 19);
            }else if  ("2".equals(shHouseDetailBean.getData().getShHouse().getHouseCommission().getSaleType())){
                svl.setVisibility(View.GONE, 20,21,22,23,24,25,26);
                svl.setVisibility(View.VISIBLE, 3, 4, 15, 18, 19);
            }else {
                svl.setVisibility(View.VISIBLE,3, 4, 15, 18, 19,20,21,22,23,24,25,26);
            }

            // A non-empty stairs type label is wrapped in full-width brackets and appended to the
            // house type, so label L gives "（L）". An empty or null label adds nothing.
            String openHome = shHouse.getShHouseRentSale().getStairsTypeLabel();
            if (!TextUtils.isEmpty(openHome)){
                openHome = "（"+openHome+"）";
            }else {
                openHome = "";
            }
            String owner;
            // Owner and verifier fall back to "-" when absent, because unlike the opener and focus
            // user they are not replaced with empty beans.
            if (shHouse.getOwner() != null){
                owner = shHouse.getOwner().getName();
            }else {
                owner = "-";
            }
            // The 27 values follow the order of the 27 names set in onLayoutAfter, so any row
            // added or removed must change both lists at the same position.
            svl.setItemValues(shHouse.getSn(),
                    StrOperateUtils.handleEmptyData(shHouse.getHouseTypeLabel(),"-")+openHome,
                    shHouse.getUsageLabel(),
                    shHouse.getShHouseRentSale() == null ? "-"  : shHouse.getShHouseRentSale().getFurnitureLabel(),
                    shHouse.getShHouseRentSale() == null ? "-"  : shHouse.getShHouseRentSale().getAppliancesLabel(),
                    shHouse.getShHouseRentSale() == null ? "-"  : shHouse.getShHouseRentSale().getLivingConditionLabel(),

                    shHouse.getShHouseRentSale() == null ? "-"  : shHouse.getShHouseRentSale().getOpenHomeLabel(),
                    shHouse.getAddress(), DateUtil.convertDate(shHouse.getDeliveryDate(),DateUtil.yyyyMM), owner,
                    shHouse.getOpenUser().getName(), shHouse.getCreateDate(), shHouse.getVerifyUser() == null ? "-" : shHouse.getVerifyUser().getName(),
                    shHouse.getFocusUser().getName(),DateUtil.convertDate(shHouse.getFocusDate(),"yyyy-MM-dd HH:mm:ss"),
                    shHouse.getShHouseRentSale().getOtherMatching(),
                    shHouse.getProtectLevelLabel(),
                    shHouse.getRemakes(),

                    shHouse.getShHouseRentSale().getRentalModeLabel(),
                    shHouse.getShHouseRentSale().getRequirementLabel(),
                    shHouse.getShHouseRentSale().getSellingIntentionLabel(),
                    shHouse.getShHouseRentSale().getIsSignLabel(),
                    shHouse.getShHouseRentSale().getPropertyRightLabel(),
                    shHouse.getShHouseRentSale().getProductionCertificateLabel(),
                    shHouse.getShHouseRentSale().getOriginalPurchasePrice(),
                    shHouse.getShHouseRentSale().getMortgage(),
                    shHouse.getShHouseRentSale().getCoreSellingPoint()
            );
        }
    }

    @Override
    public void bindData(ShHouseDetailBean data) {
        // Rendering waits until svl is bound, runs once per detail and ignores null data.
        if (svl != null && shHouseDetailBean == null && data != null){
            render(data);
        }
    }

    @Override
    public void resetData() {
        super.resetData();
        // Clearing the stored detail lets the next bindData render fresh data.
        shHouseDetailBean = null;
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
