/*
 * Binds the activity's views by id into its fields and routes clicks on the confirm button to the
 * activity's onClick. The constructor must run before those fields are used. unbind() nulls the
 * fields and detaches the click listener, and it may be called only once.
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

public class ConfirmOhManagerDataActivity_ViewBinding implements Unbinder {
  private ConfirmOhManagerDataActivity target;

  private View tvConfirmView;

  @UiThread
  public ConfirmOhManagerDataActivity_ViewBinding(ConfirmOhManagerDataActivity target) {
    // Binding against the window's decor view means the whole activity view hierarchy is searched
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOhManagerDataActivity_ViewBinding(final ConfirmOhManagerDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    // The button view is looked up once and used both as the field value and as the click source.
    // The reference is kept so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so one tap sends at most
    // one confirm request.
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
    ConfirmOhManagerDataActivity target = this.target;
    // target is cleared on the next line, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvOther = null;
    target.etOther = null;
    target.llOther = null;
    target.tvConfirm = null;

    // Removing the listener also drops the anonymous class's reference to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
