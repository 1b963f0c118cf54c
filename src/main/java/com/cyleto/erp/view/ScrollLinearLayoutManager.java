package com.cyleto.erp.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

  private boolean canVerticalScroll = true;

  /**
   * Creates a vertical LinearLayoutManager
   *
   * @param context Current context, will be used to access resources.
   */
  public ScrollLinearLayoutManager(Context context) {
    super(context);
  }

  @Override
  public boolean canScrollVertically() {
    // Scrolls vertically only while the flag is true and the base manager is vertical; false
    // blocks scrolling in every case.
    return canVerticalScroll && super.canScrollVertically();
  }

  public void setCanVerticalScroll(boolean canScroll) {
    canVerticalScroll = canScroll;
  }
}
