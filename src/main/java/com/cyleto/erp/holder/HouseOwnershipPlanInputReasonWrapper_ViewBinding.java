package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

/**
 * Connects HouseOwnershipPlanInputReasonWrapper's etOther field to its view in the source by id
 * and clears it on unbind; a second unbind throws IllegalStateException.
 */
public class HouseOwnershipPlanInputReasonWrapper_ViewBinding implements Unbinder {
    private HouseOwnershipPlanInputReasonWrapper target;


    @UiThread
    public HouseOwnershipPlanInputReasonWrapper_ViewBinding(HouseOwnershipPlanInputReasonWrapper target, View source) {
        this.target = target;

        // Throws if the layout has no etOther view or it is not an EditText.
        target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseOwnershipPlanInputReasonWrapper target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOther = null;
    }
}
