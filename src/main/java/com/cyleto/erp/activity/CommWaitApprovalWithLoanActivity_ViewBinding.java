/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the date, bank and submit views to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind clears every field and click listener, and a second call throws
 * IllegalStateException.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class CommWaitApprovalWithLoanActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private CommWaitApprovalWithLoanActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View view2131299996;
    private View view2131299985;
    private View view2131300399;

    @UiThread
    public CommWaitApprovalWithLoanActivity_ViewBinding(CommWaitApprovalWithLoanActivity target) {
        // Using the decor view as the root makes every view in the content layout findable, so the
        // layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommWaitApprovalWithLoanActivity_ViewBinding(final CommWaitApprovalWithLoanActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup checks that the view exists and has the given type; the quoted text
        // names the field in the error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.etLoanAccount = Utils.findRequiredViewAsType(source, R.id.etLoanAccount, "field 'etLoanAccount'", EditText.class);
        target.llLoanAccount = Utils.findRequiredViewAsType(source, R.id.llLoanAccount, "field 'llLoanAccount'", LinearLayout.class);
        target.tvAllLoanAccount = Utils.findRequiredViewAsType(source, R.id.tvAllLoanAccount, "field 'tvAllLoanAccount'", TextView.class);
        target.llAllLoanAccount = Utils.findRequiredViewAsType(source, R.id.llAllLoanAccount, "field 'llAllLoanAccount'", LinearLayout.class);
        // Clickable views are looked up once, cast for the field and remembered for unbind; the
        // message names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tvLoanTime, "field 'tvLoanTime' and method 'onViewClicked'");
        target.tvLoanTime = Utils.castView(view, R.id.tvLoanTime, "field 'tvLoanTime'", TextView.class);
        view2131299996 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLoanBank, "field 'tvLoanBank' and method 'onViewClicked'");
        target.tvLoanBank = Utils.castView(view, R.id.tvLoanBank, "field 'tvLoanBank'", TextView.class);
        view2131299985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
        target.tvBankAddress = Utils.findRequiredViewAsType(source, R.id.tvBankAddress, "field 'tvBankAddress'", TextView.class);
        target.flFileContent = Utils.findRequiredViewAsType(source, R.id.flFileContent, "field 'flFileContent'", FrameLayout.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
        target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131300399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLoanBankTitle = Utils.findRequiredViewAsType(source, R.id.tvLoanBankTitle, "field 'tvLoanBankTitle'", TextView.class);
        target.tvBankNumTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNumTitle, "field 'tvBankNumTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommWaitApprovalWithLoanActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the layout be released even if the activity object
        // outlives it.
        target.titleView = null;
        target.etLoanAccount = null;
        target.llLoanAccount = null;
        target.tvAllLoanAccount = null;
        target.llAllLoanAccount = null;
        target.tvLoanTime = null;
        target.tvLoanBank = null;
        target.tvBankNum = null;
        target.tvBankAddress = null;
        target.flFileContent = null;
        target.tvOther = null;
        target.etOther = null;
        target.tvSize = null;
        target.tvSubmit = null;
        target.tvLoanBankTitle = null;
        target.tvBankNumTitle = null;

        // Removing the listeners also drops the anonymous classes' references to the activity.
        view2131299996.setOnClickListener(null);
        view2131299996 = null;
        view2131299985.setOnClickListener(null);
        view2131299985 = null;
        view2131300399.setOnClickListener(null);
        view2131300399 = null;
    }
}
