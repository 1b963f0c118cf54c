/*
 * Wraps an adapter and appends a load-more footer while more pages are expected. Binding that
 * footer, which happens as the list brings it into view, calls the listener to fetch the next
 * page. setLoadMore adds or removes the footer, so the caller sets it after each page to continue
 * or stop loading.
 */
package com.cyleto.erp.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyleto.erp.base.HeaderAndFooterWrapper;

/**
 * 列表最后加一个加载更多的View，它显示出来时请求下一页
 */
public class LoadMoreWrapper extends HeaderAndFooterWrapper {
    private View loadMoreView;
    private boolean loadMore;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * 是否还有下一页，没有时去掉加载更多的View
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        // Removed first so that repeated calls with true never add the footer twice.
        getmFootViews().remove(loadMoreView);
        if (loadMore && loadMoreView != null) {
            addFootView(loadMoreView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Comparing itemView identity picks out this footer among any others, and the request
        // fires on each bind of it while loading is on.
        if (loadMore && loadMoreView != null && holder.itemView == loadMoreView && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMoreRequested();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
