/*
 * Binds the fragment's single TextViewLayout field from a given root view and nulls it again on
 * unbind, which may run only once.
 */
package com.cyleto.erp.activity.yixiangjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.TextViewLayout;

public class IntentionalAgencyFragment_ViewBinding implements Unbinder {
    private IntentionalAgencyFragment target;

    @UiThread
    public IntentionalAgencyFragment_ViewBinding(IntentionalAgencyFragment target, View source) {
        this.target = target;

      // Throws at bind time if text_layout is missing or is not a TextViewLayout.
      target.textLayout = Utils.findRequiredViewAsType(source, R.id.text_layout, "field 'textLayout'", TextViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntentionalAgencyFragment target = this.target;
        // A repeated unbind throws here rather than clearing the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

      target.textLayout = null;
    }
}
