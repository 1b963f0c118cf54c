/*
 * Fills each row of a list of shift-change applications from an ApplyBean, writing into the view
 * and holder set up by BusinessAdapter.getView. The row shows a title built from toneTimesFormat,
 * the status label, a day count and the creation date. A tap opens TiaoBanDetailsActivity for
 * result and passes the detail endpoint path, the bean's two ids, the status and the same composed
 * title as extras.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.activity.apply.TiaoBanDetailsActivity;
import com.cyleto.erp.bean.ApplyBean;

/**
 * 我申请中调班申请类型数据的适配器
 */
public class BusinessTiaoBanAdapter extends BusinessAdapter<ApplyBean> {
    public BusinessTiaoBanAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The same view type is returned for every position, so the list treats all of these rows
        // as interchangeable when recycling.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This comes first because holder is read right after it, and its returned view is the one
        // that gets the click listener and is returned.
        convertView = super.getView(position, convertView, parent);
        ApplyBean applyBean = data.get(position);
        holder.title.setText(applyBean.toneTimesFormat + "调班申请");
        holder.status.setText(applyBean.statusLabel);
        holder.status.setVisibility(View.VISIBLE);
        holder.tv_2.setText("调班天数：");
        // listCount is shown as a number of days, so a bean with listCount 3 displays "3天".
        holder.shenqian_time.setText(applyBean.listCount + "天");
        holder.tv_3.setText("申请时间：");
        holder.gengxin_time.setText(applyBean.createDate);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch is skipped when the host reports a double click; the cast requires
                // the adapter's context to be a BaseActivity.
                if(!((BaseActivity) context).isDoubleClick()){
                    ApplyBean applyBean = data.get(position);
                    Intent intent = new Intent(context, TiaoBanDetailsActivity.class);
                    intent.putExtra("TYPE", "/oa/transferClasses/detail");
                    // The keys are crossed: "id" carries the bean's businessId and "businessId"
                    // carries its id.
                    intent.putExtra("id", applyBean.businessId);
                    intent.putExtra("businessId", applyBean.id);
                    intent.putExtra("title", "调班申请详情");
                    intent.putExtra("status", data.get(position).statusLabel);
                    intent.putExtra("applyName", applyBean.toneTimesFormat + "调班申请");
                    // Request code 100 lets the host activity recognise the result when the detail
                    // screen closes.
                    context.startActivityForResult(intent, 100);
                }
            }
        });
        // This runs after the status text for this row has been set.
        setStatusTextColor();
        return convertView;
    }
}
