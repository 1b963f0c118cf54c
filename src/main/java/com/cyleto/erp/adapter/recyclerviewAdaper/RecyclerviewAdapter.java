/*
 * Base for single-layout RecyclerView adapters that show one placeholder row when the list is null
 * or empty. In that case getItemCount and getItemViewType report one item of type 1.
 * onCreateViewHolder then inflates the nodata layout instead of layoutId, and onBindViewHolder
 * skips convert, which subclasses implement to fill a row from its item.
 */
package com.cyleto.erp.adapter.recyclerviewAdaper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyleto.erp.R;

import java.util.List;

public abstract class RecyclerviewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context context;
    protected int layoutId;
    protected List<T> list;
    private View view;

    public RecyclerviewAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1 comes only from the empty case; super returns 0, so normal rows use layoutId.
        if (viewType == 1){
            // 空布局
            view = LayoutInflater.from(context).inflate(R.layout.nodata, viewGroup, false);
        }else {
            view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        }
        return RecyclerViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder recyclerViewHolder, int i) {
        // The placeholder row has no item, so convert is not called for it.
        if (list != null && list.size() != 0){
            convert(recyclerViewHolder, list.get(i), i);
        }

    }

    @Override
    public int getItemCount() {

        return (list == null || list.size() == 0) ? 1 :list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (list == null || list.size() == 0) ? 1 : super.getItemViewType(position);
    }

    public abstract void convert(RecyclerViewHolder holder, T t, int position);
}
