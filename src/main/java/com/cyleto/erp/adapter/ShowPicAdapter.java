/*
 * Shows a list of strings through ShowPicWrapper rows and adds a tap callback to each row on top
 * of the base binding. The listener type comes from AddImageAdapter, and a span count is stored
 * for other code to read.
 */
package com.cyleto.erp.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.ShowPicWrapper;

public class ShowPicAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Null until setOnItemClickListener is called; while it is null, row taps do nothing.
     */
    private AddImageAdapter.OnItemClickListener onItemClickListener;
    /**
     * Only stored and returned here; nothing in this class uses it for layout.
     */
    private int spanCount;

    public ShowPicAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<String> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new ShowPicWrapper(_activity, parent);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewWrapper.BaseRecyclerViewHolder holder, final int position) {
        // The base bind runs first so the row content is filled before the click listener is set.
        // The listener reports the position given to this bind.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(AddImageAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
