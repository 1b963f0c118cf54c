// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// The type the app lists bar data sets under; BarDataSet is the one kind.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
