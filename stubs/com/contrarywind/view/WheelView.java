// Stand-in for Android-PickerView's WheelView (com.contrarywind): written from the app's calls,
// which use only its DividerType to style pickers; the stand-in pickers use the framework's
// NumberPicker instead of this wheel.
package com.contrarywind.view;

public class WheelView {

    public enum DividerType {
        FILL_CONTENT
    }
}
