/*
 * Binds the views of HuiYongWrapper's layout into its fields and sends clicks on three of them to
 * its onClick. The constructor looks up each view in source by id and assigns it to the matching
 * field of target. For tv_3, remove and add it also keeps the view in a field of this class and
 * attaches a debouncing click listener. unbind reverses this by nulling the target fields and
 * detaching those three listeners, and it can run only once per binding.
 */
package com.cyleto.erp.wrapper;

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

public class HuiYongWrapper_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses a null value here to detect a second call.
   */
  private HuiYongWrapper target;

  /**
   * Kept only so unbind can clear the tv_3 listener; the remove and add views below are held the
   * same way for the same reason.
   */
  private View view2131296980;

  private View view2131297295;

  private View view2131296501;

  @UiThread
  public HuiYongWrapper_ViewBinding(final HuiYongWrapper target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a mismatched layout fails here at bind time and not later in the wrapper.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed2'", EditText.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131296980 = view;
    // All three listeners call the same target.onClick with the clicked view, so onClick has to
    // tell them apart by that view; the debouncing base class ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed_4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed_5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed_6, "field 'ed6'", EditText.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed_7, "field 'ed7'", EditText.class);
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed_8, "field 'ed8'", EditText.class);
    target.ff = Utils.findRequiredViewAsType(source, R.id.ff, "field 'ff'", TextView.class);
    target.edBeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edBeizhu'", EditText.class);
    target.zishu = Utils.findRequiredViewAsType(source, R.id.zishu, "field 'zishu'", TextView.class);
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onClick'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view2131296501 = view;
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
    HuiYongWrapper target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed1 = null;
    target.ed2 = null;
    target.tvJine = null;
    target.tv3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.ed7 = null;
    target.ed8 = null;
    target.ff = null;
    target.edBeizhu = null;
    target.zishu = null;
    target.flPicContent = null;
    target.remove = null;
    target.add = null;

    // Removing the listeners stops these views from holding the anonymous classes that capture
    // target, after which the view references themselves are dropped.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
