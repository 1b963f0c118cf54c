/*
 * Shows one customer demand as a list of names and values in a SameViewsLayout inside a recycler
 * row. onLayoutBefore captures the host's "type" extra. onLayoutAfter styles the list and picks
 * one of two name lists from the host class and that type. bindData then fills values for the
 * row's DemandBean, and that value order must match the chosen name list position by position.
 */
package com.cyleto.erp.wrapper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.CustomerDetailActivity;
import com.cyleto.erp.activity.InternetCustomerDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.DemandBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.SameViewsLayout;

public class CustomerDetailNeedInfoWrapper extends BaseRecyclerViewWrapper<DemandBean> {

    /**
     * Holds the host's "type" extra. It is only compared with "2", so null counts the same as any
     * other value, and it stays null for hosts that are not a CustomerDetailActivity.
     */
    private String type;

    @BindView(R.id.svL1)
    SameViewsLayout svL1;

    public CustomerDetailNeedInfoWrapper(SubBaseActivity _activity) {
        super(_activity);
    }

    public CustomerDetailNeedInfoWrapper(SubBaseActivity _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Captured before layout because onLayoutAfter chooses the name list from it.
        if (_activity instanceof CustomerDetailActivity) {
            type = _activity.getIntentStr("type");
        }
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customer_detail_need_info;
    }

    @Override
    protected void onLayoutAfter() {
        // Every item gets "-" as its fallback value and the common style. Item 0 is overridden as
        // a header with a bold name, a bottom-line background, 20dp bottom padding and an 8dp gap
        // below it.
        svL1.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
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
                        .setPaddingBottom(TDevice.dpToPixel(20))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(8))
                        .setItemNameIsBOLD(true)
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create());
        // A CustomerDetailActivity whose type is not "2", a null type included, gets the 13-name
        // list. Every other host and type gets the 14-name list, which holds both rent and
        // purchase fields.
        if (_activity instanceof CustomerDetailActivity && !"2".equals(type)) {
            svL1.addItemNames("需求", "需求类型", "关注点", "意向区域", "期望户型", "期望面积（㎡）", "期望楼层", "期望朝向", "期望装修"
                    , "用途", "交易期限", "付款方式（购）", "求购价格（万元）"
            )
                    .create();
        } else {
            svL1.addItemNames("需求", "意向区域", "期望租金（元）", "租赁周期", "求购价格（万元）", "期望户型", "面积（㎡）", "用途"
                    , "交易期限", "付款方式（购）", "付款方式（租）"
                    , "期望楼层", "期望朝向", "期望装修")
        .create();
        }
    }

    /**
     * Builds a title and sets row visibility from the demand type, then renumbers item 0 and fills
     * the values. A host that is neither InternetCustomerDetailActivity nor CustomerDetailActivity
     * gets no values here.
     */
    @Override
    public void bindData(int position) {
        DemandBean demandBean = getItem(position);
        //设置title(并根据顾客类型设置title颜色)
        String salesType = StrOperateUtils.handleEmptyData(demandBean.getTypeLabel(), "");
        String serviceTypeStr = StrOperateUtils.handleEmptyData(demandBean.getServiceTypeLabel(), "");
        if (!TextUtils.isEmpty(serviceTypeStr)) {
            serviceTypeStr = "（" + serviceTypeStr + "）";
        }
        // Colour and bold cover only the first salesType.length() characters, so the parenthesised
        // service part stays plain. For a two-character type label the styled range is 0 to 2. An
        // empty type label gives an empty range.
        SpannableString spanTitle = UIUtils.getSpannableString(salesType + serviceTypeStr,
                "2".equals(demandBean.getType()) ? _activity.getResources().getColor(R.color.theme_color) : 0xfffe5b29, 0, salesType.length());
        StyleSpan titleBold = new StyleSpan(Typeface.BOLD);
        spanTitle.setSpan(titleBold, 0, salesType.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //按需求类型显示租赁字段或购买字段，类型3全部显示
        if ("2".equals(demandBean.getType())) {
            // The numbers are item indices, not a range. In the 14-name list, 2, 3 and 10 are the
            // rent fields and 4 and 9 are the purchase fields. Each branch sets both groups, since
            // a reused row may still hold the previous item's visibility.
            svL1.setVisibility(View.GONE, 4, 9);
            svL1.setVisibility(View.VISIBLE, 2, 3, 10);
        } else if ("3".equals(demandBean.getType())) {
            svL1.setVisibility(View.VISIBLE, 4, 9, 2, 3, 10);
        } else {
            svL1.setVisibility(View.VISIBLE, 4, 9);
            svL1.setVisibility(View.GONE, 2, 3, 10);
        }
        //设置序号
        svL1.getItemName(0).setText("需求" + (position + 1));
        // Item 0's name was just set to the label plus the 1-based position, so position 0 reads
        // 需求1. This host is tested first, and its 14 values follow the 14-name list. The floor is
        // shown as start至end, with "-" passed as the fallback for each end.
        if (_activity instanceof InternetCustomerDetailActivity) {
            svL1.setItemValues(spanTitle
                    , demandBean.getHopeAreaLabels()
                    , demandBean.getRentLabel()
                    , demandBean.getLeasingPeriodLabel()
                    , demandBean.getPriceLabel()
                    , demandBean.getRoomLabel()
                    , demandBean.getAreaLabel()
                    , demandBean.getPurposeLabel()
                    , demandBean.getTradeTermLabel()
                    , demandBean.getBuyPayTypeLabel()
                    , demandBean.getRentPayTypeLabel()
                    , StrOperateUtils.handleEmptyData(demandBean.getStartFloor(), "-") + "至" + StrOperateUtils.handleEmptyData(demandBean.getEndFloor(), "-")
                    , demandBean.getDirectionLabel()
                    , demandBean.getDecorateModelLabel());
        } else if (_activity instanceof CustomerDetailActivity) {
            // Uses the same order as the other 14-value branch, but with the view-formatted rent
            // and price labels and the acreage label.
            if ("2".equals(type)) {
                svL1.setItemValues(spanTitle
                        , demandBean.getHopeAreaLabels()
                        , demandBean.getRentViewLabel()
                        , demandBean.getLeasingPeriodLabel()
                        , demandBean.getPriceViewLabel()
                        , demandBean.getRoomLabel()
                        , demandBean.getAcreageLabel()
                        , demandBean.getPurposeLabel()
                        , demandBean.getTradeTermLabel()
                        , demandBean.getBuyPayTypeLabel()
                        , demandBean.getRentPayTypeLabel()
                        , StrOperateUtils.handleEmptyData(demandBean.getStartFloor(), "-") + "至" + StrOperateUtils.handleEmptyData(demandBean.getEndFloor(), "-")
                        , demandBean.getDirectionLabel()
                        , demandBean.getDecorateModelLabel());
            } else {
                // These 13 values match the 13-name list. The first value is the service label in
                // ASCII parentheses rather than the styled title, and the second is fixed to 求购.
                // Commas in the focus labels become slashes, so a,b shows as a/b.
                svL1.setItemValues("("+demandBean.getServiceTypeLabel()+")"
                        , "求购"
                        , StrOperateUtils.handleEmptyData(demandBean.getFocusLabels(), "").replace(",", "/")
                        , demandBean.getHopeAreaLabels()
                        , demandBean.getRoomLabel()
                        , demandBean.getHopeArea()
                        , demandBean.getHopeFloor()
                        , demandBean.getDirectionLabel()
                        , demandBean.getDecorateModelLabel()
                        , demandBean.getPurposeLabels()
                        , demandBean.getTradeTermLabel()
                        , demandBean.getBuyPayTypeLabel()
                        , demandBean.getPriceViewLabel()
                );
            }
        }
    }
}
