/*
 * Binds seven annotated view fields of ChangeKeyAddressActivity and routes clicks on the key type,
 * key address and submit views to its onClick. The constructor looks up each view by id under the
 * source view. unbind clears the fields and detaches the three click listeners the binding kept.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class ChangeKeyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ChangeKeyAddressActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131299970;

  private View view2131299966;

  private View view2131300399;

  @UiThread
  public ChangeKeyAddressActivity_ViewBinding(ChangeKeyAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeKeyAddressActivity_ViewBinding(final ChangeKeyAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is not in the layout, and the message names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvKeyType, "field 'tvKeyType' and method 'onClick'");
    target.tvKeyType = Utils.castView(view, R.id.tvKeyType, "field 'tvKeyType'", TextView.class);
    view2131299970 = view;
    // The debouncing listener ignores rapid repeated clicks and forwards the rest to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKeyAddress, "field 'tvKeyAddress' and method 'onClick'");
    target.tvKeyAddress = Utils.castView(view, R.id.tvKeyAddress, "field 'tvKeyAddress'", TextView.class);
    view2131299966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKeyOther = Utils.findRequiredViewAsType(source, R.id.etKeyOther, "field 'etKeyOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131300399 = view;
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
    ChangeKeyAddressActivity target = this.target;
    // A second call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvHouseName = null;
    target.tvKeyType = null;
    target.tvKeyAddress = null;
    target.etKeyOther = null;
    target.tvSize = null;
    target.tvSubmit = null;

    // Removing the listeners drops the references the anonymous listener classes hold to the
    // activity.
    view2131299970.setOnClickListener(null);
    view2131299970 = null;
    view2131299966.setOnClickListener(null);
    view2131299966 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
  }
}
