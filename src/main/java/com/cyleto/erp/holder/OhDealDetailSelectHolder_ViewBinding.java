/*
 * Connects an OhDealDetailSelectHolder to its inflated layout: the constructor finds the dim,
 * space and llTypeContent views by id, stores them on the holder, and forwards debounced clicks on
 * dim to the holder's onClick, while unbind undoes all of this once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OhDealDetailSelectHolder_ViewBinding implements Unbinder {
  private OhDealDetailSelectHolder target;

  /**
   * Kept apart from target.dim so unbind can still remove the listener after the holder's field
   * has been nulled.
   */
  private View dimView;

  @UiThread
  public OhDealDetailSelectHolder_ViewBinding(final OhDealDetailSelectHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dim, "field 'dim' and method 'onClick'");
    target.dim = view;
    dimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.llTypeContent = Utils.findRequiredViewAsType(source, R.id.llTypeContent, "field 'llTypeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDealDetailSelectHolder target = this.target;
    // After the first unbind, this.target is null, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dim = null;
    target.space = null;
    target.llTypeContent = null;

    dimView.setOnClickListener(null);
    dimView = null;
  }
}
