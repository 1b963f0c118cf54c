/*
 * Connects the annotated view fields of ReservationFieldSurveyActivity to views in its layout and
 * routes submit-button clicks to the activity's onClick. The constructor looks up each view by id
 * and casts it. unbind later nulls those fields and detaches the click listener, and it may run
 * only once per binding.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class ReservationFieldSurveyActivity_ViewBinding implements Unbinder {
  private ReservationFieldSurveyActivity target;

  private View tvSubmitView;

  @UiThread
  public ReservationFieldSurveyActivity_ViewBinding(ReservationFieldSurveyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationFieldSurveyActivity_ViewBinding(final ReservationFieldSurveyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type; the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    target.tvHouseSn = Utils.findRequiredViewAsType(source, R.id.tvHouseSn, "field 'tvHouseSn'", CustomTextView.class);
    target.tvTakePicUserName = Utils.findRequiredViewAsType(source, R.id.tvTakePicUserName, "field 'tvTakePicUserName'", TextView.class);
    target.tvReservationUser = Utils.findRequiredViewAsType(source, R.id.tvReservationUser, "field 'tvReservationUser'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tvReservationTime, "field 'tvReservationTime'", TextView.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SelectTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    // Kept so that unbind can remove the listener from this exact view.
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate submits.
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
    ReservationFieldSurveyActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of working on
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvHouseName = null;
    target.tvHouseNum = null;
    target.tvHouseSn = null;
    target.tvTakePicUserName = null;
    target.tvReservationUser = null;
    target.tvPhone = null;
    target.tvReservationTime = null;
    target.stl = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
