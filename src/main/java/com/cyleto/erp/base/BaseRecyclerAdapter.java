/*
 * Base RecyclerView adapter that keeps one list of items and leaves view creation to wrapper
 * objects built by subclasses; each wrapper inflates a row and binds it by position. Besides the
 * data rows it can add one extra row. That is an empty-state row when the list is empty after a
 * load, or a "no more data" row at the end when attached to an XRecyclerView whose load-more is
 * off. getItemCount, getItemViewType and the grid span lookup must agree on when those rows exist,
 * and all three read the same flags and the RecyclerView saved at attach time. The data setters
 * mark the first load as done and notify the view.
 */
package com.cyleto.erp.base;

import android.support.annotation.CallSuper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.WrapperUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.inter.OnItemClickListener;
import com.cyleto.erp.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewWrapper.BaseRecyclerViewHolder> implements Filterable{
    /**
     * Reserved view types for the extra rows; subclass view types must not use these two values,
     * or their rows would get the empty or no-more holder instead of their own wrapper.
     */
    private static final int ITEM_TYPE_EMPTY = 30000000;
    private static final int ITEM_TYPE_NO_MORE = 30000001;
    protected SubBaseActivity _activity;
    protected List<T> mData=new ArrayList<>();
    /**
     * Selection list kept beside the data; this class only exposes it and clears it in
     * clearDataAndRefresh, so callers fill it.
     */
    private List<T> checkData=new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private boolean hasEmptyView=true;
    private boolean isShowNoMoreData;
    /**
     * Stays true until a data setter or clear runs, so the empty row is withheld before the first
     * load.
     */
    private boolean isFirstLoadData=true;
    /**
     * Set in onAttachedToRecyclerView; while it is null the no-more row is never counted.
     */
    private RecyclerView recyclerView;
    /**
     * Free-form extra value for subclasses, read and written only through its accessors.
     */
    protected Object otherData;
    private Filter filter;
    private BaseRecyclerViewWrapper noMoreWrapper;
    //设置的空布局holder
    private BaseRecyclerViewWrapper emptyWrapper;
    public BaseRecyclerAdapter(SubBaseActivity activity) {
        this._activity=activity;
    }
    @Override
    public BaseRecyclerViewWrapper.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each extra row reuses one wrapper, created lazily the first time its type is requested.
        if(viewType==ITEM_TYPE_EMPTY){
            //构建一个默认的空布局
            if(emptyWrapper==null){
                emptyWrapper=new DefaultEmptyWrapper(_activity,parent);
                // Inited with null data because the empty row reads no items.
                emptyWrapper.init(this,null,viewType);
                //绑定数据，这个默认什么都不做
                emptyWrapper.bindData(0);
            }
            return emptyWrapper.getViewHolder();
        }else if(viewType==ITEM_TYPE_NO_MORE){
            //构建一个默认的没有更多数据布局
            if(noMoreWrapper==null){
                noMoreWrapper=new NoMoreDataWrapper(_activity,parent);
                noMoreWrapper.init(this,null,viewType);
            }
            return noMoreWrapper.getViewHolder();
        }else {
            // Data rows get a fresh wrapper for each holder, and all of them share the adapter's
            // mData list by reference.
            final BaseRecyclerViewWrapper<T> holder=createViewWrapper(_activity,parent,viewType);
            holder.init(this,mData,viewType);
            // The listener is read here at creation, so setOnItemClickListener must be called
            // before holders are created to reach them; this also replaces any click listener the
            // wrapper set on its root.
            if(itemClickListener!=null){
                holder.getViewHolder().itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // holder.position is the position last bound through
                        // BaseRecyclerViewHolder.bindData, or -1 if the row was never bound.
                        itemClickListener.onItemClick(holder.position,v);
                    }
                });
            }
            return holder.getViewHolder();
        }
    }
    //需要实现创建View包装器
    protected abstract BaseRecyclerViewWrapper<T> createViewWrapper(SubBaseActivity activity, ViewGroup parent, int type);
    @Override
    public void onBindViewHolder(BaseRecyclerViewWrapper.BaseRecyclerViewHolder holder, int position) {
        // Delegates to the holder, which records the position on its wrapper and then calls the
        // wrapper's bindData.
        holder.bindData(position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * With no data the count is 1 only when the empty view is on and a load has happened, else 0.
     * With data, one row is added for the no-more item only when the attached view is an
     * XRecyclerView with load-more disabled and isShowNoMoreData is set; for example, 5 items give
     * 6, and the sixth is the no-more row.
     */
    @CallSuper
    @Override
    public int getItemCount() {
        //在没数据时是否显示空布局
        if(mData.size()==0){
            return hasEmptyView&&!isFirstLoadData?1:mData.size();
        }else{
            //只有当xrecycleview不设置可上拉加载更多并且允许显示没有更多数据布局，item数加1
            return recyclerView!=null&&recyclerView instanceof XRecyclerView&&!((XRecyclerView)recyclerView).isLoadingMoreEnabled()&&isShowNoMoreData?mData.size()+1:mData.size();
        }
    }
    @CallSuper
    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount: the empty type for the single row of an empty list, and the
        // no-more type for the position just past the data, e.g. position 5 of 5 items.
        if(mData.size()==0){
            if(hasEmptyView&&!isFirstLoadData){
                return ITEM_TYPE_EMPTY;
            }
        }else if(recyclerView!=null&&recyclerView instanceof XRecyclerView&&!((XRecyclerView)recyclerView).isLoadingMoreEnabled()&&isShowNoMoreData&&position==mData.size()){
            //XRecycleView不设置可上拉加载更多，并且设置显示没有更多数据时，
            //在最后一个位置放一个没有更多数据的ITEM
            return ITEM_TYPE_NO_MORE;
        }
        // Falls back to RecyclerView's default type, 0, for ordinary rows.
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView=recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets a span lookup, and the manager is read at attach time, so
        // one set after the adapter is attached gets none.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    int spanCount=getSpanCount(position);
                    // A custom span from getSpanCount wins and is capped at the grid width; for
                    // example, 4 requested on a 3-column grid returns 3.
                    if(spanCount!=-1){//自定义
                        if(spanCount>gridManager.getSpanCount())
                            spanCount=gridManager.getSpanCount();
                        return spanCount;
                    }
                    // The extra rows take the whole row width; every other row takes one column.
                    if (type == ITEM_TYPE_EMPTY&&hasEmptyView) {
                        return gridManager.getSpanCount();
                    }else if(type==ITEM_TYPE_NO_MORE&& isShowNoMoreData){
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Per-position span override for grid layouts; -1 means no override, so the lookup decides.
     */
    protected int getSpanCount(int position) {
        return -1;
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerViewWrapper.BaseRecyclerViewHolder holder) {
        //处理StaggeredGridLayoutManager类型的布局
        if(emptyWrapper!=null&&emptyWrapper.getViewHolder().equals(holder)&&hasEmptyView){
            WrapperUtils.setFullSpan(holder);
        }else if(noMoreWrapper!=null&&noMoreWrapper.getViewHolder().equals(holder)&&isShowNoMoreData){
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * 设置数据并刷新
     *
     * @param data 数据
     */
    public void setDataAndRefresh(List<T> data) {
        //只要设置数据就代表了数据加载过了
        if (isFirstLoadData) isFirstLoadData = false;
        // mData is cleared and refilled rather than replaced because wrappers hold this same list
        // from init. A null argument leaves the list empty, which shows the empty row when it is
        // enabled.
        mData.clear();
        if(data!=null)
            mData.addAll(data);
        notifyDataSetChanged();
        //刷新Item重新设置数据
        notifyItemRangeChanged(0, getItemCount());
    }
    /**
     * 清空数据并刷新
     */
    public void clearDataAndRefresh() {
        clearDataAndRefresh(true);
    }
    /**
     * 清空数据并刷新
     */
    public void clearDataAndRefresh(boolean isClearCheckData) {
        //只要清空数据就代表了数据加载过了
        if (isFirstLoadData) isFirstLoadData = false;
        mData.clear();
        // Passing false keeps the selection list across the clear.
        if(isClearCheckData){
            checkData.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置是否需要空布局
     *
     * @param hasEmptyView 是否需要空布局
     */
    public void setHasEmptyView(boolean hasEmptyView) {
        this.hasEmptyView = hasEmptyView;
    }
    /**
     * onCreateViewHolder returns a supplied wrapper's holder directly instead of building the
     * default, and it never calls init on it, so the caller must do any set-up the wrapper needs.
     */
    public void setEmptyWrapper(BaseRecyclerViewWrapper emptyWrapper) {
        this.emptyWrapper = emptyWrapper;
    }
    public void setNoMoreWrapper(BaseRecyclerViewWrapper noMoreWrapper) {
        this.noMoreWrapper = noMoreWrapper;
    }
    /**
     * Only matters while attached to an XRecyclerView with load-more disabled.
     */
    public void setShowNoMoreData(boolean isShowNoMoreData) {
        this.isShowNoMoreData = isShowNoMoreData;
    }
    /**
     * 获取指定位置的数据
     */
    public T getItem(int position){
        // Throws for positions outside the data, including the positions of the extra rows.
        return mData.get(position);
    }
    /**
     * 添加数据并刷新
     */
    public void addData(List<T> dataBeen) {
        //只要设置数据就代表了数据加载过了
        if (isFirstLoadData) isFirstLoadData = false;
        // Appends to the current list; null adds nothing but still marks the first load as done
        // and refreshes.
        if(dataBeen!=null)
            mData.addAll(dataBeen);
        notifyDataSetChanged();
    }

    /**
     * 获取adapter关联的其他数据，不同业务用途不同
     */
    public Object getOtherData() {
        return otherData;
    }

    public void setOtherData(Object otherData) {
        this.otherData = otherData;
    }
    /**
     * Returns the live list, so changes made through it need a notify call before they show.
     */
    public List<T> getData(){
        return mData;
    }
    public List<T> getCheckData() {
        return checkData;
    }
    /**
     * Returns null until setFilter is called.
     */
    @Override
    public Filter getFilter() {
        return filter;
    }
    public void setFilter(Filter filter) {
        this.filter = filter;
    }
    public boolean isHasEmptyView() {
        return hasEmptyView;
    }

    public boolean isShowNoMoreData() {
        return isShowNoMoreData;
    }

    /**
     * 类似于xrecycleview的设置全部加载完的布局
     */
    public class NoMoreDataWrapper extends BaseRecyclerViewWrapper{

        public NoMoreDataWrapper(SubBaseActivity activity) {
            super(activity);
        }

        public NoMoreDataWrapper(SubBaseActivity activity, ViewGroup parent) {
            super(activity, parent);
        }

        /**
         * Inflates the fixed no-more layout; bindData is empty because this row shows no item
         * data.
         */
        @Override
        protected int onItemLayoutId() {
            return R.layout.item_no_more_data;
        }

        @Override
        public void bindData(int position) {

        }
    }
    /**
     * 默认空布局holder（需要自定义重写holder再setEmptyWrapper()即可，传入空布局)
     */
    public class DefaultEmptyWrapper extends BaseRecyclerViewWrapper{

        /**
         * Fills the parent in both directions; it is called from the base constructor right after
         * inflation.
         */
        @Override
        public ViewGroup.LayoutParams getLayoutParams() {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        public DefaultEmptyWrapper(SubBaseActivity activity) {
            super(activity);
        }

        public DefaultEmptyWrapper(SubBaseActivity activity, ViewGroup parent) {
            super(activity, parent);
        }

        @Override
        protected int onItemLayoutId() {
            return R.layout.item_empty_data;
        }

        @Override
        public void bindData(int position) {

        }
    }
}
