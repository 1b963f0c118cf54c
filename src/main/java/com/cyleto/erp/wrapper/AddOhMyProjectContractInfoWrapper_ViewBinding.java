/*
 * Connects the views of the contract-info row layout to the fields of
 * AddOhMyProjectContractInfoWrapper and sends clicks on eight of those views to its single onClick
 * method. The constructor looks up each view by id under source, casts it to the field's type and
 * stores it in the target; for clickable views it also keeps its own View reference and attaches a
 * DebouncingOnClickListener. unbind reverses this: it nulls every target field, detaches the
 * listeners and drops its own references. Call unbind only once per binding, because a second call
 * finds target already null and throws.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class AddOhMyProjectContractInfoWrapper_ViewBinding implements Unbinder {
  /**
   * Wrapper being bound; it stays non-null until unbind, which uses null as the sign that bindings
   * were already cleared.
   */
  private AddOhMyProjectContractInfoWrapper target;

  /**
   * Kept apart from the target's own field because unbind nulls that field before removing this
   * view's click listener.
   */
  private View tvContractSignDateView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvProjectManagerView;

  private View tvProjectExpandUserView;

  private View tvProjectExpandTypeView;

  private View tvAddFileView;

  private View tvAddFile2View;

  /**
   * Each Utils lookup fails with its description string when the id is absent from source or the
   * view has a different type, so the layout must contain every id used here.
   */
  @UiThread
  public AddOhMyProjectContractInfoWrapper_ViewBinding(AddOhMyProjectContractInfoWrapper target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps because the same View is needed three
    // times: for the typed field, for the saved reference and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tvContractSignDate, "field 'tvContractSignDate' and method 'onClick'");
    target.tvContractSignDate = Utils.castView(view, R.id.tvContractSignDate, "field 'tvContractSignDate'", TextView.class);
    tvContractSignDateView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, which has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    // Views with no click handler use the single-step lookup and cast, and no reference is kept
    // for them.
    target.stlHasResident = Utils.findRequiredViewAsType(source, R.id.stlHasResident, "field 'stlHasResident'", SelectTypeLayout.class);
    target.etDeveloperContactUser = Utils.findRequiredViewAsType(source, R.id.etDeveloperContactUser, "field 'etDeveloperContactUser'", EditText.class);
    target.etDeveloperContactPhone = Utils.findRequiredViewAsType(source, R.id.etDeveloperContactPhone, "field 'etDeveloperContactPhone'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.tvProjectManager, "field 'tvProjectManager' and method 'onClick'");
    target.tvProjectManager = Utils.castView(view, R.id.tvProjectManager, "field 'tvProjectManager'", TextView.class);
    tvProjectManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProjectExpandUser, "field 'tvProjectExpandUser' and method 'onClick'");
    target.tvProjectExpandUser = Utils.castView(view, R.id.tvProjectExpandUser, "field 'tvProjectExpandUser'", TextView.class);
    tvProjectExpandUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProjectExpandType, "field 'tvProjectExpandType' and method 'onClick'");
    target.tvProjectExpandType = Utils.castView(view, R.id.tvProjectExpandType, "field 'tvProjectExpandType'", TextView.class);
    tvProjectExpandTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReturnCycle = Utils.findRequiredViewAsType(source, R.id.etReturnCycle, "field 'etReturnCycle'", EditText.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tvOtherTitle, "field 'tvOtherTitle'", CustomTextView.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    // flPicContent, flFileContent and their "2" variants are plain FrameLayout containers; only
    // tvAddFile and tvAddFile2 next to them receive clicks.
    target.flPicContent = Utils.findRequiredViewAsType(source, R.id.flPicContent, "field 'flPicContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddFile, "field 'tvAddFile' and method 'onClick'");
    target.tvAddFile = Utils.castView(view, R.id.tvAddFile, "field 'tvAddFile'", TextView.class);
    tvAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flFileContent = Utils.findRequiredViewAsType(source, R.id.flFileContent, "field 'flFileContent'", FrameLayout.class);
    target.flPicContent2 = Utils.findRequiredViewAsType(source, R.id.flPicContent2, "field 'flPicContent2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddFile2, "field 'tvAddFile2' and method 'onClick'");
    target.tvAddFile2 = Utils.castView(view, R.id.tvAddFile2, "field 'tvAddFile2'", TextView.class);
    tvAddFile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flFileContent2 = Utils.findRequiredViewAsType(source, R.id.flFileContent2, "field 'flFileContent2'", FrameLayout.class);
  }

  /**
   * Restores the wrapper to an unbound state so the views and listeners can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddOhMyProjectContractInfoWrapper target = this.target;
    // A repeated call fails here instead of touching reference fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.tvContractSignDate = null;
    target.stlHasResident = null;
    target.etDeveloperContactUser = null;
    target.etDeveloperContactPhone = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvProjectManager = null;
    target.tvProjectExpandUser = null;
    target.tvProjectExpandType = null;
    target.etReturnCycle = null;
    target.tvOtherTitle = null;
    target.etOther = null;
    target.flPicContent = null;
    target.tvAddFile = null;
    target.flFileContent = null;
    target.flPicContent2 = null;
    target.tvAddFile2 = null;
    target.flFileContent2 = null;

    // Removing each listener stops the view from holding the anonymous listener, which refers back
    // to the target wrapper.
    tvContractSignDateView.setOnClickListener(null);
    tvContractSignDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvProjectManagerView.setOnClickListener(null);
    tvProjectManagerView = null;
    tvProjectExpandUserView.setOnClickListener(null);
    tvProjectExpandUserView = null;
    tvProjectExpandTypeView.setOnClickListener(null);
    tvProjectExpandTypeView = null;
    tvAddFileView.setOnClickListener(null);
    tvAddFileView = null;
    tvAddFile2View.setOnClickListener(null);
    tvAddFile2View = null;
  }
}
