/*
 * Connects SubLoginActivity to its layout: each annotated field gets the view with the matching
 * id, checked to exist and to have the expected class. Eight clickable views also get a debouncing
 * click listener that forwards to target.onClick. The binding keeps target and those eight views
 * so that unbind can clear the fields, detach the listeners and drop its own references. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;

public class SubLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SubLoginActivity target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View tvChangeLoginTypeView;
  private View tvSelectCompanyView;
  private View ivView;
  private View tvAuthCodeView;
  private View tvRememberPwdView;
  private View tvForgetView;
  private View tvLoginView;
  private View tvBindAccountNum1View;

  @UiThread
  public SubLoginActivity_ViewBinding(SubLoginActivity target) {
    // Binding from an activity searches its whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubLoginActivity_ViewBinding(final SubLoginActivity target, View source) {
    this.target = target;

    // Temporary reused for every view that needs both a field and a click listener.
    View view;
    // Throws IllegalStateException naming the field when the id is absent from the layout or the
    // view has another class.
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tvLoginType, "field 'tvLoginType'", TextView.class);
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tvLoginTip, "field 'tvLoginTip'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also get
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvChangeLoginType, "field 'tvChangeLoginType' and method 'onClick'");
    target.tvChangeLoginType = Utils.castView(view, R.id.tvChangeLoginType, "field 'tvChangeLoginType'", TextView.class);
    tvChangeLoginTypeView = view;
    // ButterKnife's debouncing listener drops clicks that come before the previous click's reset
    // has run on the main thread, and this holds across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCompany, "field 'tvSelectCompany' and method 'onClick'");
    target.tvSelectCompany = Utils.castView(view, R.id.tvSelectCompany, "field 'tvSelectCompany'", TextView.class);
    tvSelectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // The field is named iv in the activity and is used as given.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.llPwd, "field 'llPwd'", LinearLayout.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.etAuthCode, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAuthCode, "field 'tvAuthCode' and method 'onClick'");
    target.tvAuthCode = Utils.castView(view, R.id.tvAuthCode, "field 'tvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAuthCodeContent = Utils.findRequiredViewAsType(source, R.id.llAuthCodeContent, "field 'llAuthCodeContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRememberPwd, "field 'tvRememberPwd' and method 'onClick'");
    target.tvRememberPwd = Utils.castView(view, R.id.tvRememberPwd, "field 'tvRememberPwd'", TextView.class);
    tvRememberPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tvForget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindAccountNum1, "field 'tvBindAccountNum1' and method 'onClick'");
    target.tvBindAccountNum1 = Utils.castView(view, R.id.tvBindAccountNum1, "field 'tvBindAccountNum1'", TextView.class);
    tvBindAccountNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    // The field named webview is bound as a TextView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the binding clear its own field before resetting the activity's fields.
    SubLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegister = null;
    target.tvLoginType = null;
    target.tvLoginTip = null;
    target.tvChangeLoginType = null;
    target.etPhone = null;
    target.tvSelectCompany = null;
    target.etPwd = null;
    target.iv = null;
    target.llPwd = null;
    target.etAuthCode = null;
    target.tvAuthCode = null;
    target.llAuthCodeContent = null;
    target.tvRememberPwd = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.tvBindAccountNum1 = null;
    target.agree = null;
    target.webview = null;

    // Removing the listeners ends the views' references to target through the anonymous listeners.
    tvChangeLoginTypeView.setOnClickListener(null);
    tvChangeLoginTypeView = null;
    tvSelectCompanyView.setOnClickListener(null);
    tvSelectCompanyView = null;
    ivView.setOnClickListener(null);
    ivView = null;
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    tvRememberPwdView.setOnClickListener(null);
    tvRememberPwdView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvBindAccountNum1View.setOnClickListener(null);
    tvBindAccountNum1View = null;
  }
}
