/*
 * Places an inner adapter's items between a list of header views and a list of footer views, and
 * presents the whole as one adapter. Positions below the header count are headers, the next block
 * is the inner items shifted by offset(), and the rest are footers. Each header or footer view
 * gets its own view type from a counter shared across instances and is wrapped in a bare
 * ViewHolder; every other view type, and all binding, goes to the inner adapter. An observer
 * registered in the constructor re-sends the inner adapter's change notices with the header shift
 * added. Headers and footers span the full width in grid and staggered layouts.
 */
package com.cyleto.erp.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给一个Adapter的数据前后加上头部View和尾部View
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 头部和尾部View的类型，所有实例共用一个计数，套在一起的两个Wrapper的类型也不会相同
     */
    private static int nextViewType = 100000;

    /**
     * Adding a view sends no change notice, so views added after the list is shown need a
     * notifyDataSetChanged from the caller.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    // 每个View有固定的类型，不会复用别的头部或尾部的ViewHolder
    private final List<View> typedViews = new ArrayList<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With one header, an inner change at position 2 is reported at wrapper position
                // 3.
                notifyItemRangeChanged(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not shifted and re-sent; the whole list is refreshed instead.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addFootView(View view) {
        mFootViews.add(view);
    }

    public List<View> getmHeaderViews() {
        return mHeaderViews;
    }

    public List<View> getmFootViews() {
        return mFootViews;
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    /** How far the wrapped position of an item the inner adapter names lies from its own: the header count. */
    protected int offset() {
        return getHeadersCount();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeaderOrFooter(int position) {
        // Example: with 2 headers and 5 inner items, positions 0 to 1 are headers, 2 to 6 are
        // inner items, and 7 and above are footers.
        return position < getHeadersCount() || position >= getHeadersCount() + getRealItemCount();
    }

    private int typeOf(View view) {
        // indexOf compares views by equals, which for View is identity, so each distinct view
        // object gets exactly one type.
        int index = typedViews.indexOf(view);
        if (index >= 0) return viewTypes.get(index);
        // Types are handed out the first time getItemViewType meets a view. Starting from 100000
        // keeps them clear of small inner types, and the static counter keeps two nested wrappers
        // from sharing a number.
        int type = nextViewType++;
        typedViews.add(view);
        viewTypes.add(type);
        return type;
    }

    private boolean isWrapperType(int viewType) {
        return viewTypes.contains(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return typeOf(mHeaderViews.get(position));
        }
        // Example: with 2 headers and 5 inner items, position 8 gives footPosition 1, the second
        // footer.
        int footPosition = position - getHeadersCount() - getRealItemCount();
        if (footPosition >= 0) {
            return typeOf(mFootViews.get(footPosition));
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isWrapperType(viewType)) {
            View view = typedViews.get(viewTypes.indexOf(viewType));
            // The view may still sit in an earlier parent, for example after the list was rebuilt.
            // ViewGroup.addView throws IllegalStateException for a child that already has a
            // parent, so the view is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders already hold their finished view, so there is nothing to bind.
        if (isHeaderOrFooter(position)) return;
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mFootViews.size() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager must be set before this adapter is attached; otherwise
        // getLayoutManager returns null and no span lookup is installed.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The inner lookup is kept and asked with the unshifted position, so inner items keep
            // their own spans while headers and footers take the full span count.
            final GridLayoutManager.SpanSizeLookup innerLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderOrFooter(position)) return gridLayoutManager.getSpanCount();
                    return innerLookup.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isWrapperType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so full span is set on the item's layout params
            // when it appears.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        mInnerAdapter.onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The inner adapter only ever sees holders it created itself.
        if (!isWrapperType(holder.getItemViewType())) mInnerAdapter.onViewDetachedFromWindow(holder);
    }
}
