/*
 * Connects a search form layout to the fields of a CommWaitApprovalHistoryListSearchHolder and
 * sends taps on its clickable text views to that holder's onClick. The constructor looks up each
 * view by id under the given source view, casts it to its declared type and writes it into the
 * holder. Thirteen of those views also get a debouncing click listener, and the binding keeps its
 * own reference to each of them so it can remove the listeners later. unbind undoes both steps and
 * may run only once per binding, after which the holder's view fields are null.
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

public class CommWaitApprovalHistoryListSearchHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommWaitApprovalHistoryListSearchHolder target;

  /**
   * These thirteen fields hold the views that got click listeners, separately from the holder's
   * fields, so unbind can still reach them to detach the listeners after it has nulled the
   * holder's references.
   */
  private View tvApprovalStartTimeView;
  private View tvApprovalEndTimeView;
  private View tvRestView;
  private View tvCommitView;
  private View tvTypeView;
  private View tvStatusView;
  private View tvApplyUserView;
  private View tvApplyStartTimeView;
  private View tvApplyEndTimeView;
  private View tvCreateStartTimeView;
  private View tvCreateEndTimeView;
  private View tvStartTimeView;
  private View tvEndTimeView;

  /**
   * Must run on the main thread, since it attaches listeners to views; target is final because
   * every anonymous listener below captures it.
   */
  @UiThread
  public CommWaitApprovalHistoryListSearchHolder_ViewBinding(
      final CommWaitApprovalHistoryListSearchHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error, so a layout lacking any of these
    // ids fails here instead of leaving a null field.
    target.etApplyUser = Utils.findRequiredViewAsType(source, R.id.etApplyUser, "field 'etApplyUser'", EditText.class);
    target.llApplyUser = Utils.findRequiredViewAsType(source, R.id.llApplyUser, "field 'llApplyUser'", LinearLayout.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
    target.llHouseName = Utils.findRequiredViewAsType(source, R.id.llHouseName, "field 'llHouseName'", LinearLayout.class);
    // For clickable views the lookup and the cast are split: the uncast View is kept in the local
    // view, which is reused for each clickable view in turn, so it can be stored and given a
    // listener once the cast succeeds.
    View view = Utils.findRequiredView(source, R.id.tvApprovalStartTime, "field 'tvApprovalStartTime' and method 'onClick'");
    target.tvApprovalStartTime = Utils.castView(view, R.id.tvApprovalStartTime, "field 'tvApprovalStartTime'", TextView.class);
    // Kept so unbind can clear this view's listener.
    tvApprovalStartTimeView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted reset has run, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the holder must tell the views apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApprovalEndTime, "field 'tvApprovalEndTime' and method 'onClick'");
    target.tvApprovalEndTime = Utils.castView(view, R.id.tvApprovalEndTime, "field 'tvApprovalEndTime'", TextView.class);
    tvApprovalEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields such as this scroll view are only looked up and cast; they get no listener and
    // need no extra reference.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Binding follows the order of these statements, so the first missing or mistyped view stops
    // the constructor with the earlier holder fields already assigned.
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
    target.tvApprovalTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvApprovalTimeTitle, "field 'tvApprovalTimeTitle'", TextView.class);
    target.llApprovalTime = Utils.findRequiredViewAsType(source, R.id.llApprovalTime, "field 'llApprovalTime'", LinearLayout.class);
    // tvType and tvStatus are bound as clickable, while their title views and the llType and
    // llStatus containers are only looked up.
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
    target.tvApplyTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvApplyTimeTitle, "field 'tvApplyTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvApplyStartTime, "field 'tvApplyStartTime' and method 'onClick'");
    target.tvApplyStartTime = Utils.castView(view, R.id.tvApplyStartTime, "field 'tvApplyStartTime'", TextView.class);
    tvApplyStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.llApplyTime = Utils.findRequiredViewAsType(source, R.id.llApplyTime, "field 'llApplyTime'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", TextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.etInBankNum = Utils.findRequiredViewAsType(source, R.id.etInBankNum, "field 'etInBankNum'", EditText.class);
    target.llInBankNum = Utils.findRequiredViewAsType(source, R.id.llInBankNum, "field 'llInBankNum'", LinearLayout.class);
    target.etInBank = Utils.findRequiredViewAsType(source, R.id.etInBank, "field 'etInBank'", EditText.class);
    target.llInBank = Utils.findRequiredViewAsType(source, R.id.llInBank, "field 'llInBank'", LinearLayout.class);
    target.tvCreateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvCreateTimeTitle, "field 'tvCreateTimeTitle'", TextView.class);
    // Each start and end time view is bound as its own clickable view with its own stored
    // reference, so unbind removes both listeners of a pair.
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
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tvMoneyTitle, "field 'tvMoneyTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.llMoney, "field 'llMoney'", LinearLayout.class);
    target.etOutBank = Utils.findRequiredViewAsType(source, R.id.etOutBank, "field 'etOutBank'", EditText.class);
    target.llOutBank = Utils.findRequiredViewAsType(source, R.id.llOutBank, "field 'llOutBank'", LinearLayout.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", TextView.class);
    // The last two clickable views; once they are bound, all 43 view fields of the holder are set.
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
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper marks; it releases
   * the holder's views and the listeners, which would otherwise keep the holder reachable from the
   * view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommWaitApprovalHistoryListSearchHolder target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer holds the holder; the local
    // copy is used for the rest of this method.
    this.target = null;

    // Nulls every view field the constructor set, 43 in all, so the holder no longer refers to the
    // layout.
    target.etApplyUser = null;
    target.llApplyUser = null;
    target.etHouseName = null;
    target.llHouseName = null;
    target.tvApprovalStartTime = null;
    target.tvApprovalEndTime = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.tvApprovalTimeTitle = null;
    target.llApprovalTime = null;
    target.tvType = null;
    target.llType = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.tvApplyUser = null;
    target.llApplyUser2 = null;
    target.tvApplyTimeTitle = null;
    target.tvApplyStartTime = null;
    target.tvApplyEndTime = null;
    target.llApplyTime = null;
    target.llTime = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.llOther = null;
    target.etInBankNum = null;
    target.llInBankNum = null;
    target.etInBank = null;
    target.llInBank = null;
    target.tvCreateTimeTitle = null;
    target.tvCreateStartTime = null;
    target.tvCreateEndTime = null;
    target.llCreateTime = null;
    target.tvMoneyTitle = null;
    target.etMoney = null;
    target.llMoney = null;
    target.etOutBank = null;
    target.llOutBank = null;
    target.tvTypeTitle = null;
    target.tvStatusTitle = null;
    target.tvTimeTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // The listeners capture target, so removing them stops the view tree from reaching the holder;
    // the stored View references are used here because the holder's own fields were nulled above.
    tvApprovalStartTimeView.setOnClickListener(null);
    tvApprovalStartTimeView = null;
    tvApprovalEndTimeView.setOnClickListener(null);
    tvApprovalEndTimeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvApplyUserView.setOnClickListener(null);
    tvApplyUserView = null;
    tvApplyStartTimeView.setOnClickListener(null);
    tvApplyStartTimeView = null;
    tvApplyEndTimeView.setOnClickListener(null);
    tvApplyEndTimeView = null;
    tvCreateStartTimeView.setOnClickListener(null);
    tvCreateStartTimeView = null;
    tvCreateEndTimeView.setOnClickListener(null);
    tvCreateEndTimeView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    // After the last listener is removed, the binding holds no views and no holder.
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
