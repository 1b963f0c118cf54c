/*
 * Backs an image grid whose items are image path strings, optionally followed by one extra
 * trailing cell while the count is below a limit. setDataAndRefresh sets the limit and the
 * isHasAdd flag together with the data, and getItemCount derives the cell count from them.
 * renderHeight then resizes the attached RecyclerView to fit the rows. Taps on any cell, the
 * trailing one included, go to the registered OnItemClickListener with that cell's position.
 */
package com.cyleto.erp.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.wrapper.AddImageWrapper;

import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter extends BaseRecyclerAdapter<String> {

    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;
    private boolean isHasAdd = true;
    private int maxImageSize;
    public  boolean isadd;
    private ArrayList<String> desc = new ArrayList<>();
    private boolean hasEdit = true;
    /**
     * Row height in pixels, computed once when the adapter is built; renderHeight multiplies it by
     * the row count.
     */
    private int dp85 = TDevice.dpToPixel(85);
    public AddImageAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * With no data the base class decides the count. Otherwise 3 images with maxImageSize 9 and
     * isHasAdd true give 4 cells, and 9 of 9 gives 9, so the extra cell is dropped once the list
     * size equals the limit.
     */
    @Override
    public int getItemCount() {
        if (mData.size() == 0) {
            return super.getItemCount();
        } else {
              if (maxImageSize == mData.size()) {
                return mData.size();
            } else {
                if (!isHasAdd) {
                    return mData.size();
                }else{
                    return mData.size() + 1;
                }

            }
        }
    }

    @Override
    protected BaseRecyclerViewWrapper<String> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new AddImageWrapper(_activity, parent);
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerViewWrapper.BaseRecyclerViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind and captures the position of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so renderHeight can read the layout manager and the layout params; until attachment
        // renderHeight does nothing.
        this.recyclerView = recyclerView;
    }

    /**
     * Both fields are written before the base refresh, because getItemCount reads them.
     */
    public void setDataAndRefresh(List<String> data, int maxImageSize, boolean isHasAdd) {
        this.maxImageSize = maxImageSize;
        this.isHasAdd = isHasAdd;
        super.setDataAndRefresh(data);
    }

    /**
     * Same as the three-argument form with the trailing cell turned on.
     */
    public void setDataAndRefresh(List<String> data, int maxImageSize) {
        this.maxImageSize = maxImageSize;
        this.isHasAdd = true;
        super.setDataAndRefresh(data);
    }

    /**
     * 重新绘制表格高度
     *
     * @param data
     */
    public void renderHeight(List<String> data) {
        if (recyclerView != null) {
            // One cell is added for the trailing cell while the list is below the limit, which
            // matches getItemCount for lists shorter than the limit.
            int childNum = data.size();
            if (data.size() < maxImageSize && isHasAdd) {
                childNum += 1;
            }
            int rowHeight = 0;
            if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                // The row count is a ceiling division. With spanCount 4, 5 cells give 5/4 + 1 = 2
                // rows and 8 cells give 8/4 + 0 = 2 rows.
                rowHeight = (childNum / spanCount + (childNum % spanCount == 0 ? 0 : 1));
            } else {
                // Without a GridLayoutManager the row count assumes 4 columns.
                rowHeight = (childNum / 4 + (childNum % 4 == 0 ? 0 : 1));
            }
            int recyclerViewHeight = rowHeight * dp85;
            // Layout is requested only when the height actually changes, so repeated calls with
            // the same data cost nothing.
            if (recyclerView.getLayoutParams().height != recyclerViewHeight) {
                recyclerView.getLayoutParams().height = recyclerViewHeight;
                recyclerView.requestLayout();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setHasAdd(boolean hasAdd){
        this.isHasAdd =hasAdd;
        notifyDataSetChanged();
    }

    public void setHasEdit(boolean hasEdit){
        this.hasEdit =hasEdit;
        notifyDataSetChanged();
    }
    public boolean getHasEdit(){
        return this.hasEdit;
    }

    public void setMaxImageCount(int maxImageCount){
         // Unlike setDataAndRefresh this does not notify, so the new limit takes effect on the
         // next refresh.
         this.maxImageSize = maxImageCount;
    }

    public ArrayList<String> getDesc() {
        return desc;
    }
}
