/*
 * Connects the holder's annotated view fields to views found by id under a source view, and
 * releases them again. The constructor looks up each id with Butter Knife's
 * findRequiredViewAsType, which fails at once when a view is missing or of another type. The
 * layout must therefore contain all eleven ids. unbind is the counterpart and may be called only
 * once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.ImageViewLayout;

public class ViewFrontMoneyHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses null to detect a second call.
     */
    private ViewFrontMoneyHolder target;

    @UiThread
    public ViewFrontMoneyHolder_ViewBinding(ViewFrontMoneyHolder target, View source) {
        this.target = target;

        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanAmount, "field 'tvLoanAmount'", TextView.class);
        target.tvLoanMatter = Utils.findRequiredViewAsType(source, R.id.tvLoanMatter, "field 'tvLoanMatter'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tvLoanTime, "field 'tvLoanTime'", TextView.class);
        target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.tvLoanType, "field 'tvLoanType'", TextView.class);
        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tvPayeeName, "field 'tvPayeeName'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
        target.tvIvlTip = Utils.findRequiredViewAsType(source, R.id.tvIvlTip, "field 'tvIvlTip'", TextView.class);
        target.ivl = Utils.findRequiredViewAsType(source, R.id.ivl, "field 'ivl'", ImageViewLayout.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewFrontMoneyHolder target = this.target;
        // target is cleared before the fields, so a repeat call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the holder stop referencing the views of the source layout.
        target.tvLoanAmount = null;
        target.tvLoanMatter = null;
        target.tvBalance = null;
        target.tvLoanTime = null;
        target.tvLoanType = null;
        target.tvPayeeName = null;
        target.tvBankName = null;
        target.tvBankNum = null;
        target.tvIvlTip = null;
        target.ivl = null;
        target.tvOther = null;
    }
}
