/*
 * Binds the invoice approval activity's views from a root view and writes each one straight into
 * the activity's own fields. unbind() undoes this. The refuse, accept and show-more views all get
 * a debounced click listener, and each listener forwards to the single target.onViewClicked, which
 * has to tell them apart by view id. Those three views are also kept in fields here, because
 * unbind needs them to detach their listeners. Binding must happen on the UI thread after the
 * layout is in place, and unbind may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;

/**
 * 出票申请审批(通用)
 */
public class MakeOutInvoiceApprovalCommActivity_ViewBinding implements Unbinder {

    /**
     * Held so unbind can clear the activity's view fields; setting it to null is also how a second
     * unbind call is detected.
     */
    private MakeOutInvoiceApprovalCommActivity target;

    /**
     * Kept only so unbind can remove the click listener from each of these views.
     */
    private View refuseView;
    private View acceptView;
    private View showMoreView;

    @UiThread
    public MakeOutInvoiceApprovalCommActivity_ViewBinding(MakeOutInvoiceApprovalCommActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeOutInvoiceApprovalCommActivity_ViewBinding(final MakeOutInvoiceApprovalCommActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);

        // findRequiredView throws when the id is absent, using the description in its message. The
        // view is looked up once and then cast, so the same instance is stored in the field and
        // receives the listener.
        View rejectView = Utils.findRequiredView(source, R.id.tvRefuse, "field 'tvRefuse' and method 'onViewClicked'");
        target.tvRefuse = Utils.castView(rejectView, R.id.tvRefuse, "field 'tvRefuse'", TextView.class);
        refuseView = rejectView;
        // The debounced listener drops a rapid repeat tap and passes the clicked view on, so
        // onViewClicked receives tvRefuse itself.
        rejectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View acceptView = Utils.findRequiredView(source, R.id.tvAccept, "field 'tvAccept' and method 'onViewClicked'");
        target.tvAccept = Utils.castView(acceptView, R.id.tvAccept, "field 'tvAccept'", TextView.class);
        // The local variable shadows the field of the same name, so the field needs the explicit
        // this.
        this.acceptView = acceptView;
        acceptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These views are bound as fields only and get no click handling.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.llBottomContent, "field 'llBottomContent'", LinearLayout.class);
        target.svL1 = Utils.findRequiredViewAsType(source, R.id.svL1, "field 'svL1'", SameViewsLayout.class);
        target.svL2 = Utils.findRequiredViewAsType(source, R.id.svL2, "field 'svL2'", SameViewsLayout.class);
        target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
        target.svL3 = Utils.findRequiredViewAsType(source, R.id.svL3, "field 'svL3'", SameViewsLayout.class);
        target.svL4 = Utils.findRequiredViewAsType(source, R.id.svL4, "field 'svL4'", SameViewsLayout.class);

        // Third and last clickable view, wired the same way as refuse and accept.
        View showMoreView = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'onViewClicked'");
        target.tvShowMore = Utils.castView(showMoreView, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
        this.showMoreView = showMoreView;
        showMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.flSchedule = Utils.findRequiredViewAsType(source, R.id.flSchedule, "field 'flSchedule'", FrameLayout.class);
        target.flMsg = Utils.findRequiredViewAsType(source, R.id.flMsg, "field 'flMsg'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeOutInvoiceApprovalCommActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing fields
        // that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvRefuse = null;
        target.tvAccept = null;
        target.tvTip = null;
        target.llBottomContent = null;
        target.svL1 = null;
        target.svL2 = null;
        target.llPicContent = null;
        target.svL3 = null;
        target.svL4 = null;
        target.tvShowMore = null;
        target.flSchedule = null;
        target.flMsg = null;

        // Detaching the listeners breaks the link from each view to its anonymous listener, which
        // captures the activity.
        refuseView.setOnClickListener(null);
        refuseView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
        showMoreView.setOnClickListener(null);
        showMoreView = null;
    }
}
