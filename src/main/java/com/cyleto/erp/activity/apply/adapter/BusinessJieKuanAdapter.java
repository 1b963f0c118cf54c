/*
 * Binds JieKuanItemBean items as rows titled 借款申请, with total amount, creation time, update time
 * and status. A tap starts JieKuanDetailsActivity for a result, passing the item's id, business id
 * and status.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.activity.apply.JieKuanDetailsActivity;
import com.cyleto.erp.bean.JieKuanItemBean;

/**
 * 借款申请Adapter
 */
@Deprecated
public class BusinessJieKuanAdapter extends BusinessAdapter {


    public BusinessJieKuanAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Object getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports view type 1.
        return 1;
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Must come first so that holder refers to this row before its fields are written.
        View convertView = super.getView(i, view, viewGroup);

        JieKuanItemBean applyBean = (JieKuanItemBean) data.get(i);
        holder.lay_1.setVisibility(View.VISIBLE);
        holder.title.setText("借款申请");
        holder.status.setText(applyBean.getStatusLabel());
        // status and lay_3 are set visible on each bind, so they show whatever visibility the row
        // had before.
        holder.status.setVisibility(View.VISIBLE);
        holder.tv_1.setText("借款总金额：");
        holder.xiangmu_name.setText(applyBean.getTotalAmount() + "元");
        holder.tv_2.setText("申请时间：");
        holder.shenqian_time.setText(applyBean.getCreateDate());
        holder.lay_3.setVisibility(View.VISIBLE);
        holder.tv_3.setText("更新时间：");
        holder.gengxin_time.setText(applyBean.getUpdateDate());


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item at tap time, not the one captured when the row was bound.
                JieKuanItemBean applyBean = (JieKuanItemBean) data.get(i);
                Intent intent = new Intent(context, JieKuanDetailsActivity.class);
                intent.putExtra("id", applyBean.getId());
                intent.putExtra("businessId", applyBean.getBusinessId());
                intent.putExtra("title", "借款申请详情");
                intent.putExtra("status", applyBean.getStatusLabel());
                intent.putExtra("applyName", "借款申请");
                // Request code 100 sends the result to the hosting activity's onActivityResult.
                // This listener runs no double-click check.
                context.startActivityForResult(intent, 100);
            }
        });
        // Colors by the status text set above, so it must stay after it.
        setStatusTextColor();

        return convertView;
    }
}
