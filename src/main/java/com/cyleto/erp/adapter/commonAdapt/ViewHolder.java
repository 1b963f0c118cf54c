/*
 * Caches one inflated ListView row and the child views found in it, so an adapter can reuse a row
 * instead of inflating it and searching it again. get either inflates a new row or takes the
 * holder back out of a recycled row's tag. Every accessor and setter goes through getView's per-id
 * cache, and the setters return the holder so that updates to one row can be chained.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.view.fyView.LeftAndRightTextLayout;

/**
 * ListView条目的ViewHolder，缓存条目里按id找到的View
 */
public class ViewHolder {
    /**
     * Maps a view id to the view found for it. A lookup that found nothing is stored as null, so
     * the next call for that id searches again.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        // attachToRoot is false, so the parent only supplies layout params and the ListView itself
        // adds the row.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * convertView为空或不是本类创建的时新建，否则复用并更新位置
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A tag that is not a ViewHolder, such as one set by other code, leads to a fresh
        // inflation instead of a failing cast.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // layoutId is not checked on reuse, so a recycled row keeps the layout it was first
        // inflated with.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Recycled rows move to new positions, so the position is overwritten each time a row
        // comes back.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The first call for an id runs findViewById, and later calls read the cache. The cast is
     * unchecked, so asking for the wrong type, for example assigning a TextView's id to an
     * ImageView, throws ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public LeftAndRightTextLayout getView2(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public TextView textview(int viewId) {
        return getView(viewId);
    }

    public View getVisible(int viewId) {
        return getView(viewId);
    }

    public LinearLayout getLinearLayoutView(int viewId) {
        return getView(viewId);
    }

    public ImageView setImage(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        // An id that is missing from the row leaves tv null, so this call throws
        // NullPointerException; the same holds for every setter below.
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setEnble(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setSelect(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setSelected(int viewId) {
        return setSelect(viewId, true);
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
