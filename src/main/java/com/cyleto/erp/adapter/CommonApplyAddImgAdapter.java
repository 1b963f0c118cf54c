/*
 * Base adapter for a grid or list of Photomodle images. Every row uses the item_add_image layout,
 * and subclasses bind each row through convert. An empty list still produces one unbound row.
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
import com.cyleto.erp.model.Photomodle;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonApplyAddImgAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * The empty initial list is replaced by whatever the constructor receives.
     */
    private List<Photomodle> list = new ArrayList<>();
    protected Context context;
    private View view;

    public CommonApplyAddImgAdapter(Context context, List<Photomodle> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row, whatever the view type.
        view = LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false);
        return RecyclerViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // On an empty list the single row is inflated but never passed to convert, so it keeps the
        // layout's default content.
        if (list.size() != 0) {
            convert(holder, (T) list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // 0 photos gives 1 row and 3 photos give 3 rows; no extra row is added once photos exist.
        return list.size() == 0 ? 1 : list.size();
    }

    /**
     * Gets each Photomodle cast unchecked to T.
     */
    public abstract void convert(RecyclerViewHolder holder, T item, int position);

}
