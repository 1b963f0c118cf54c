/*
 * Binds FangKuanBean items into the shared row, showing distributor name, status, unit name, the
 * amount with 元 appended, and the apply date. A tap opens FangKuanApplyDetailActivity with the
 * item's id, name and status.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.activity.apply.FangKuanApplyDetailActivity;
import com.cyleto.erp.bean.FangKuanBean;

/**
 * 放款申请Adapter
 */
public class BusinessFangKuanAdapter extends BusinessAdapter {
    public BusinessFangKuanAdapter(Activity context) {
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
        // Must come first, because it inflates or reuses the row and sets holder, which the lines
        // below write into.
        View convertView = super.getView(i, view, viewGroup);

        FangKuanBean applyBean = (FangKuanBean) data.get(i);
        holder.lay_1.setVisibility(View.VISIBLE);
        holder.title.setText(applyBean.getDistributorName());
        holder.status.setText(applyBean.getStatusLabel());
        holder.tv_1.setText("项目名称：");
        holder.xiangmu_name.setText(applyBean.getUnitName());
        holder.tv_2.setText("放款金额：");
        holder.shenqian_time.setText(applyBean.getPutOutMoney() + "元");
        holder.tv_3.setText("申请时间：");
        holder.gengxin_time.setText(applyBean.getApplyDate());


        // A new listener is set on each bind, replacing the one from the row's previous position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be a BaseActivity for this cast; a tap that counts as a double
                // click does nothing.
                if (((BaseActivity) context).isDoubleClick())
                    return;

                // Reads the item at tap time, so it reflects the list as it stands then, not as it
                // was when the row was bound.
                FangKuanBean applyBean = (FangKuanBean) data.get(i);
                Intent intent = new Intent(context, FangKuanApplyDetailActivity.class);
                intent.putExtra("id", applyBean.getId());
                intent.putExtra("applyName", applyBean.getDistributorName());
                intent.putExtra("status", applyBean.getStatusLabel());
                intent.putExtra("title", "分销放款申请详情");
                context.startActivity(intent);
            }
        });
        // Runs last because it picks the color from the status text set above.
        setStatusTextColor();

        return convertView;
    }
}
