/*
 * Collects the style and data settings for a bar chart: text sizes and colors for both axes, axis
 * line colors and widths, bar width, spacing and padding, the number of horizontal lines, and the
 * bars as BarItemBean entries. Every setter returns this, so settings can be chained. Two setters
 * change their input. setxLineCount keeps at least two lines, and setMaxYValue rounds the top
 * value up so it splits evenly across the gaps between lines. Because of this, the order in which
 * these two are called matters.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewBarBean {
    private int yValueSizeSp = 10;
    /**
     * Colors are packed ARGB ints; a leading 0xff byte makes this one fully opaque.
     */
    private int yValueColor = 0xff899097;
    private String xValue;
    private float maxYValue;
    private int xValueColor = 0xff899097;
    private float xSizeSp = 10;
    /**
     * An alpha byte of 0 makes the default y-axis line fully transparent.
     */
    private int yAxisLineColor = 0x00_ffffff;
    private int xAxisLineColor = 0xff_e9ebec;
    private float yAxisLineWidthDp = 1;
    private float xAxisLineWidthDp = 1;
    /**
     * Black with alpha 0x19, a faint shade.
     */
    private int clickShadowColor = 0x19000000;
    private BarItemBean itemBean;
    private ArrayList<BarItemBean> itemBeans;
    /**
     * The default of 4 lines gives 3 gaps, and setMaxYValue divides by that until setxLineCount
     * changes it.
     */
    private int xLineCount = 4;
    private float barWidthDp = 6;
    private float multiBarSpaceDp = 2;
    private float paddingLeftDp = 6;
    private float paddingRightDp = 6;
    private float viewSpace = 30;
    private int yValueToXLineSpace = 9;

    public int getyValueSizeSp() {
        return yValueSizeSp;
    }

    public ViewBarBean setyValueSizeSp(int yValueSizeSp) {
        this.yValueSizeSp = yValueSizeSp;
        return this;
    }

    public int getyValueColor() {
        return yValueColor;
    }

    public ViewBarBean setyValueColor(int yValueColor) {
        this.yValueColor = yValueColor;
        return this;
    }

    public int getyValueToXLineSpace() {
        return yValueToXLineSpace;
    }

    public ViewBarBean setyValueToXLineSpace(int yValueToXLineSpace) {
        this.yValueToXLineSpace = yValueToXLineSpace;
        return this;
    }

    public float getViewSpace() {
        return viewSpace;
    }

    public ViewBarBean setViewSpace(float viewSpace) {
        this.viewSpace = viewSpace;
        return this;
    }

    public float getMaxYValue() {
        return maxYValue;
    }

    public ViewBarBean setMaxYValue(float maxYValue) {
        // Rounds up to the next multiple of the gap count (xLineCount - 1), using the line count
        // current at call time, so call setxLineCount first. With 4 lines, 10 becomes (10 / 3 + 1)
        // * 3 = 12, while 9 is kept. The int cast applies before dividing, so 9.5 becomes (9 / 3 +
        // 1) * 3 = 12.
        if (maxYValue % (xLineCount - 1) != 0) {
            maxYValue = ((int) maxYValue / (xLineCount - 1) + 1) * (xLineCount - 1);
        }
        this.maxYValue = maxYValue;
        return this;
    }

    public int getxValueColor() {
        return xValueColor;
    }

    public ViewBarBean setxValueColor(int xValueColor) {
        this.xValueColor = xValueColor;
        return this;
    }

    public String getxValue() {
        return xValue;
    }

    public ViewBarBean setxValue(String xValue) {
        this.xValue = xValue;
        return this;
    }

    public float getxSizeSp() {
        return xSizeSp;
    }

    public ViewBarBean setxSizeSp(float xSizeSp) {
        this.xSizeSp = xSizeSp;
        return this;
    }

    public float getBarWidthDp() {
        return barWidthDp;
    }

    /**
     * Takes an int, so only whole values reach the float field through this setter; the same holds
     * for the other Dp width, spacing and padding setters.
     */
    public ViewBarBean setBarWidthDp(int barWidthDp) {
        this.barWidthDp = barWidthDp;
        return this;
    }

    public float getMultiBarSpaceDp() {
        return multiBarSpaceDp;
    }

    public ViewBarBean setMultiBarSpaceDp(int multiBarSpaceDp) {
        this.multiBarSpaceDp = multiBarSpaceDp;
        return this;
    }

    public float getPaddingLeftDp() {
        return paddingLeftDp;
    }

    public ViewBarBean setPaddingLeftDp(int paddingLeftDp) {
        this.paddingLeftDp = paddingLeftDp;
        return this;
    }

    public float getPaddingRightDp() {
        return paddingRightDp;
    }

    public ViewBarBean setPaddingRightDp(int paddingRightDp) {
        this.paddingRightDp = paddingRightDp;
        return this;
    }

    public int getyAxisLineColor() {
        return yAxisLineColor;
    }

    public ViewBarBean setyAxisLineColor(int yAxisLineColor) {
        this.yAxisLineColor = yAxisLineColor;
        return this;
    }

    public int getxAxisLineColor() {
        return xAxisLineColor;
    }

    public ViewBarBean setxAxisLineColor(int xAxisLineColor) {
        this.xAxisLineColor = xAxisLineColor;
        return this;
    }

    public float getyAxisLineWidthDp() {
        return yAxisLineWidthDp;
    }

    public ViewBarBean setyAxisLineWidthDp(int yAxisLineWidthDp) {
        this.yAxisLineWidthDp = yAxisLineWidthDp;
        return this;
    }

    public float getxAxisLineWidthDp() {
        return xAxisLineWidthDp;
    }

    public ViewBarBean setxAxisLineWidthDp(int xAxisLineWidthDp) {
        this.xAxisLineWidthDp = xAxisLineWidthDp;
        return this;
    }

    public int getClickShadowColor() {
        return clickShadowColor;
    }

    public ViewBarBean setClickShadowColor(int clickShadowColor) {
        this.clickShadowColor = clickShadowColor;
        return this;
    }

    public BarItemBean getItemBean() {
        return itemBean;
    }

    public ViewBarBean setItemBean(BarItemBean itemBean) {
        this.itemBean = itemBean;
        return this;
    }

    public ArrayList<BarItemBean> getItemBeans() {
        return itemBeans;
    }

    public ViewBarBean setItemBeans(ArrayList<BarItemBean> itemBeans) {
        this.itemBeans = itemBeans;
        return this;
    }

    public int getxLineCount() {
        return xLineCount;
    }

    public ViewBarBean setxLineCount(int xLineCount) {
        // Values of 1 or less become 2. This keeps the gap count at least 1, so setMaxYValue never
        // does an int division by zero.
        if (xLineCount <= 1) {
            xLineCount = 2;
        }
        this.xLineCount = xLineCount;
        return this;
    }

    /**
     * One bar: its color and its height value, with chained setters like the outer class.
     */
    public static class BarItemBean {
        private int barColor;
        private float yValue;

        public int getBarColor() {
            return barColor;
        }

        public BarItemBean setBarColor(int barColor) {
            this.barColor = barColor;
            return this;
        }

        public float getyValue() {
            return yValue;
        }

        public BarItemBean setyValue(float yValue) {
            this.yValue = yValue;
            return this;
        }
    }
}
