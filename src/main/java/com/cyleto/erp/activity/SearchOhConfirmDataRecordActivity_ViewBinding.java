/*
 * Binds the views of SearchOhConfirmDataRecordActivity's layout into the activity's fields and
 * sends clicks on six of them to target.onClick, then undoes all of it in unbind. The constructor
 * finds each id under the source view and casts it to the field's type. For each clickable view it
 * also keeps the found View in a private field, so unbind can later detach its listener. Both
 * methods are marked for the UI thread, and unbind may run only once after construction, because a
 * second call throws.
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

public class SearchOhConfirmDataRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null is the marker that the bindings were cleared, which
   * unbind checks first.
   */
  private SearchOhConfirmDataRecordActivity target;

  /**
   * These six fields keep their own references to the clickable views, so unbind can still remove
   * the listeners after it has nulled the activity's fields.
   */
  private View llConfirmStartTimeView;
  private View llConfirmEndTimeView;
  private View llDataStartTimeView;
  private View llDataEndTimeView;
  private View tvSubmitView;
  private View tvResetView;

  @UiThread
  public SearchOhConfirmDataRecordActivity_ViewBinding(SearchOhConfirmDataRecordActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window; the content view must already be set, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOhConfirmDataRecordActivity_ViewBinding(SearchOhConfirmDataRecordActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup; each listener block must follow its own find, because the
    // next find overwrites it.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.etConfirmUser = Utils.findRequiredViewAsType(source, R.id.etConfirmUser, "field 'etConfirmUser'", EditText.class);
    target.llConfirmUser = Utils.findRequiredViewAsType(source, R.id.llConfirmUser, "field 'llConfirmUser'", LinearLayout.class);
    target.tvConfirmStartTime = Utils.findRequiredViewAsType(source, R.id.tvConfirmStartTime, "field 'tvConfirmStartTime'", TextView.class);
    // Finding and casting are done in two steps here, and the message names both the field and the
    // onClick method, so an error for a missing view points at both uses.
    view = Utils.findRequiredView(source, R.id.llConfirmStartTime, "field 'llConfirmStartTime' and method 'onClick'");
    target.llConfirmStartTime = Utils.castView(view, R.id.llConfirmStartTime, "field 'llConfirmStartTime'", LinearLayout.class);
    llConfirmStartTimeView = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so target.onClick must tell them apart
        // by p0's id.
        target.onClick(p0);
      }
    });
    target.tvConfirmEndTime = Utils.findRequiredViewAsType(source, R.id.tvConfirmEndTime, "field 'tvConfirmEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llConfirmEndTime, "field 'llConfirmEndTime' and method 'onClick'");
    target.llConfirmEndTime = Utils.castView(view, R.id.llConfirmEndTime, "field 'llConfirmEndTime'", LinearLayout.class);
    llConfirmEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDataStartTime = Utils.findRequiredViewAsType(source, R.id.tvDataStartTime, "field 'tvDataStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDataStartTime, "field 'llDataStartTime' and method 'onClick'");
    target.llDataStartTime = Utils.castView(view, R.id.llDataStartTime, "field 'llDataStartTime'", LinearLayout.class);
    llDataStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDataEndTime = Utils.findRequiredViewAsType(source, R.id.tvDataEndTime, "field 'tvDataEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDataEndTime, "field 'llDataEndTime' and method 'onClick'");
    target.llDataEndTime = Utils.castView(view, R.id.llDataEndTime, "field 'llDataEndTime'", LinearLayout.class);
    llDataEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit and reset views have no separate text field; the activity field and the listener
    // both come from this single lookup.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchOhConfirmDataRecordActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code in the activity that
    // runs after unbind sees null here.
    target.titleView = null;
    target.etConfirmUser = null;
    target.llConfirmUser = null;
    target.tvConfirmStartTime = null;
    target.llConfirmStartTime = null;
    target.tvConfirmEndTime = null;
    target.llConfirmEndTime = null;
    target.tvDataStartTime = null;
    target.llDataStartTime = null;
    target.tvDataEndTime = null;
    target.llDataEndTime = null;
    target.tvSubmit = null;
    target.tvReset = null;

    // Listeners are removed through the saved Views, because the activity's fields are already
    // null; the constructor set all six, so none is null on the first unbind.
    llConfirmStartTimeView.setOnClickListener(null);
    llConfirmStartTimeView = null;
    llConfirmEndTimeView.setOnClickListener(null);
    llConfirmEndTimeView = null;
    llDataStartTimeView.setOnClickListener(null);
    llDataStartTimeView = null;
    llDataEndTimeView.setOnClickListener(null);
    llDataEndTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
