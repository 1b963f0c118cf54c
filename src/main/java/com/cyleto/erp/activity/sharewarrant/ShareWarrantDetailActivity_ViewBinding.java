/*
 * Connects the share-warrant detail activity's view fields to the views in its layout and later
 * clears them again, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view by resource id under a root view and writes it straight into the activity's
 * package-visible fields. unbind() nulls the same fields and drops the stored target. The two
 * lists must stay in step: a field bound in the constructor needs a matching null assignment in
 * unbind(). Lookups search the given view tree, so the activity's content must already be in place
 * when binding runs.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.ExpandListView;
import com.cyleto.erp.view.calendarView.MyGridView;

public class ShareWarrantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and set to null by unbind(),
   * and that null is how a second unbind call is detected.
   */
  private ShareWarrantDetailActivity target;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content. The decor view is created on demand if it does not exist yet, but ids are only found
   * if the layout has already been set.
   */
  @UiThread
  public ShareWarrantDetailActivity_ViewBinding(ShareWarrantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws an IllegalStateException naming the field if the id is absent under
   * source or the view is of another class. A layout missing any of these ids therefore stops
   * binding at that field.
   */
  @UiThread
  public ShareWarrantDetailActivity_ViewBinding(ShareWarrantDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // topBottom is taken as a plain View with no type check, so any view class may carry this id
    // in the layout.
    target.topBottom = Utils.findRequiredView(source, R.id.top_bottom, "field 'topBottom'");
    target.fangyuanmingcheng = Utils.findRequiredViewAsType(source, R.id.fangyuanmingcheng, "field 'fangyuanmingcheng'", TextView.class);
    target.leixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'leixing'", TextView.class);
    target.typeview = Utils.findRequiredViewAsType(source, R.id.typeview, "field 'typeview'", LinearLayout.class);
    target.dangqianchuliren = Utils.findRequiredViewAsType(source, R.id.dangqianchuliren, "field 'dangqianchuliren'", TextView.class);
    target.dangqianzhuangtau = Utils.findRequiredViewAsType(source, R.id.dangqianzhuangtau, "field 'dangqianzhuangtau'", TextView.class);
    target.shulou = Utils.findRequiredViewAsType(source, R.id.shulou, "field 'shulou'", TextView.class);
    target.shuloufangshi = Utils.findRequiredViewAsType(source, R.id.shuloufangshi, "field 'shuloufangshi'", TextView.class);
    target.anjie = Utils.findRequiredViewAsType(source, R.id.anjie, "field 'anjie'", TextView.class);
    target.anjieleixing = Utils.findRequiredViewAsType(source, R.id.anjieleixing, "field 'anjieleixing'", TextView.class);
    target.statusview = Utils.findRequiredViewAsType(source, R.id.statusview, "field 'statusview'", LinearLayout.class);
    target.maifanglianxidianhuab = Utils.findRequiredViewAsType(source, R.id.maifanglianxidianhuab, "field 'maifanglianxidianhuab'", TextView.class);
    target.maifanglianxidianhuas = Utils.findRequiredViewAsType(source, R.id.maifanglianxidianhuas, "field 'maifanglianxidianhuas'", TextView.class);
    target.addview = Utils.findRequiredViewAsType(source, R.id.addview, "field 'addview'", LinearLayout.class);
    target.queding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'queding'", TextView.class);
    target.shuloufangshitxt = Utils.findRequiredViewAsType(source, R.id.shuloufangshitxt, "field 'shuloufangshitxt'", TextView.class);
    target.shulouview = Utils.findRequiredViewAsType(source, R.id.shulouview, "field 'shulouview'", LinearLayout.class);
    target.anjieleixingtxt = Utils.findRequiredViewAsType(source, R.id.anjieleixingtxt, "field 'anjieleixingtxt'", TextView.class);
    target.guohuview = Utils.findRequiredViewAsType(source, R.id.guohuview, "field 'guohuview'", LinearLayout.class);
    target.chooseview = Utils.findRequiredViewAsType(source, R.id.chooseview, "field 'chooseview'", LinearLayout.class);
    // photoview, fileList and historyList use the app's own widget classes. The layout must
    // declare exactly these types or the type check fails.
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", MyGridView.class);
    target.addfile = Utils.findRequiredViewAsType(source, R.id.addfile, "field 'addfile'", TextView.class);
    target.fileList = Utils.findRequiredViewAsType(source, R.id.fileList, "field 'fileList'", ExpandListView.class);
    target.editview = Utils.findRequiredViewAsType(source, R.id.editview, "field 'editview'", LinearLayout.class);
    target.jindu = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'jindu'", TextView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", LinearLayout.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", ExpandListView.class);
  }

  /**
   * Reads the target into a local and clears the field before anything else. A repeated call then
   * finds null and throws instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareWarrantDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity stops holding
    // references to these views.
    target.back = null;
    target.title = null;
    target.rightTv = null;
    target.topBottom = null;
    target.fangyuanmingcheng = null;
    target.leixing = null;
    target.typeview = null;
    target.dangqianchuliren = null;
    target.dangqianzhuangtau = null;
    target.shulou = null;
    target.shuloufangshi = null;
    target.anjie = null;
    target.anjieleixing = null;
    target.statusview = null;
    target.maifanglianxidianhuab = null;
    target.maifanglianxidianhuas = null;
    target.addview = null;
    target.queding = null;
    target.shuloufangshitxt = null;
    target.shulouview = null;
    target.anjieleixingtxt = null;
    target.guohuview = null;
    target.chooseview = null;
    target.photoview = null;
    target.addfile = null;
    target.fileList = null;
    target.editview = null;
    target.jindu = null;
    target.historyView = null;
    target.historyList = null;
  }
}
