/*
 * Header for the sales statistics list. It shows totals for sales, receivable commission, returned
 * commission, count, area and deals, plus a condition selector whose choice drives the owning
 * fragment's request. The selected Label is stored in tvCondition1's tag. A text watcher copies
 * that label's value into the fragment's request bean as the ranking type whenever the text
 * changes. bindFrag must run before the selector text changes, before the totals are clicked and
 * before bindData, because the watcher, the trend click and getSpannableString all read frag.
 * bindData scales amounts into 元, 万元 or 亿元 units and, for sales and commission, appends a percent
 * change against the previous period.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.ResultSaleDataStatisticsListBean;
import com.cyleto.erp.fragment.SaleDataStatisticsListFragment;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SelectTypeDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 销售排行-销售数据统计表 头
 */

public class SaleDataStatisticsListHeaderHolder extends BaseHolder {

    @BindView(R.id.tvCondition1)
    TextView tvCondition1;

    @BindView(R.id.tvSaleCount)
    CustomTextView tvSaleCount;
    @BindView(R.id.tvShoutReceiveMoney)
    CustomTextView tvShoutReceiveMoney;
    @BindView(R.id.tvHasCommission)
    CustomTextView tvHasCommission;

    @BindView(R.id.tvAllCount)
    CustomTextView tvAllCount;
    @BindView(R.id.tvAllSize)
    CustomTextView tvAllSize;
    @BindView(R.id.tvDealProjectCount)
    CustomTextView tvDealProjectCount;

    @BindView(R.id.tvTitle1)
    TextView tvTitle1;

    /**
     * Options offered by the selector dialog, built in onLayoutBefore. The first option, value
     * "1", is also defaultLabel1.
     */
    private ArrayList<Label> labels1;
    /**
     * Fallback option used for the initial text, in bindFrag, and whenever the tag is null.
     * onLayoutAfter and bindFrag both rely on onLayoutBefore having set it.
     */
    private Label defaultLabel1;
    private SaleDataStatisticsListFragment frag;

    public SaleDataStatisticsListHeaderHolder(Context context) {
        super(context);
    }

    public SaleDataStatisticsListHeaderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        labels1 = new ArrayList<>();
        labels1.add(defaultLabel1 = new Label().setValue("1").setLabel("销售总额"));
        // The second option has an empty value, so choosing it sets the ranking type to an empty
        // string.
        labels1.add(new Label().setValue("").setLabel("应收佣金"));
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sale_data_statistics_list_header;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Tag and text are set before the watcher is attached, so this first setText does not fire
        // the watcher while frag may still be unset.
        tvCondition1.setTag(defaultLabel1);
        tvCondition1.setText(defaultLabel1.label);
        tvCondition1.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The ranking type comes from the tag, not from the displayed text; if the tag is
                // null, the default value is used.
                if (tvCondition1.getTag() != null) {
                    frag.getRequestBean().setRankingType(((Label) tvCondition1.getTag()).value);
                } else {
                    frag.getRequestBean().setRankingType(defaultLabel1.value);
                }
            }
        });
    }

    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.tvCondition1, R.id.tvSaleCount, R.id.tvShoutReceiveMoney})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCondition1:
                // Opens the type dialog with the clicked view, the full option list and the
                // currently tagged label.
                SelectTypeDialog.getInstance(_activity).setView(v)
                        .setData(labels1, (Label) tvCondition1.getTag())
                        .setOnItemClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Label label = (Label) v.getTag();
                                // The tag must change before setText. setText fires the watcher,
                                // which reads the tag, so the reverse order would write the old
                                // ranking type before requestData("1") runs.
                                tvCondition1.setTag(label);
                                tvCondition1.setText(label.label);
                                if (frag != null)
                                    frag.requestData("1");
                            }
                        }).show();
                break;
            case R.id.tvSaleCount:
            case R.id.tvShoutReceiveMoney:
                // Both totals open the trend screen with the fragment's isOh flag and its current
                // request bean, so frag must already be bound.
                UIHelper.showSaleDataStatisticsTrend(_activity, frag.isOh(), frag.getRequestBean());
                break;
        }
    }

    /**
     * True switches both labels to project wording; false switches them to residential-community
     * wording.
     */
    public void setOh(boolean oh) {
        tvTitle1.setText(oh ? "项目" : "小区");
        tvDealProjectCount.setOriginalText(oh ? "成交项目(个)\n" : "成交小区(个)\n");
    }

    public void bindFrag(SaleDataStatisticsListFragment frag) {
        this.frag = frag;
        // Seeds the ranking type with the default value "1", so requests carry it before the
        // selector is ever touched.
        this.frag.getRequestBean().setRankingType(defaultLabel1.value);
    }

    public void bindData(ResultSaleDataStatisticsListBean.DataBean data) {
        // Missing data or statistics are replaced with empty beans. The new statistics beans are
        // stored back into data, so later readers of the same object see them too.
        if (data == null)
            data = new ResultSaleDataStatisticsListBean.DataBean();
        ResultSaleDataStatisticsListBean.StatisticsBean statistics = data.getStatistics();
        if (statistics == null) {
            statistics = new ResultSaleDataStatisticsListBean.StatisticsBean();
            data.setStatistics(statistics);
        }
        ResultSaleDataStatisticsListBean.StatisticsBean lastStatistics = data.getLastStatistics();
        if (lastStatistics == null) {
            lastStatistics = new ResultSaleDataStatisticsListBean.StatisticsBean();
            data.setLastStatistics(lastStatistics);
        }

        tvSaleCount.setText(getSpannableString("销售总额(万元)>\n", statistics.getTotal(), lastStatistics.getTotal()));
        tvShoutReceiveMoney.setText(getSpannableString("应收佣金(万元)>\n", statistics.getCommission(), lastStatistics.getCommission()));
        String text;
        // The unit is chosen by size. Above 100000000 the amount is divided by 100000000 and
        // labelled 亿元. Above 10000 it is divided by 10000 and labelled 万元. Otherwise it is shown
        // as is in 元. For example, 250000 takes the second branch and shows 250000 / 10000 = 25 in
        // 万元; exactly 10000 stays in 元.
        if (Func.compareTo(statistics.getBackCommission(), "100000000") == 1) {
            text = Func.calculationDivide(statistics.getBackCommission(), "100000000").toPlainString();
            tvHasCommission.setOriginalText("已回佣(亿元)\n");
        } else if (Func.compareTo(statistics.getBackCommission(), "10000") == 1) {
            text = Func.calculationDivide(statistics.getBackCommission(), "10000").toPlainString();
            tvHasCommission.setOriginalText("已回佣(万元)\n");
        } else {
            text = statistics.getBackCommission();
            tvHasCommission.setOriginalText("已回佣(元)\n");
        }
        tvHasCommission.setConcatText(
                TvUtils.numberStrHandle(text), "0", 17, 0xff253747, true, null);
        // Count, area and deal figures are appended without unit scaling, in the same size and
        // color as the returned commission.
        tvAllCount.setConcatText(
                TvUtils.numberStrHandle(statistics.getSetNumber()), "0", 17, 0xff253747, true, null);
        tvAllSize.setConcatText(
                TvUtils.numberStrHandle(statistics.getArea()), "0", 17, 0xff253747, true, null);
        tvDealProjectCount.setConcatText(
                TvUtils.numberStrHandle(statistics.getUnitNumber()), "0", 17, 0xff253747, true, null);
    }

    /**
     * Builds three parts: label, scaled current value, then trend text. des must contain 万元 so the
     * other branches can rewrite it to 亿元 or 元. The value segment starts at info.length(); for
     * example, it starts at 10 for "销售总额(万元)>\n", and at 9 once 万元 becomes 元.
     */
    private CharSequence getSpannableString(String des, String currentStr, String lastStr) {
        String info;
        String currentStr2;
        // Same magnitude thresholds as the returned commission, with the divided value formatted
        // before being placed after the label.
        if (Func.compareTo(currentStr, "100000000") == 1) {
            info = des.replace("万元", "亿元");
            currentStr2 = TvUtils.numberStrHandle(Func.calculationDivide(currentStr, "100000000").toPlainString(), "0", true);
        } else if (Func.compareTo(currentStr, "10000") == 1) {
            info = des;
            currentStr2 = TvUtils.numberStrHandle(Func.calculationDivide(currentStr, "10000").toPlainString(), "0", true);
        } else {
            info = des.replace("万元", "元");
            currentStr2 = TvUtils.numberStrHandle(currentStr, "0", true);
        }

        String trendStr;
        BigDecimal changeDecimal = Func.calculationSubtract(currentStr, lastStr);
        // No trend is shown when the request type is empty or "5".
        if (TextUtils.isEmpty(frag.getRequestBean().getType()) || "5".equals(frag.getRequestBean().getType())) {
            trendStr = "";
        } else if (!TextUtils.isEmpty(currentStr) && !TextUtils.isEmpty(lastStr)) {
            if (changeDecimal.doubleValue() > 0) {
                trendStr = Func.calculationDivide(
                        Func.calculationMultiply(changeDecimal.toPlainString(), "100").toPlainString()
                        , StrOperateUtils.handleEmptyData(lastStr, "1")).toPlainString();
                trendStr = "\n(+".concat(trendStr).concat("%↑)");
            } else {
                trendStr = Func.calculationDivide(
                        Func.calculationMultiply(changeDecimal.abs().toPlainString(), "100").toPlainString()
                        , StrOperateUtils.handleEmptyData(lastStr, "1")).toPlainString();
                trendStr = "\n(-".concat(trendStr).concat("%↓)");
            }
        } else if (TextUtils.isEmpty(lastStr)) {
            trendStr = "\n-";
        } else {
            trendStr = "\n-100%↓";
        }

        final String info2 = info.concat(currentStr2).concat(trendStr);

        // The value segment gets a fixed color with no underline, 17sp size and bold. This
        // ClickableSpan's onClick does nothing, so it acts only through updateDrawState.
        SpannableString spannableString = new SpannableString(info2);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff253747);
                ds.setUnderlineText(false);
            }
        }, info.length(), info.length() + currentStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(TDevice.spToPixel(17));
        spannableString.setSpan(sizeSpan, info.length(), info.length() + currentStr2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan typeSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(typeSpan, info.length(), info.length() + currentStr2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The trend segment runs from the end of the value to the end of the string. It takes one
        // color when the text contains ↑ and another otherwise, so an empty, dash or down trend
        // all get the second color.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if (info2.contains("↑")) {
                    ds.setColor(0xfff04864);
                } else {
                    ds.setColor(0xffc78f20);
                }
                ds.setUnderlineText(false);
            }
        }, info.length() + currentStr2.length(), info2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
