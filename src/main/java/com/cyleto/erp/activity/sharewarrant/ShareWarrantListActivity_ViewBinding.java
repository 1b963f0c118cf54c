/*
 * Binds the share-warrant list activity's views: header, filter tabs, list, drawer and the
 * drawer's search form. It reads every one from a single root view into the activity's
 * package-visible fields through ButterKnife's Unbinder contract. The constructor fills the fields
 * by resource id and unbind() clears them. Both lists must cover the same fields, and a field
 * added to the activity with an id in the layout needs an entry in each. The root view has to
 * contain all these ids, including those inside the drawer, or binding fails at the first missing
 * one.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.HeaderViewPager2;
import com.cyleto.erp.view.XListView;

public class ShareWarrantListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null between construction and the first unbind(), and unbind()
   * uses the null value to reject a second call.
   */
  private ShareWarrantListActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the window, drawer
   * included, can be found. The activity's layout must be set before this runs.
   */
  @UiThread
  public ShareWarrantListActivity_ViewBinding(ShareWarrantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException mentioning the quoted field name when the
   * id is missing or the view's class differs from the one given. The binding then stops partway,
   * leaving later fields unset.
   */
  @UiThread
  public ShareWarrantListActivity_ViewBinding(ShareWarrantListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // topBottom, view1 and view2 are bound as plain Views without a class check, so the layout may
    // use any view type for these ids.
    target.topBottom = Utils.findRequiredView(source, R.id.top_bottom, "field 'topBottom'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    // Each of the three filter groups (Type, AnJiew, Status) binds a text, an image and its
    // enclosing LinearLayout, all of which must exist in the layout.
    target.TypeTv = Utils.findRequiredViewAsType(source, R.id.TypeTv, "field 'TypeTv'", TextView.class);
    target.TypeImg = Utils.findRequiredViewAsType(source, R.id.TypeImg, "field 'TypeImg'", ImageView.class);
    target.TypeL = Utils.findRequiredViewAsType(source, R.id.TypeL, "field 'TypeL'", LinearLayout.class);
    target.AnJiewTv = Utils.findRequiredViewAsType(source, R.id.AnJiewTv, "field 'AnJiewTv'", TextView.class);
    target.AnJiewImg = Utils.findRequiredViewAsType(source, R.id.AnJiewImg, "field 'AnJiewImg'", ImageView.class);
    target.AnJiewL = Utils.findRequiredViewAsType(source, R.id.AnJiewL, "field 'AnJiewL'", LinearLayout.class);
    target.StatusTv = Utils.findRequiredViewAsType(source, R.id.StatusTv, "field 'StatusTv'", TextView.class);
    target.StatusImg = Utils.findRequiredViewAsType(source, R.id.StatusImg, "field 'StatusImg'", ImageView.class);
    target.StatusL = Utils.findRequiredViewAsType(source, R.id.StatusL, "field 'StatusL'", LinearLayout.class);
    target.shaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'shaixuan'", LinearLayout.class);
    target.layTopCheck = Utils.findRequiredViewAsType(source, R.id.lay_top_check, "field 'layTopCheck'", LinearLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", LinearLayout.class);
    // mainview and xlistview are the app's own widget classes, and drawerLayout is the
    // support-library DrawerLayout. The layout must declare exactly these classes for the type
    // checks to pass.
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", HeaderViewPager2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.xlistview = Utils.findRequiredViewAsType(source, R.id.xlistview, "field 'xlistview'", XListView.class);
    target.mytxt = Utils.findRequiredViewAsType(source, R.id.mytxt, "field 'mytxt'", TextView.class);
    target.my = Utils.findRequiredViewAsType(source, R.id.my, "field 'my'", LinearLayout.class);
    target.bandtxt = Utils.findRequiredViewAsType(source, R.id.bandtxt, "field 'bandtxt'", TextView.class);
    target.band = Utils.findRequiredViewAsType(source, R.id.band, "field 'band'", LinearLayout.class);
    // tiaojianlist is a standard ListView. The remaining fields up to right are bound from the
    // same root, so they must be present in the layout even when that part of the screen is
    // hidden.
    target.tiaojianlist = Utils.findRequiredViewAsType(source, R.id.tiaojianlist, "field 'tiaojianlist'", ListView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    // Three EditText inputs. The type check here rejects plain TextViews, so the layout must use
    // EditText or a subclass for these ids.
    target.owername = Utils.findRequiredViewAsType(source, R.id.owername, "field 'owername'", EditText.class);
    target.buyname = Utils.findRequiredViewAsType(source, R.id.buyname, "field 'buyname'", EditText.class);
    target.salename = Utils.findRequiredViewAsType(source, R.id.salename, "field 'salename'", EditText.class);
    target.rest = Utils.findRequiredViewAsType(source, R.id.rest, "field 'rest'", TextView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    // The last six fields are TextViews, so the layout may use TextView or any subclass of it for
    // these ids.
    target.shulouquanbu = Utils.findRequiredViewAsType(source, R.id.shulouquanbu, "field 'shulouquanbu'", TextView.class);
    target.shishulou = Utils.findRequiredViewAsType(source, R.id.shishulou, "field 'shishulou'", TextView.class);
    target.bushishulou = Utils.findRequiredViewAsType(source, R.id.bushishulou, "field 'bushishulou'", TextView.class);
    target.anjiequanbu = Utils.findRequiredViewAsType(source, R.id.anjiequanbu, "field 'anjiequanbu'", TextView.class);
    target.shianjie = Utils.findRequiredViewAsType(source, R.id.shianjie, "field 'shianjie'", TextView.class);
    target.bushianjie = Utils.findRequiredViewAsType(source, R.id.bushianjie, "field 'bushianjie'", TextView.class);
  }

  /**
   * Takes the target into a local and clears the stored reference first. A second call then throws
   * IllegalStateException rather than silently nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareWarrantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the activity holds no references to the views
    // afterwards. This list must match the constructor's list field for field.
    target.back = null;
    target.title = null;
    target.topBottom = null;
    target.view1 = null;
    target.view2 = null;
    target.topLayout = null;
    target.TypeTv = null;
    target.TypeImg = null;
    target.TypeL = null;
    target.AnJiewTv = null;
    target.AnJiewImg = null;
    target.AnJiewL = null;
    target.StatusTv = null;
    target.StatusImg = null;
    target.StatusL = null;
    target.shaixuan = null;
    target.layTopCheck = null;
    target.total = null;
    target.size = null;
    target.mainview = null;
    target.drawerLayout = null;
    target.xlistview = null;
    target.mytxt = null;
    target.my = null;
    target.bandtxt = null;
    target.band = null;
    target.tiaojianlist = null;
    target.close = null;
    target.show = null;
    target.owername = null;
    target.buyname = null;
    target.salename = null;
    target.rest = null;
    target.commit = null;
    target.right = null;
    target.shulouquanbu = null;
    target.shishulou = null;
    target.bushishulou = null;
    target.anjiequanbu = null;
    target.shianjie = null;
    target.bushianjie = null;
  }
}
