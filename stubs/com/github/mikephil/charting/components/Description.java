// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API), which no registry serves.
// The chart's description; the app only switches it off, and no text is ever set, so nothing is
// drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
