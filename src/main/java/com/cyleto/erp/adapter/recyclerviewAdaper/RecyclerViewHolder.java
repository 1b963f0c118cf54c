/*
 * Wraps a RecyclerView item view and caches its child views by id. It offers chainable setters for
 * text, text size and style, compound drawables, remote images, visibility and clicks. Instances
 * come only from getRecyclerHolder, and the context passed there is the one image loading uses.
 */
package com.cyleto.erp.adapter.recyclerviewAdaper;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleto.erp.Util.ImageLoadUtil;

/**
 * RecyclerView条目的ViewHolder，缓存条目里按id找到的View
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * The cache lives as long as the holder. RecyclerView rebinds the same holder, with the same
     * item view, to new positions, so cached views stay valid across binds.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context context;

    private RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static RecyclerViewHolder getRecyclerHolder(Context context, View itemView) {
        return new RecyclerViewHolder(context, itemView);
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The first call for an id runs findViewById, and later calls read the cache; a lookup that
     * found nothing is stored as null and retried next time. The cast is unchecked, so a wrong
     * target type fails with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTextSize(int viewId, int sp) {
        // The value is taken in scaled pixels, so 14 gives text that grows with the user's
        // font-size setting.
        getTextView(viewId).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public RecyclerViewHolder setTextStyle(int viewId, Typeface typeface) {
        getTextView(viewId).setTypeface(typeface);
        return this;
    }

    /**
     * 设置文字四周的图片，0表示不设置
     */
    public RecyclerViewHolder setTextDrawable(int viewId, int left, int top, int right, int bottom) {
        getTextView(viewId).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public RecyclerViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        // The context stored at creation, not the image view's own, is what gets handed to the
        // loader.
        ImageLoadUtil.load(context, imageView, url);
        return this;
    }

    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
