// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind): written from the app's
// implementation (bean/Label). The text an item shows in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
