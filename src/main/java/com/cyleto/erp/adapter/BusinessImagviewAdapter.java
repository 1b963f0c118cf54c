/*
 * Shows a list of picture path strings as image cells in a RecyclerView. Each bind turns the
 * string into an address: a server path, a local file or an existing http address. That address
 * goes to OkUtils.setImag, and click and long-click callbacks are wired if listeners were set. The
 * list is held by the reference given to the constructor.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.Utils;

import java.util.List;

public class BusinessImagviewAdapter extends RecyclerView.Adapter<BusinessImagviewAdapter.ViewHolder>{
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private LayoutInflater mInflater;
    private List<String> mDates;
    private Context context;

    public BusinessImagviewAdapter(Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        mDates = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.businessimagviewitem, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);


        viewHolder.ImageView = (ImageView) view.findViewById(R.id.img);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        String picUrl = mDates.get(position);
        if(picUrl.startsWith("/user") || picUrl.startsWith("|/user")){
            picUrl = Utils.SERVER_PRODUCTION.concat(picUrl);
        }else if(!picUrl.startsWith("http")){
            picUrl = "file://".concat(picUrl);
        }
        OkUtils.setImag(context, picUrl, holder.ImageView);

        // Listeners are attached at bind time, so one set after a row is bound reaches that row
        // only once it is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position is read at tap time, so the callback sees the current
                    // position even if items moved after binding.
                    int pos = holder.getPosition();
                    mOnItemClickListener.onItemClick( holder.itemView, pos);
                }
            });


        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getPosition();
                    mOnItemLongClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed to the constructor, so items the caller
        // adds appear after the caller notifies the adapter.
        return mDates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ImageView;

        public ViewHolder(View view) {
            super(view);
        }
    }



}
