/*
 * Shows one RecyclerView row per BusinessDataBean, writing seven of its fields into seven
 * TextViews of the memberdataitem layout. The list is kept by reference and can be swapped with
 * setData. Click and long-click callbacks are optional. They are wired onto each row while it is
 * bound, and they report the row's adapter position at the moment of the tap.
 */
package com.cyleto.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.bean.BusinessDataBean;

import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, not copied. It may be null, which getItemCount treats as an empty list.
     */
    private List<BusinessDataBean> mDates;

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must call a
     * notify method afterwards for the rows to change.
     */
    public void setData(List<BusinessDataBean> mDates) {
        this.mDates = mDates;
    }

    //对外暴露列表各个item的事件监听
    private OnItemClickListener mOnItemClickListener;//单击
    /**
     * Both listeners are read only in onBindViewHolder, so a listener set after rows are bound
     * reaches only rows bound later.
     */
    private OnItemLongClickListener mOnItemLongClickListener;//长按

    //SetListener
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The inflater comes from the given context and is reused for every row. The data may be null.
     */
    public MembersAdapter(Context context, List<BusinessDataBean> data) {
        mInflater = LayoutInflater.from(context);
        this.mDates = data;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data arrives.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Inflates with the parent for layout params but with attachToRoot false, because RecyclerView
     * attaches the row itself. The seven TextViews are looked up once here and kept in the holder,
     * so binding does no lookups.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            //构建列表
            View view = mInflater.inflate(R.layout.memberdataitem,viewGroup, false);
            //得到view
            final ViewHolder viewHolder = new ViewHolder(view);
            //从view找到相应的textView
            viewHolder.textView = (TextView)view.findViewById(R.id.peoplename);
            viewHolder.daikan = (TextView) view.findViewById(R.id.daikan);
            viewHolder.keyuan = (TextView)view.findViewById(R.id.keyuan);
            viewHolder.chengjiao = (TextView)view.findViewById(R.id.chengjiao);
            viewHolder.daili = (TextView)view.findViewById(R.id.daili);
            viewHolder.zhuanjie = (TextView)view.findViewById(R.id.zhuanjie);
            viewHolder.fangyuan = (TextView)view.findViewById(R.id.fangyuan);
            return viewHolder;
    }

    /**
     * Fills all seven TextViews from the bean at i. The list must be non-null and hold index i,
     * which holds as long as it was not changed without notifying.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


            //填充数据
            viewHolder.textView.setText(mDates.get(i).officeOrUser);
            viewHolder.fangyuan.setText(mDates.get(i).newHouse);
            viewHolder.daikan.setText(mDates.get(i).validHouseLook);
            viewHolder.keyuan.setText(mDates.get(i).newCustomer);
            viewHolder.chengjiao.setText(mDates.get(i).validDeal);
            viewHolder.daili.setText(mDates.get(i).newDagent);
            viewHolder.zhuanjie.setText(mDates.get(i).validReferral);
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's position at tap time rather than the bound i, so the
                        // reported index stays right after rows shift without a rebind.
                        int position = viewHolder.getPosition();
                        mOnItemClickListener.onItemClick(viewHolder.itemView, position);
                    }
                });
            }
            if (mOnItemLongClickListener != null) {
                viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = viewHolder.getPosition();
                        mOnItemLongClickListener.onItemLongClick(viewHolder.itemView, position);
                        // Returning true consumes the long press, so the plain click listener does
                        // not also fire for the same gesture.
                        return true;
                    }
                });
            }
    }
    /**
     * Caches the row's seven TextViews. onCreateViewHolder fills them, not this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextView daikan;
        TextView keyuan;
        TextView chengjiao;
        TextView daili;
        TextView zhuanjie;
        TextView fangyuan;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
