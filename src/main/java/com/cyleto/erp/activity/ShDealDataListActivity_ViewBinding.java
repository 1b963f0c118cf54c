/*
 * Wires the views of the deal-data list screen into the activity's fields. These are the list
 * area, text inputs, SelectTypeLayout choices, time and selection text views, reset and commit
 * buttons, and the DrawerLayout. Seven clickable views route their taps through debouncing
 * listeners to the activity's single onClick(View), passing the tapped view along. Those views are
 * also kept in fields so that unbind can remove their listeners after nulling every bound field.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class ShDealDataListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null on unbind so that a repeated unbind
   * can be detected.
   */
  private ShDealDataListActivity target;

  /**
   * Each view… field keeps one clickable view, in the order tvDealDept, tvDealUser, tvStartTime,
   * tvEndTime, tvSelectChildCompany, tvRest, tvCommit, only so that unbind can remove its
   * listener.
   */
  private View view2131299748;

  private View view2131299770;

  private View view2131300388;

  private View view2131299843;

  private View view2131300283;

  private View view2131300229;

  private View view2131299649;

  @UiThread
  public ShDealDataListActivity_ViewBinding(ShDealDataListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // any missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShDealDataListActivity_ViewBinding(final ShDealDataListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into its typed field, then stored and
    // given a listener.
    View view;
    // viewStatus1 and viewStatus2 are bound as plain View, with no cast to a subtype.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    target.etContractNum = Utils.findRequiredViewAsType(source, R.id.etContractNum, "field 'etContractNum'", EditText.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    // The description names both the field and the onClick method, so an error for a missing id
    // points at both.
    view = Utils.findRequiredView(source, R.id.tvDealDept, "field 'tvDealDept' and method 'onClick'");
    target.tvDealDept = Utils.castView(view, R.id.tvDealDept, "field 'tvDealDept'", TextView.class);
    view2131299748 = view;
    // The debouncing listener drops a tap that arrives while an earlier tap from any of these
    // listeners is still pending, then passes the tapped view to the activity's one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealUser, "field 'tvDealUser' and method 'onClick'");
    target.tvDealUser = Utils.castView(view, R.id.tvDealUser, "field 'tvDealUser'", TextView.class);
    view2131299770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SelectTypeLayout and LinearLayout fields are only looked up and cast; this binding gives
    // them no click listener.
    target.stlIsEndPlate = Utils.findRequiredViewAsType(source, R.id.stlIsEndPlate, "field 'stlIsEndPlate'", SelectTypeLayout.class);
    target.stlEndPlateType = Utils.findRequiredViewAsType(source, R.id.stlEndPlateType, "field 'stlEndPlateType'", SelectTypeLayout.class);
    target.llEndPlateType = Utils.findRequiredViewAsType(source, R.id.llEndPlateType, "field 'llEndPlateType'", LinearLayout.class);
    // The start and end time views call the same onClick and differ only in the view passed as p0.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    view2131300388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view2131299843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEndPlateDate = Utils.findRequiredViewAsType(source, R.id.llEndPlateDate, "field 'llEndPlateDate'", LinearLayout.class);
    target.stlHasContainsChildCompany = Utils.findRequiredViewAsType(source, R.id.stlHasContainsChildCompany, "field 'stlHasContainsChildCompany'", SelectTypeLayout.class);
    target.llHasContainsChildCompany = Utils.findRequiredViewAsType(source, R.id.llHasContainsChildCompany, "field 'llHasContainsChildCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectChildCompany, "field 'tvSelectChildCompany' and method 'onClick'");
    target.tvSelectChildCompany = Utils.castView(view, R.id.tvSelectChildCompany, "field 'tvSelectChildCompany'", TextView.class);
    view2131300283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectChildCompany = Utils.findRequiredViewAsType(source, R.id.llSelectChildCompany, "field 'llSelectChildCompany'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tvRest and tvCommit follow the same lookup, store and listener steps as the views above.
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    view2131300229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131299649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, like the other typed fields, and given no listener.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShDealDataListActivity target = this.target;
    // Throws on a second unbind. target is cleared first, so this binding stops referring to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbind.
    target.viewStatus1 = null;
    target.titleView = null;
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.flHeaderSearchContent = null;
    target.viewStatus2 = null;
    target.etContractNum = null;
    target.etHouseName = null;
    target.etCustomerName = null;
    target.tvDealDept = null;
    target.tvDealUser = null;
    target.stlIsEndPlate = null;
    target.stlEndPlateType = null;
    target.llEndPlateType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llEndPlateDate = null;
    target.stlHasContainsChildCompany = null;
    target.llHasContainsChildCompany = null;
    target.tvSelectChildCompany = null;
    target.llSelectChildCompany = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.drawer = null;

    // Removing the listeners matters because each anonymous listener captured target; without
    // this, the stored views would keep the activity reachable.
    view2131299748.setOnClickListener(null);
    view2131299748 = null;
    view2131299770.setOnClickListener(null);
    view2131299770 = null;
    view2131300388.setOnClickListener(null);
    view2131300388 = null;
    view2131299843.setOnClickListener(null);
    view2131299843 = null;
    view2131300283.setOnClickListener(null);
    view2131300283 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
  }
}
