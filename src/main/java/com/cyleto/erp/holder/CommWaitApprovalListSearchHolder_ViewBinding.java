/*
 * Binds the search-panel views of a CommWaitApprovalListSearchHolder and later releases them. The
 * constructor looks up each view by id inside the inflated source view and writes it into the
 * holder's fields. It gives each of the eleven clickable TextViews a debounced click listener, and
 * every listener calls the holder's single onClick method. Those eleven views are also kept in
 * private fields here so that unbind can detach their listeners. unbind may run at most once,
 * after the constructor; it nulls the holder's fields and clears the listeners so the holder stops
 * referring to the views.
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

public class CommWaitApprovalListSearchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is non-null from construction until unbind, and null afterwards
   * marks the binding as already cleared.
   */
  private CommWaitApprovalListSearchHolder target;

  /**
   * Each of these keeps a clickable view apart from the holder's fields, because unbind nulls the
   * holder's fields first and still needs these views to remove their listeners.
   */
  private View tvApplyStartTimeView;
  private View tvApplyEndTimeView;
  private View tvRestView;
  private View tvCommitView;
  private View tvTypeView;
  private View tvApplyUserView;
  private View tvCreateStartTimeView;
  private View tvCreateEndTimeView;
  private View tvStatusView;
  private View tvStartTimeView;
  private View tvEndTimeView;

  /**
   * Must be called on the UI thread with a source view that contains every id looked up below.
   * ButterKnife's findRequiredView throws an IllegalStateException naming the field from the
   * description string when an id is absent, and castView throws when the view has another type. A
   * layout that lacks or retypes any of these views therefore fails here rather than later.
   */
  @UiThread
  public CommWaitApprovalListSearchHolder_ViewBinding(
      final CommWaitApprovalListSearchHolder target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast into the holder field,
    // stored in the matching private field, and given its listener.
    View view;
    target.etApplyUser = Utils.findRequiredViewAsType(source, R.id.etApplyUser, "field 'etApplyUser'", EditText.class);
    target.llApplyUser = Utils.findRequiredViewAsType(source, R.id.llApplyUser, "field 'llApplyUser'", LinearLayout.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
    // The description names both the field and onClick, so the error for a missing view reports
    // both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tvApplyStartTime, "field 'tvApplyStartTime' and method 'onClick'");
    target.tvApplyStartTime = Utils.castView(view, R.id.tvApplyStartTime, "field 'tvApplyStartTime'", TextView.class);
    tvApplyStartTimeView = view;
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // pending, so a fast double tap reaches onClick once; doClick then hands the clicked view to
    // the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes only the clicked view, so the holder must tell the eleven views
        // apart from that argument alone.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApplyEndTime, "field 'tvApplyEndTime' and method 'onClick'");
    target.tvApplyEndTime = Utils.castView(view, R.id.tvApplyEndTime, "field 'tvApplyEndTime'", TextView.class);
    tvApplyEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container rows and the scroll view are only looked up and typed; they get no listener and no
    // private copy, so unbind only has to null them in the holder.
    target.llApplyTime = Utils.findRequiredViewAsType(source, R.id.llApplyTime, "field 'llApplyTime'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvApplyUser, "field 'tvApplyUser' and method 'onClick'");
    target.tvApplyUser = Utils.castView(view, R.id.tvApplyUser, "field 'tvApplyUser'", TextView.class);
    tvApplyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApplyUser2 = Utils.findRequiredViewAsType(source, R.id.llApplyUser2, "field 'llApplyUser2'", LinearLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'tvMoneyTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.etOutBank = Utils.findRequiredViewAsType(source, R.id.etOutBank, "field 'etOutBank'", EditText.class);
    target.llOutBank = Utils.findRequiredViewAsType(source, R.id.llOutBank, "field 'llOutBank'", LinearLayout.class);
    target.etInBankNum = Utils.findRequiredViewAsType(source, R.id.etInBankNum, "field 'etInBankNum'", EditText.class);
    target.llInBankNum = Utils.findRequiredViewAsType(source, R.id.llInBankNum, "field 'llInBankNum'", LinearLayout.class);
    target.etInBank = Utils.findRequiredViewAsType(source, R.id.etInBank, "field 'etInBank'", EditText.class);
    target.llInBank = Utils.findRequiredViewAsType(source, R.id.llInBank, "field 'llInBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCreateStartTime, "field 'tvCreateStartTime' and method 'onClick'");
    target.tvCreateStartTime = Utils.castView(view, R.id.tvCreateStartTime, "field 'tvCreateStartTime'", TextView.class);
    tvCreateStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCreateEndTime, "field 'tvCreateEndTime' and method 'onClick'");
    target.tvCreateEndTime = Utils.castView(view, R.id.tvCreateEndTime, "field 'tvCreateEndTime'", TextView.class);
    tvCreateEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.llCreateTime, "field 'llCreateTime'", LinearLayout.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target first makes a second call throw IllegalStateException
    // instead of touching the views again; the local copy is then used to null the holder's
    // fields.
    CommWaitApprovalListSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the holder outlive its views without holding them; any later use of one
    // of these fields through the holder fails with a NullPointerException.
    target.etApplyUser = null;
    target.llApplyUser = null;
    target.etHouseName = null;
    target.llHouseName = null;
    target.tvApplyStartTime = null;
    target.tvApplyEndTime = null;
    target.llApplyTime = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.tvType = null;
    target.llType = null;
    target.tvApplyUser = null;
    target.llApplyUser2 = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.llOther = null;
    target.tvMoneyTitle = null;
    target.etMoney = null;
    target.llMoney = null;
    target.etOutBank = null;
    target.llOutBank = null;
    target.etInBankNum = null;
    target.llInBankNum = null;
    target.etInBank = null;
    target.llInBank = null;
    target.tvCreateStartTime = null;
    target.tvCreateEndTime = null;
    target.llCreateTime = null;
    target.tvTypeTitle = null;
    target.tvStatusTitle = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.tvTimeTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llTime = null;

    // Removing each listener breaks the reference from the view back to the holder through its
    // anonymous listener. The private copies are needed because the holder's own fields were
    // nulled just above.
    tvApplyStartTimeView.setOnClickListener(null);
    tvApplyStartTimeView = null;
    tvApplyEndTimeView.setOnClickListener(null);
    tvApplyEndTimeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvApplyUserView.setOnClickListener(null);
    tvApplyUserView = null;
    tvCreateStartTimeView.setOnClickListener(null);
    tvCreateStartTimeView = null;
    tvCreateEndTimeView.setOnClickListener(null);
    tvCreateEndTimeView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
