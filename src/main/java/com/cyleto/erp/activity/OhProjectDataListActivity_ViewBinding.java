/*
 * Connects OhProjectDataListActivity's view fields to views found under a root view and sends
 * clicks on seven of them to target.onClick, which switches on the view id. Each clickable view is
 * also kept in its own field so that unbind can later detach its listener. unbind reverses the
 * binding by nulling the activity's fields, then removing and dropping the listeners.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;

public class OhProjectDataListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private OhProjectDataListActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove them.
   */
  private View view2131297530;
  private View view2131297523;
  private View view2131300144;
  private View view2131299511;
  private View view2131300147;
  private View view2131300229;
  private View view2131299649;

  @UiThread
  public OhProjectDataListActivity_ViewBinding(OhProjectDataListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OhProjectDataListActivity_ViewBinding(final OhProjectDataListActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail when a view id is absent from the layout, so a layout change
    // surfaces here rather than as a later null.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.viewStatus1, "field 'viewStatus1'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
    // Each clickable view follows the same steps: find it once, cast it into the activity field,
    // remember it here, then forward debounced clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.ivBatchShare, "field 'ivBatchShare' and method 'onClick'");
    target.ivBatchShare = Utils.castView(view, R.id.ivBatchShare, "field 'ivBatchShare'", ImageView.class);
    view2131297530 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActionContent = Utils.findRequiredViewAsType(source, R.id.llActionContent, "field 'llActionContent'", LinearLayout.class);
    target.viewStatus2 = Utils.findRequiredView(source, R.id.viewStatus2, "field 'viewStatus2'");
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    view2131300144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    view2131299511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvProjectStatus, "field 'tvProjectStatus' and method 'onClick'");
    target.tvProjectStatus = Utils.castView(view, R.id.tvProjectStatus, "field 'tvProjectStatus'", TextView.class);
    view2131300147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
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
    // The drawer is bound last; requestData and onKeyDown rely on it.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhProjectDataListActivity target = this.target;
    // A second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.viewStatus1 = null;
    target.titleView = null;
    target.flNum = null;
    target.recyclerView = null;
    target.llListContent = null;
    target.ivBatchShare = null;
    target.ivAdd = null;
    target.llActionContent = null;
    target.viewStatus2 = null;
    target.tvProjectName = null;
    target.tvArea = null;
    target.etDeveloper = null;
    target.tvProjectStatus = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.drawer = null;

    // Removing the listeners releases the closures that reference the target activity.
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131300144.setOnClickListener(null);
    view2131300144 = null;
    view2131299511.setOnClickListener(null);
    view2131299511 = null;
    view2131300147.setOnClickListener(null);
    view2131300147 = null;
    view2131300229.setOnClickListener(null);
    view2131300229 = null;
    view2131299649.setOnClickListener(null);
    view2131299649 = null;
  }
}
