/*
 * Binds ShowLookManagerListFrag's four view fields: the constructor looks each one up by id in
 * source as a required view cast to its field type, and unbind sets them back to null.
 */
package com.cyleto.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyleto.erp.R;
import com.cyleto.erp.view.XRecyclerView;

public class ShowLookManagerListFrag_ViewBinding implements Unbinder {
    private ShowLookManagerListFrag target;

    @UiThread
    public ShowLookManagerListFrag_ViewBinding(ShowLookManagerListFrag target, View source) {
        this.target = target;

        target.flNum = Utils.findRequiredViewAsType(source, R.id.flNum, "field 'flNum'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.llListContent = Utils.findRequiredViewAsType(source, R.id.llListContent, "field 'llListContent'", LinearLayout.class);
        target.flHeaderSearchContent = Utils.findRequiredViewAsType(source, R.id.flHeaderSearchContent, "field 'flHeaderSearchContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowLookManagerListFrag target = this.target;
        // A second unbind throws IllegalStateException because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With recyclerView null, the fragment's null checks skip list replies that arrive after
        // unbinding.
        target.flNum = null;
        target.recyclerView = null;
        target.llListContent = null;
        target.flHeaderSearchContent = null;
    }
}
