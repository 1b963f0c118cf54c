/*
 * Describes one pie slice by color, display value and label. Each setter returns this, so a slice
 * can be built in one chained call such as new PieChartData().setColor(c).setValue(v).setLabel(l).
 */
package com.cyleto.erp.bean;

public class PieChartData {

    private int color;
    /**
     * A CharSequence rather than a String, so styled text can be kept as it is.
     */
    private CharSequence value;
    private String label;

    /**
     * 获取对应颜色值
     * 
     * @return
     */
    public int getColor() {

        return color;
    }

    /**
     * 设置颜色
     * 
     * @return
     */
    public PieChartData setColor(final int color) {
        this.color = color;
        return this;
    }

    /**
     * 获取显示值
     * 
     * @return
     */
    public CharSequence getValue() {
        return value;
    }

    public PieChartData setValue(final CharSequence value) {
        this.value = value;
        return this;
    }

    /**
     * 获取显示值
     * 
     * @return
     */
    public String getLabel() {
        return label;
    }

    public PieChartData setLabel(final String label) {
        this.label = label;
        return this;
    }
}
