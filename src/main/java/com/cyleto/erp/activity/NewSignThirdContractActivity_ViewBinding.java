/*
 * Wires the views of NewSignThirdContractActivity into its fields, looking them up in a given root
 * view or, by default, the activity window's decor view. The reject, designate and agree buttons
 * are hooked to the target's onClick through DebouncingOnClickListener. unbind nulls every bound
 * field, removes those click listeners and fails if called a second time.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewSignThirdContractActivity_ViewBinding implements Unbinder {
  private NewSignThirdContractActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View tvRejectView;
  private View tvDesignateView;
  private View tvAgreeView;

  @UiThread
  public NewSignThirdContractActivity_ViewBinding(NewSignThirdContractActivity target) {
    // Defaults the lookup root to the window's decor view, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSignThirdContractActivity_ViewBinding(final NewSignThirdContractActivity target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Each required lookup throws if the id is absent from the layout; the error text names the
    // field and method that needed it.
    View view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    // Routes clicks to target.onClick with the clicked view, so the target tells the buttons apart
    // by view id; repeat taps arriving in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDesignate, "field 'tvDesignate' and method 'onClick'");
    target.tvDesignate = Utils.castView(view, R.id.tvDesignate, "field 'tvDesignate'", TextView.class);
    tvDesignateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", HeaderViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSignThirdContractActivity target = this.target;
    // A second unbind finds target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvReject = null;
    target.tvDesignate = null;
    target.tvAgree = null;
    target.llBottom = null;
    target.space = null;
    target.tvStatusTitle = null;
    target.tvStatusLabel = null;
    target.llHeaderContent = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp = null;

    // Listeners are cleared so the button views no longer hold callbacks into the released target.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvDesignateView.setOnClickListener(null);
    tvDesignateView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
