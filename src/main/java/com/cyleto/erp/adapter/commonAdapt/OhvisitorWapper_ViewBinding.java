/*
 * Connects the views of an OhvisitorWapper row to its annotated fields and later releases them.
 * The constructor resolves each id in the source view and assigns the result to the matching
 * package-visible field. A required view that is missing or of the wrong type fails at bind time
 * with the field name in the message. unbind reverses this once, clearing every field and the
 * target reference.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class OhvisitorWapper_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, and that null is what marks the bindings as
   * already cleared.
   */
  private OhvisitorWapper target;

  @UiThread
  public OhvisitorWapper_ViewBinding(OhvisitorWapper target, View source) {
    this.target = target;

    // view is looked up as a plain View, with no type check, matching its View field type; the
    // other fields are checked to be TextViews.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    target.dengjiren = Utils.findRequiredViewAsType(source, R.id.dengjiren, "field 'dengjiren'", TextView.class);
    target.dengjishijian = Utils.findRequiredViewAsType(source, R.id.dengjishijian, "field 'dengjishijian'", TextView.class);
    target.laifangriqi = Utils.findRequiredViewAsType(source, R.id.laifangriqi, "field 'laifangriqi'", TextView.class);
    target.xiangmuMingcheng = Utils.findRequiredViewAsType(source, R.id.xiangmu_mingcheng, "field 'xiangmuMingcheng'", TextView.class);
    target.fenxiaoshang = Utils.findRequiredViewAsType(source, R.id.fenxiaoshang, "field 'fenxiaoshang'", TextView.class);
    target.daikanren = Utils.findRequiredViewAsType(source, R.id.daikanren, "field 'daikanren'", TextView.class);
    target.daikanrenbumen = Utils.findRequiredViewAsType(source, R.id.daikanrenbumen, "field 'daikanrenbumen'", TextView.class);
    target.daikanrendianhua = Utils.findRequiredViewAsType(source, R.id.daikanrendianhua, "field 'daikanrendianhua'", TextView.class);
    target.ershourenyuan = Utils.findRequiredViewAsType(source, R.id.ershourenyuan, "field 'ershourenyuan'", TextView.class);
    target.ershoujingli = Utils.findRequiredViewAsType(source, R.id.ershoujingli, "field 'ershoujingli'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhvisitorWapper target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding object no
    // longer holds on to the wrapper.
    this.target = null;

    // Each view reference is nulled so the wrapper no longer keeps the row's views reachable after
    // unbinding.
    target.view = null;
    target.icon = null;
    target.dengjiren = null;
    target.dengjishijian = null;
    target.laifangriqi = null;
    target.xiangmuMingcheng = null;
    target.fenxiaoshang = null;
    target.daikanren = null;
    target.daikanrenbumen = null;
    target.daikanrendianhua = null;
    target.ershourenyuan = null;
    target.ershoujingli = null;
    target.beizhu = null;
  }
}
