/*
 * Binds ApplyKaoQinBean items as rows titled with the apply-type label plus 申述. Each row shows
 * status, the date part of the attendance value and the creation date. A tap opens
 * ApplyDetailsFollowActivity on a fixed detail path for a result.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.activity.apply.ApplyDetailsFollowActivity;
import com.cyleto.erp.bean.ApplyKaoQinBean;

/**
 * 考勤申诉Adapter
 */
public class BusinessKaoQinAdapter extends BusinessAdapter {
    public BusinessKaoQinAdapter(Activity context) {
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

        ApplyKaoQinBean applyBean = (ApplyKaoQinBean) data.get(i);
        // lay_1 is not touched here, so the tv_1 line keeps the visibility it already has.
        holder.title.setText(applyBean.applyTypesLabel + "申述");
        holder.status.setText(applyBean.applyStatusLabel);
        holder.status.setVisibility(View.VISIBLE);
        holder.tv_2.setText("异常时间：");
        // Only the text before the first space is kept. An empty string splits into one empty
        // element, so index 0 exists; unusual must be non-null.
        holder.shenqian_time.setText(StrOperateUtils.handleEmptyData(applyBean.unusual.getAttendance(),"").split(" ")[0]);
        holder.tv_3.setText("申请时间：");
        holder.gengxin_time.setText(applyBean.createDate);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be a BaseActivity; double clicks are ignored.
                if (((BaseActivity) context).isDoubleClick())
                    return;

                ApplyKaoQinBean applyBean = (ApplyKaoQinBean) data.get(i);
                Intent intent = new Intent(context, ApplyDetailsFollowActivity.class);
                intent.putExtra("TYPE", "/oa/attendanceComplaints/detail");
                // id carries the process instance id, while businessId carries the record's own
                // id.
                intent.putExtra("id", applyBean.processInstanceId);
                intent.putExtra("businessId", applyBean.id);
                intent.putExtra("title", "考勤申诉详情");
                // Rebuilds the same title shown on the row.
                intent.putExtra("applyName", applyBean.applyTypesLabel + "申述");
                context.startActivityForResult(intent, 100);
            }
        });
        // Must follow the status text assignment, since the color is read from it.
        setStatusTextColor();

        return convertView;
    }
}
