/*
 * Holds one bar of a chart: an x label plus either one y value or an array of stacked y values,
 * with setters that return this for chaining. The overloads taking hide flags treat hidden entries
 * as zero, matched by index.
 */
package com.cyleto.erp.bean;

public final class BarChartData {

    private float YValue;
    private float[] YValues;
    private String XValue;

    public float getYValue() {
        return YValue;
    }

    public BarChartData setYValue(float YValue) {
        this.YValue = YValue;
        return this;
    }

    public String getXValue() {
        return XValue;
    }

    public BarChartData setXValue(String xValue) {
        XValue = xValue;
        return this;
    }

    public float[] getYValues() {
        return YValues;
    }

    /**
     * Builds a new array the length of YValues and zeroes each index whose flag is true. Indices
     * past the end of isHides keep their value. For example, {3,5,2} with {false,true} gives
     * {3,0,2}. Both arrays must be non-null.
     */
    public float[] getYValues(boolean[] isHides) {
        float[] yValue = new float[YValues.length];
        for (int i = 0; i < YValues.length; i++) {
            if (i<isHides.length){
                yValue[i] = isHides[i] ? 0 : YValues[i];
            }else {
                yValue[i] = YValues[i];
            }
        }
        return yValue;
    }

    public float getYValuesCount() {
        float count = 0;
        if (YValues != null) {
            for (float yValue : YValues) {
                count = count + yValue;
            }
        }
        return count;
    }

    /**
     * Sums YValues with hidden entries counted as zero, e.g. {3,5,2} with {false,true} gives 5.
     * Returns 0 when YValues is null.
     */
    public float getYValuesCount(boolean[] isHides) {
        float count = 0;
        if (YValues != null) {
            for (int i = 0; i < YValues.length; i++) {
                float yValue = YValues[i];
                if (i < isHides.length) {
                    yValue = isHides[i] ? 0 : yValue;
                    count = count + yValue;
                } else {
                    count = count + yValue;
                }

            }
        }
        return count;
    }

    public BarChartData setYValues(float[] YValues) {
        this.YValues = YValues;
        return this;
    }
}
