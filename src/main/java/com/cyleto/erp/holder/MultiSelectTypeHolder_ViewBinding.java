/*
 * Connects MultiSelectTypeHolder to its inflated layout. The constructor looks up the Reset
 * button, the Commit button and the content container by id, stores them in the holder's fields
 * and routes both buttons' clicks to the holder's onClick. unbind undoes all of this and may run
 * only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class MultiSelectTypeHolder_ViewBinding implements Unbinder {
  private MultiSelectTypeHolder target;

  /**
   * Kept so unbind can detach the click listeners after the holder's own fields are nulled.
   */
  private View tvRestView;
  private View tvCommitView;

  @UiThread
  public MultiSelectTypeHolder_ViewBinding(final MultiSelectTypeHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming the field and the method if the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach the holder's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llTypeContent = Utils.findRequiredViewAsType(source, R.id.llTypeContent, "field 'llTypeContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectTypeHolder target = this.target;
    // Clearing target makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRest = null;
    target.tvCommit = null;
    target.llTypeContent = null;

    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
