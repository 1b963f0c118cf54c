/*
 * Connects the content wrapper's fields to the views of its layout and routes clicks on the five
 * clickable views to the wrapper's onClick. Each view is looked up by id with required lookups,
 * which throw if the view is missing or of the wrong type. The clickable views are also kept in
 * fields so unbind can detach their listeners. unbind clears every target field and works only
 * once.
 */
package com.cyleto.erp.wrapper;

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

public class OhOtherCompanyCommissionSplitContentWrapper_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null means the bindings were already cleared.
     */
    private OhOtherCompanyCommissionSplitContentWrapper target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131299780;
    private View view2131299444;
    private View view2131298028;
    private View view2131298297;
    private View view2131298217;

    @UiThread
    public OhOtherCompanyCommissionSplitContentWrapper_ViewBinding(final OhOtherCompanyCommissionSplitContentWrapper target,View source) {
        this.target = target;

        View view;
        // A required lookup throws with the given description if the id is absent or the view is
        // not a TextView.
        target.tvDepartment = Utils.findRequiredViewAsType(source,R.id.tvDepartment,"field 'tvDepartment'",TextView.class);
        // This view is both bound to a field and wired to onClick, so it is fetched once and cast
        // separately.
        view = Utils.findRequiredView(source,R.id.llDepartment,"field 'llDepartment' and method 'onClick'");
        target.llDepartment = Utils.castView(view,R.id.llDepartment,"field 'llDepartment'",LinearLayout.class);
        view2131298028 = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been reset, so a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUser = Utils.findRequiredViewAsType(source,R.id.tvUser,"field 'tvUser'",TextView.class);
        view = Utils.findRequiredView(source,R.id.llUser,"field 'llUser' and method 'onClick'");
        target.llUser = Utils.castView(view,R.id.llUser,"field 'llUser'",LinearLayout.class);
        view2131298297 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ratio views, llCommissionRatio and tvRule get no click listener; the ratio field is
        // handled by the wrapper's own text watcher.
        target.etCommissionRatio = Utils.findRequiredViewAsType(source,R.id.etCommissionRatio,"field 'etCommissionRatio'",EditText.class);
        target.tvCommissionRatio = Utils.findRequiredViewAsType(source,R.id.tvCommissionRatio,"field 'tvCommissionRatio'",TextView.class);
        target.llCommissionRatio = Utils.findRequiredViewAsType(source,R.id.llCommissionRatio,"field 'llCommissionRatio'",LinearLayout.class);
        target.tvRule = Utils.findRequiredViewAsType(source,R.id.tvRule,"field 'tvRule'",TextView.class);
        view = Utils.findRequiredView(source,R.id.llRule,"field 'llRule' and method 'onClick'");
        target.llRule = Utils.castView(view,R.id.llRule,"field 'llRule'",LinearLayout.class);
        view2131298217 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.tvDelete,"field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view,R.id.tvDelete,"field 'tvDelete'",TextView.class);
        view2131299780 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source,R.id.tvAddCooperation,"field 'tvAddCooperation' and method 'onClick'");
        target.tvAddCooperation = Utils.castView(view,R.id.tvAddCooperation,"field 'tvAddCooperation'",TextView.class);
        view2131299444 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llOperateButton is bound to its field but has no click handler.
        target.llOperateButton = Utils.findRequiredViewAsType(source,R.id.llOperateButton,"field 'llOperateButton'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OhOtherCompanyCommissionSplitContentWrapper target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later call fails at the check above.
        this.target = null;

        target.tvDepartment = null;
        target.llDepartment = null;
        target.tvUser = null;
        target.llUser = null;
        target.etCommissionRatio = null;
        target.tvCommissionRatio = null;
        target.llCommissionRatio = null;
        target.tvRule = null;
        target.llRule = null;
        target.tvDelete = null;
        target.tvAddCooperation = null;
        target.llOperateButton = null;

        // Removing the anonymous listeners stops the views from keeping a reference to the wrapper
        // through them.
        view2131298028.setOnClickListener(null);
        view2131298028 = null;
        view2131298297.setOnClickListener(null);
        view2131298297 = null;
        view2131298217.setOnClickListener(null);
        view2131298217 = null;
        view2131299780.setOnClickListener(null);
        view2131299780 = null;
        view2131299444.setOnClickListener(null);
        view2131299444 = null;
    }
}
