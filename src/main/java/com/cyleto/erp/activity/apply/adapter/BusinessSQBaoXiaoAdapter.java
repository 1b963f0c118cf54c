/*
 * Binds BaoxiaoBean items as rows titled 报销申请, showing total amount, creation date, update date
 * and a colored status. A tap opens BaoXiaoDetailsActivity for a result, passing the item's
 * process instance id, id and status.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.activity.apply.BaoXiaoDetailsActivity;
import com.cyleto.erp.bean.BaoxiaoBean;

/**
 * 业务申请报销Adapter
 */
public class BusinessSQBaoXiaoAdapter extends BusinessAdapter {


    public BusinessSQBaoXiaoAdapter(Activity context) {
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
        View convertView = super.getView(i, view, viewGroup);

        BaoxiaoBean applyBean = (BaoxiaoBean) data.get(i);
        holder.title.setText("报销申请");
        holder.lay_1.setVisibility(View.VISIBLE);
        holder.status.setVisibility(View.VISIBLE);
        holder.status.setText(applyBean.statusLabel);
        // The colors set here follow the same three-way mapping that setStatusTextColor applies
        // again at the end, so that later call decides the final color.
        if ("已通过".equals(applyBean.statusLabel)) {
            holder.status.setTextColor(Color.parseColor("#C78F20"));
        } else if ("已驳回".equals(applyBean.statusLabel)) {
            holder.status.setTextColor(Color.parseColor("#FE5B29"));
        } else {
            holder.status.setTextColor(Color.parseColor("#253747"));
        }
        holder.tv_1.setText("报销总金额：");
        holder.xiangmu_name.setText(applyBean.getTotalAmount() + "元");
        // tv_2 and tv_3 get no label text here, so they keep whatever text the row already holds.
        holder.shenqian_time.setText(applyBean.createDate);
        holder.lay_3.setVisibility(View.VISIBLE);
        holder.gengxin_time.setText(applyBean.updateDate);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be a BaseActivity; double clicks are ignored.
                if (((BaseActivity) context).isDoubleClick())
                    return;

                Intent intent = new Intent(context, BaoXiaoDetailsActivity.class);
                // businessId carries the process instance id, and id carries the record id.
                intent.putExtra("businessId", ((BaoxiaoBean) data.get(i)).processInstanceId);
                intent.putExtra("id", ((BaoxiaoBean) data.get(i)).id);
                intent.putExtra("title", "报销申请详情");
                intent.putExtra("status", ((BaoxiaoBean) data.get(i)).statusLabel);
                intent.putExtra("applyName", "报销申请");
                // Request code 100 returns the result to the hosting activity.
                context.startActivityForResult(intent, 100);
            }
        });
        // Sets the color again from the status text written above.
        setStatusTextColor();
        return convertView;
    }
}
