/*
 * Renders one row of a ranked performance list and opens a per-person detail dialog when the row
 * is tapped. onLayoutAfter runs once per holder: it reads the screen-wide
 * PerformanceStatisticsOtherData from the adapter and attaches the click listener. bindData runs
 * per position: it draws the rank badge, stores the row's bean in item, and fills name, store and
 * amount. The listener reads item and tvName when tapped, so the dialog always describes the row
 * this holder last bound. The activity type picks the layout: type 2 uses user, per-category and
 * office fields, while every other type uses contract price or commission, chosen by rank type.
 */
package com.cyleto.erp.wrapper;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.PerformanceStatisticsOtherData;
import com.cyleto.erp.bean.ResultPerformanceStatisticsListDataBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.view.MsgDialog;

/**
 * Holder for one row of item_performance_statistics, filled from a
 * ResultPerformanceStatisticsListDataBean.
 */
public class PerformanceStatisticsWrapper extends BaseRecyclerViewWrapper<ResultPerformanceStatisticsListDataBean> {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.ivRank)
    ImageView ivRank;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.rlRank)
    RelativeLayout rlRank;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvShowDetail)
    TextView tvShowDetail;
    @BindView(R.id.tvDept)
    TextView tvDept;
    @BindView(R.id.tvPerformance)
    TextView tvPerformance;

    public PerformanceStatisticsWrapper(SubBaseActivity act) {
        super(act);
    }

    public PerformanceStatisticsWrapper(SubBaseActivity act, ViewGroup parent) {
        super(act, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_performance_statistics;
    }

    /**
     * The bean from the latest bindData call, kept so the click listener shows the current row
     * after the holder is recycled.
     */
    private ResultPerformanceStatisticsListDataBean item;
    /**
     * Shared by every row: its activity type selects the layout, and its request bean supplies
     * rank type and dimension.
     */
    private PerformanceStatisticsOtherData otherData;

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // Set before the listener can fire, and read again in bindData, so bindData depends on
        // this call having run first.
        otherData = (PerformanceStatisticsOtherData) adapter.getOtherData();
        // Registered once per holder; item is read at click time, not captured here.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示明细
                if (2 == otherData.getActivityType()) {
                    // Type 2 builds eight rows: hire date, total, first-hand, second-hand, and
                    // four per-category rows that each show a deal count followed by an amount.
                    String handleMoneySale = getMoney(item.getSalePerformance());
                    // Dividing by "1" turns the count into a plain decimal string, with "-" as the
                    // fallback for empty data; e.g. 3 gives "（3单）".
                    String handleNumSale = "（".concat(StrOperateUtils.handleEmptyData(Func.calculationDivide(item.getSaleSellBill(), "1").toPlainString(), "-")).concat("单）");
                    String handleMoneyShSale = getMoney(item.getShSellBillPerformance());
                    String handleNumShSale = "（".concat(StrOperateUtils.handleEmptyData(Func.calculationDivide(item.getShSellBill(), "1").toPlainString(), "-")).concat("单）");
                    String handleMoneyShRent = getMoney(item.getShRentsPerformance());
                    String handleNumShRent = "（".concat(StrOperateUtils.handleEmptyData(Func.calculationDivide(item.getShRents(), "1").toPlainString(), "-")).concat("单）");
                    String handleMoneyShAgency = getMoney(item.getShAgencyPerformance());
                    String handleNumShAgency = "（".concat(StrOperateUtils.handleEmptyData(Func.calculationDivide(item.getShAgency(), "1").toPlainString(), "-")).concat("单）");
                    // Titles and values pair up by position, eight of each; the dialog title is
                    // taken from tvName's displayed text, so it matches what bindData wrote.
                    MsgDialog.getInstance(_activity).setSpecialStyle(new SameViewsStyleBean.Builder()
                            .setItemNameColor(0xFF253747).setItemNameSize(14).setItemNameIsBOLD(true).setItemNameGravity(Gravity.LEFT).setItemNamePaddingRight(TDevice.dpToPixel(60))
                            .setItemValueColor(0xFF253747).setItemValueSize(14).setItemValueIsBOLD(true).setPaddingTop(TDevice.dpToPixel(12)).setPaddingBottom(TDevice.dpToPixel(12)).setItemValueGravity(Gravity.RIGHT).create(), 0)
                            .setSpecialStyle(new SameViewsStyleBean.Builder().setPaddingBottom(TDevice.dpToPixel(20)).setPaddingTop(TDevice.dpToPixel(12)).setItemBg(R.drawable.base_bg_with_bottom_line_e1e3e6).setItemMargins(0, 0, 0, TDevice.dpToPixel(8)).setItemNameColor(0xFF899097).setItemNameSize(14).setItemNameIsBOLD(true).setItemNameGravity(Gravity.LEFT).setItemNamePaddingRight(TDevice.dpToPixel(60))
                                    .setItemValueColor(0xFF253747).setItemValueSize(14).setItemValueGravity(Gravity.RIGHT).create(), 3)
                            .putTitles("入职时间", "总业绩", "一手业绩", "二手业绩", "一手卖单", "二手卖单", "二手租单", "二手代办")
                            .setMagDialogTitle("（".concat(StrOperateUtils.handleEmptyData(tvName.getText().toString().trim(), "-")).concat("）业绩明细"))
                            .putValue(item.getUser() == null ? "" : item.getUser().getHireDateFormat(),
                                    getMoney(item.getPerformance()),
                                    handleMoneySale, getMoney(item.getShPerformance()),
                                    UIUtils.getSpannableString(handleNumSale.concat(handleMoneySale), 0xFF899097, 0, handleNumSale.length()),
                                    UIUtils.getSpannableString(handleNumShSale.concat(handleMoneyShSale), 0xFF899097, 0, handleNumShSale.length()),
                                    UIUtils.getSpannableString(handleNumShRent.concat(handleMoneyShRent), 0xFF899097, 0, handleNumShRent.length()),
                                    UIUtils.getSpannableString(handleNumShAgency.concat(handleMoneyShAgency), 0xFF899097, 0, handleNumShAgency.length())).show();
                }
                else if (1 == otherData.getActivityType()) {
                    // Rank type "0" ranks by contract price, and any other value ranks by
                    // commission, matching the amount bindData shows for the row.
                    String performance;
                    if ("0".equals(otherData.getRequestBean().getRankType())) {
                        performance = item.getTotalContactPrice();
                    } else {
                        performance = item.getTotalCommission();
                    }
                    String handleMoneySale = getMoney(performance);
                    String handleNumSale = "（".concat(StrOperateUtils.handleEmptyData(Func.calculationDivide(item.getTotalSales(), "1").toPlainString(), "-")).concat("单）");
                    // The dialog has two rows: hire date, then one value with the grey count
                    // prefix and the amount after it.
                    MsgDialog.getInstance(_activity).putTitles("入职时间", "一手卖单")
                            .setMagDialogTitle("（".concat(StrOperateUtils.handleEmptyData(tvName.getText().toString().trim(), "-")).concat("）业绩明细"))
                            .putValue(item.getUser() == null ? "" : item.getUser().getHireDateFormat(),
                                    UIUtils.getSpannableString(handleNumSale.concat(handleMoneySale), 0xFF899097, 0, handleNumSale.length())).show();
                }
                else {
                    String performance;
                    if ("0".equals(otherData.getRequestBean().getRankType())) {
                        performance = item.getTotalContactPrice();
                    } else {
                        performance = item.getTotalCommission();
                    }
                    String handleMoneySale = getMoney(performance);
                    String handleNumSale = "（".concat(StrOperateUtils.handleEmptyData(Func.calculationDivide(item.getTotalSales(), "1").toPlainString(), "-")).concat("单）");
                    // Builds the same two-row dialog as type 1, from the same fields.
                    MsgDialog.getInstance(_activity).putTitles("入职时间", "一手卖单")
                            .setMagDialogTitle("（".concat(StrOperateUtils.handleEmptyData(tvName.getText().toString().trim(), "-")).concat("）业绩明细"))
                            .putValue(item.getUser() == null ? "" : item.getUser().getHireDateFormat(),
                                    UIUtils.getSpannableString(handleNumSale.concat(handleMoneySale), 0xFF899097, 0, handleNumSale.length())).show();
                }
            }
        });
    }

    /**
     * Scales an amount string to a unit: above the 100000000 threshold it is divided and suffixed
     * 亿元, above 10000 it is divided and suffixed 万元, and otherwise it is divided by "1" and
     * suffixed 元. For example, 250000 is below the first threshold and above the second, so it is
     * divided by 10000 and gives 25 before TvUtils formats it.
     */
    private String getMoney(String contact) {
        if (Func.compareTo(contact, "100000000") == 1) {
            return TvUtils.numberStrHandle(Func.calculationDivide(contact, "100000000").toPlainString()).concat("亿元");
        } else if (Func.compareTo(contact, "10000") == 1) {
            return TvUtils.numberStrHandle(Func.calculationDivide(contact, "10000").toPlainString()).concat("万元");
        } else {
            return TvUtils.numberStrHandle(Func.calculationDivide(contact, "1").toPlainString()).concat("元");
        }
    }

    @Override
    public void bindData(int position) {
        // The divider is hidden on the first row, so no line appears above the list.
        UIUtils.setVisibility((position == 0) ? View.GONE : View.VISIBLE, line);
        // The first three positions show a medal image and hide the rank number.
        if (position == 0) {
            UIUtils.setVisibility(View.VISIBLE, ivRank);
            UIUtils.setVisibility(View.INVISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_one);
        } else if (position == 1) {
            UIUtils.setVisibility(View.VISIBLE, ivRank);
            UIUtils.setVisibility(View.INVISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_two);
        } else if (position == 2) {
            UIUtils.setVisibility(View.VISIBLE, ivRank);
            UIUtils.setVisibility(View.INVISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_three);
        } else {
            // From the fourth position on, the text badge shows position + 1 (position 3 shows
            // "4"). The image is set as well but left invisible.
            UIUtils.setVisibility(View.INVISIBLE, ivRank);
            UIUtils.setVisibility(View.VISIBLE, tvRank);
            ivRank.setImageResource(R.drawable.img_performance_one);
            tvRank.setText(String.valueOf(position + 1));
        }

        // Stored for the click listener before any fields are filled.
        item = getItem(position);
        // The dimension chooses the store column: "0" means the current store, any other value the
        // home store. "0" is also the fallback when the value is empty.
        String dimension = StrOperateUtils.handleEmptyData(otherData.getRequestBean().getDimension(), "0");
        // Type 2 takes its home store from userOffice, while the other types use office.
        if (2 == otherData.getActivityType()) {
            tvName.setText(item.getUser() == null ? "-" : item.getUser().getName());
            if ("0".equals(dimension)) { // 现属门店
                tvDept.setText(item.getNowOffice() == null ? "-" : item.getNowOffice().getName());
            } else { // 所属门店
                tvDept.setText(item.getUserOffice() == null ? "-" : item.getUserOffice().getName());
            }
            // Uses the same thresholds as getMoney, but the plain-yuan case formats the raw value
            // with TvUtils' three-argument overload instead of dividing by "1".
            if (Func.compareTo(item.getPerformance(), "100000000") == 1) {
                tvPerformance.setText(TvUtils.numberStrHandle(Func.calculationDivide(item.getPerformance(), "100000000").toPlainString()).concat("亿元"));
            } else if (Func.compareTo(item.getPerformance(), "10000") == 1) {
                tvPerformance.setText(TvUtils.numberStrHandle(Func.calculationDivide(item.getPerformance(), "10000").toPlainString()).concat("万元"));
            } else {
                tvPerformance.setText(TvUtils.numberStrHandle(item.getPerformance(), "0", false).concat("元"));
            }
        } else {
            // Types 1 and other types fill the row with identical field reads.
            if (1 == otherData.getActivityType()) {
                tvName.setText(item.getUser() == null ? "-" : item.getUser().getName());
                if ("0".equals(dimension)) { // 现属门店
                    tvDept.setText(item.getNowOffice() == null ? "-" : item.getNowOffice().getName());
                } else { // 所属门店
                    tvDept.setText(item.getOffice() == null ? "-" : item.getOffice().getName());
                }
                String performance;
                // Uses the same rank-type switch as the click listener, so the list and the dialog
                // show the same kind of amount.
                if ("0".equals(otherData.getRequestBean().getRankType())) {
                    performance = item.getTotalContactPrice();
                } else {
                    performance = item.getTotalCommission();
                }
                if (Func.compareTo(performance, "100000000") == 1) {
                    tvPerformance.setText(TvUtils.numberStrHandle(Func.calculationDivide(performance, "100000000").toPlainString()).concat("亿元"));
                } else if (Func.compareTo(performance, "10000") == 1) {
                    tvPerformance.setText(TvUtils.numberStrHandle(Func.calculationDivide(performance, "10000").toPlainString()).concat("万元"));
                } else {
                    tvPerformance.setText(TvUtils.numberStrHandle(performance, "0", false).concat("元"));
                }
            } else {
                tvName.setText(item.getUser() == null ? "-" : item.getUser().getName());
                if ("0".equals(dimension)) { // 现属门店
                    tvDept.setText(item.getNowOffice() == null ? "-" : item.getNowOffice().getName());
                } else { // 所属门店
                    tvDept.setText(item.getOffice() == null ? "-" : item.getOffice().getName());
                }
                String performance;
                if ("0".equals(otherData.getRequestBean().getRankType())) {
                    performance = item.getTotalContactPrice();
                } else {
                    performance = item.getTotalCommission();
                }
                if (Func.compareTo(performance, "100000000") == 1) {
                    tvPerformance.setText(TvUtils.numberStrHandle(Func.calculationDivide(performance, "100000000").toPlainString()).concat("亿元"));
                } else if (Func.compareTo(performance, "10000") == 1) {
                    tvPerformance.setText(TvUtils.numberStrHandle(Func.calculationDivide(performance, "10000").toPlainString()).concat("万元"));
                } else {
                    tvPerformance.setText(TvUtils.numberStrHandle(performance, "0", false).concat("元"));
                }
            }
        }
    }
}
