/*
 * Base adapter for approval detail screens over a list of Label entries. Each Label's type string
 * picks either the file layout or the text layout, and a subclass binds each row through convert.
 * An empty list shows one unbound text-layout row.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.bean.Label;

import java.util.List;

/**
 * 审批详情通用Adapter
 *
 */
public abstract class CommonApplyDetailAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<Label> list;
    /**
     * Overwritten with the row inflated on each onCreateViewHolder call.
     */
    private View view;

    public CommonApplyDetailAdapter(Context context, List<Label> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the file layout; every other type, including the placeholder's 0, uses the
        // text layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.common_apply_detail_file_item, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.common_apply_detail_text_item, parent, false);
        }
        return RecyclerViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The placeholder row on an empty list is never bound.
        if (list.size() != 0) {
            convert(holder, (T) list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // At least one row, so an empty list still shows a placeholder.
        return list.size() == 0 ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder row uses the text layout.
        if (list.size() == 0) {
            return 0;
        }
        // A Label type of "10" or "11" selects the file layout (view type 1); any other value,
        // such as "3", selects text (view type 0).
        return list.get(position).type.equals("10") ||
                list.get(position).type.equals("11") ? 1 : 0;
    }

    /**
     * Gets each Label cast unchecked to T.
     */
    public abstract void convert(RecyclerViewHolder holder, T item, int position);
}
