/*
 * Binds the search activity's views from a root view into the activity's fields. unbind() reverses
 * this. Five views — the applicant row, project row, start-time row, end-time row and search
 * button — get debounced listeners that all call target.onViewClicked, which switches on the view
 * id. Each of those five is also kept in its own field so unbind can detach its listener. Binding
 * must run on the UI thread after the layout is set, and unbind may run only once.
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
import com.cyleto.erp.view.TitleView;

/**
 * 出票申请审批 搜索
 */
public class MakeOutInvoiceApprovalSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value here marks the bindings as already cleared.
     */
    private MakeOutInvoiceApprovalSearchActivity target;

    /**
     * One field per clickable view, used only to remove its listener during unbind.
     */
    private View applicantView;
    private View projectView;
    private View startTimeView;
    private View endTimeView;
    private View searchView;

    @UiThread
    public MakeOutInvoiceApprovalSearchActivity_ViewBinding(MakeOutInvoiceApprovalSearchActivity target) {
        // The decor view covers the whole window, so the content layout must already be inflated,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeOutInvoiceApprovalSearchActivity_ViewBinding(final MakeOutInvoiceApprovalSearchActivity target,
                                                            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvApplicant = Utils.findRequiredViewAsType(source, R.id.tvApplicant, "field 'tvApplicant'", TextView.class);
        // A single local variable is reused for every clickable view, so each one must be copied
        // into its own field before the next reassignment, or unbind could not reach it.
        View view = Utils.findRequiredView(source, R.id.llApplicant, "field 'llApplicant' and method 'onViewClicked'");
        target.llApplicant = Utils.castView(view, R.id.llApplicant, "field 'llApplicant'", LinearLayout.class);
        applicantView = view;
        // Every clickable view forwards to the same method, which separates them by id; the
        // debouncing drops a rapid repeat tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
        // Project row, wired the same way as the applicant row.
        view = Utils.findRequiredView(source, R.id.llProject, "field 'llProject' and method 'onViewClicked'");
        target.llProject = Utils.castView(view, R.id.llProject, "field 'llProject'", LinearLayout.class);
        projectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two input fields get no listener; the activity reads their text only when Search is
        // pressed.
        target.etInvoiceName = Utils.findRequiredViewAsType(source, R.id.etInvoiceName, "field 'etInvoiceName'", EditText.class);
        target.etInvoiceAccount = Utils.findRequiredViewAsType(source, R.id.etInvoiceAccount, "field" +
                " 'etInvoiceAccount'", EditText.class);
        target.tvApplicantStartTime = Utils.findRequiredViewAsType(source, R.id.tvApplicantStartTime, "field 'tvApplicantStartTime'", TextView.class);
        // Start-time row, wired the same way as the applicant row.
        view = Utils.findRequiredView(source, R.id.llApplicantStartTime, "field 'llApplicantStartTime' and method 'onViewClicked'");
        target.llApplicantStartTime = Utils.castView(view, R.id.llApplicantStartTime, "field 'llApplicantStartTime'", LinearLayout.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvApplicantEndTime = Utils.findRequiredViewAsType(source, R.id.tvApplicantEndTime, "field 'tvApplicantEndTime'", TextView.class);
        // The two title labels are bound only so the activity can rewrite their text in history
        // mode.
        target.tvApplicantStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvApplicantStartTimeTitle, "field 'tvApplicantStartTimeTitle'", TextView.class);
        target.tvApplicantEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvApplicantEndTimeTitle, "field 'tvApplicantEndTimeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llApplicantEndTime, "field 'llApplicantEndTime' and method 'onViewClicked'");
        target.llApplicantEndTime = Utils.castView(view, R.id.llApplicantEndTime, "field 'llApplicantEndTime'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The search button is the last clickable view and gets the same forwarding listener.
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeOutInvoiceApprovalSearchActivity target = this.target;
        // Calling unbind a second time throws, because target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field that the constructor set on the activity, so the activity no
        // longer holds its views.
        target.titleView = null;
        target.tvApplicant = null;
        target.llApplicant = null;
        target.tvProject = null;
        target.llProject = null;
        target.etInvoiceName = null;
        target.etInvoiceAccount = null;
        target.tvApplicantStartTime = null;
        target.llApplicantStartTime = null;
        target.tvApplicantEndTime = null;
        target.tvApplicantStartTimeTitle = null;
        target.tvApplicantEndTimeTitle = null;
        target.llApplicantEndTime = null;
        target.tvSearch = null;

        // Removes each listener, since the anonymous listeners capture the activity, then drops
        // the stored view.
        applicantView.setOnClickListener(null);
        applicantView = null;
        projectView.setOnClickListener(null);
        projectView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
