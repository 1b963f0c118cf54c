// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// The chart that a fill formatter is asked about; LineChart is one.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
