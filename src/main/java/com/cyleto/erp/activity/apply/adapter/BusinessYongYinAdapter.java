/*
 * Fills each row of a list of stamp applications from an ApplyBean, writing into the view and
 * holder set up by BusinessAdapter.getView, and opens ApplyDetailsFollowActivity for result when
 * the row is tapped. The title joins stampTypeLabel with a fixed suffix. The status shows
 * applyStatusLabel when it has text and falls back to statusLabel. The click handler rebuilds the
 * same title for the applyName extra and adds the detail endpoint path, the bean's ids and a fixed
 * applyType.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.activity.apply.ApplyDetailsFollowActivity;
import com.cyleto.erp.bean.ApplyBean;

/**
 * 我申请中用印申请类型数据的适配器
 */
public class BusinessYongYinAdapter extends BusinessAdapter<ApplyBean> {
    public BusinessYongYinAdapter(Activity context) {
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
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        ApplyBean applyBean = data.get(position);
        holder.title.setText(applyBean.stampTypeLabel + "申请");
        // TextUtils.isEmpty treats both null and "" as missing, so a bean whose applyStatusLabel
        // is null shows statusLabel instead.
        if(TextUtils.isEmpty(applyBean.applyStatusLabel)){
            holder.status.setText(applyBean.statusLabel);
        }else{
            holder.status.setText(applyBean.applyStatusLabel);
        }
        holder.tv_2.setText("用印时间：");
        holder.tv_3.setText("申请时间：");
        // The two value fields are filled after both captions are set: the stamp time goes under
        // the first caption and the creation date under the second.
        holder.shenqian_time.setText(applyBean.stampTimeFormate);
        holder.gengxin_time.setText(applyBean.createDate);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is read from data.get(position) at click time, so it reflects the
                // list contents when the row is tapped rather than when the row was bound.
                if(!((BaseActivity) context).isDoubleClick()){
                    Intent intent = new Intent(context, ApplyDetailsFollowActivity.class);
                    intent.putExtra("TYPE", "/oa/stamp/detail");
                    intent.putExtra("id", data.get(position).businessId);
                    intent.putExtra("businessId", data.get(position).id);
                    intent.putExtra("title", "用印申请详情");
                    // Unlike the row, this extra has no fallback to statusLabel, so it is empty or
                    // null whenever the row showed statusLabel.
                    intent.putExtra("status", data.get(position).applyStatusLabel);
                    intent.putExtra("applyName", data.get(position).stampTypeLabel+"申请");
                    intent.putExtra("applyType", "用印申请");
                    context.startActivityForResult(intent, 100);
                }
            }
        });
        setStatusTextColor();
        return convertView;
    }
}
