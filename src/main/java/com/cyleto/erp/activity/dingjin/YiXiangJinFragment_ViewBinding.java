/*
 * Assigns the fragment's two TextViewLayout blocks and its scroll view from the given root view
 * when constructed, and unbind sets them back to null. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.cyleto.erp.activity.dingjin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.fyView.MyScrollView;
import com.cyleto.erp.view.fyView.TextViewLayout;

public class YiXiangJinFragment_ViewBinding implements Unbinder {
  private YiXiangJinFragment target;

  @UiThread
  public YiXiangJinFragment_ViewBinding(YiXiangJinFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has a
    // different type.
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'textLayout'", TextViewLayout.class);
    target.textLayout2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'textLayout2'", TextViewLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiXiangJinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLayout = null;
    target.textLayout2 = null;
    target.scrollView = null;
  }
}
