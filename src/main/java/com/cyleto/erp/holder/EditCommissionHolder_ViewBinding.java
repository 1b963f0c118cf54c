/*
 * Binds EditCommissionHolder's view fields to the views in a given layout, wires their click
 * handling, and undoes both on unbind. The constructor looks up each required id in source, casts
 * the view to the field's type and stores it on the target. Six text views also get a debounced
 * click listener that forwards to target.onViewClicked. The views that carry listeners are kept in
 * private fields so unbind can detach them. The views fall into two parallel groups with matching
 * ids, one unsuffixed and one ending in 2, plus three views bound outside both groups.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class EditCommissionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * spent.
   */
  private EditCommissionHolder target;

  /**
   * Keeps the clickable tvPayType view after the holder's field is cleared, so unbind can still
   * remove its listener; the five fields below do the same for their views.
   */
  private View tvPayTypeView;
  private View tvPayDateView;
  private View tvBankNameView;
  private View tvPayType2View;
  private View tvPayDate2View;
  private View tvBankName2View;

  /**
   * Must run on the UI thread with source already inflated. A missing id or a view of the wrong
   * type makes the lookup throw, and the quoted description names the field, so the layout and the
   * holder's fields must stay in step.
   */
  @UiThread
  public EditCommissionHolder_ViewBinding(final EditCommissionHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: the untyped lookup result is cast into the field, saved for
    // unbind, then given the listener.
    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    // The debouncing listener drops a repeat click until it re-arms itself on the main thread, so
    // a quick double tap reaches onViewClicked once. All six listeners call the same method, which
    // receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayAccountTitle = Utils.findRequiredViewAsType(source, R.id.tvPayAccountTitle, "field 'tvPayAccountTitle'", CustomTextView.class);
    target.etPayAccount = Utils.findRequiredViewAsType(source, R.id.etPayAccount, "field 'etPayAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPayDate, "field 'tvPayDate' and method 'onViewClicked'");
    target.tvPayDate = Utils.castView(view, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    tvPayDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
    target.tvUserBankName = Utils.findRequiredViewAsType(source, R.id.tvUserBankName, "field 'tvUserBankName'", TextView.class);
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    target.etUserName2 = Utils.findRequiredViewAsType(source, R.id.etUserName2, "field 'etUserName2'", EditText.class);
    // The second group repeats the first group's pattern, with the same field kinds and click
    // wiring and ids ending in 2.
    view = Utils.findRequiredView(source, R.id.tvPayType2, "field 'tvPayType2' and method 'onViewClicked'");
    target.tvPayType2 = Utils.castView(view, R.id.tvPayType2, "field 'tvPayType2'", TextView.class);
    tvPayType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayAccountTitle2 = Utils.findRequiredViewAsType(source, R.id.tvPayAccountTitle2, "field 'tvPayAccountTitle2'", CustomTextView.class);
    target.etPayAccount2 = Utils.findRequiredViewAsType(source, R.id.etPayAccount2, "field 'etPayAccount2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPayDate2, "field 'tvPayDate2' and method 'onViewClicked'");
    target.tvPayDate2 = Utils.castView(view, R.id.tvPayDate2, "field 'tvPayDate2'", TextView.class);
    tvPayDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankName2, "field 'tvBankName2' and method 'onViewClicked'");
    target.tvBankName2 = Utils.castView(view, R.id.tvBankName2, "field 'tvBankName2'", TextView.class);
    tvBankName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankNum2 = Utils.findRequiredViewAsType(source, R.id.tvBankNum2, "field 'tvBankNum2'", TextView.class);
    target.tvUserBankName2 = Utils.findRequiredViewAsType(source, R.id.tvUserBankName2, "field 'tvUserBankName2'", TextView.class);
    target.llAddPicContent2 = Utils.findRequiredViewAsType(source, R.id.llAddPicContent2, "field 'llAddPicContent2'", LinearLayout.class);
    target.etOther2 = Utils.findRequiredViewAsType(source, R.id.etOther2, "field 'etOther2'", EditText.class);
    // These last three views are bound once, outside the two numbered groups, and get no
    // listeners.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvCommissionStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvCommissionStatusTitle, "field 'tvCommissionStatusTitle'", CustomTextView.class);
    target.stlCommissionStatus = Utils.findRequiredViewAsType(source, R.id.stlCommissionStatus, "field 'stlCommissionStatus'", SelectTypeLayout.class);
  }

  /**
   * Detaches the holder from its views by clearing every bound field and then removing the six
   * click listeners. A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditCommissionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above instead of touching the holder
    // again.
    this.target = null;

    target.tvTitle1 = null;
    target.etUserName = null;
    target.tvPayType = null;
    target.tvPayAccountTitle = null;
    target.etPayAccount = null;
    target.tvPayDate = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvUserBankName = null;
    target.llAddPicContent = null;
    target.etOther = null;
    target.tvTitle2 = null;
    target.etUserName2 = null;
    target.tvPayType2 = null;
    target.tvPayAccountTitle2 = null;
    target.etPayAccount2 = null;
    target.tvPayDate2 = null;
    target.tvBankName2 = null;
    target.tvBankNum2 = null;
    target.tvUserBankName2 = null;
    target.llAddPicContent2 = null;
    target.etOther2 = null;
    target.scrollView = null;
    target.tvCommissionStatusTitle = null;
    target.stlCommissionStatus = null;

    // Removing the listeners drops the anonymous classes' references to the holder, so the views
    // no longer call into it after unbind.
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvPayDateView.setOnClickListener(null);
    tvPayDateView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvPayType2View.setOnClickListener(null);
    tvPayType2View = null;
    tvPayDate2View.setOnClickListener(null);
    tvPayDate2View = null;
    tvBankName2View.setOnClickListener(null);
    tvBankName2View = null;
  }
}
