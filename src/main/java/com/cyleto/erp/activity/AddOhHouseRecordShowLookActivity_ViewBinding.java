/*
 * Binds the activity's annotated view fields and click handlers to a view tree and undoes them on
 * unbind. The constructor looks up each field by id, failing when a view is missing or of the
 * wrong type. tvTime and tvSubmit get a debouncing click listener that calls the activity's
 * onClick. unbind nulls every field and detaches both listeners, and may run only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class AddOhHouseRecordShowLookActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private AddOhHouseRecordShowLookActivity target;

  /**
   * Kept so unbind can remove the tvTime click listener.
   */
  private View view2131300434;

  /**
   * Kept so unbind can remove the tvSubmit click listener.
   */
  private View view2131300399;

  @UiThread
  public AddOhHouseRecordShowLookActivity_ViewBinding(AddOhHouseRecordShowLookActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOhHouseRecordShowLookActivity_ViewBinding(AddOhHouseRecordShowLookActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    target.tvShowLookUserTitle = Utils.findRequiredViewAsType(source, R.id.tvShowLookUserTitle, "field 'tvShowLookUserTitle'", CustomTextView.class);
    target.etShowLookUser = Utils.findRequiredViewAsType(source, R.id.etShowLookUser, "field 'etShowLookUser'", EditText.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.etUser, "field 'etUser'", EditText.class);
    // Found as a plain view first because the same view receives both a field and a listener.
    View view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131300434 = view;
    // The debouncing listener drops repeated clicks in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131300399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhHouseRecordShowLookActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvProject = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvShowLookUserTitle = null;
    target.etShowLookUser = null;
    target.etUser = null;
    target.tvTime = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.tvSize = null;
    target.flPicContent = null;
    target.tvSubmit = null;
    target.tvTimeTitle = null;

    // Detaching the listeners stops the views from calling back into the released activity.
    view2131300434.setOnClickListener(null);
    view2131300434 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
  }
}
