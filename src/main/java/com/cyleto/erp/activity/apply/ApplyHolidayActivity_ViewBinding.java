/*
 * Connects an ApplyHolidayActivity to the views in its layout and later detaches them. The
 * constructor looks up each view by resource id, casts it to the activity field's type and stores
 * it there. For seven clickable text views it also installs a debouncing listener that forwards to
 * the activity's onClick, and keeps those views in its own fields so unbind can clear their
 * listeners. Construction must come after the activity's content is set, and unbind may run only
 * once.
 */
package com.cyleto.erp.activity.apply;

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

public class ApplyHolidayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that as the marker that rejects a second call.
   */
  private ApplyHolidayActivity target;

  /**
   * Only views given a click listener are kept here, so unbind can detach the listeners after the
   * activity's own fields are already nulled.
   */
  private View tvLeaveTypeView;
  private View tvBeginTimeView;
  private View tvEndTimeView;
  private View tvSubmitView;
  private View tvBeginTime2View;
  private View tvEndTime2View;
  private View tvYearLeaveTypeView;

  @UiThread
  public ApplyHolidayActivity_ViewBinding(ApplyHolidayActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyHolidayActivity_ViewBinding(final ApplyHolidayActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // A missing id raises an exception whose message uses this description to name the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tvLeaveType, "field 'tvLeaveType' and method 'onClick'");
    // Fails if the found view is not a TextView, rather than leaving a wrongly typed field.
    target.tvLeaveType = Utils.castView(view, R.id.tvLeaveType, "field 'tvLeaveType'", TextView.class);
    tvLeaveTypeView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread resets it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must tell the seven views apart
        // by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBeginTime, "field 'tvBeginTime' and method 'onClick'");
    target.tvBeginTime = Utils.castView(view, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    tvBeginTimeView = view;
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
    // Views with no click handling are found and cast in one step and are not kept here, since
    // unbind has no listener to clear on them.
    target.etLeaveDay = Utils.findRequiredViewAsType(source, R.id.etLeaveDay, "field 'etLeaveDay'", EditText.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeginTime = Utils.findRequiredViewAsType(source, R.id.llBeginTime, "field 'llBeginTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.llEndTime, "field 'llEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBeginTime2, "field 'tvBeginTime2' and method 'onClick'");
    target.tvBeginTime2 = Utils.castView(view, R.id.tvBeginTime2, "field 'tvBeginTime2'", TextView.class);
    tvBeginTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeginTime2 = Utils.findRequiredViewAsType(source, R.id.llBeginTime2, "field 'llBeginTime2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEndTime2, "field 'tvEndTime2' and method 'onClick'");
    target.tvEndTime2 = Utils.castView(view, R.id.tvEndTime2, "field 'tvEndTime2'", TextView.class);
    tvEndTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEndTime2 = Utils.findRequiredViewAsType(source, R.id.llEndTime2, "field 'llEndTime2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvYearLeaveType, "field 'tvYearLeaveType' and method 'onClick'");
    target.tvYearLeaveType = Utils.castView(view, R.id.tvYearLeaveType, "field 'tvYearLeaveType'", TextView.class);
    tvYearLeaveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYearLeaveType = Utils.findRequiredViewAsType(source, R.id.llYearLeaveType, "field 'llYearLeaveType'", LinearLayout.class);
    target.llLeaveDay = Utils.findRequiredViewAsType(source, R.id.llLeaveDay, "field 'llLeaveDay'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling the field, so the clears below still reach the activity.
    ApplyHolidayActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so it holds no views once unbound.
    target.titleView = null;
    target.tvLeaveType = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.etLeaveDay = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.tvSize = null;
    target.llPicContent = null;
    target.tvSubmit = null;
    target.llBeginTime = null;
    target.llEndTime = null;
    target.tvBeginTime2 = null;
    target.llBeginTime2 = null;
    target.tvEndTime2 = null;
    target.llEndTime2 = null;
    target.tvYearLeaveType = null;
    target.llYearLeaveType = null;
    target.llLeaveDay = null;
    target.tvTip = null;

    // Removing each listener releases the anonymous listener, which captures the activity;
    // otherwise the view would keep the activity reachable.
    tvLeaveTypeView.setOnClickListener(null);
    tvLeaveTypeView = null;
    tvBeginTimeView.setOnClickListener(null);
    tvBeginTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvBeginTime2View.setOnClickListener(null);
    tvBeginTime2View = null;
    tvEndTime2View.setOnClickListener(null);
    tvEndTime2View = null;
    tvYearLeaveTypeView.setOnClickListener(null);
    tvYearLeaveTypeView = null;
  }
}
