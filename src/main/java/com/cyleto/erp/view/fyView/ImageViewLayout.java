/*
 * Builds a grid of square image tiles, four per row, from a URL list, with an optional add tile at
 * the end. Every setData call filters the URLs, removes all rows and rebuilds them. A tap reports
 * the tile's index in the filtered list (or -1 for the add tile) and passes the view's own URL
 * list.
 */
package com.cyleto.erp.view.fyView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 每行4张的图片九宫格，可在最后加一个添加图片的格子。点图片回调它的下标，点添加格子回调-1
 */
public class ImageViewLayout extends LinearLayout {
    /**
     * Each row has a weight sum of this value, so every tile takes one quarter of the width even
     * in a short last row.
     */
    private static final int COLUMN_COUNT = 4;
    /**
     * Holds only the non-blank URLs from the last setData; tile positions index this list.
     */
    private final ArrayList<String> datas = new ArrayList<>();
    private OnclickImageListener onclickImageListener;
    /**
     * 图片被删除过时为true
     */
    public boolean isChange;

    public ImageViewLayout(Context context) {
        this(context, null);
    }

    public ImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnclickImageListener(OnclickImageListener onclickImageListener) {
        this.onclickImageListener = onclickImageListener;
    }

    public void setData(boolean hasAdd, String[] urls, Context context) {
        // A null array is treated as an empty list.
        setData(hasAdd, urls == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(urls)), context);
    }

    public void setData(ArrayList<String> urls, boolean hasAdd) {
        setData(hasAdd, urls, getContext());
    }

    /**
     * @param hasAdd 是否在最后显示添加图片的格子
     */
    public void setData(boolean hasAdd, ArrayList<String> urls, Object context) {
        // Reused across calls, so listeners holding this list see it cleared and refilled by the
        // next setData.
        datas.clear();
        if (urls != null) {
            for (String url : urls) {
                // Null, empty and whitespace-only URLs are dropped, so later positions shift down
                // past them.
                if (url != null && url.trim().length() > 0) datas.add(url);
            }
        }
        removeAllViews();
        // Example: six URLs with hasAdd gives 7 tiles, laid out as one row of four and a second
        // row of three.
        int count = datas.size() + (hasAdd ? 1 : 0);
        // A 5dp margin on every side of each tile.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at every multiple of four, so row is never null when a tile is
            // added.
            if (i % COLUMN_COUNT == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(COLUMN_COUNT);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            SquareImageView iv = new SquareImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Only the slot after the last URL can be the add tile, and it reports position -1.
            final int position = i < datas.size() ? i : -1;
            if (position == -1) {
                iv.setImageResource(R.drawable.img_add_pic);
            } else {
                ImageLoadUtil.load(getContext(), iv, datas.get(i));
            }
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the view's own list object rather than a copy.
                    if (onclickImageListener != null) onclickImageListener.onclick(v, position, datas);
                }
            });
            // Width 0 with weight 1 lets the row share its width equally among the tiles.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(space, space, space, space);
            row.addView(iv, lp);
        }
    }

    /**
     * 高度等于宽度的图片
     */
    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as the height spec, so the height is measured under the
            // same limit as the width and the tile stays square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    public interface OnclickImageListener {
        /**
         * position is an index into datas, or -1 when the add tile was tapped.
         */
        void onclick(View view, int position, ArrayList<String> datas);
    }
}
