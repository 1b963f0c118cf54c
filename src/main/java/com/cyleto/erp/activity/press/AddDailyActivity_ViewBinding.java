/*
 * Connects AddDailyActivity's annotated view fields to views found by id under a source view. The
 * four clickable views get debouncing listeners that forward to the activity's onClick. Those four
 * views are kept in fields so unbind can remove their listeners and clear every bound field.
 * Binding must happen once before the fields are used, and unbind may run only once; a second call
 * throws.
 */
package com.cyleto.erp.activity.press;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.RichEditorView;
import com.cyleto.erp.view.TitleView;

public class AddDailyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private AddDailyActivity target;

    /**
     * Kept only so unbind can detach the click listeners set on these views.
     */
    private View tvDailySampleView;
    private View tvDailyDateView;
    private View tvDailyAcceptUserView;
    private View tvSubmitView;

    @UiThread
    public AddDailyActivity_ViewBinding(AddDailyActivity target) {
        // With no source view given, the window's decor view is used as the root to search for
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDailyActivity_ViewBinding(final AddDailyActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        // A required lookup fails with an error naming the field and method if the id is missing;
        // castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tvDailySample, "field 'tvDailySample' and method 'onClick'");
        target.tvDailySample = Utils.castView(view, R.id.tvDailySample, "field 'tvDailySample'", TextView.class);
        tvDailySampleView = view;
        // Each listener captures the final target and sends every debounced click to its single
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDailyNameTitle = Utils.findRequiredViewAsType(source, R.id.tvDailyNameTitle, "field 'tvDailyNameTitle'", CustomTextView.class);
        target.etDailyName = Utils.findRequiredViewAsType(source, R.id.etDailyName, "field 'etDailyName'", EditText.class);
        target.tvDailyDateTitle = Utils.findRequiredViewAsType(source, R.id.tvDailyDateTitle, "field 'tvDailyDateTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tvDailyDate, "field 'tvDailyDate' and method 'onClick'");
        target.tvDailyDate = Utils.castView(view, R.id.tvDailyDate, "field 'tvDailyDate'", TextView.class);
        tvDailyDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDailyContentTitle = Utils.findRequiredViewAsType(source, R.id.tvDailyContentTitle, "field 'tvDailyContentTitle'", CustomTextView.class);
        target.rev = Utils.findRequiredViewAsType(source, R.id.rev, "field 'rev'", RichEditorView.class);
        target.tvDailyContentSize = Utils.findRequiredViewAsType(source, R.id.tvDailyContentSize, "field 'tvDailyContentSize'", TextView.class);
        target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
        // Binding order doesn't matter; each field is found on its own by its id.
        target.flAddFileContent = Utils.findRequiredViewAsType(source, R.id.flAddFileContent, "field 'flAddFileContent'", FrameLayout.class);
        target.tvDailyAcceptUserTitle = Utils.findRequiredViewAsType(source, R.id.tvDailyAcceptUserTitle, "field 'tvDailyAcceptUserTitle'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tvDailyAcceptUser, "field 'tvDailyAcceptUser' and method 'onClick'");
        target.tvDailyAcceptUser = Utils.castView(view, R.id.tvDailyAcceptUser, "field 'tvDailyAcceptUser'", TextView.class);
        tvDailyAcceptUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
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
        AddDailyActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields that have already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvDailySample = null;
        target.tvDailyNameTitle = null;
        target.etDailyName = null;
        target.tvDailyDateTitle = null;
        target.tvDailyDate = null;
        target.tvDailyContentTitle = null;
        target.rev = null;
        target.tvDailyContentSize = null;
        target.flPicContent = null;
        target.flAddFileContent = null;
        target.tvDailyAcceptUserTitle = null;
        target.tvDailyAcceptUser = null;
        target.scrollView = null;
        target.tvSubmit = null;

        // The listeners capture the activity, so removing them stops these views from holding a
        // reference to it after unbinding.
        tvDailySampleView.setOnClickListener(null);
        tvDailySampleView = null;
        tvDailyDateView.setOnClickListener(null);
        tvDailyDateView = null;
        tvDailyAcceptUserView.setOnClickListener(null);
        tvDailyAcceptUserView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
