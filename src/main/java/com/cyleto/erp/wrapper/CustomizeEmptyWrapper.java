/*
 * Provides a full-size placeholder row for empty lists. Callers can adjust its size, padding,
 * margins and two background colors after inflation. getLayoutParams makes the row fill its parent
 * by default, and bindData does nothing because the content does not depend on position. The
 * setters act on root's params or on the bound firstBg and secondBg views, so they need the views
 * to be bound before they are called.
 */
package com.cyleto.erp.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;

/**
 * @desc: 自定义空数据
 */
public class CustomizeEmptyWrapper extends BaseRecyclerViewWrapper {
    @BindView(R.id.firstBg)
    FrameLayout firstBg;
    @BindView(R.id.ivEmptyData)
    ImageView ivEmptyData;
    @BindView(R.id.secondBg)
    View secondBg;

    public CustomizeEmptyWrapper(SubBaseActivity activity) {
        super(activity);
    }

    public CustomizeEmptyWrapper(SubBaseActivity activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }


    @Override
    protected int onItemLayoutId() {
        return R.layout.item_customize_empty;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Returning MarginLayoutParams matches the casts to that type in setRootWH and
        // setRootMargins.
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void bindData(int position) {
    }

    /**
     * 设置空数据的宽高，为0时保持原值
     */
    public void setRootWH(int w, int h) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // Zero means keep the current value, so a size of 0 cannot be set here. For example,
        // setRootWH(0, 300) changes only the height.
        if (w != 0) {
            layoutParams.width = w;
        }
        if (h != 0) {
            layoutParams.height = h;
        }
        // requestLayout is needed because editing the params object in place does not by itself
        // trigger a new measure.
        root.requestLayout();
    }

    /**
     * 设置内容的padding
     */
    public void setRootPadding(int l, int t, int r, int b) {
        // Padding is applied to firstBg, not root, so the row's own size and margins are
        // unchanged.
        firstBg.setPadding(l, t, r, b);
    }


    /**
     * 设置空白内容的margin
     */
    public void setRootMargins(int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        layoutParams.setMargins(l, t, r, b);
    }

    /**
     * 设置背景
     */
    public void setFirstBg(@ColorInt int res) {
        firstBg.setBackgroundColor(res);
    }

    /**
     * 设置前景
     */
    public void setSecondBg(@ColorInt int res) {
        secondBg.setBackgroundColor(res);
    }

}
