/*
 * Binds the search panel holder's sixteen views from its inflated layout. The constructor looks
 * each id up in source, casts the view to the field's type and stores it on the target. It wires
 * seven of them (community, project, both dates, company, reset, commit) to the target's shared
 * onClick, which branches on view id. unbind nulls all sixteen fields, removes the seven
 * listeners, and throws if called again.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class SaleDataStatisticsListSearchHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses a null here to reject a second call.
     */
    private SaleDataStatisticsListSearchHolder target;

    /**
     * Each clickable view is held so unbind can remove its listener, because the target's own
     * fields are nulled first and can't be used for that.
     */
    private View tvCommunityNameView;
    private View tvProjectNameView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View tvSelectCompanyView;
    private View tvRestView;
    private View tvCommitView;

    /**
     * Must run on the UI thread. The required-view lookups throw with the quoted description when
     * an id is absent, so the layout must contain every id looked up here.
     */
    @UiThread
    public SaleDataStatisticsListSearchHolder_ViewBinding(final SaleDataStatisticsListSearchHolder target, View source) {
        this.target = target;

        View view;
        target.stlDealType = Utils.findRequiredViewAsType(source, R.id.stlDealType, "field 'stlDealType'", SelectTypeLayout.class);
        target.llDealTypeContent = Utils.findRequiredViewAsType(source, R.id.llDealTypeContent, "field 'llDealTypeContent'", LinearLayout.class);
        // A clickable view is found once, cast into the field, and kept in the local variable so
        // the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tvCommunityName, "field 'tvCommunityName' and method 'onClick'");
        target.tvCommunityName = Utils.castView(view, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
        tvCommunityNameView = view;
        // Debouncing drops a click that arrives before the previous one is handled, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llCommunityName = Utils.findRequiredViewAsType(source, R.id.llCommunityName, "field 'llCommunityName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
        target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        tvProjectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout rows only get field assignments; the holder itself changes their visibility.
        target.llDealTime = Utils.findRequiredViewAsType(source, R.id.llDealTime, "field 'llDealTime'", LinearLayout.class);
        target.llSelectCompany = Utils.findRequiredViewAsType(source, R.id.llSelectCompany, "field 'llSelectCompany'", LinearLayout.class);
        target.stlHasCompany = Utils.findRequiredViewAsType(source, R.id.stlHasCompany, "field 'stlHasCompany'", SelectTypeLayout.class);
        view = Utils.findRequiredView(source, R.id.tvSelectCompany, "field 'tvSelectCompany' and method 'onClick'");
        target.tvSelectCompany = Utils.castView(view, R.id.tvSelectCompany, "field 'tvSelectCompany'", TextView.class);
        tvSelectCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The scroll view is bound but gets no click handler.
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
        target.llHasCompany = Utils.findRequiredViewAsType(source, R.id.llHasCompany, "field 'llHasCompany'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleDataStatisticsListSearchHolder target = this.target;
        // Guards against unbinding twice; after this line the binding holds no target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its view references, so any use of them after
        // unbind sees null.
        target.stlDealType = null;
        target.llDealTypeContent = null;
        target.tvCommunityName = null;
        target.llCommunityName = null;
        target.tvProjectName = null;
        target.llProjectName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.llDealTime = null;
        target.llSelectCompany = null;
        target.stlHasCompany = null;
        target.tvSelectCompany = null;
        target.scrollView = null;
        target.tvRest = null;
        target.tvCommit = null;
        target.llHasCompany = null;

        // Listeners are removed because each anonymous listener keeps the holder reachable through
        // the captured final target parameter.
        tvCommunityNameView.setOnClickListener(null);
        tvCommunityNameView = null;
        tvProjectNameView.setOnClickListener(null);
        tvProjectNameView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvSelectCompanyView.setOnClickListener(null);
        tvSelectCompanyView = null;
        tvRestView.setOnClickListener(null);
        tvRestView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
