/*
 * Ties an AddFundsTransferActivity to the views in its layout. The constructor finds each required
 * view by id and stores it in the activity's field. It attaches click listeners to the out-bank,
 * select and submit views, and all three forward to the activity's onClick. Those three views are
 * also kept here so that unbind can detach their listeners. unbind clears every view field on the
 * activity and may run only once per binding.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

/**
 * Holds the activity and the three clickable views only between construction and unbind.
 */
public class AddFundsTransferActivity_ViewBinding implements Unbinder {
    private AddFundsTransferActivity target;

    private View tvOutBankView;
    private View tvSelectView;
    private View tvSubmitView;

    @UiThread
    public AddFundsTransferActivity_ViewBinding(AddFundsTransferActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFundsTransferActivity_ViewBinding(final AddFundsTransferActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        // Takes the plain View first and casts it afterwards, because that same reference is
        // needed for setOnClickListener and is kept in tvOutBankView for unbind.
        view = Utils.findRequiredView(source, R.id.tvOutBank, "field 'tvOutBank' and method 'onClick'");
        target.tvOutBank = Utils.castView(view, R.id.tvOutBank, "field 'tvOutBank'", TextView.class);
        tvOutBankView = view;
        // The debouncing listener drops rapid repeated taps, so a double tap does not call onClick
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Descriptions such as "field 'etOutBankNum'" only label the lookup so a failed find or
        // cast can name the field.
        target.etOutBankNum = Utils.findRequiredViewAsType(source, R.id.etOutBankNum, "field 'etOutBankNum'", EditText.class);
        target.etInBankUser = Utils.findRequiredViewAsType(source, R.id.etInBankUser, "field 'etInBankUser'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onClick'");
        target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInBank = Utils.findRequiredViewAsType(source, R.id.etInBank, "field 'etInBank'", EditText.class);
        target.etInBankNum = Utils.findRequiredViewAsType(source, R.id.etInBankNum, "field 'etInBankNum'", EditText.class);
        target.etInBankAddress = Utils.findRequiredViewAsType(source, R.id.etInBankAddress, "field 'etInBankAddress'", EditText.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", CustomTextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.llAddFileOrPicContent = Utils.findRequiredViewAsType(source, R.id.llAddFileOrPicContent, "field 'llAddFileOrPicContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFundsTransferActivity target = this.target;
        // A second unbind finds target already null and throws, so calls must be paired one-to-one
        // with a binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer refers to the
        // activity after unbind.
        this.target = null;

        target.titleView = null;
        target.etMoney = null;
        target.tvOutBank = null;
        target.etOutBankNum = null;
        target.etInBankUser = null;
        target.tvSelect = null;
        target.etInBank = null;
        target.etInBankNum = null;
        target.etInBankAddress = null;
        target.tvReason = null;
        target.etReason = null;
        target.tvSize = null;
        target.llAddFileOrPicContent = null;
        target.tvSubmit = null;

        // Removing each listener drops the anonymous listener's reference to the activity, which
        // would otherwise stay reachable through the view.
        tvOutBankView.setOnClickListener(null);
        tvOutBankView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
