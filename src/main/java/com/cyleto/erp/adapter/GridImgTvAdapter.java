/*
 * Grid adapter for feature entries: each key in the list becomes a 70dp-tall ImageView showing the
 * drawable mapped to that key, and a tap passes the key to the registered OnItemClickListener.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 功能入口九宫格：每个权限key显示它对应的图标，点击回调这个key
 */
public class GridImgTvAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> keys;
    private final HashMap<String, Integer> keyForImg;
    private OnItemClickListener onItemClickListener;

    public GridImgTvAdapter(Context context, List<String> keys, HashMap<String, Integer> keyForImg) {
        this.context = context;
        this.keys = keys;
        this.keyForImg = keyForImg;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return keys == null ? 0 : keys.size();
    }

    @Override
    public String getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            iv = new ImageView(context);
            // Converts 70dp to pixels for the current screen density, e.g. 140 px at density 2.0.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, context.getResources().getDisplayMetrics());
            iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        final String key = getItem(position);
        Integer img = keyForImg.get(key);
        // A key with no mapped image clears the drawable, so a recycled view does not keep the
        // previous icon.
        if (img != null) iv.setImageResource(img);
        else iv.setImageDrawable(null);
        // The key is also used as the content description for accessibility.
        iv.setContentDescription(key);
        // A fresh listener is set on each bind, so the click reports this position's key, not the
        // key the view was first made for.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener at click time, so one set after binding still receives
                // clicks; with none set, taps are ignored.
                if (onItemClickListener != null) onItemClickListener.onClick(key);
            }
        });
        return iv;
    }

    public interface OnItemClickListener {
        void onClick(String key);
    }
}
