/*
 * Binds the views of an AddSignWithConfirmIntentionHolder from an inflated layout into that
 * holder's fields, and routes clicks on the bank name, pay type and pay date views to the holder's
 * onClick. The constructor looks up every view by id in one pass. For the three clickable views it
 * also keeps the view in a field of this binding, so the listener can be detached later. unbind
 * reverses all of this: it clears the holder's fields and those listeners, and may be called only
 * once per binding.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class AddSignWithConfirmIntentionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private AddSignWithConfirmIntentionHolder target;

  /**
   * Kept only so unbind can remove the click listener attached to the tvBankName view.
   */
  private View view2131299535;

  private View view2131300114;

  private View view2131300110;

  /**
   * Each findRequired lookup throws an exception naming the field if the id is absent from source
   * or has a different type, so the layout must contain every bound view.
   */
  @UiThread
  public AddSignWithConfirmIntentionHolder_ViewBinding(
      final AddSignWithConfirmIntentionHolder target, View source) {
    this.target = target;

    View view;
    target.tvBankNameTitle = Utils.findRequiredViewAsType(source, R.id.tvBankNameTitle, "field 'tvBankNameTitle'", CustomTextView.class);
    // Looked up as a plain View first because the same object is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    view2131299535 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a fast double tap reaches onClick once. p0 is the clicked view, which lets the holder's
    // single onClick tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tvBankNum, "field 'tvBankNum'", TextView.class);
    target.tvOwnerBankName = Utils.findRequiredViewAsType(source, R.id.tvOwnerBankName, "field 'tvOwnerBankName'", TextView.class);
    target.tvPayAccountTitle = Utils.findRequiredViewAsType(source, R.id.tvPayAccountTitle, "field 'tvPayAccountTitle'", TextView.class);
    target.etPayAccount = Utils.findRequiredViewAsType(source, R.id.etPayAccount, "field 'etPayAccount'", EditText.class);
    target.tvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvPayTypeTitle, "field 'tvPayTypeTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view2131300114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayDateTitle = Utils.findRequiredViewAsType(source, R.id.tvPayDateTitle, "field 'tvPayDateTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvPayDate, "field 'tvPayDate' and method 'onClick'");
    target.tvPayDate = Utils.castView(view, R.id.tvPayDate, "field 'tvPayDate'", TextView.class);
    view2131300110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayUserTitle = Utils.findRequiredViewAsType(source, R.id.tvPayUserTitle, "field 'tvPayUserTitle'", CustomTextView.class);
    target.etPayUser = Utils.findRequiredViewAsType(source, R.id.etPayUser, "field 'etPayUser'", EditText.class);
    target.llAddPicContent = Utils.findRequiredViewAsType(source, R.id.llAddPicContent, "field 'llAddPicContent'", LinearLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSignWithConfirmIntentionHolder target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankNameTitle = null;
    target.tvBankName = null;
    target.tvBankNum = null;
    target.tvOwnerBankName = null;
    target.tvPayAccountTitle = null;
    target.etPayAccount = null;
    target.tvPayTypeTitle = null;
    target.tvPayType = null;
    target.tvPayDateTitle = null;
    target.tvPayDate = null;
    target.tvPayUserTitle = null;
    target.etPayUser = null;
    target.llAddPicContent = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.llOther = null;

    // Removing the listeners means the views no longer reach the holder through the anonymous
    // listener classes.
    view2131299535.setOnClickListener(null);
    view2131299535 = null;
    view2131300114.setOnClickListener(null);
    view2131300114 = null;
    view2131300110.setOnClickListener(null);
    view2131300110 = null;
  }
}
