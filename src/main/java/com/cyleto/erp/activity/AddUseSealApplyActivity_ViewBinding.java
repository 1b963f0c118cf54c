/*
 * Binds the views of AddUseSealApplyActivity to its fields and routes taps on the content-type
 * field, the time field and the submit button to the activity's onClick. The constructor looks up
 * each required view in source, casts it and assigns it to the activity. The three clickable views
 * are kept in this object so that unbind can remove their listeners. unbind clears every field and
 * listener and may be called only once.
 */
package com.cyleto.erp.activity;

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
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddUseSealApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddUseSealApplyActivity target;

  private View tvUseSealInfoType;
  private View tvUseSealTime;
  private View tvSubmit;

  @UiThread
  public AddUseSealApplyActivity_ViewBinding(AddUseSealApplyActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUseSealApplyActivity_ViewBinding(final AddUseSealApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvUseSealTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvUseSealTypeTitle, "field 'tvUseSealTypeTitle'", CustomTextView.class);
    target.stlUseSealType = Utils.findRequiredViewAsType(source, R.id.stlUseSealType, "field 'stlUseSealType'", SelectTypeLayout.class);
    target.tvUseSealInfoTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvUseSealInfoTypeTitle, "field 'tvUseSealInfoTypeTitle'", CustomTextView.class);
    // Finding and casting in two steps keeps the uncast view, which is stored below for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tvUseSealInfoType, "field 'tvUseSealInfoType' and method 'onClick'");
    target.tvUseSealInfoType = Utils.castView(view, R.id.tvUseSealInfoType, "field 'tvUseSealInfoType'", TextView.class);
    tvUseSealInfoType = view;
    // The debouncing listener ignores a click that follows another too quickly, which stops a
    // double tap on submit from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUseSealTime, "field 'tvUseSealTime' and method 'onClick'");
    target.tvUseSealTime = Utils.castView(view, R.id.tvUseSealTime, "field 'tvUseSealTime'", TextView.class);
    tvUseSealTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.etUnit, "field 'etUnit'", EditText.class);
    target.etUseSealNum = Utils.findRequiredViewAsType(source, R.id.etUseSealNum, "field 'etUseSealNum'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", CustomTextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llAddFileOrPicContent = Utils.findRequiredViewAsType(source, R.id.llAddFileOrPicContent, "field 'llAddFileOrPicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmit = view;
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
    AddUseSealApplyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvUseSealTypeTitle = null;
    target.stlUseSealType = null;
    target.tvUseSealInfoTypeTitle = null;
    target.tvUseSealInfoType = null;
    target.tvUseSealTime = null;
    target.etUnit = null;
    target.etUseSealNum = null;
    target.etNum = null;
    target.tvReason = null;
    target.etReason = null;
    target.tvSize = null;
    target.llAddFileOrPicContent = null;
    target.tvSubmit = null;

    // Clearing the listeners drops the references to the activity that the anonymous click
    // listeners hold.
    tvUseSealInfoType.setOnClickListener(null);
    tvUseSealInfoType = null;
    tvUseSealTime.setOnClickListener(null);
    tvUseSealTime = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
