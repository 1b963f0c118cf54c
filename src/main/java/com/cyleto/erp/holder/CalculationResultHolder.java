/*
 * Shows a mortgage calculation result as a ring chart that splits the loan total against the
 * interest, plus text lines for both amounts in wan, the monthly payment and the interest rate.
 * Chart styling is applied once in onLayoutAfter. bindData then picks which rate line to show from
 * the loan type, pushes the two amounts into the chart and fills in the texts. The chart is drawn
 * without labels, values or legend, so the figures appear only in the text views.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.ViewCalculationBean;
import com.cyleto.erp.view.CustomTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 按揭计算器结果view
 */
public class CalculationResultHolder extends BaseHolder implements OnChartValueSelectedListener {

    /**
     * These views are assigned by CalculationResultHolder_ViewBinding, which needs the fields to
     * be non-private.
     */
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tvLoanAmount)
    CustomTextView tvLoanAmount; //贷款
    @BindView(R.id.tvInterest)
    CustomTextView tvInterest; //利息
    @BindView(R.id.tvRepayForMon)
    CustomTextView tvRepayForMon;//月供
    @BindView(R.id.tvProvidentFundLoanRate)
    CustomTextView tvProvidentFundLoanRate; //利率
    @BindView(R.id.tvBusinessLoanRate)
    CustomTextView tvBusinessLoanRate;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvChatTitle)
    TextView tvChatTitle;

    private BigDecimal tenThousand;
    private BigDecimal hundred;

    public CalculationResultHolder(Context context) {
        super(context);
    }

    public CalculationResultHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_calculation_result;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // initChart dereferences pieChart, so it relies on the views being bound by this point.
        initChart();
        tenThousand = new BigDecimal(10000);
        hundred = new BigDecimal(100);
    }

    private void initChart(){
        pieChart.setUsePercentValues(true); //使用百分比数值
        pieChart.getDescription().setEnabled(false); //隐藏图表标题栏
        pieChart.setDragDecelerationFrictionCoef(0.95f); //设置顺畅度，0为猛的转，1为顺滑的转

        pieChart.setHoleColor(Color.WHITE); //指定饼状图中间的颜色

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Radii are percentages of the chart radius; the transparent circle at 61 sits just
        // outside the hole at 58, leaving a thin translucent band around it.
        pieChart.setHoleRadius(58f); //内环半径
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setExtraOffsets(0f, 0f, 0f, 0f);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true); //支持点击

        // add a selection listener
        pieChart.setOnChartValueSelectedListener(this);

        // Animates the slices in over 1400 ms with ease-in-out.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(false);

        // Overrides the earlier true setting, so the chart's values stay the raw amounts rather
        // than percentages.
        pieChart.setUsePercentValues(false);

        pieChart.getLegend().setEnabled(false); //设置下方的图例示都不显示

        pieChart.getDescription().setEnabled(false); //设置右下角的描述文字都不显示
    }

    /**
     * Tapping highlights a slice, which shifts out by the data set's selection shift, but nothing
     * else reacts here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds a two-slice data set in a fixed order, loan total first and interest second, and
     * assigns the colors in the same order. The data set's label is never shown because the legend
     * is disabled.
     */
    private void setData(float totalLoan, float interest) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(totalLoan, "贷款总额"));

        entries.add(new PieEntry(interest, "利息"));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setDrawValues(false);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f); //设置点击高亮的时候边距

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(0xFFC78F20);
        colors.add(0xFFFE5B29);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(new DecimalFormat("###,###,##0.0")));
        data.setValueTextSize(11f); //用于区分的百分比字体大小
        data.setValueTextColor(Color.WHITE); //用于区分的百分比颜色

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.setDrawCenterText(false);

        // Forces a redraw with the new data.
        pieChart.invalidate();
    }

    /**
     * calculationType  1 = 公积金  2 = 商业贷款
     * @param calculationBean
     * @param calculationType
     */
    public void bindData(ViewCalculationBean calculationBean, int calculationType){
        // Type 1 shows only the provident-fund rate and type 2 only the business rate; any other
        // value, such as 0 or 3, shows both lines.
        if (calculationType == 1){
            UIUtils.setVisibility(View.VISIBLE, tvProvidentFundLoanRate);
            UIUtils.setVisibility(View.GONE, tvBusinessLoanRate);
        }else if (calculationType == 2){
            UIUtils.setVisibility(View.VISIBLE, tvBusinessLoanRate);
            UIUtils.setVisibility(View.GONE, tvProvidentFundLoanRate);
        }else {
            UIUtils.setVisibility(View.VISIBLE, tvProvidentFundLoanRate, tvBusinessLoanRate);
        }
        // The same two wan strings feed the chart as floats and the text lines as BigDecimal.
        setData(Func.toFloat(calculationBean.getLoanCountWithTenThousand()),
                Func.toFloat(calculationBean.getInterestWithTenThousand()));
        // The BigDecimal keeps the digits as given, so "120.50" prints as "120.50万" with no
        // rounding or exponent. Text that is not a number throws NumberFormatException.
        BigDecimal totalLoanBig = new BigDecimal(StrOperateUtils.handleEmptyData(calculationBean.getLoanCountWithTenThousand(), "0"));
        BigDecimal interestBig = new BigDecimal(StrOperateUtils.handleEmptyData(calculationBean.getInterestWithTenThousand(), "0"));
        tvLoanAmount.setConcatText(totalLoanBig.toPlainString().concat("万"), 0xFF899097);
        tvInterest.setConcatText(interestBig.toPlainString().concat("万"), 0xFF899097);
        // getAverageMonthlyRepayment is passed as the fallback for getRepayForMon, and "元/月" is
        // appended to the result.
        tvRepayForMon.setConcatText(StrOperateUtils.handleEmptyData(calculationBean.getRepayForMon(), calculationBean.getAverageMonthlyRepayment()).concat("元/月"), 0xFF899097);
        // Both rate lines pass getLoanRate first and their own specific rate as the fallback, so
        // when a loan rate is present they show the same figure.
        tvProvidentFundLoanRate.setConcatText(StrOperateUtils.handleEmptyData(calculationBean.getLoanRate(), calculationBean.getProvidentFundLoanRate()).concat("%"), 0xFF899097);
        tvBusinessLoanRate.setConcatText(StrOperateUtils.handleEmptyData(calculationBean.getLoanRate(), calculationBean.getBusinessLoanRate()).concat("%"), 0xFF899097);
    }
}
