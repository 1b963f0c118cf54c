/*
 * Shows a fixed empty-state image in a list, filling the parent by default. It offers setters that
 * resize the root and adjust the image margins and content padding, and those setters need the
 * views already bound.
 */
package com.cyleto.erp.wrapper;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

/**
 * 特殊样式的空布局
 */

public class SpecialEmptyWrapper extends BaseRecyclerViewWrapper {

    @BindView(R.id.ivEmptyData)
    ImageView ivEmptyData;
    @BindView(R.id.flRootContent)
    FrameLayout flRootContent;

    public SpecialEmptyWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public SpecialEmptyWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);

    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_special_empty;
    }

    /**
     * By default the empty view fills both width and height of its parent.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * There is no data to show; the layout alone is the content.
     */
    @Override
    public void bindData(int position) {

    }

    /**
     * Replaces the match-parent root params with a full-width, fixed-height set. It has to be
     * called after the root is created.
     */
    public void setRootHeight(int height) {
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Edits the margins on the image's existing params object. The cast requires the image's
     * parent to be a FrameLayout, otherwise a ClassCastException is thrown.
     */
    public void setEmptyDataMargins(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivEmptyData.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
    }

    public void setRootContentPadding(int left, int top, int right, int bottom) {
        flRootContent.setPadding(left, top, right, bottom);
    }

}
