/*
 * Binds the deposit-receipt screen's views to its ButterKnife fields and wires the submit click to
 * the activity's onClick; unbind reverses this. Each view is looked up under the given root by id.
 * The submit view is the only one kept, so its listener can be cleared later.
 */
package com.cyleto.erp.activity.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.fyView.ImageViewLayout;

public class UpLoadDepositReceiptActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind detects that and throws.
     */
    private UpLoadDepositReceiptActivity target;

    /**
     * Kept only so unbind can remove the click listener from the submit view.
     */
    private View view2131300399;

    @UiThread
    public UpLoadDepositReceiptActivity_ViewBinding(UpLoadDepositReceiptActivity target) {
        // With only an activity, the window's decor view is used as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpLoadDepositReceiptActivity_ViewBinding(final UpLoadDepositReceiptActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if a view is missing or of the wrong type, naming the field
        // in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.ivl = Utils.findRequiredViewAsType(source, R.id.ivl, "field 'ivl'", ImageViewLayout.class);
        target.flAddImage = Utils.findRequiredViewAsType(source, R.id.flAddImage, "field 'flAddImage'", FrameLayout.class);
        // Looked up once and used both for the tvSubmit field and as the click target.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131300399 = view;
        // ButterKnife's debouncing listener drops a second click that arrives within the same
        // frame, which limits duplicate submissions from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLoanMatter = Utils.findRequiredViewAsType(source, R.id.tvLoanMatter, "field 'tvLoanMatter'", TextView.class);
        target.tvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tvLoanAmount, "field 'tvLoanAmount'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
        target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tvLoanTime, "field 'tvLoanTime'", TextView.class);
        target.tvLoanType = Utils.findRequiredViewAsType(source, R.id.tvLoanType, "field 'tvLoanType'", TextView.class);
        target.tvPayeeName = Utils.findRequiredViewAsType(source, R.id.tvPayeeName, "field 'tvPayeeName'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
        target.tvIvlTip = Utils.findRequiredViewAsType(source, R.id.tvIvlTip, "field 'tvIvlTip'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpLoadDepositReceiptActivity target = this.target;
        // Prevents clearing twice; the target is cleared first so later calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.ivl = null;
        target.flAddImage = null;
        target.tvSubmit = null;
        target.tvLoanMatter = null;
        target.tvLoanAmount = null;
        target.tvBalance = null;
        target.tvLoanTime = null;
        target.tvLoanType = null;
        target.tvPayeeName = null;
        target.tvBankName = null;
        target.tvBankNum = null;
        target.tvIvlTip = null;
        target.tvOther = null;

        // Removing the listener drops the anonymous class's reference to the activity held through
        // the view.
        view2131300399.setOnClickListener(null);
        view2131300399 = null;
    }
}
