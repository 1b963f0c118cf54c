/*
 * Connects MainWorkHeaderHolder to its inflated layout with ButterKnife. The constructor looks up
 * each required view in source by id and stores it in the holder's field, and for ten views it
 * installs a debounced click listener that forwards to the holder's single onClick. Those ten
 * clickable views are also kept in fields here so that unbind can detach their listeners. unbind
 * may run only once: it drops the target, nulls every view field on the holder, then clears the
 * listeners and the kept views.
 */
package com.cyleto.erp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.RotateMsgView;
import com.cyleto.erp.view.ShadowRelativeLayout;
import com.cyleto.erp.view.XViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * target is set between construction and unbind; a null target marks the binding as already
 * cleared.
 */
public class MainWorkHeaderHolder_ViewBinding implements Unbinder {
  private MainWorkHeaderHolder target;

  /**
   * These references exist only so unbind can remove each click listener; one is kept for every
   * view that forwards to onClick.
   */
  private View tvChangeAchievementView;
  private View tvAchievementView;
  private View tvShowAchievementView;
  private View tvDealNumView;
  private View tvShowDealNumView;
  private View tvMyApprovalView;
  private View tvWaitApprovalView;
  private View tvDailyView;
  private View flChangeView;
  private View tvWordRecordView;

  /**
   * Runs on the UI thread. Every lookup is required, so an id missing from source or a view of the
   * wrong type throws an exception naming the field instead of leaving it null.
   */
  @UiThread
  public MainWorkHeaderHolder_ViewBinding(final MainWorkHeaderHolder target, View source) {
    this.target = target;

    // The scratch variable is reused for each clickable view and is copied into its kept field
    // before being overwritten.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.ivTipArrow = Utils.findRequiredViewAsType(source, R.id.ivTipArrow, "field 'ivTipArrow'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // The view is found as a plain View and then cast, so the same instance both fills the holder
    // field and receives the listener; the description names both bindings for the error message.
    view = Utils.findRequiredView(source, R.id.tvChangeAchievement, "field 'tvChangeAchievement' and method 'onClick'");
    target.tvChangeAchievement = Utils.castView(view, R.id.tvChangeAchievement, "field 'tvChangeAchievement'", TextView.class);
    tvChangeAchievementView = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still being
    // handled, so a rapid double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // line is bound as a plain View with no listener.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tvAchievement, "field 'tvAchievement' and method 'onClick'");
    target.tvAchievement = Utils.castView(view, R.id.tvAchievement, "field 'tvAchievement'", TextView.class);
    tvAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowAchievement, "field 'tvShowAchievement' and method 'onClick'");
    target.tvShowAchievement = Utils.castView(view, R.id.tvShowAchievement, "field 'tvShowAchievement'", TextView.class);
    tvShowAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealNum, "field 'tvDealNum' and method 'onClick'");
    target.tvDealNum = Utils.castView(view, R.id.tvDealNum, "field 'tvDealNum'", TextView.class);
    tvDealNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShowDealNum, "field 'tvShowDealNum' and method 'onClick'");
    target.tvShowDealNum = Utils.castView(view, R.id.tvShowDealNum, "field 'tvShowDealNum'", TextView.class);
    tvShowDealNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyApproval, "field 'tvMyApproval' and method 'onClick'");
    target.tvMyApproval = Utils.castView(view, R.id.tvMyApproval, "field 'tvMyApproval'", TextView.class);
    tvMyApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count text views are bound without listeners, so taps on them are not forwarded.
    target.tvMyApprovalCount = Utils.findRequiredViewAsType(source, R.id.tvMyApprovalCount, "field 'tvMyApprovalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWaitApproval, "field 'tvWaitApproval' and method 'onClick'");
    target.tvWaitApproval = Utils.castView(view, R.id.tvWaitApproval, "field 'tvWaitApproval'", TextView.class);
    tvWaitApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWaitApprovalCount = Utils.findRequiredViewAsType(source, R.id.tvWaitApprovalCount, "field 'tvWaitApprovalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDaily, "field 'tvDaily' and method 'onClick'");
    target.tvDaily = Utils.castView(view, R.id.tvDaily, "field 'tvDaily'", TextView.class);
    tvDailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDailyCount = Utils.findRequiredViewAsType(source, R.id.tvDailyCount, "field 'tvDailyCount'", TextView.class);
    target.ivWorkNews = Utils.findRequiredViewAsType(source, R.id.ivWorkNews, "field 'ivWorkNews'", ImageView.class);
    target.rotateMsgView = Utils.findRequiredViewAsType(source, R.id.rotateMsgView, "field 'rotateMsgView'", RotateMsgView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XViewPager.class);
    target.srlStandardQuantificationContent = Utils.findRequiredViewAsType(source, R.id.srlStandardQuantificationContent, "field 'srlStandardQuantificationContent'", ShadowRelativeLayout.class);
    target.srlMsgContent = Utils.findRequiredViewAsType(source, R.id.srlMsgContent, "field 'srlMsgContent'", ShadowRelativeLayout.class);
    target.srlAchievement = Utils.findRequiredViewAsType(source, R.id.srlAchievement, "field 'srlAchievement'", ShadowRelativeLayout.class);
    // flChange is bound as a FrameLayout and forwards clicks; tvChange, bound next, has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.flChange, "field 'flChange' and method 'onClick'");
    target.flChange = Utils.castView(view, R.id.flChange, "field 'flChange'", FrameLayout.class);
    flChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    // tvWordRecord has only a method binding. No holder field is set for it, so the view is
    // reachable only through tvWordRecordView.
    view = Utils.findRequiredView(source, R.id.tvWordRecord, "method 'onClick'");
    tvWordRecordView = view;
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
    MainWorkHeaderHolder target = this.target;
    // A second call throws. The target is nulled before any field is touched, so a later call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so holder code that runs after unbind must not
    // use them.
    target.tvName = null;
    target.tvWeek = null;
    target.tvDay = null;
    target.ivTipArrow = null;
    target.tvTip = null;
    target.tvChangeAchievement = null;
    target.line = null;
    target.tvAchievement = null;
    target.tvShowAchievement = null;
    target.tvDealNum = null;
    target.tvShowDealNum = null;
    target.tvMyApproval = null;
    target.tvMyApprovalCount = null;
    target.tvWaitApproval = null;
    target.tvWaitApprovalCount = null;
    target.tvDaily = null;
    target.tvDailyCount = null;
    target.ivWorkNews = null;
    target.rotateMsgView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.srlStandardQuantificationContent = null;
    target.srlMsgContent = null;
    target.srlAchievement = null;
    target.flChange = null;
    target.tvChange = null;

    // Listeners are removed through the kept references because the holder fields are already
    // null. tvWordRecordView is included even though the holder has no field for it.
    tvChangeAchievementView.setOnClickListener(null);
    tvChangeAchievementView = null;
    tvAchievementView.setOnClickListener(null);
    tvAchievementView = null;
    tvShowAchievementView.setOnClickListener(null);
    tvShowAchievementView = null;
    tvDealNumView.setOnClickListener(null);
    tvDealNumView = null;
    tvShowDealNumView.setOnClickListener(null);
    tvShowDealNumView = null;
    tvMyApprovalView.setOnClickListener(null);
    tvMyApprovalView = null;
    tvWaitApprovalView.setOnClickListener(null);
    tvWaitApprovalView = null;
    tvDailyView.setOnClickListener(null);
    tvDailyView = null;
    flChangeView.setOnClickListener(null);
    flChangeView = null;
    tvWordRecordView.setOnClickListener(null);
    tvWordRecordView = null;
  }
}
