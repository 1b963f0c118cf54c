/*
 * Generic base adapter for approval forms. It chooses one of four row layouts from each
 * DetailsListBean's mode string and leaves the binding of each row to a subclass's convert. An
 * empty list still shows one text-style placeholder row that is never bound.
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
import com.cyleto.erp.bean.CommonApplyBean;

import java.util.List;

/**
 * 通用审批通用adapter
 *
 */
public abstract class CommonApplyAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<CommonApplyBean.DataBean.DetailsListBean> list;
    /**
     * Holds the most recently inflated row view, overwritten on every onCreateViewHolder call.
     */
    private View view;

    public CommonApplyAdapter(Context context, List<CommonApplyBean.DataBean.DetailsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 uses the single-line edit layout, 1 the text layout, 2 the multi-line edit
        // layout and 3 the add-file layout.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.edit_text_item, parent, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.text_item, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.multi_line_edit_item, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.common_apply_add_file, parent, false);
        }
        return RecyclerViewHolder.getRecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // For the placeholder row shown on an empty list, convert is skipped because there is no
        // item to pass.
        if (list.size() != 0) {
            convert(holder, (T) list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Never returns 0, so an empty list still renders one row.
        return list.size() == 0 ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty-list placeholder uses the plain text layout.
        if (list.size() == 0) {
            return 1;
        }
        // Mode "0" gives type 0, "4" gives 2, "10" or "11" give 3, and anything else gives 1; for
        // example mode "11" inflates common_apply_add_file.
        return list.get(position).getMode().equals("0") ? 0 :
                list.get(position).getMode().equals("4") ? 2 :
                        list.get(position).getMode().equals("10") ||
                                list.get(position).getMode().equals("11") ? 3 : 1;
    }

    /**
     * Receives the list element cast unchecked to T, so T must match DetailsListBean or a
     * supertype of it.
     */
    public abstract void convert(RecyclerViewHolder holder, T item, int position);
}
