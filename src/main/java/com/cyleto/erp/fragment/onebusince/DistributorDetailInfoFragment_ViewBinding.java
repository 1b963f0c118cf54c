/*
 * Connects the fragment's @BindView fields to views in its inflated layout, and clears them again
 * later. The constructor looks up each field's id in the given root view, checks that the view has
 * the declared type, and assigns it directly into the fragment's package-visible fields. unbind
 * reverses this and may run only once. ButterKnife.bind in the fragment's onCreateView returns
 * this object as the fragment's Unbinder, which onDestroyView later calls. The fields set here and
 * cleared in unbind must therefore match the fragment's annotated fields one for one.
 */
package com.cyleto.erp.fragment.onebusince;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.LeftAndRightTextLayout;

public class DistributorDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private DistributorDetailInfoFragment target;

  /**
   * Runs on the UI thread, since it reads views. Utils.findRequiredViewAsType throws
   * IllegalStateException, with the quoted field description in its message, when an id is missing
   * from source or the view is of another type. A layout lacking any of these ids therefore fails
   * at bind time rather than later in initView.
   */
  @UiThread
  public DistributorDetailInfoFragment_ViewBinding(DistributorDetailInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter. A new @BindView field in the
    // fragment needs its own line here and a matching null assignment in unbind.
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'", LeftAndRightTextLayout.class);
    target.layQ = Utils.findRequiredViewAsType(source, R.id.lay_q, "field 'layQ'", LeftAndRightTextLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay2'", LeftAndRightTextLayout.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay3'", LeftAndRightTextLayout.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay4'", LeftAndRightTextLayout.class);
    target.lay5 = Utils.findRequiredViewAsType(source, R.id.lay_5, "field 'lay5'", LeftAndRightTextLayout.class);
    target.lay6 = Utils.findRequiredViewAsType(source, R.id.lay_6, "field 'lay6'", LeftAndRightTextLayout.class);
    target.lay7 = Utils.findRequiredViewAsType(source, R.id.lay_7, "field 'lay7'", LeftAndRightTextLayout.class);
    target.lay8 = Utils.findRequiredViewAsType(source, R.id.lay_8, "field 'lay8'", LeftAndRightTextLayout.class);
    target.lay9 = Utils.findRequiredViewAsType(source, R.id.lay_9, "field 'lay9'", LeftAndRightTextLayout.class);
    target.lay10 = Utils.findRequiredViewAsType(source, R.id.lay_10, "field 'lay10'", LeftAndRightTextLayout.class);
    target.lay11 = Utils.findRequiredViewAsType(source, R.id.lay_11, "field 'lay11'", LeftAndRightTextLayout.class);
    target.lay12 = Utils.findRequiredViewAsType(source, R.id.lay_12, "field 'lay12'", LeftAndRightTextLayout.class);
    target.lay13 = Utils.findRequiredViewAsType(source, R.id.lay_13, "field 'lay13'", LeftAndRightTextLayout.class);
    target.lay14 = Utils.findRequiredViewAsType(source, R.id.lay_14, "field 'lay14'", LeftAndRightTextLayout.class);
    target.imageViewLayout1 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout1, "field 'imageViewLayout1'", RecyclerView.class);
    target.lay15 = Utils.findRequiredViewAsType(source, R.id.lay_15, "field 'lay15'", LeftAndRightTextLayout.class);
    target.imageViewLayout2 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout2, "field 'imageViewLayout2'", RecyclerView.class);
    target.lay16 = Utils.findRequiredViewAsType(source, R.id.lay_16, "field 'lay16'", LeftAndRightTextLayout.class);
    target.imageViewLayout3 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout3, "field 'imageViewLayout3'", RecyclerView.class);
    target.lay17 = Utils.findRequiredViewAsType(source, R.id.lay_17, "field 'lay17'", LeftAndRightTextLayout.class);
    target.imageViewLayout4 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout4, "field 'imageViewLayout4'", RecyclerView.class);
    target.lay18 = Utils.findRequiredViewAsType(source, R.id.lay_18, "field 'lay18'", LeftAndRightTextLayout.class);
    target.imageViewLayout5 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout5, "field 'imageViewLayout5'", RecyclerView.class);
    // The organization-code and tax-registration views are bound for every certificate type, even
    // though initView may hide them. Hidden views still have to exist in the layout.
    target.lay181 = Utils.findRequiredViewAsType(source, R.id.lay_18_1, "field 'lay181'", LeftAndRightTextLayout.class);
    target.imageViewLayout51 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout5_1, "field 'imageViewLayout51'", RecyclerView.class);
    target.lay182 = Utils.findRequiredViewAsType(source, R.id.lay_18_2, "field 'lay182'", LeftAndRightTextLayout.class);
    target.imageViewLayout52 = Utils.findRequiredViewAsType(source, R.id.imageViewLayout5_2, "field 'imageViewLayout52'", RecyclerView.class);
    target.lay19 = Utils.findRequiredViewAsType(source, R.id.lay_19, "field 'lay19'", LeftAndRightTextLayout.class);
    target.lay20 = Utils.findRequiredViewAsType(source, R.id.lay_20, "field 'lay20'", LeftAndRightTextLayout.class);
    target.lay21 = Utils.findRequiredViewAsType(source, R.id.lay_21, "field 'lay21'", LeftAndRightTextLayout.class);
    target.layY = Utils.findRequiredViewAsType(source, R.id.lay_y, "field 'layY'", LeftAndRightTextLayout.class);
    target.layT = Utils.findRequiredViewAsType(source, R.id.lay_t, "field 'layT'", LeftAndRightTextLayout.class);
    target.layX = Utils.findRequiredViewAsType(source, R.id.lay_x, "field 'layX'", LeftAndRightTextLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the destroyed view hierarchy be collected while the fragment
    // itself lives on, for example in the back stack. The fragment's isInited flag and bean are
    // untouched, so the next bind followed by initView restores the screen.
    target.lay1 = null;
    target.layQ = null;
    target.lay2 = null;
    target.lay3 = null;
    target.lay4 = null;
    target.lay5 = null;
    target.lay6 = null;
    target.lay7 = null;
    target.lay8 = null;
    target.lay9 = null;
    target.lay10 = null;
    target.lay11 = null;
    target.lay12 = null;
    target.lay13 = null;
    target.lay14 = null;
    target.imageViewLayout1 = null;
    target.lay15 = null;
    target.imageViewLayout2 = null;
    target.lay16 = null;
    target.imageViewLayout3 = null;
    target.lay17 = null;
    target.imageViewLayout4 = null;
    target.lay18 = null;
    target.imageViewLayout5 = null;
    target.lay181 = null;
    target.imageViewLayout51 = null;
    target.lay182 = null;
    target.imageViewLayout52 = null;
    target.lay19 = null;
    target.lay20 = null;
    target.lay21 = null;
    target.layY = null;
    target.layT = null;
    target.layX = null;
  }
}
