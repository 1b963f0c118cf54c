/*
 * Looks up each view of a CommonApplyListActivity from a root view by resource id and assigns it
 * to the matching field of the activity, then clears those fields again in unbind. The
 * one-argument constructor uses the activity window's decor view as the root. unbind may be called
 * only once per binding.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.fyView.DicTextView;

public class CommonApplyListActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private CommonApplyListActivity target;

  @UiThread
  public CommonApplyListActivity_ViewBinding(CommonApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonApplyListActivity_ViewBinding(CommonApplyListActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from the root, or the view is not of the given
    // class, ButterKnife throws, and its error message names the quoted field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'",
        TitleView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", DicTextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'",
        LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", DicTextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay3'",
        LinearLayout.class);
    target.layShaixuanTop = Utils.findRequiredViewAsType(source, R.id.lay_shaixuan_top,
        "field 'layShaixuanTop'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'",
        TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'",
        XRecyclerView.class);
    target.kaishiShijian = Utils.findRequiredViewAsType(source, R.id.kaishi_shijian,
        "field 'kaishiShijian'", TextView.class);
    target.jieshuShijian = Utils.findRequiredViewAsType(source, R.id.jieshu_shijian,
        "field 'jieshuShijian'", TextView.class);
    target.reset = Utils.findRequiredViewAsType(source, R.id.reset, "field 'reset'",
        TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'",
        TextView.class);
    // close1 and close are kept as plain View, so no type check is made for them.
    target.close1 = Utils.findRequiredView(source, R.id.close1, "field 'close1'");
    target.layShijianShaixuan = Utils.findRequiredViewAsType(source, R.id.lay_shijian_shaixuan,
        "field 'layShijianShaixuan'", LinearLayout.class);
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'",
        LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls the target field before clearing the views, so a repeated call finds null
    // and throws instead of clearing twice.
    CommonApplyListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is reset here. A field added to the constructor needs a
    // matching null line so the view is released with the activity.
    target.titleView = null;
    target.tv1 = null;
    target.lay1 = null;
    target.tv3 = null;
    target.lay3 = null;
    target.layShaixuanTop = null;
    target.count = null;
    target.recycler = null;
    target.kaishiShijian = null;
    target.jieshuShijian = null;
    target.reset = null;
    target.commit = null;
    target.close1 = null;
    target.layShijianShaixuan = null;
    target.close = null;
    target.show = null;
  }
}
