/*
 * Connects OhMyProjectListSearchHolder to its layout. The constructor looks up each view by id and
 * stores it in the holder's field. For the seven clickable views it also installs a listener that
 * forwards to the holder's onClick. Those views are kept here so unbind can detach their
 * listeners. unbind then clears every holder field and this binding's target, and a second unbind
 * throws IllegalStateException.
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
import com.cyleto.erp.view.comm.SelectTypeLayout;

public class OhMyProjectListSearchHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null value is what marks the bindings as
   * cleared.
   */
  private OhMyProjectListSearchHolder target;

  /**
   * These seven references are kept only so unbind can remove each view's click listener.
   */
  private View projectNameView;
  private View projectAreaView;
  private View signTimeStartTimeView;
  private View signTimeEndTimeView;
  private View deptUserView;
  private View restView;
  private View commitView;

  @UiThread
  public OhMyProjectListSearchHolder_ViewBinding(final OhMyProjectListSearchHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws with the description string when the layout lacks the id, so every
    // id looked up here must exist in the holder's layout.
    View view;
    view = Utils.findRequiredView(source, R.id.tvProjectName, "field 'tvProjectName' and method 'onClick'");
    target.tvProjectName = Utils.castView(view, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    projectNameView = view;
    // The debouncing listener drops a click that follows too closely on one already dispatched, so
    // a double tap does not open a picker twice. Every clickable view gets one, and all of them
    // call the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProjectArea, "field 'tvProjectArea' and method 'onClick'");
    target.tvProjectArea = Utils.castView(view, R.id.tvProjectArea, "field 'tvProjectArea'", TextView.class);
    projectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast to the field's type.
    target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
    target.stlChannelType = Utils.findRequiredViewAsType(source, R.id.stlChannelType, "field 'stlChannelType'", SelectTypeLayout.class);
    target.llChannelType = Utils.findRequiredViewAsType(source, R.id.llChannelType, "field 'llChannelType'", LinearLayout.class);
    target.stlExpandType = Utils.findRequiredViewAsType(source, R.id.stlExpandType, "field 'stlExpandType'", SelectTypeLayout.class);
    target.llExpandType = Utils.findRequiredViewAsType(source, R.id.llExpandType, "field 'llExpandType'", LinearLayout.class);
    target.stlHasResident = Utils.findRequiredViewAsType(source, R.id.stlHasResident, "field 'stlHasResident'", SelectTypeLayout.class);
    target.llHasResident = Utils.findRequiredViewAsType(source, R.id.llHasResident, "field 'llHasResident'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSignTimeStartTime, "field 'tvSignTimeStartTime' and method 'onClick'");
    target.tvSignTimeStartTime = Utils.castView(view, R.id.tvSignTimeStartTime, "field 'tvSignTimeStartTime'", TextView.class);
    signTimeStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignTimeEndTime, "field 'tvSignTimeEndTime' and method 'onClick'");
    target.tvSignTimeEndTime = Utils.castView(view, R.id.tvSignTimeEndTime, "field 'tvSignTimeEndTime'", TextView.class);
    signTimeEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignTime = Utils.findRequiredViewAsType(source, R.id.llSignTime, "field 'llSignTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDeptUser, "field 'tvDeptUser' and method 'onClick'");
    target.tvDeptUser = Utils.castView(view, R.id.tvDeptUser, "field 'tvDeptUser'", TextView.class);
    deptUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDeptUser = Utils.findRequiredViewAsType(source, R.id.llDeptUser, "field 'llDeptUser'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvRest, "field 'tvRest' and method 'onClick'");
    target.tvRest = Utils.castView(view, R.id.tvRest, "field 'tvRest'", TextView.class);
    restView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    commitView = view;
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
    // Reads and clears target before anything else, so a repeated call finds it null and throws
    // instead of touching already cleared fields.
    OhMyProjectListSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectArea = null;
    target.etDeveloper = null;
    target.stlChannelType = null;
    target.llChannelType = null;
    target.stlExpandType = null;
    target.llExpandType = null;
    target.stlHasResident = null;
    target.llHasResident = null;
    target.tvSignTimeStartTime = null;
    target.tvSignTimeEndTime = null;
    target.llSignTime = null;
    target.tvDeptUser = null;
    target.llDeptUser = null;
    target.scrollView = null;
    target.tvRest = null;
    target.tvCommit = null;

    // Removing the listeners drops the holder reference that each anonymous listener captured from
    // the constructor's target parameter.
    projectNameView.setOnClickListener(null);
    projectNameView = null;
    projectAreaView.setOnClickListener(null);
    projectAreaView = null;
    signTimeStartTimeView.setOnClickListener(null);
    signTimeStartTimeView = null;
    signTimeEndTimeView.setOnClickListener(null);
    signTimeEndTimeView = null;
    deptUserView.setOnClickListener(null);
    deptUserView = null;
    restView.setOnClickListener(null);
    restView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
