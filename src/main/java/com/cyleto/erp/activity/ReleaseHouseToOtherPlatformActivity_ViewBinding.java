/*
 * Connects the views of ReleaseHouseToOtherPlatformActivity to its fields by id and sends taps on
 * tvSubmit to the activity's onClick method. Each lookup requires the view to exist and to have
 * the declared type. tvSubmit's raw view is also kept here so that unbind can remove its listener.
 * unbind nulls every field and throws if it is called a second time.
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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class ReleaseHouseToOtherPlatformActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. It becomes null after unbind, and that null marks the bindings as
   * cleared.
   */
  private ReleaseHouseToOtherPlatformActivity target;

  /**
   * Kept apart from target.tvSubmit so that unbind can detach the listener after the activity
   * field is nulled.
   */
  private View tvSubmitView;

  @UiThread
  public ReleaseHouseToOtherPlatformActivity_ViewBinding(ReleaseHouseToOtherPlatformActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's layout
    // resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHouseToOtherPlatformActivity_ViewBinding(
      final ReleaseHouseToOtherPlatformActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has a different class, so a layout mismatch surfaces as soon as the bindings are made.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SelectTypeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etCoreSalePoint = Utils.findRequiredViewAsType(source, R.id.etCoreSalePoint, "field 'etCoreSalePoint'", EditText.class);
    target.llCoreSalePoint = Utils.findRequiredViewAsType(source, R.id.llCoreSalePoint, "field 'llCoreSalePoint'", LinearLayout.class);
    target.etOwnerMentality = Utils.findRequiredViewAsType(source, R.id.etOwnerMentality, "field 'etOwnerMentality'", EditText.class);
    target.llOwnerMentality = Utils.findRequiredViewAsType(source, R.id.llOwnerMentality, "field 'llOwnerMentality'", LinearLayout.class);
    target.etCommunitySupporting = Utils.findRequiredViewAsType(source, R.id.etCommunitySupporting, "field 'etCommunitySupporting'", EditText.class);
    target.llCommunitySupporting = Utils.findRequiredViewAsType(source, R.id.llCommunitySupporting, "field 'llCommunitySupporting'", LinearLayout.class);
    target.etServiceIntro = Utils.findRequiredViewAsType(source, R.id.etServiceIntro, "field 'etServiceIntro'", EditText.class);
    target.llServiceIntro = Utils.findRequiredViewAsType(source, R.id.llServiceIntro, "field 'llServiceIntro'", LinearLayout.class);
    // tvSubmit is the only view here with a method binding, so it is fetched as a plain View
    // first, both to cast into the field and to attach the listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Quick repeated taps are debounced before reaching onClick, which keeps a double tap from
    // running validation twice.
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
    ReleaseHouseToOtherPlatformActivity target = this.target;
    // The target is read into a local and the field is cleared first, so a second unbind throws
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's hold on the views of its layout.
    target.titleView = null;
    target.tvHouseName = null;
    target.stl = null;
    target.etTitle = null;
    target.etCoreSalePoint = null;
    target.llCoreSalePoint = null;
    target.etOwnerMentality = null;
    target.llOwnerMentality = null;
    target.etCommunitySupporting = null;
    target.llCommunitySupporting = null;
    target.etServiceIntro = null;
    target.llServiceIntro = null;
    target.tvSubmit = null;

    // Detaching the listener stops the view from keeping the listener, and through it the
    // activity, reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
