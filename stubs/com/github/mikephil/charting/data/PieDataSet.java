// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// The slices of a pie, with the gap between slices and how far a highlighted slice stands out
// (both in dp).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;
    private float mShift = 12f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shiftDp) {
        mShift = shiftDp;
    }

    public float getSelectionShift() {
        return mShift;
    }

    /** Icons are not drawn by this stand-in, so their offset is not used. */
    public void setIconsOffset(MPPointF offset) {
    }
}
