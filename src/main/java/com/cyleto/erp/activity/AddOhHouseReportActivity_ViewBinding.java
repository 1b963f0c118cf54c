/*
 * Connects AddOhHouseReportActivity to its layout through ButterKnife. The constructor looks up
 * each view in the source view, assigns it to the matching activity field, and wires the six
 * clickable views to the activity's onClick through DebouncingOnClickListener. The single-argument
 * constructor uses the window's decor view as the source. unbind clears target before nulling the
 * fields and detaching the listeners, so a second call throws IllegalStateException.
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

public class AddOhHouseReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private AddOhHouseReportActivity target;

  /**
   * This field and the five below keep the clickable views so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View view2131300135;

  private View view2131300021;

  private View view2131299548;

  private View view2131299908;

  private View view2131300434;

  private View view2131300399;

  @UiThread
  public AddOhHouseReportActivity_ViewBinding(AddOhHouseReportActivity target) {
    // Using the decor view as the root means the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOhHouseReportActivity_ViewBinding(final AddOhHouseReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the id is absent or the view has a different
    // type, so a layout change shows up here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // Views with click handlers are first looked up as a plain View, kept in a field for unbind,
    // then cast and stored in the activity field.
    view = Utils.findRequiredView(source, R.id.tvProject, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tvProject, "field 'tvProject'", TextView.class);
    view2131300135 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tvNameTitle, "field 'tvNameTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    view2131300021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tvPhoneTitle, "field 'tvPhoneTitle'", CustomTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPhone1 = Utils.findRequiredViewAsType(source, R.id.etPhone1, "field 'etPhone1'", EditText.class);
    target.etPhone2 = Utils.findRequiredViewAsType(source, R.id.etPhone2, "field 'etPhone2'", EditText.class);
    target.tvSexTitle = Utils.findRequiredViewAsType(source, R.id.tvSexTitle, "field 'tvSexTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBoy, "field 'tvBoy' and method 'onClick'");
    target.tvBoy = Utils.castView(view, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    view2131299548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGirl, "field 'tvGirl' and method 'onClick'");
    target.tvGirl = Utils.castView(view, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    view2131299908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.llSex, "field 'llSex'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131300434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131300399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tvProjectTitle, "field 'tvProjectTitle'", CustomTextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOhHouseReportActivity target = this.target;
    // Checking target before clearing anything keeps a second unbind from touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvProject = null;
    target.tvChannel = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.etPhone1 = null;
    target.etPhone2 = null;
    target.tvSexTitle = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.llSex = null;
    target.etNum = null;
    target.tvTime = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.tvSize = null;
    target.tvSubmit = null;
    target.tvProjectTitle = null;
    target.tvTimeTitle = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131300135.setOnClickListener(null);
    view2131300135 = null;
    view2131300021.setOnClickListener(null);
    view2131300021 = null;
    view2131299548.setOnClickListener(null);
    view2131299548 = null;
    view2131299908.setOnClickListener(null);
    view2131299908 = null;
    view2131300434.setOnClickListener(null);
    view2131300434 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
  }
}
