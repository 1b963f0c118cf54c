/*
 * Connects the view fields of a TuijianHouseWrapper to the views of its inflated row and later
 * releases them. The constructor looks up each annotated id under the source view and assigns it
 * to the matching field. unbind then nulls every field and can run only once per binding.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.MultiShapeView;

public class TuijianHouseWrapper_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the next unbind uses this to detect the repeated call.
   */
  private TuijianHouseWrapper target;

  @UiThread
  public TuijianHouseWrapper_ViewBinding(TuijianHouseWrapper target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MultiShapeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", ImageView.class);
    target.huxing = Utils.findRequiredViewAsType(source, R.id.huxing, "field 'huxing'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.fangyuanId = Utils.findRequiredViewAsType(source, R.id.fangyuan_id, "field 'fangyuanId'", TextView.class);
    target.yuezu = Utils.findRequiredViewAsType(source, R.id.yuezu, "field 'yuezu'", TextView.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.jiage, "field 'jiage'", TextView.class);
    target.zushou = Utils.findRequiredViewAsType(source, R.id.zushou, "field 'zushou'", TextView.class);
    target.youxiao = Utils.findRequiredViewAsType(source, R.id.youxiao, "field 'youxiao'", TextView.class);
    target.jujiao = Utils.findRequiredViewAsType(source, R.id.jujiao, "field 'jujiao'", TextView.class);
    target.ycswt = Utils.findRequiredViewAsType(source, R.id.ycswt, "field 'ycswt'", TextView.class);
    target.yzp = Utils.findRequiredViewAsType(source, R.id.yzp, "field 'yzp'", TextView.class);
    target.yys = Utils.findRequiredViewAsType(source, R.id.yys, "field 'yys'", TextView.class);
    target.layLook = Utils.findRequiredViewAsType(source, R.id.lay_look, "field 'layLook'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuijianHouseWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the wrapper's references to the row views.
    target.image = null;
    target.name = null;
    target.shoucang = null;
    target.huxing = null;
    target.type = null;
    target.fangyuanId = null;
    target.yuezu = null;
    target.jiage = null;
    target.zushou = null;
    target.youxiao = null;
    target.jujiao = null;
    target.ycswt = null;
    target.yzp = null;
    target.yys = null;
    target.layLook = null;
  }
}
