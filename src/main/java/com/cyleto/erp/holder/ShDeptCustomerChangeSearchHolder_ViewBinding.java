/*
 * Butter Knife binding for ShDeptCustomerChangeSearchHolder. The constructor finds each required
 * view under the source root by id, casts it to the declared type and stores it in the holder's
 * field. Five text views also get debounced click listeners, and all of them forward to the
 * holder's single onViewClicked method. Those five views are also kept in this binding's own
 * fields so that unbind can take the listeners off again. The constructor must run on the UI
 * thread, and unbind can succeed only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ShDeptCustomerChangeSearchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound, kept until unbind; a null value means the bindings have already been
   * cleared.
   */
  private ShDeptCustomerChangeSearchHolder target;

  /**
   * Kept apart from the holder's fields so that unbind can still reach the view and remove its
   * listener after it has set the holder's fields to null.
   */
  private View tvChangeUserView;
  private View tvRestView;
  private View tvCommitView;
  private View tvChangeStartTimeView;
  private View tvChangeEndTimeView;

  @UiThread
  public ShDeptCustomerChangeSearchHolder_ViewBinding(
      final ShDeptCustomerChangeSearchHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a changed layout fails here at bind time and not later at use.
    target.etCustomerNum = Utils.findRequiredViewAsType(source, R.id.etCustomerNum, "field 'etCustomerNum'", EditText.class);
    target.llCustomerNumContent = Utils.findRequiredViewAsType(source, R.id.llCustomerNumContent, "field 'llCustomerNumContent'", LinearLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerNameContent = Utils.findRequiredViewAsType(source, R.id.llCustomerNameContent, "field 'llCustomerNameContent'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.llPhoneContent = Utils.findRequiredViewAsType(source, R.id.llPhoneContent, "field 'llPhoneContent'", LinearLayout.class);
    // One lookup both fills the field and supplies the view for the listener; the description
    // string names both, and it appears in the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tvChangeUser, "field 'tvChangeUser' and method 'onViewClicked'");
    target.tvChangeUser = Utils.castView(view, R.id.tvChangeUser, "field 'tvChangeUser'", TextView.class);
    tvChangeUserView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself through a post
    // to the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, so the holder has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.llChangeUserContent = Utils.findRequiredViewAsType(source, R.id.llChangeUserContent, "field 'llChangeUserContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeStartTime, "field 'tvChangeStartTime' and method 'onViewClicked'");
    target.tvChangeStartTime = Utils.castView(view, R.id.tvChangeStartTime, "field 'tvChangeStartTime'", TextView.class);
    tvChangeStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeEndTime, "field 'tvChangeEndTime' and method 'onViewClicked'");
    target.tvChangeEndTime = Utils.castView(view, R.id.tvChangeEndTime, "field 'tvChangeEndTime'", TextView.class);
    tvChangeEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChangeTimeContent = Utils.findRequiredViewAsType(source, R.id.llChangeTimeContent, "field 'llChangeTimeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShDeptCustomerChangeSearchHolder target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated or reentrant call hits the guard above.
    this.target = null;

    target.etCustomerNum = null;
    target.llCustomerNumContent = null;
    target.etCustomerName = null;
    target.llCustomerNameContent = null;
    target.etPhone = null;
    target.llPhoneContent = null;
    target.tvChangeUser = null;
    target.llChangeUserContent = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.tvChangeStartTime = null;
    target.tvChangeEndTime = null;
    target.llChangeTimeContent = null;

    // Removing the listener drops the anonymous class's reference to target, so a view that
    // outlives the holder does not keep the holder reachable.
    tvChangeUserView.setOnClickListener(null);
    tvChangeUserView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvChangeStartTimeView.setOnClickListener(null);
    tvChangeStartTimeView = null;
    tvChangeEndTimeView.setOnClickListener(null);
    tvChangeEndTimeView = null;
  }
}
