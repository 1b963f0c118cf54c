/*
 * Links AddVisitorActivity's @BindView fields to views in its layout. The constructor looks up
 * each view by its R.id and assigns it to the matching field. unbind() sets those fields back to
 * null. A binding can be cleared only once.
 */
package com.cyleto.erp.activity.cfd.visitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class AddVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). Null afterwards marks the binding as cleared.
   */
  private AddVisitorActivity target;

  @UiThread
  public AddVisitorActivity_ViewBinding(AddVisitorActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitorActivity_ViewBinding(AddVisitorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.titlesss, "field 'title'", TitleView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.projectLiner = Utils.findRequiredViewAsType(source, R.id.projectLiner, "field 'projectLiner'", LinearLayout.class);
    target.projectArea = Utils.findRequiredViewAsType(source, R.id.projectArea, "field 'projectArea'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    // customerPhone1 to customerPhone3 are bound like the rest, although the activity code never
    // sets them.
    target.customerPhone1 = Utils.findRequiredViewAsType(source, R.id.customerPhone1, "field 'customerPhone1'", TextView.class);
    target.customerPhone2 = Utils.findRequiredViewAsType(source, R.id.customerPhone2, "field 'customerPhone2'", TextView.class);
    target.customerPhone3 = Utils.findRequiredViewAsType(source, R.id.customerPhone3, "field 'customerPhone3'", TextView.class);
    target.distorName = Utils.findRequiredViewAsType(source, R.id.distorName, "field 'distorName'", TextView.class);
    target.distorLiner = Utils.findRequiredViewAsType(source, R.id.distorLiner, "field 'distorLiner'", LinearLayout.class);
    target.viewManName = Utils.findRequiredViewAsType(source, R.id.viewManName, "field 'viewManName'", EditText.class);
    target.viewManBrand = Utils.findRequiredViewAsType(source, R.id.viewManBrand, "field 'viewManBrand'", EditText.class);
    target.remakes = Utils.findRequiredViewAsType(source, R.id.remakes, "field 'remakes'", EditText.class);
    target.chose = Utils.findRequiredViewAsType(source, R.id.chose, "field 'chose'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.viewManTel = Utils.findRequiredViewAsType(source, R.id.viewManTel, "field 'viewManTel'", EditText.class);
    target.ershoujingjiren = Utils.findRequiredViewAsType(source, R.id.ershoujingjiren, "field 'ershoujingjiren'", EditText.class);
    target.ershoujingli = Utils.findRequiredViewAsType(source, R.id.ershoujingli, "field 'ershoujingli'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitorActivity target = this.target;
    // A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked released even while the fields are being
    // reset.
    this.target = null;

    // Dropping every view reference stops the activity from holding views after release. Touching
    // a field after unbind() gives a NullPointerException.
    target.title = null;
    target.timeText = null;
    target.timeLinear = null;
    target.projectName = null;
    target.projectLiner = null;
    target.projectArea = null;
    target.customerName = null;
    target.customerPhone1 = null;
    target.customerPhone2 = null;
    target.customerPhone3 = null;
    target.distorName = null;
    target.distorLiner = null;
    target.viewManName = null;
    target.viewManBrand = null;
    target.remakes = null;
    target.chose = null;
    target.commit = null;
    target.viewManTel = null;
    target.ershoujingjiren = null;
    target.ershoujingli = null;
  }
}
