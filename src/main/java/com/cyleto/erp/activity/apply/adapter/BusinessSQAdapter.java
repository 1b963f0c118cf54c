/*
 * Binds ApplyBean items for several apply kinds into the shared row. It chooses each row's title
 * from several label fields and, based on applyType, fills the second line with either leave days
 * or planDate. A tap opens ApplyDetailsFollowActivity for a result, using the item's detailUrl as
 * the path and the title cached in titleMap.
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

import java.util.HashMap;

/**
 * 各种申请的Adapter
 */
public class BusinessSQAdapter extends BusinessAdapter {

    /**
     * Title shown at each bound position, so a tap passes exactly the title the row displays.
     * Entries are overwritten when a position is rebound and are never removed.
     */
    public HashMap<Integer, String> titleMap = new HashMap<>();
    /**
     * Set by the caller. 请假申请 selects the leave-days line; any other value, null included, selects
     * the planDate line. It also prefixes the detail title.
     */
    public String applyType;

    public BusinessSQAdapter(Activity context) {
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
    public long getItemId(int i) {
        return super.getItemId(i);
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View convertView = super.getView(i, view, viewGroup);
        ApplyBean applyBean = (ApplyBean) data.get(i);
        // Title order: 离职申请 as is, else applyTypeLabel, then stampTypeLabel, then typeLabel, each
        // with 申请 appended. For example, an empty applyTypeLabel and a stampTypeLabel of X give
        // X申请.
        if ("离职申请".equals(applyBean.applyNameLabel)) {
            holder.title.setText(applyBean.applyNameLabel);
        } else if (TextUtils.isEmpty(applyBean.applyTypeLabel)) {
            if (TextUtils.isEmpty(applyBean.stampTypeLabel)) {
                holder.title.setText(applyBean.typeLabel + "申请");
            } else {
                holder.title.setText(applyBean.stampTypeLabel + "申请");
            }
        } else {
            holder.title.setText(applyBean.applyTypeLabel + "申请");
        }
        // Must run after the title is chosen so the cached text matches the row.
        titleMap.put(i,holder.title.getText().toString());
        holder.status.setText(applyBean.applyStatusLabel);
        if ("请假申请".equals(applyType)) {
            holder.tv_2.setText("请假天数：");
            holder.shenqian_time.setText(applyBean.leaveDays + "天");
            holder.tv_3.setText("申请时间：");
            holder.gengxin_time.setText(applyBean.createDate);
        } else {
            holder.tv_2.setText("离职时间：");
            holder.shenqian_time.setText(applyBean.planDate);
            holder.tv_3.setText("申请时间：");
            holder.gengxin_time.setText(applyBean.createDate);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((BaseActivity) context).isDoubleClick())
                    return;
                Intent intent = new Intent(context, ApplyDetailsFollowActivity.class);
                // The detail path is the item's detailUrl with a leading slash.
                intent.putExtra("TYPE", "/" + ((ApplyBean) data.get(i)).detailUrl);
                intent.putExtra("id", ((ApplyBean) data.get(i)).id);
                intent.putExtra("businessId", ((ApplyBean) data.get(i)).businessId);
                // With applyType unset, string concatenation yields null详情.
                intent.putExtra("title", applyType + "详情");
                intent.putExtra("status", ((ApplyBean) data.get(i)).applyStatusLabel);
                // The position was bound before it could be tapped, so its cache entry exists
                // here.
                intent.putExtra("applyName", titleMap.get(i));
                intent.putExtra("applyType", applyType);
                context.startActivityForResult(intent, 100);
            }
        });
        setStatusTextColor();

        return convertView;
    }
}
