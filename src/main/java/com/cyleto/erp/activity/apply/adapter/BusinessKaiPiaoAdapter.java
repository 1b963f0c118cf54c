/*
 * Binds ApplyBean items as ticket-type rows showing type title, status, sale unit name, formatted
 * amount and creation date. A tap hands off to UIHelper to open the detail screen.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.ApplyBean;

/**
 * 开票申请Adapter
 */
public class BusinessKaiPiaoAdapter extends BusinessAdapter {


    public BusinessKaiPiaoAdapter(Activity context) {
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

        ApplyBean applyBean = (ApplyBean) data.get(i);
        holder.lay_1.setVisibility(View.VISIBLE);
        // The title is the ticket type label followed by 申请. saleUnit must be non-null for the
        // unit name line below.
        holder.title.setText(applyBean.saleTicketTypeLabel + "申请");
        holder.status.setText(applyBean.statusLabel);
        holder.status.setVisibility(View.VISIBLE);
        holder.tv_1.setText("项目名称：");
        holder.xiangmu_name.setText(applyBean.saleUnit.getName());
        holder.tv_2.setText("申请金额：");
        // A null or empty total shows -; otherwise numberStrHandle formats it and 元 is appended.
        holder.shenqian_time.setText(TextUtils.isEmpty(applyBean.getTotalMoney()) ? "-" : TvUtils.numberStrHandle(applyBean.getTotalMoney()).concat("元"));
        holder.tv_3.setText("申请时间：");
        holder.gengxin_time.setText(applyBean.createDate);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyBean applyBean = (ApplyBean) data.get(i);
                {
                    // Opening the detail view is left to UIHelper, which receives the item's id
                    // and status label.
                    UIHelper.showOpenTicketApplyDetail(context, applyBean.id, applyBean.statusLabel);
                }
            }
        });
        // Runs after the status text is set, since the color depends on it.
        setStatusTextColor();

        return convertView;
    }
}
