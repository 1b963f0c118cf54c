/*
 * One point of a line chart: a float y value and a long x label. The setters return this, so a
 * point can be built in one chained expression.
 */
package com.cyleto.erp.bean;

/**
 * description: 曲线图数据模型
 */
public class LineChartData {
    private float yValues;

    public float getyValues() {
        return yValues;
    }

    public LineChartData setyValues(float yValues) {
        this.yValues = yValues;
        return this;
    }

    public long getxLabel() {
        return xLabel;
    }

    public LineChartData setxLabel(long xLabel) {
        this.xLabel = xLabel;
        return this;
    }

    private long xLabel;
}
