/*
 * Binds the search holder's annotated fields to the views in its inflated layout and sends clicks
 * on the nine clickable views to the holder's onClick. The constructor looks up each view by id,
 * fails if one is missing or has the wrong type, and keeps a reference to every clickable view.
 * unbind reverses this by clearing the holder's fields and detaching the listeners, and a second
 * call throws.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.comm.SelectTypeLayout;

/**
 * Holds the only link from the binding to the holder; unbind clears it and uses that null to
 * detect a repeated call.
 */
public class MyShDealReportListSearchHolder_ViewBinding implements Unbinder {
  private MyShDealReportListSearchHolder target;

  /**
   * Clickable views are kept separately because unbind clears the holder's fields first and still
   * needs these references to remove the listeners.
   */
  private View tvCommunityView;
  private View tvFloorView;
  private View tvUnitView;
  private View tvHouseNumView;
  private View tvDealUserView;
  private View tvEndPlateStartTimeView;
  private View tvEndPlateEndTimeView;
  private View tvRestView;
  private View tvCommitView;

  /**
   * Runs on the UI thread with the layout root as source; every lookup is required, so a missing
   * id or a view of another type throws here instead of leaving a null field.
   */
  @UiThread
  public MyShDealReportListSearchHolder_ViewBinding(MyShDealReportListSearchHolder target,
      View source) {
    this.target = target;

    View view;
    // Fields without click handling are looked up and cast in one step.
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.llContractNum = Utils.findRequiredViewAsType(source, R.id.llContractNum, "field 'llContractNum'", LinearLayout.class);
    // Clickable fields are looked up once, cast into the holder's field and then kept in a private
    // reference for later removal of their listener.
    view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    // The debouncing listener drops a second click that arrives in the same burst, so a double tap
    // cannot open the same search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFloor, "field 'tvFloor' and method 'onClick'");
    target.tvFloor = Utils.castView(view, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    tvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHouseNum, "field 'tvHouseNum' and method 'onClick'");
    target.tvHouseNum = Utils.castView(view, R.id.tvHouseNum, "field 'tvHouseNum'", TextView.class);
    tvHouseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etHouseNum and llHouseNum are bound but get no listener; house numbers are picked through
    // tvHouseNum.
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    target.etBuyOrRentUser = Utils.findRequiredViewAsType(source, R.id.etBuyOrRentUser, "field 'etBuyOrRentUser'", EditText.class);
    target.llBuyOrRentUser = Utils.findRequiredViewAsType(source, R.id.llBuyOrRentUser, "field 'llBuyOrRentUser'", LinearLayout.class);
    target.etSaleOrOwnerUser = Utils.findRequiredViewAsType(source, R.id.etSaleOrOwnerUser, "field 'etSaleOrOwnerUser'", EditText.class);
    target.llSaleOrOwnerUser = Utils.findRequiredViewAsType(source, R.id.llSaleOrOwnerUser, "field 'llSaleOrOwnerUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDealUser, "field 'tvDealUser' and method 'onClick'");
    target.tvDealUser = Utils.castView(view, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
    tvDealUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDealUser = Utils.findRequiredViewAsType(source, R.id.llDealUser, "field 'llDealUser'", LinearLayout.class);
    target.tvIsEndPlate = Utils.findRequiredViewAsType(source, R.id.tvIsEndPlate, "field 'tvIsEndPlate'", TextView.class);
    target.stlIsEndPlate = Utils.findRequiredViewAsType(source, R.id.stlIsEndPlate, "field 'stlIsEndPlate'", SelectTypeLayout.class);
    target.llIsEndPlate = Utils.findRequiredViewAsType(source, R.id.llIsEndPlate, "field 'llIsEndPlate'", LinearLayout.class);
    // Both date fields route to the same onClick branch, which tells them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.tvEndPlateStartTime, "field 'tvEndPlateStartTime' and method 'onClick'");
    target.tvEndPlateStartTime = Utils.castView(view, R.id.tvEndPlateStartTime, "field 'tvEndPlateStartTime'", TextView.class);
    tvEndPlateStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndPlateEndTime, "field 'tvEndPlateEndTime' and method 'onClick'");
    target.tvEndPlateEndTime = Utils.castView(view, R.id.tvEndPlateEndTime, "field 'tvEndPlateEndTime'", TextView.class);
    tvEndPlateEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date row bound here is the one whose visibility the holder toggles and later checks in
    // commit.
    target.llEndPlateTime = Utils.findRequiredViewAsType(source, R.id.llEndPlateTime, "field 'llEndPlateTime'", LinearLayout.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The commit button's listener is the last one attached, after every field that commit reads
    // has been assigned.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; the local copy allows the holder's fields to be cleared after
   * this.target is set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShDealReportListSearchHolder target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released with the layout; any later use of
    // these fields in the holder would meet null.
    target.etContractNum = null;
    target.llContractNum = null;
    target.tvCommunity = null;
    target.tvFloor = null;
    target.tvUnit = null;
    target.tvHouseNum = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.etBuyOrRentUser = null;
    target.llBuyOrRentUser = null;
    target.etSaleOrOwnerUser = null;
    target.llSaleOrOwnerUser = null;
    target.tvDealUser = null;
    target.llDealUser = null;
    target.tvIsEndPlate = null;
    target.stlIsEndPlate = null;
    target.llIsEndPlate = null;
    target.tvEndPlateStartTime = null;
    target.tvEndPlateEndTime = null;
    target.llEndPlateTime = null;
    target.space = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;

    // Removing each listener before dropping its reference means a view that outlives the binding
    // can no longer call onClick on the holder.
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvHouseNumView.setOnClickListener(null);
    tvHouseNumView = null;
    tvDealUserView.setOnClickListener(null);
    tvDealUserView = null;
    tvEndPlateStartTimeView.setOnClickListener(null);
    tvEndPlateStartTimeView = null;
    tvEndPlateEndTimeView.setOnClickListener(null);
    tvEndPlateEndTimeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
