/*
 * Binds an OhDealDataListActivity's layout views into its fields and wires five of them to the
 * activity's onClick, then undoes all of it in unbind. The constructor looks up each id under a
 * root view, casts it to the field's type and stores it on the target. Clickable views are also
 * kept here, so their listeners can still be removed after the activity fields are cleared.
 * Construction must come before the activity uses any bound field, and unbind may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class OhDealDataListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and cleared at the start of unbind; a null value
     * marks the binding as already released.
     */
    private OhDealDataListActivity target;

    /**
     * Keeps the clickable view apart from the activity field so unbind can still detach its
     * listener after that field is nulled; the next four fields do the same.
     */
    private View tvProjectAreaView;
    private View tvSelectChildCompanyView;
    private View tvRestView;
    private View tvCommitView;
    private View tvDeptView;

    /**
     * Uses the window's decor view as the search root, so every id must be inside the activity's
     * content, and the content view must already be set because the lookups run at once.
     */
    @UiThread
    public OhDealDataListActivity_ViewBinding(OhDealDataListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OhDealDataListActivity_ViewBinding(final OhDealDataListActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found under source, and the quoted text names
        // the field in that error; the AsType variants also throw when the view is not of the
        // given class.
        target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
        target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
        target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
        target.etProject = Utils.findRequiredViewAsType(source, R.id.etProject, "field 'etProject'", EditText.class);
        target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
        target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
        // Reused for each of the five clickable views: looked up once, cast into the activity
        // field, saved in its own field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvProjectArea, "field 'tvProjectArea' and method 'onClick'");
        target.tvProjectArea = Utils.castView(view, R.id.tvProjectArea, "field 'tvProjectArea'", TextView.class);
        tvProjectAreaView = view;
        // The debouncing listener ignores further clicks until the main thread has run the
        // re-enable step it posts after each click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views call the same target.onClick, which has to tell them apart by the
                // clicked view passed in.
                target.onClick(p0);
            }
        });
        target.stlCommissionStatus = Utils.findRequiredViewAsType(source, R.id.stlCommissionStatus, "field 'stlCommissionStatus'", SelectTypeLayout.class);
        target.stlLoanStatus = Utils.findRequiredViewAsType(source, R.id.stlLoanStatus, "field 'stlLoanStatus'", SelectTypeLayout.class);
        target.stlHasChangeHouse = Utils.findRequiredViewAsType(source, R.id.stlHasChangeHouse, "field 'stlHasChangeHouse'", SelectTypeLayout.class);
        target.stlHasContainsChildCompany = Utils.findRequiredViewAsType(source, R.id.stlHasContainsChildCompany, "field 'stlHasContainsChildCompany'", SelectTypeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSelectChildCompany, "field 'tvSelectChildCompany' and method 'onClick'");
        target.tvSelectChildCompany = Utils.castView(view, R.id.tvSelectChildCompany, "field 'tvSelectChildCompany'", TextView.class);
        tvSelectChildCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSelectChildCompany = Utils.findRequiredViewAsType(source, R.id.llSelectChildCompany, "field 'llSelectChildCompany'", LinearLayout.class);
        target.llHasContainsChildCompany = Utils.findRequiredViewAsType(source, R.id.llHasContainsChildCompany, "field 'llHasContainsChildCompany'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
        target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
        tvRestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDept, "field 'tvDept' and method 'onClick'");
        target.tvDept = Utils.castView(view, R.id.tvDept, "field 'tvDept'", TextView.class);
        tvDeptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The drawer and the selection layouts below are plain lookups with no listener attached.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.stlLitigation = Utils.findRequiredViewAsType(source, R.id.stlLitigation, "field 'stlLitigation'", SelectTypeLayout.class);
        target.stlHasRaise = Utils.findRequiredViewAsType(source, R.id.stlHasRaise, "field 'stlHasRaise'", SelectTypeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OhDealDataListActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call stops at the check above.
        this.target = null;

        // Nulling each field drops the activity's references to its view tree; after this, these
        // fields read as null inside the activity.
        target.viewStatus1 = null;
        target.titleView = null;
        target.space = null;
        target.flNum = null;
        target.recyclerView = null;
        target.llListContent = null;
        target.flHeaderSearchContent = null;
        target.viewStatus2 = null;
        target.etProject = null;
        target.etHouseNum = null;
        target.etCustomerName = null;
        target.tvProjectArea = null;
        target.stlCommissionStatus = null;
        target.stlLoanStatus = null;
        target.stlHasChangeHouse = null;
        target.stlHasContainsChildCompany = null;
        target.tvSelectChildCompany = null;
        target.llSelectChildCompany = null;
        target.llHasContainsChildCompany = null;
        target.scrollView = null;
        target.tvRest = null;
        target.tvCommit = null;
        target.tvDept = null;
        target.drawer = null;
        target.stlLitigation = null;
        target.stlHasRaise = null;

        // Each listener holds the activity, so removing it stops the view from keeping the
        // activity reachable; the saved view reference is then dropped too.
        tvProjectAreaView.setOnClickListener(null);
        tvProjectAreaView = null;
        tvSelectChildCompanyView.setOnClickListener(null);
        tvSelectChildCompanyView = null;
        tvRestView.setOnClickListener(null);
        tvRestView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvDeptView.setOnClickListener(null);
        tvDeptView = null;
    }
}
