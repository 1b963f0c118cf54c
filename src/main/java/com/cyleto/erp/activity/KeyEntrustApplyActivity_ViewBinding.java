/*
 * Connects KeyEntrustApplyActivity to its layout. Each annotated field is looked up by id and cast
 * to its declared type. The storage-place and submit views get debounced click listeners that
 * forward to the activity's onClick. The binding keeps the target and those two clickable views so
 * that unbind can clear every field and detach both listeners.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * 钥匙委托申请
 */

public class KeyEntrustApplyActivity_ViewBinding implements Unbinder {
    private KeyEntrustApplyActivity target;

    @UiThread
    public KeyEntrustApplyActivity_ViewBinding(KeyEntrustApplyActivity target) {
        // With only the activity given, views are searched from its window's decor view, so the
        // content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeyEntrustApplyActivity_ViewBinding(KeyEntrustApplyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // layout or the view has a different type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvEstateName = Utils.findRequiredViewAsType(source, R.id.tvEstateName, "field 'tvEstateName'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'tvUnitName'", TextView.class);
        target.tvHouseSn = Utils.findRequiredViewAsType(source, R.id.tvHouseSn, "field 'tvHouseSn'", CustomTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSelectKeyAddress, "field 'tvSelectKeyAddress' and method 'onClick'");
        target.tvSelectKeyAddress = Utils.castView(view, R.id.tvSelectKeyAddress, "field 'tvSelectKeyAddress'", TextView.class);
        // Kept so unbind can remove this listener after the target's fields have been cleared.
        tvSelectKeyAddressView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.stlKeyType = Utils.findRequiredViewAsType(source, R.id.stlKeyType, "field 'stlKeyType'", SelectTypeLayout.class);
        target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
        target.etKeyOther = Utils.findRequiredViewAsType(source, R.id.etKeyOther, "field 'etKeyOther'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
        target.llTipContent = Utils.findRequiredViewAsType(source, R.id.llTipContent, "field 'llTipContent'", LinearLayout.class);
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
        KeyEntrustApplyActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes the guard above trip on any later call.
        this.target = null;

        target.titleView = null;
        target.tvEstateName = null;
        target.tvUnitName = null;
        target.tvHouseSn = null;
        target.tvSelectKeyAddress = null;
        target.stlKeyType = null;
        target.llPicContent = null;
        target.etKeyOther = null;
        target.tvSize = null;
        target.llTipContent = null;
        target.tvSubmit = null;
        // Both listeners capture the target, so removing them drops the views' references to the
        // activity.
        tvSelectKeyAddressView.setOnClickListener(null);
        tvSelectKeyAddressView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }

    private View tvSelectKeyAddressView;
    private View tvSubmitView;
}
