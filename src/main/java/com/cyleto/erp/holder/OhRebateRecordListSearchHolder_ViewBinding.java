/*
 * Connects OhRebateRecordListSearchHolder's fields to views found in a source view, and sends
 * clicks on the project name, reset and commit views to the holder's onClick. The constructor
 * looks up each required view by id and casts it to the field's type. It also keeps the three
 * clickable views in this class's own fields so unbind can remove their listeners. unbind clears
 * the holder's view fields and those listeners and may be called only once.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OhRebateRecordListSearchHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null here means the bindings were already
   * cleared.
   */
  private OhRebateRecordListSearchHolder target;

  /**
   * view2131300144, view2131300229 and view2131299649 hold the three clickable views, so their
   * listeners can still be removed after the holder's fields are nulled.
   */
  private View view2131300144;

  private View view2131300229;

  private View view2131299649;

  @UiThread
  public OhRebateRecordListSearchHolder_ViewBinding(final OhRebateRecordListSearchHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, with a message naming the
    // field and method. The same view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    view2131300144 = view;
    // The debouncing listener passes the tapped view to onClick, and the holder's switch on the
    // view id picks the branch; quick repeated taps are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    view2131300229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131299649 = view;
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
    OhRebateRecordListSearchHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.llProjectName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.etCustomerName = null;
    target.llCustomerName = null;
    target.space = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;

    // Listeners are detached through the stored views, because the holder's fields were already
    // set to null above.
    view2131300144.setOnClickListener(null);
    view2131300144 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
  }
}
