/*
 * Base adapter for a list of attachment strings. Every row is inflated from one attachment layout,
 * and subclasses fill each row in convert, receiving the string cast to T.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加附件
 */
public abstract class CommonApplyAddFileAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    /**
     * The empty initial list is replaced by whatever the constructor receives.
     */
    private List<String> list = new ArrayList<>();
    private View view;

    public CommonApplyAddFileAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is not checked; every row uses the same attachment layout.
        view = LayoutInflater.from(context).inflate(R.layout.common_apply_detail_wj_item, parent, false);
        return RecyclerViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Subclasses are only called when the list has items.
        if (list.size() != 0) {
            convert(holder, (T) list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other approval adapters, there is no placeholder row, so an empty list shows
        // nothing.
        return list.size();
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);
}
