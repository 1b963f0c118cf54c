/*
 * Connects the view fields of ReleaseHouseActivity to views found under a layout root, and
 * forwards taps on the commit view to the activity's onClick. The one-argument constructor uses
 * the window's decor view as the root. The two-argument constructor looks up each id and fails if
 * a required view is missing or has the wrong type. unbind nulls every field the constructor set
 * and detaches the commit listener, and it can succeed only once per binding.
 */
package com.cyleto.erp.activity.fyActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;

public class ReleaseHouseActivity_ViewBinding implements Unbinder {
  private ReleaseHouseActivity target;

  /**
   * Held apart from target.commit so that unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View commitView;

  @UiThread
  public ReleaseHouseActivity_ViewBinding(ReleaseHouseActivity target) {
    // The activity's content view must already be set, otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHouseActivity_ViewBinding(final ReleaseHouseActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.fangyuan = Utils.findRequiredViewAsType(source, R.id.fangyuan, "field 'fangyuan'", TextView.class);
    target.ershoufang = Utils.findRequiredViewAsType(source, R.id.ershoufang, "field 'ershoufang'", RadioButton.class);
    target.zufang = Utils.findRequiredViewAsType(source, R.id.zufang, "field 'zufang'", RadioButton.class);
    target.leixingGroup = Utils.findRequiredViewAsType(source, R.id.leixing_group, "field 'leixingGroup'", RadioGroup.class);
    target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", EditText.class);
    target.maidian = Utils.findRequiredViewAsType(source, R.id.maidian, "field 'maidian'", EditText.class);
    target.xintai = Utils.findRequiredViewAsType(source, R.id.xintai, "field 'xintai'", EditText.class);
    target.xiaoquPeitao = Utils.findRequiredViewAsType(source, R.id.xiaoqu_peitao, "field 'xiaoquPeitao'", EditText.class);
    target.fuwuJieshao = Utils.findRequiredViewAsType(source, R.id.fuwu_jieshao, "field 'fuwuJieshao'", EditText.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also
    // receive the click listener.
    View view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    // The debouncing listener filters out rapid repeated taps before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layMaidian = Utils.findRequiredViewAsType(source, R.id.lay_maidian, "field 'layMaidian'", LinearLayout.class);
    target.layXintai = Utils.findRequiredViewAsType(source, R.id.lay_xintai, "field 'layXintai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHouseActivity target = this.target;
    // Because target is set to null on the first call, a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tv1 = null;
    target.fangyuan = null;
    target.ershoufang = null;
    target.zufang = null;
    target.leixingGroup = null;
    target.biaoti = null;
    target.maidian = null;
    target.xintai = null;
    target.xiaoquPeitao = null;
    target.fuwuJieshao = null;
    target.commit = null;
    target.layMaidian = null;
    target.layXintai = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
