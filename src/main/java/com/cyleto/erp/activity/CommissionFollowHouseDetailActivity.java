/*
 * Shows the sale-commission detail for one record. The screen reads a record id, a status label
 * and an optional ratio from the intent, builds two SameViewsLayout lists of labelled rows, then
 * asks BusinessDao for the record by id. BusinessDao answers through onApiSuccess or onApiFailure
 * because the activity registers itself as its callback, and only replies for the
 * /m/om/saleCommission/view path are handled. A complete reply fills the deal rows in svL and the
 * commission rows in svL2. A failed or incomplete reply opens a confirm dialog whose button
 * repeats the same request.
 */
package com.cyleto.erp.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ResultCommissionFollowHouseDetailBean;
import com.cyleto.erp.bean.SaleCommissionBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

public class CommissionFollowHouseDetailActivity extends SubBaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    /**
     * Created in onLayoutBefore and used for the first request and for every retry, so it must
     * exist before onLayoutAfter calls saleCommissionView.
     */
    private BusinessDao dao;
    /**
     * Record id from the intent, sent unchanged with the first request and with each retry from
     * the dialogs.
     */
    private String id;
    /**
     * Holds either an empty string or the intent ratio wrapped as a suffix, e.g. "12" becomes "
     * (12%)". It is appended after statusLabel in the first svL row.
     */
    private String receiveRatio;
    /**
     * Status text from the intent, passed through handleEmptyData with "-" as the second argument;
     * its length marks where the coloured and bold part of the first svL value ends.
     */
    private String statusLabel;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        // Registering the activity is what routes the DAO's replies to onApiSuccess and
        // onApiFailure below.
        dao.addApiCallBack(this);
        id = getIntentStr("id");
        statusLabel = StrOperateUtils.handleEmptyData(getIntentStr("status"), "-");
        receiveRatio = getIntentStr("strExtra");
        // Both null and empty become "", so the later concat in onApiSuccess never receives null,
        // which String.concat would reject with a NullPointerException.
        if (TextUtils.isEmpty(receiveRatio)) {
            receiveRatio = "";
        } else {
            receiveRatio = "  (".concat(receiveRatio).concat("%)");
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_commission_follow_house_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("回佣详情", true, false).setBgColor(Color.WHITE);
        // Deal section: row 0 is a header with its own style (bold name, taller padding,
        // bottom-line background, 6dp bottom margin), rows 1 to 4 use the common style, and "-" is
        // the default value. The five names here fix the order of the five values set in
        // onApiSuccess.
        svL.setDefaultValue("-")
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
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff899097)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("成交信息", "成交编号", "项目", "房号", "成交日期")
                .create();
        // Commission section of 13 rows: row 0 is a header whose value is the receivable amount,
        // row 1 (received commission) has its own bold-name style, and rows 2 to 12 use the common
        // style. The value list in onApiSuccess has the same 13 entries in this order.
        svL2.setDefaultValue("-")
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
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemBg(R.drawable.base_bg_with_bottom_line_dcdee0)
                        .setItemMargins(0, 0, 0, TDevice.dpToPixel(6))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueIsBOLD(true)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .setSpecialStyle(1, new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff899097)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames("收佣信息", "已回佣金（元）", "基础点位", "基础佣金（元）", "追加点位", "追加佣金（元）", "实际折佣（元）",
                        "折佣备注", "开发商成交奖金（元）", "折成交奖（元）", "回佣扣款金额（元）", "回佣扣款备注", "其他备注")
                .create();

        // The request goes out only after both layouts have their rows, so a reply always has rows
        // to fill.
        dao.saleCommissionView(id);
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Other paths get only the superclass handling.
        if ("/m/om/saleCommission/view".equals(url)) {
            // The dialog's click sends the same request again with the stored id.
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dao.saleCommissionView(id);
                }
            });
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/saleCommission/view".equals(url)) {
            // Each level of the parsed reply is checked for null. If any level is missing, the
            // else branch shows the retry dialog instead of filling rows.
            ResultCommissionFollowHouseDetailBean resultBean = GsonUtil.toBean(data, ResultCommissionFollowHouseDetailBean.class);
            if (resultBean != null && resultBean.getData() != null && resultBean.getData().getSaleCommission() != null) {
                SaleCommissionBean bean = resultBean.getData().getSaleCommission();
                // Colour and bold cover only characters 0 to statusLabel.length(). For example, a
                // 3-character label followed by "  (12%)" is styled over 0 to 3, and the ratio
                // suffix stays plain.
                SpannableString string = UIUtils.getSpannableString(statusLabel.concat(receiveRatio), 0xffc78f20, 0, statusLabel.length());
                StyleSpan typeSpan = new StyleSpan(Typeface.BOLD);
                string.setSpan(typeSpan, 0, statusLabel.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // Values follow the five row names. A missing deal gives "" for every deal row,
                // and the unit name additionally needs a non-null unit.
                svL.setItemValues(string,
                        bean.getDeal() == null ? "" : bean.getDeal().getSn(),
                        bean.getDeal() == null || bean.getDeal().getUnit() == null ? "" : bean.getDeal().getUnit().getName(),
                        bean.getDeal() == null ? "" : bean.getDeal().getWeakFullName(),
                        bean.getDeal() == null ? "" : bean.getDeal().getDealDate()
                );

                // receivable = expected commission + developer deal premium - deducted deal premium
                String receivableMoney = Func.calculationSubtract(Func.calculationAdd(bean.getShoutReceiveMoney(), bean.getDealPremium()).toPlainString(),
                        bean.getPreDealPremium()).toPlainString();
                // Worked example for the sum above: shoutReceiveMoney 1000, dealPremium 200 and
                // preDealPremium 50 give 1000 + 200 = 1200, then 1200 - 50 = 1150. The result is
                // then formatted for display.
                String receivableMoneyFormat = TvUtils.numberStrHandle(receivableMoney);
                String commissionMoney = TvUtils.numberStrHandle(bean.getReceiveMoney());
                String ratio;
                // This suffix uses one leading space, while the status suffix uses two. An empty
                // or null ratio adds nothing.
                if (TextUtils.isEmpty(bean.getReceiveRatio())) {
                    ratio = "";
                } else {
                    ratio = " (".concat(bean.getReceiveRatio()).concat("%)");
                }
                // Only the formatted received amount is coloured and bold; the ratio suffix after
                // it is not.
                string = UIUtils.getSpannableString(commissionMoney.concat(ratio), 0xff253747, 0, commissionMoney.length());
                StyleSpan typeSpan1 = new StyleSpan(Typeface.BOLD);
                string.setSpan(typeSpan1, 0, commissionMoney.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // The prefix "应收  " is 4 characters (two characters and two spaces), so the colour
                // span 4 to 4 + length covers just the amount. For example, a 7-character amount
                // is coloured over 4 to 11. For the last row, the deal's remarks (or "" without a
                // deal) are passed as handleEmptyData's second argument beside the record's own
                // remarks.
                svL2.setItemValues(UIUtils.getSpannableString("应收  ".concat(receivableMoneyFormat).concat("  元"), 0xffc78f20, 4, 4 + receivableMoneyFormat.length()),
                        string,
                        TextUtils.isEmpty(bean.getBasicPoint()) ? "" : bean.getBasicPoint().concat("%"),
                        TvUtils.numberStrHandle(bean.getBasicMoney()),
                        TextUtils.isEmpty(bean.getAddPoint()) ? "" : bean.getAddPoint().concat("%"),
                        TvUtils.numberStrHandle(bean.getAddMoney()),
                        TvUtils.numberStrHandle(bean.getRealDiscountMoney()),
                        bean.getDiscountNote(),
                        TvUtils.numberStrHandle(bean.getDealPremium()),
                        TvUtils.numberStrHandle(bean.getPreDealPremium()),
                        TvUtils.numberStrHandle(bean.getDeduct()),
                        bean.getDeductRemarks(),
                        StrOperateUtils.handleEmptyData(bean.getRemarks(), bean.getDeal() == null ? "" : bean.getDeal().getRemarks()));
            } else {
                // A reply for the right path with no usable record gets the same retry dialog as a
                // failure.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.saleCommissionView(id);
                    }
                });
            }
        }
    }
}
