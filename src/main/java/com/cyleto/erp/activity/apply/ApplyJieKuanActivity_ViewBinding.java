/*
 * Binds the activity's views to its fields. The constructor looks up each id in a source view,
 * checks its type and stores it in the matching field, and unbind clears those fields again. The
 * one-argument constructor uses the activity window's decor view as the source. unbind can run
 * once; a second call throws because target has already been cleared.
 */
package com.cyleto.erp.activity.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class ApplyJieKuanActivity_ViewBinding implements Unbinder {
  private ApplyJieKuanActivity target;

  @UiThread
  public ApplyJieKuanActivity_ViewBinding(ApplyJieKuanActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyJieKuanActivity_ViewBinding(ApplyJieKuanActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tvBumen'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.xiangmu = Utils.findRequiredViewAsType(source, R.id.xiangmu, "field 'xiangmu'", TextView.class);
    target.edJine = Utils.findRequiredViewAsType(source, R.id.ed_jine, "field 'edJine'", EditText.class);
    target.jiekuanShijian = Utils.findRequiredViewAsType(source, R.id.jiekuan_shijian, "field 'jiekuanShijian'", TextView.class);
    target.huankuanShijian = Utils.findRequiredViewAsType(source, R.id.huankuan_shijian, "field 'huankuanShijian'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.shoukuanrenName = Utils.findRequiredViewAsType(source, R.id.shoukuanren_name, "field 'shoukuanrenName'", EditText.class);
    target.shoukuankahao = Utils.findRequiredViewAsType(source, R.id.shoukuankahao, "field 'shoukuankahao'", EditText.class);
    target.shoukuanyinhang = Utils.findRequiredViewAsType(source, R.id.shoukuanyinhang, "field 'shoukuanyinhang'", EditText.class);
    target.kaihuZhihang = Utils.findRequiredViewAsType(source, R.id.kaihu_zhihang, "field 'kaihuZhihang'", EditText.class);
    target.gongzika = Utils.findRequiredViewAsType(source, R.id.gongzika, "field 'gongzika'", RadioGroup.class);
    // Field yes is bound to the view with id isTrue.
    target.yes = Utils.findRequiredViewAsType(source, R.id.isTrue, "field 'yes'", RadioButton.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", EditText.class);
    target.llPicContent = Utils.findRequiredViewAsType(source, R.id.llPicContent, "field 'llPicContent'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.zishu = Utils.findRequiredViewAsType(source, R.id.zishu, "field 'zishu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyJieKuanActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding keeps no reference to the activity afterwards.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvName = null;
    target.tvBumen = null;
    target.textView2 = null;
    target.xiangmu = null;
    target.edJine = null;
    target.jiekuanShijian = null;
    target.huankuanShijian = null;
    target.jine = null;
    target.shoukuanrenName = null;
    target.shoukuankahao = null;
    target.shoukuanyinhang = null;
    target.kaihuZhihang = null;
    target.gongzika = null;
    target.yes = null;
    target.mark = null;
    target.llPicContent = null;
    target.submit = null;
    target.zishu = null;
  }
}
