/*
 * Connects one inflated layout to an OhDeptDealFragment and later disconnects it. The constructor
 * looks up each view by id under the given root and stores it into a field on the fragment. Ten
 * text views also get a click listener, and all ten forward to the fragment's single onClick,
 * which has to tell them apart by the view passed in. unbind reverses the work: it clears every
 * fragment field, removes the ten listeners and drops its own references, and it may run only
 * once.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

/**
 * Keeps two kinds of state: the fragment being filled, and a private copy of each view that had a
 * listener attached, so unbind can detach those listeners after the fragment's fields are already
 * null.
 */
public class OhDeptDealFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. It also serves as the flag that rejects a
   * second unbind.
   */
  private OhDeptDealFragment target;

  /**
   * Each of these ten fields holds the same object as the matching fragment field, kept here only
   * so unbind can reach it again.
   */
  private View tvProjectNameView;
  private View tvDeptUserNameView;
  private View tvDealStartTimeView;
  private View tvDealEndTimeView;
  private View tvCreateStartTimeView;
  private View tvCreateEndTimeView;
  private View tvSubmitStartTimeView;
  private View tvSubmitEndTimeView;
  private View tvRestView;
  private View tvCommitView;

  /**
   * Runs on the main thread and must run after the layout under source has been inflated. If an id
   * is missing or a view has the wrong class, the lookups throw IllegalStateException, and
   * construction stops with the fragment only partly filled.
   */
  @UiThread
  public OhDeptDealFragment_ViewBinding(final OhDeptDealFragment target, View source) {
    this.target = target;

    // The description string passed here appears only in the exception message when the id cannot
    // be found or the cast fails.
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.llCustomerName, "field 'llCustomerName'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.llNum, "field 'llNum'", LinearLayout.class);
    // For views that need both a field and a listener, the lookup and the cast are split so the
    // uncast View can be saved and given a listener. This same sequence repeats for every
    // clickable view below.
    View view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    tvProjectNameView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and sets it back
    // on a later main-thread post. As a result, a second tap on any of these ten views in the same
    // frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // fragment reachable.
        target.onClick(p0);
      }
    });
    target.llProjectName = Utils.findRequiredViewAsType(source, R.id.llProjectName, "field 'llProjectName'", LinearLayout.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.etHouseNum, "field 'etHouseNum'", EditText.class);
    target.llHouseNum = Utils.findRequiredViewAsType(source, R.id.llHouseNum, "field 'llHouseNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeptUserName, "field 'tvDeptUserName' and method 'onClick'");
    target.tvDeptUserName = Utils.castView(view, R.id.tvDeptUserName, "field 'tvDeptUserName'", TextView.class);
    tvDeptUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDeptUserName = Utils.findRequiredViewAsType(source, R.id.llDeptUserName, "field 'llDeptUserName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDealStartTime, "field 'tvDealStartTime' and method 'onClick'");
    target.tvDealStartTime = Utils.castView(view, R.id.tvDealStartTime, "field 'tvDealStartTime'", TextView.class);
    tvDealStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDealEndTime, "field 'tvDealEndTime' and method 'onClick'");
    target.tvDealEndTime = Utils.castView(view, R.id.tvDealEndTime, "field 'tvDealEndTime'", TextView.class);
    tvDealEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The deal, create and submit date ranges each pair a start and an end text view under one row
    // container. All six date views share the same onClick, just like the other clickable views.
    target.llDealDate = Utils.findRequiredViewAsType(source, R.id.llDealDate, "field 'llDealDate'", LinearLayout.class);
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
    target.llCreateDate = Utils.findRequiredViewAsType(source, R.id.llCreateDate, "field 'llCreateDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime' and method 'onClick'");
    target.tvSubmitStartTime = Utils.castView(view, R.id.tvSubmitStartTime, "field 'tvSubmitStartTime'", TextView.class);
    tvSubmitStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime' and method 'onClick'");
    target.tvSubmitEndTime = Utils.castView(view, R.id.tvSubmitEndTime, "field 'tvSubmitEndTime'", TextView.class);
    tvSubmitEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSubmitDate = Utils.findRequiredViewAsType(source, R.id.llSubmitDate, "field 'llSubmitDate'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // tvRest and tvCommit are the last two clickable views. With them, eight views under the
    // search fields and these two buttons all feed the one onClick handler.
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
    // These two final lookups have no listeners. Like every earlier lookup, they throw if the id
    // is absent from source.
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OhDeptDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a call that comes back in during this method
    // fails the null check instead of clearing things twice.
    this.target = null;

    // Setting these fields to null lets the fragment release the old view tree, for example when
    // its view is destroyed and later rebuilt.
    target.space = null;
    target.flNum = null;
    target.recyclerView = null;
    target.flHeaderSearchContent = null;
    target.etCustomerName = null;
    target.llCustomerName = null;
    target.etNum = null;
    target.llNum = null;
    target.tvProjectName = null;
    target.llProjectName = null;
    target.etHouseNum = null;
    target.llHouseNum = null;
    target.tvDeptUserName = null;
    target.llDeptUserName = null;
    target.tvDealStartTime = null;
    target.tvDealEndTime = null;
    target.llDealDate = null;
    target.tvCreateStartTime = null;
    target.tvCreateEndTime = null;
    target.llCreateDate = null;
    target.tvSubmitStartTime = null;
    target.tvSubmitEndTime = null;
    target.llSubmitDate = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;
    target.right = null;
    target.drawer = null;

    // Removing each listener is needed because the anonymous listeners hold target. Otherwise a
    // view that outlives this binding would still keep the fragment reachable and would still call
    // onClick on it.
    tvProjectNameView.setOnClickListener(null);
    tvProjectNameView = null;
    tvDeptUserNameView.setOnClickListener(null);
    tvDeptUserNameView = null;
    tvDealStartTimeView.setOnClickListener(null);
    tvDealStartTimeView = null;
    tvDealEndTimeView.setOnClickListener(null);
    tvDealEndTimeView = null;
    tvCreateStartTimeView.setOnClickListener(null);
    tvCreateStartTimeView = null;
    tvCreateEndTimeView.setOnClickListener(null);
    tvCreateEndTimeView = null;
    tvSubmitStartTimeView.setOnClickListener(null);
    tvSubmitStartTimeView = null;
    tvSubmitEndTimeView.setOnClickListener(null);
    tvSubmitEndTimeView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
