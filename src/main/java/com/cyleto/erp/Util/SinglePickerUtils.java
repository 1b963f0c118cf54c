/*
 * Shows a non-cancelable, non-cycling single-choice picker over a list of Label items. On a pick
 * it writes the item's label into the given TextView, keeps the item's value in this object and
 * passes the item to the confirm listener. setConfirmListener has to be called before the user
 * picks, because the callback calls the listener directly.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.cyleto.erp.bean.Label;

import java.util.List;

public class SinglePickerUtils {
    private OnConfirmListener confirmListener;
    private String value;
    /**
     * Returns this so it can be chained before build; a later pick overwrites the value set here.
     */
    public SinglePickerUtils setValue(String value){
        this.value=value;
        return this;
    }
    public void build(Activity activity, final TextView textView, List<Label> companyIdList) {
        SinglePicker<Label> picker = new SinglePicker<>(activity, companyIdList);
        // The picker opens on the first entry of the list.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.getCancelButton().setTextColor(-13593602);
        picker.getSubmitButton().setTextColor(-7302146);
        picker.setTextColor(-12303292);
        picker.setCancelable(false);
        picker.setTextSize(12);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<Label>() {
            @Override
            public void onItemPicked(int index, Label item) {
                // The TextView shows the readable label while value holds the item's value, so the
                // two can differ.
                textView.setText(item.label);
                value=item.value;
                confirmListener.confirm(item);
            }
        });
        picker.show();
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    interface OnConfirmListener{
        void confirm(Label label);
    }
}
