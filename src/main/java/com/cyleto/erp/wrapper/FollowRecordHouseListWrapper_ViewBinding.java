/*
 * Binds the views of a follow-record row to the fields of a FollowRecordHouseListWrapper, and
 * later releases them, as a ButterKnife Unbinder. The constructor looks up each view by id inside
 * source and writes it into the target. It also wires the play button to the target's onClick.
 * unbind clears those fields and the button's listener. The constructor has to run before unbind,
 * and unbind can succeed only once per binding.
 */
package com.cyleto.erp.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.CustomTextView;

public class FollowRecordHouseListWrapper_ViewBinding implements Unbinder {
  private FollowRecordHouseListWrapper target;

  /**
   * Kept so that unbind can still remove the play button's click listener after the target's
   * ivPlay field has been set to null.
   */
  private View ivPlayView;

  @UiThread
  public FollowRecordHouseListWrapper_ViewBinding(final FollowRecordHouseListWrapper target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the row layout must contain all thirteen views bound here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFollowUser = Utils.findRequiredViewAsType(source, R.id.tvFollowUser, "field 'tvFollowUser'", CustomTextView.class);
    target.llHeaderContent = Utils.findRequiredViewAsType(source, R.id.llHeaderContent, "field 'llHeaderContent'", LinearLayout.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", CustomTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llFollowContent = Utils.findRequiredViewAsType(source, R.id.llFollowContent, "field 'llFollowContent'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvFollowDate = Utils.findRequiredViewAsType(source, R.id.tvFollowDate, "field 'tvFollowDate'", CustomTextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // ButterKnife's listener debounces repeated taps and passes each accepted tap, with the tapped
    // view, to the wrapper's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbVoiceProgress = Utils.findRequiredViewAsType(source, R.id.pbVoiceProgress, "field 'pbVoiceProgress'", ProgressBar.class);
    target.tvMaxVoiceLength = Utils.findRequiredViewAsType(source, R.id.tvMaxVoiceLength, "field 'tvMaxVoiceLength'", TextView.class);
    target.llVoiceContent = Utils.findRequiredViewAsType(source, R.id.llVoiceContent, "field 'llVoiceContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowRecordHouseListWrapper target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFollowUser = null;
    target.llHeaderContent = null;
    target.tvHouseName = null;
    target.tvContent = null;
    target.llFollowContent = null;
    target.llContent = null;
    target.tvFollowDate = null;
    target.tvContentTitle = null;
    target.ivPlay = null;
    target.pbVoiceProgress = null;
    target.tvMaxVoiceLength = null;
    target.llVoiceContent = null;

    // Removing the listener drops the anonymous class's reference to the wrapper, which it
    // captured through the final target parameter.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
