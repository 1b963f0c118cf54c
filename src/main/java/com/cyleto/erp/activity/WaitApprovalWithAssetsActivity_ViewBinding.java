/*
 * Binds the views of WaitApprovalWithAssetsActivity's layout into the activity's fields and routes
 * clicks on five views (asset type, type, buy time, assets and submit) to the activity's single
 * onClick method. The constructor looks up each id under a root view and assigns the result to the
 * matching field. Views that have a click handler are also kept in private fields so that unbind
 * can detach their listeners later. unbind is meant to run at most once: it nulls every activity
 * field and listener, and a second call throws.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.SameViewsLayout;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class WaitApprovalWithAssetsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null then marks the
   * bindings as already cleared.
   */
  private WaitApprovalWithAssetsActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners. The activity's own
   * fields for the same views are cleared separately.
   */
  private View tvAssetsTypeView;
  private View tvTypeView;
  private View tvBuyTimeView;
  private View tvAssetsView;
  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole content set on
   * the activity. The layout must already be inflated, or the required lookups fail.
   */
  @UiThread
  public WaitApprovalWithAssetsActivity_ViewBinding(WaitApprovalWithAssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitApprovalWithAssetsActivity_ViewBinding(final WaitApprovalWithAssetsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or the view is not of the given class. The layout and the field types must therefore
    // stay in step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'",
        TitleView.class);
    target.stlLoan = Utils
        .findRequiredViewAsType(source, R.id.stlLoan, "field 'stlLoan'", SelectTypeLayout.class);
    target.tvAssetsTypeTitle = Utils
        .findRequiredViewAsType(source, R.id.tvAssetsTypeTitle, "field 'tvAssetsTypeTitle'",
            CustomTextView.class);
    target.tvLoanTitle = Utils
        .findRequiredViewAsType(source, R.id.tvLoanTitle, "field 'tvLoanTitle'",
            CustomTextView.class);
    // A clickable view is first found as a plain View so that one reference can be cast for the
    // field, stored for unbind and given the listener.
    view = Utils
        .findRequiredView(source, R.id.tvAssetsType, "field 'tvAssetsType' and method 'onClick'");
    target.tvAssetsType = Utils
        .castView(view, R.id.tvAssetsType, "field 'tvAssetsType'", TextView.class);
    tvAssetsTypeView = view;
    // This debouncing listener drops a click that follows an accepted click before the main
    // thread's next pass. All five handlers pass the clicked view itself, so the activity's
    // onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTypeTitle = Utils
        .findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'",
            CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameTitle = Utils
        .findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'",
            CustomTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvModelTitle = Utils
        .findRequiredViewAsType(source, R.id.tvModelTitle, "field 'tvModelTitle'",
            CustomTextView.class);
    target.etModel = Utils
        .findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvBuyTime, "field 'tvBuyTime' and method 'onClick'");
    target.tvBuyTime = Utils.castView(view, R.id.tvBuyTime, "field 'tvBuyTime'", TextView.class);
    tvBuyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBuyPrice = Utils
        .findRequiredViewAsType(source, R.id.etBuyPrice, "field 'etBuyPrice'", EditText.class);
    target.etStatus = Utils
        .findRequiredViewAsType(source, R.id.etStatus, "field 'etStatus'", EditText.class);
    target.etDept = Utils
        .findRequiredViewAsType(source, R.id.etDept, "field 'etDept'", EditText.class);
    target.etUser = Utils
        .findRequiredViewAsType(source, R.id.etUser, "field 'etUser'", EditText.class);
    target.tvOther = Utils
        .findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils
        .findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.llNew, "field 'llNew'", LinearLayout.class);
    target.tvAssetsTitle = Utils
        .findRequiredViewAsType(source, R.id.tvAssetsTitle, "field 'tvAssetsTitle'",
            CustomTextView.class);
    view = Utils
        .findRequiredView(source, R.id.tvAssets, "field 'tvAssets' and method 'onClick'");
    target.tvAssets = Utils
        .castView(view, R.id.tvAssets, "field 'tvAssets'", TextView.class);
    tvAssetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDept2 = Utils
        .findRequiredViewAsType(source, R.id.etDept2, "field 'etDept2'", EditText.class);
    target.etUser2 = Utils
        .findRequiredViewAsType(source, R.id.etUser2, "field 'etUser2'", EditText.class);
    target.svL = Utils
        .findRequiredViewAsType(source, R.id.svL, "field 'svL'", SameViewsLayout.class);
    target.llAlready = Utils
        .findRequiredViewAsType(source, R.id.llAlready, "field 'llAlready'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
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
    // Copies target into a local and nulls the field before clearing anything. A second unbind
    // call then finds null and throws instead of clearing twice.
    WaitApprovalWithAssetsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.stlLoan = null;
    target.tvAssetsTypeTitle = null;
    target.tvLoanTitle = null;
    target.tvAssetsType = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.tvNameTitle = null;
    target.etName = null;
    target.tvModelTitle = null;
    target.etModel = null;
    target.tvBuyTime = null;
    target.etBuyPrice = null;
    target.etStatus = null;
    target.etDept = null;
    target.etUser = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.llNew = null;
    target.tvAssetsTitle = null;
    target.tvAssets = null;
    target.etDept2 = null;
    target.etUser2 = null;
    target.svL = null;
    target.llAlready = null;
    target.tvSubmit = null;

    // The listeners are removed as well as the references, because each anonymous listener
    // captures target. Without this, the views would keep the activity reachable.
    tvAssetsTypeView.setOnClickListener(null);
    tvAssetsTypeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvBuyTimeView.setOnClickListener(null);
    tvBuyTimeView = null;
    tvAssetsView.setOnClickListener(null);
    tvAssetsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
