/*
 * Draws over the list a bitmap copy of the latest header-type row that has reached or passed the
 * top. The copy is pushed upward as the next header on screen approaches. Snapshots are cached by
 * adapter position in a TreeMap, so floorEntry on the first visible position finds the header
 * whose section is showing. The cache is dropped whenever the item count changes.
 */
package com.cyleto.erp.view.pinned;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

/**
 * 让指定类型的条目滑到顶部后停在顶部，直到下一个同类型的条目把它推上去
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerType;
    /**
     * 滑过顶部的头部条目的样子，按位置保存
     */
    private final TreeMap<Integer, Bitmap> headerBitmaps = new TreeMap<>();
    /**
     * -1 never equals a real count, so the first draw always starts with an empty cache.
     */
    private int lastItemCount = -1;

    private PinnedHeaderItemDecoration(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (state.getItemCount() != lastItemCount) {
            headerBitmaps.clear();
            lastItemCount = state.getItemCount();
        }
        if (parent.getChildCount() == 0) return;
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        View nextHeader = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (holder.getItemViewType() != headerType || child.getWidth() == 0 || child.getHeight() == 0) continue;
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) continue;
            // A header at or above the top edge is snapshotted on every frame it sits there, which
            // refreshes its cached look.
            if (child.getTop() <= 0) {
                Bitmap bitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
                child.draw(new Canvas(bitmap));
                headerBitmaps.put(position, bitmap);
            } else if (nextHeader == null) {
                nextHeader = child;
            }
        }
        // Picks the nearest cached header at or before the first visible row; when none has been
        // cached, nothing is drawn.
        Map.Entry<Integer, Bitmap> pinned = headerBitmaps.floorEntry(firstPosition);
        if (pinned == null) return;
        Bitmap bitmap = pinned.getValue();
        float top = 0;
        // Example: bitmap 100 high, next header's top at 60: the bitmap is drawn at -40 so its
        // bottom meets the next header.
        if (nextHeader != null && nextHeader.getTop() < bitmap.getHeight()) {
            top = nextHeader.getTop() - bitmap.getHeight();
        }
        c.drawBitmap(bitmap, parent.getPaddingLeft(), top, null);
    }

    public static class Builder {
        private final int headerType;

        /**
         * @param headerType 要停在顶部的条目类型
         */
        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(headerType);
        }
    }
}
