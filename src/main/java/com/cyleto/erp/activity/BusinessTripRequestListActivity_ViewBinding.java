/*
 * Assigns each of the list activity's 18 annotated view fields by looking the view up by id and
 * type, and sets all of them back to null on unbind. The first constructor searches the window's
 * decor view and passes it to the second, which does the lookups. Both unbind and the lookups
 * depend on the field names matching those declared in the activity.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.cyleto.erp.view.fyView.DicTextView;

public class BusinessTripRequestListActivity_ViewBinding implements Unbinder {
  private BusinessTripRequestListActivity target;

  @UiThread
  public BusinessTripRequestListActivity_ViewBinding(BusinessTripRequestListActivity target) {
    // The decor view is the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTripRequestListActivity_ViewBinding(BusinessTripRequestListActivity target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name for the failure message and the class the view is cast
    // to. A missing id or a different view type fails here at bind time rather than later when the
    // field is used.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // The three DicTextView fields need those ids to hold that custom view type; a plain TextView
    // under tv_1, tv_2 or tv_3 would fail this lookup.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", DicTextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'", LinearLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", DicTextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay2'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", DicTextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay3'", LinearLayout.class);
    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", TextView.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay4'", LinearLayout.class);
    target.layShaixuanTop = Utils.findRequiredViewAsType(source, R.id.lay_shaixuan_top, "field 'layShaixuanTop'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", XRecyclerView.class);
    // The two input fields are looked up as EditText, so the layout must keep editable views under
    // these ids.
    target.destinations = Utils.findRequiredViewAsType(source, R.id.destinations, "field 'destinations'", EditText.class);
    target.peers = Utils.findRequiredViewAsType(source, R.id.peers, "field 'peers'", EditText.class);
    target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    // The lookups do not depend on one another, so their order carries no meaning; each one only
    // needs its id in the window.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTripRequestListActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding stops
    // referencing the activity even during the field resets.
    this.target = null;

    // Every bound field is set to null so the activity keeps no view references after unbinding.
    // Any access to a view field after that point finds null.
    target.titleView = null;
    target.tv1 = null;
    target.lay1 = null;
    target.tv2 = null;
    target.lay2 = null;
    target.tv3 = null;
    target.lay3 = null;
    target.shaixuan = null;
    target.lay4 = null;
    target.layShaixuanTop = null;
    target.total = null;
    target.recycler = null;
    target.destinations = null;
    target.peers = null;
    target.rest = null;
    target.commit = null;
    target.right = null;
    target.drawer = null;
  }
}
