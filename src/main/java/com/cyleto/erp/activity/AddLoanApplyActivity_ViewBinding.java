/*
 * Binds an AddLoanApplyActivity to its layout views. Each widget is located by id under a root
 * view and assigned to the activity's field of the same name. Seven clickable text views also get
 * a debouncing listener that calls the activity's shared onClick. Those seven views are stored
 * here as well, so that unbind can strip their listeners after clearing every activity field.
 * Construction must follow inflation of the layout, and unbind is allowed only once.
 */
package com.cyleto.erp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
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

public class AddLoanApplyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. A null value here marks a binding that has already been unbound.
   */
  private AddLoanApplyActivity target;

  /**
   * Each View field keeps one clickable view, solely so that unbind can set its listener back to
   * null.
   */
  private View view2131300135;

  private View view2131300434;

  private View view2131300243;

  private View view2131299993;

  private View view2131299998;

  private View view2131300114;

  private View view2131300399;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs, or
   * the required lookups throw.
   */
  @UiThread
  public AddLoanApplyActivity_ViewBinding(AddLoanApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field, when the id is absent or
   * the view has another class. Plain fields are fetched and cast in one call. A clickable view is
   * fetched as a View, then cast into its field, kept in a field here and given a listener.
   */
  @UiThread
  public AddLoanApplyActivity_ViewBinding(final AddLoanApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvLoanUser = Utils.findRequiredViewAsType(source, R.id.tvLoanUser, "field 'tvLoanUser'", TextView.class);
    target.tvLoanDept = Utils.findRequiredViewAsType(source, R.id.tvLoanDept, "field 'tvLoanDept'", TextView.class);
    // tvProject and the other six clickable views all funnel into target.onClick, which must
    // distinguish them by the View argument it receives.
    view = Utils.findRequiredView(source, R.id.tvProject, "field 'tvProject' and method 'onClick'");
    target.tvProject = Utils.castView(view, R.id.tvProject, "field 'tvProject'", TextView.class);
    view2131300135 = view;
    // Debouncing means a second tap arriving before the first click has been processed in the
    // current frame is dropped, so onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'tvMoneyTitle'", CustomTextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131300434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturnTime, "field 'tvReturnTime' and method 'onClick'");
    target.tvReturnTime = Utils.castView(view, R.id.tvReturnTime, "field 'tvReturnTime'", TextView.class);
    view2131300243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's etReceiptUser must be an AutoCompleteTextView or a subclass, since the field
    // type drives the cast.
    target.etReceiptUser = Utils.findRequiredViewAsType(source, R.id.etReceiptUser, "field 'etReceiptUser'", AutoCompleteTextView.class);
    target.etReceiptCard = Utils.findRequiredViewAsType(source, R.id.etReceiptCard, "field 'etReceiptCard'", EditText.class);
    target.etReceiptBank = Utils.findRequiredViewAsType(source, R.id.etReceiptBank, "field 'etReceiptBank'", EditText.class);
    target.etReceiptBankBranch = Utils.findRequiredViewAsType(source, R.id.etReceiptBankBranch, "field 'etReceiptBankBranch'", EditText.class);
    target.tvIsSalaryCardTitle = Utils.findRequiredViewAsType(source, R.id.tvIsSalaryCardTitle, "field 'tvIsSalaryCardTitle'", CustomTextView.class);
    target.stlIsSalaryCard = Utils.findRequiredViewAsType(source, R.id.stlIsSalaryCard, "field 'stlIsSalaryCard'", SelectTypeLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.llAddFileOrPicContent = Utils.findRequiredViewAsType(source, R.id.llAddFileOrPicContent, "field 'llAddFileOrPicContent'", LinearLayout.class);
    // tvSubmit gets the same forwarding listener; the order in which listeners are registered does
    // not change which method a click reaches.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131300399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiptBankBranchTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptBankBranchTitle, "field 'tvReceiptBankBranchTitle'", CustomTextView.class);
    // tvLoanObj, tvLoanType and tvPayType below add three more kept views, bringing the total to
    // seven.
    view = Utils.findRequiredView(source, R.id.tvLoanObj, "field 'tvLoanObj' and method 'onClick'");
    target.tvLoanObj = Utils.castView(view, R.id.tvLoanObj, "field 'tvLoanObj'", TextView.class);
    view2131299993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProject = Utils.findRequiredViewAsType(source, R.id.llProject, "field 'llProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLoanType, "field 'tvLoanType' and method 'onClick'");
    target.tvLoanType = Utils.castView(view, R.id.tvLoanType, "field 'tvLoanType'", TextView.class);
    view2131299998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoanType = Utils.findRequiredViewAsType(source, R.id.llLoanType, "field 'llLoanType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    view2131300114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining bindings are plain lookups with no listeners, so unbind only needs to null
    // them.
    target.llIsSalaryCard = Utils.findRequiredViewAsType(source, R.id.llIsSalaryCard, "field 'llIsSalaryCard'", LinearLayout.class);
    target.llReceiptBank = Utils.findRequiredViewAsType(source, R.id.llReceiptBank, "field 'llReceiptBank'", LinearLayout.class);
    target.llReceiptCard = Utils.findRequiredViewAsType(source, R.id.llReceiptCard, "field 'llReceiptCard'", LinearLayout.class);
    target.llReceiptBankBranch = Utils.findRequiredViewAsType(source, R.id.llReceiptBankBranch, "field 'llReceiptBankBranch'", LinearLayout.class);
    target.etAliPayNo = Utils.findRequiredViewAsType(source, R.id.etAliPayNo, "field 'etAliPayNo'", EditText.class);
    target.llAliPayNo = Utils.findRequiredViewAsType(source, R.id.llAliPayNo, "field 'llAliPayNo'", LinearLayout.class);
    target.etWeChatNo = Utils.findRequiredViewAsType(source, R.id.etWeChatNo, "field 'etWeChatNo'", EditText.class);
    target.llWeChatNo = Utils.findRequiredViewAsType(source, R.id.llWeChatNo, "field 'llWeChatNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLoanApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any further call.
    this.target = null;

    // Releases the activity's hold on every bound view.
    target.titleView = null;
    target.tvLoanUser = null;
    target.tvLoanDept = null;
    target.tvProject = null;
    target.tvMoneyTitle = null;
    target.etMoney = null;
    target.tvTime = null;
    target.tvReturnTime = null;
    target.etReceiptUser = null;
    target.etReceiptCard = null;
    target.etReceiptBank = null;
    target.etReceiptBankBranch = null;
    target.tvIsSalaryCardTitle = null;
    target.stlIsSalaryCard = null;
    target.tvOther = null;
    target.etOther = null;
    target.tvSize = null;
    target.llAddFileOrPicContent = null;
    target.tvSubmit = null;
    target.tvReceiptBankBranchTitle = null;
    target.tvLoanObj = null;
    target.llProject = null;
    target.tvLoanType = null;
    target.llLoanType = null;
    target.tvPayType = null;
    target.llIsSalaryCard = null;
    target.llReceiptBank = null;
    target.llReceiptCard = null;
    target.llReceiptBankBranch = null;
    target.etAliPayNo = null;
    target.llAliPayNo = null;
    target.etWeChatNo = null;
    target.llWeChatNo = null;

    // The listeners capture the activity through the final target, so they are detached from the
    // views before the kept references are dropped. All seven fields were set by the constructor,
    // so none is null here unless construction threw.
    view2131300135.setOnClickListener(null);
    view2131300135 = null;
    view2131300434.setOnClickListener(null);
    view2131300434 = null;
    view2131300243.setOnClickListener(null);
    view2131300243 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
    view2131299993.setOnClickListener(null);
    view2131299993 = null;
    view2131299998.setOnClickListener(null);
    view2131299998 = null;
    view2131300114.setOnClickListener(null);
    view2131300114 = null;
  }
}
