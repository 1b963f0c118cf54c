/*
 * Shared base for the apply-list adapters: it holds the row list, inflates one row layout for each
 * new view, and caches that row's child views in a ViewHolder stored as the view's tag. Every
 * getView call also leaves that holder in the protected holder field. A subclass therefore calls
 * super.getView first, then writes into holder for the same row, and calls setStatusTextColor only
 * after the status text is set. isClose reports whether an apply type falls outside a fixed set of
 * type strings.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.fyAdapter.MyBaseAdapter;

import java.util.List;

public class BusinessAdapter<T> extends MyBaseAdapter {
    /**
     * Stays null after the one-argument constructor until setListData runs; getCount and getItem
     * both treat null as an empty list.
     */
    protected List<T> data;
    protected Activity context;
    /**
     * Layout resource id for new rows; 0 selects the default business_auditor_item layout.
     */
    private int layout = 0;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently bound by getView. It is valid for that row only until the
     * next getView call.
     */
    protected ViewHolder holder;

    class ViewHolder {
        LinearLayout lay_item, lay_1, lay_3;
        TextView tv_1, tv_2, tv_3, xiangmu_name, title, gengxin_time, shenqian_time, status;
    }

    public BusinessAdapter(Activity context, List<T> data) {
        super(context);
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public BusinessAdapter(Activity context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Stores the given reference as is and does not refresh the list itself.
     */
    @Override
    public void setListData(List list) {
        this.data = list;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();

    }

    @Override
    public Object getItem(int i) {
        return data != null && i < data.size() ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Chooses the color from the text already in holder.status: 已通过 and 已驳回 each get their own
     * color, and any other text gets a third. It must run after the status text is written.
     */
    public void setStatusTextColor() {
        if (holder.status.getText().equals("已通过")) {
            holder.status.setTextColor(Color.parseColor("#c78f20"));
        } else if (holder.status.getText().equals("已驳回")) {
            holder.status.setTextColor(Color.parseColor("#fe5b29"));
        } else {
            holder.status.setTextColor(Color.parseColor("#253747"));
        }
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Affects only rows inflated later; a recycled view keeps the layout it was built with.
     */
    public void setView(int layout) {
        this.layout = layout;
    }

    @Override
    public View getView(final int i, View view1, ViewGroup viewGroup) {
        View convertView = null;
        // A position at or past the end skips binding and returns null.
        if (i < data.size()) {
            // A recycled view that has no tag is treated like no view, so a fresh row is inflated.
            if (view1 == null || view1.getTag() == null) {
                holder = new ViewHolder();
                int layoutId = layout == 0 ? R.layout.business_auditor_item : layout;
                convertView = inflater.inflate(layoutId, null);
                holder.lay_item = (LinearLayout) convertView.findViewById(R.id.lay_item);
                holder.lay_1 = (LinearLayout) convertView.findViewById(R.id.lay_1);
                holder.lay_3 = (LinearLayout) convertView.findViewById(R.id.lay_3);
                holder.tv_1 = (TextView) convertView.findViewById(R.id.tv_1);
                holder.tv_2 = (TextView) convertView.findViewById(R.id.tv_2);
                holder.tv_3 = (TextView) convertView.findViewById(R.id.tv_3);
                holder.xiangmu_name = (TextView) convertView.findViewById(R.id.xiangmu_name);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.shenqian_time = (TextView) convertView.findViewById(R.id.shenqian_time);
                holder.gengxin_time = (TextView) convertView.findViewById(R.id.gengxin_time);
                holder.status = (TextView) convertView.findViewById(R.id.status);
                convertView.setTag(holder);
            } else {
                convertView = view1;
                holder = (ViewHolder) convertView.getTag();
            }
            // Only position 0 gets a 20-pixel top margin. Other rows reset it to 0 because a
            // recycled view may still carry the margin from position 0. The cast requires
            // lay_item's parent to be a LinearLayout.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.lay_item.getLayoutParams();
                layoutParams.setMargins(0, 20, 0, 0);
                holder.lay_item.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.lay_item.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                holder.lay_item.setLayoutParams(layoutParams);
            }
        }
        return convertView;
    }

    /**
     * 进度是否关闭
     */
    protected boolean isClose(String applyType) {
        // True for any type outside the twelve listed, including null, since a literal's
        // equals(null) is false.
        return !"sh_deal_process".equals(applyType) && !"om_entrust".equals(applyType)
                && !"oa_shHouse_focusApply".equals(applyType) && !"house_focus_apply".equals(applyType)
                && !"sh_house_keyUser_change".equals(applyType) && !"om_house_entrust".equals(applyType)
                && !"oa_change_house".equals(applyType) && !"change_house_entry".equals(applyType)
                && !"oa_change_status".equals(applyType) && !"oa_sh_change_status_entry".equals(applyType)
                && !"oa_sale_ticket_apply".equals(applyType) && !"om_distributor_bills".equals(applyType);
    }

}
