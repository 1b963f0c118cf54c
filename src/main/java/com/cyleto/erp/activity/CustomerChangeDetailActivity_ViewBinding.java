/*
 * Connects the views of CustomerChangeDetailActivity's layout to the activity's fields and routes
 * their clicks. The two-argument constructor looks up each view by id under a root view and stores
 * it in the matching activity field. It gives four views a click listener that forwards to
 * target.onClick. It also keeps its own reference to those four views so that unbind can later
 * detach their listeners. Call unbind once when the views go away; it nulls every field the
 * constructor filled.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

public class CustomerChangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private CustomerChangeDetailActivity target;

  /**
   * These raw references are kept apart from the activity's fields so that unbind can still remove
   * each listener after it has nulled those fields.
   */
  private View tvShowCustomerDetailView;
  private View tvPhoneView;
  private View tvBtnView;
  private View tvBtn2View;

  @UiThread
  public CustomerChangeDetailActivity_ViewBinding(CustomerChangeDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerChangeDetailActivity_ViewBinding(final CustomerChangeDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view is the wrong type,
    // Butter Knife throws, and the quoted description names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", CustomTextView.class);
    target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.tvDealStatus, "field 'tvDealStatus'", TextView.class);
    // Clickable views are found as plain Views first, so that one reference can be cast into the
    // typed field and also kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.tvShowCustomerDetail, "field 'tvShowCustomerDetail' and method 'onClick'");
    target.tvShowCustomerDetail = Utils.castView(view, R.id.tvShowCustomerDetail, "field 'tvShowCustomerDetail'", TextView.class);
    tvShowCustomerDetailView = view;
    // The debouncing listener drops clicks that arrive right after another one, so a fast double
    // tap reaches onClick only once. All four clickable views share target.onClick, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same find, cast, keep and listen sequence as for tvShowCustomerDetail.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next views are bound as fields only, with no click handling.
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tvOwnerName, "field 'tvOwnerName'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tvCreateDate, "field 'tvCreateDate'", TextView.class);
    target.tvShareUserTitle = Utils.findRequiredViewAsType(source, R.id.tvShareUserTitle, "field 'tvShareUserTitle'", TextView.class);
    target.tvAcceptUserTitle = Utils.findRequiredViewAsType(source, R.id.tvAcceptUserTitle, "field 'tvAcceptUserTitle'", TextView.class);
    target.llTitleContent2 = Utils.findRequiredViewAsType(source, R.id.llTitleContent2, "field 'llTitleContent2'", LinearLayout.class);
    target.tvShareUser = Utils.findRequiredViewAsType(source, R.id.tvShareUser, "field 'tvShareUser'", TextView.class);
    target.tvAcceptUser = Utils.findRequiredViewAsType(source, R.id.tvAcceptUser, "field 'tvAcceptUser'", TextView.class);
    target.tvShareTime = Utils.findRequiredViewAsType(source, R.id.tvShareTime, "field 'tvShareTime'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptTime, "field 'tvAcceptTime'", TextView.class);
    // tvBtn and tvBtn2 follow the same clickable pattern, again sharing target.onClick.
    view = Utils.findRequiredView(source, R.id.tvBtn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tvBtn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn2, "field 'tvBtn2' and method 'onClick'");
    target.tvBtn2 = Utils.castView(view, R.id.tvBtn2, "field 'tvBtn2'", TextView.class);
    tvBtn2View = view;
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
    CustomerChangeDetailActivity target = this.target;
    // A second unbind call throws here instead of failing silently on already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above even if a later step throws.
    this.target = null;

    target.titleView = null;
    target.tvStatus = null;
    target.llTitleContent = null;
    target.tvCustomerName = null;
    target.tvDealStatus = null;
    target.tvShowCustomerDetail = null;
    target.tvPhone = null;
    target.tvOwnerName = null;
    target.tvCreateDate = null;
    target.tvShareUserTitle = null;
    target.tvAcceptUserTitle = null;
    target.llTitleContent2 = null;
    target.tvShareUser = null;
    target.tvAcceptUser = null;
    target.tvShareTime = null;
    target.tvAcceptTime = null;
    target.tvBtn = null;
    target.tvBtn2 = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable.
    tvShowCustomerDetailView.setOnClickListener(null);
    tvShowCustomerDetailView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
  }
}
