/*
 * Looks up the approval detail screen's views by id and stores them in the activity's fields. Taps
 * on the reject, designate and agree buttons are routed to the activity's single onClick. unbind
 * nulls those fields, then detaches the three click listeners through the views kept here, and
 * throws if it is run twice.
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

public class ShProcessApprovalDetailActivity_ViewBinding implements Unbinder {
  private ShProcessApprovalDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listeners after the activity's own button
   * fields are nulled.
   */
  private View tvRejectView;
  private View tvDesignateView;
  private View tvAgreeView;

  @UiThread
  public ShProcessApprovalDetailActivity_ViewBinding(ShProcessApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShProcessApprovalDetailActivity_ViewBinding(final ShProcessApprovalDetailActivity target,
                                                     View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView checks the type before the view is assigned.
    view = Utils.findRequiredView(source, R.id.tvReject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tvReject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    // DebouncingOnClickListener drops rapid repeat taps. All three buttons call the same
    // target.onClick, which must tell them apart by the view passed in.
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
    // The remaining views carry no listeners and are only looked up and cast.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.hvp = Utils.findRequiredViewAsType(source, R.id.hvp, "field 'hvp'", HeaderViewPager2.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", TextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.llStatusContent = Utils.findRequiredViewAsType(source, R.id.llStatusContent, "field 'llStatusContent'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShProcessApprovalDetailActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvReject = null;
    target.tvDesignate = null;
    target.tvAgree = null;
    target.llBottom = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.hvp = null;
    target.tvStatusTitle = null;
    target.tvStatusLabel = null;
    target.llHeaderContent = null;
    target.llStatusContent = null;
    target.space = null;

    // The listeners are removed through the stored views, because the target's button fields were
    // already nulled above.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvDesignateView.setOnClickListener(null);
    tvDesignateView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
