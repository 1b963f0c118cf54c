/*
 * Attaches a holder's views from a layout root to its fields and sends clicks on nine of those
 * views to the holder's single onClick method. It then detaches all of them again in unbind. The
 * constructor looks up each id under the given source view in turn. It assigns each result to the
 * matching field on the holder. For every clickable view it also keeps the view in a field of its
 * own and installs a debounced listener. unbind reverses this once: it nulls every holder field,
 * removes each listener and drops the kept views, and a second call throws.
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
 * One instance serves one holder and one inflated view tree; the holder's fields are only usable
 * between the constructor and unbind.
 */
public class DeptShDealReportListSearchHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it was already
   * called.
   */
  private DeptShDealReportListSearchHolder target;

  /**
   * Each of these View fields keeps the raw clickable view so that unbind can still remove its
   * listener after it has nulled the holder's typed fields.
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
   * Runs on the UI thread; any id that is missing from source, or any view of the wrong class,
   * makes the Utils lookup throw, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public DeptShDealReportListSearchHolder_ViewBinding(final DeptShDealReportListSearchHolder target,
      View source) {
    this.target = target;

    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.llContractNum = Utils.findRequiredViewAsType(source, R.id.llContractNum, "field 'llContractNum'", LinearLayout.class);
    // The one local view is reused for each clickable control: it is found, cast into the holder's
    // field, kept in the matching *View field, and then given a listener; the error text names
    // both the field and the onClick method.
    View view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // being handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the tapped view, so the holder tells the
        // controls apart by their ids.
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
    // Views that only need a field and no listener go through findRequiredViewAsType, which does
    // the lookup and the type check in one step.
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
    // This control is the custom SelectTypeLayout, so the layout must place that class under this
    // id or the type check fails.
    target.stlIsEndPlate = Utils.findRequiredViewAsType(source, R.id.stlIsEndPlate, "field 'stlIsEndPlate'", SelectTypeLayout.class);
    target.llIsEndPlate = Utils.findRequiredViewAsType(source, R.id.llIsEndPlate, "field 'llIsEndPlate'", LinearLayout.class);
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callers that extend this must call super so that the fields are cleared and the listeners are
   * detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeptShDealReportListSearchHolder target = this.target;
    // A second call throws, because the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields marks the binding as released even if a
    // later step fails.
    this.target = null;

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

    // The listeners are removed through the kept views, because the holder's fields that point at
    // the same views are already null at this point.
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
