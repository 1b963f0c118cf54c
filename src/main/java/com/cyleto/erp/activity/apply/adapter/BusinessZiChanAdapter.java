/*
 * Binds rows for asset applications, showing typeLabel, status, asset name and creation date from
 * an ApplyBean on the view returned by BusinessAdapter.getView. Each bound position's composed
 * title is cached in titleMap. The click handler reads that title back as the applyName extra when
 * it launches ApplyDetailsFollowActivity for result with the asset audit path and the bean's ids.
 */
package com.cyleto.erp.activity.apply.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyleto.erp.BaseActivity;
import com.cyleto.erp.activity.apply.ApplyDetailsFollowActivity;
import com.cyleto.erp.bean.ApplyBean;

import java.util.HashMap;

/**
 * 我申请中资产申请类型数据的适配器
 */
public class BusinessZiChanAdapter extends BusinessAdapter<ApplyBean> {

    public String applyType;
    /**
     * Maps a list position to the title last shown for it; a position gets an entry only once its
     * row has been bound, and a later bind overwrites it.
     */
    public HashMap<Integer, String> titleMap;

    public BusinessZiChanAdapter(Activity context) {
        super(context);
        // It is created here so that the first getView call can already put into it.
        titleMap = new HashMap<>();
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
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        ApplyBean applyBean = data.get(position);
        holder.title.setText(applyBean.typeLabel + "申请");
        // The title is stored exactly as displayed, so a typeLabel of "X" is saved as "X申请" under
        // this row's position.
        titleMap.put(position,holder.title.getText().toString());
        holder.status.setText(applyBean.statusLabel);
        holder.tv_2.setText("资产名称：");
        holder.tv_3.setText("申请时间：");
        holder.shenqian_time.setText(applyBean.assetsName);
        holder.gengxin_time.setText(applyBean.createDate);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click check relies on the adapter's context being a BaseActivity.
                if(!((BaseActivity) context).isDoubleClick()){
                    Intent intent = new Intent(context, ApplyDetailsFollowActivity.class);
                    // Asset details use the assetsReturn audit path rather than a detail path.
                    intent.putExtra("TYPE", "/oa/assetsReturn/auditView");
                    intent.putExtra("id", data.get(position).businessId);
                    intent.putExtra("businessId", data.get(position).id);
                    intent.putExtra("title", "资产申请详情");
                    intent.putExtra("status", data.get(position).statusLabel);
                    // The title is taken from the cache filled at bind time instead of being
                    // rebuilt from the bean.
                    intent.putExtra("applyName", titleMap.get(position));
                    context.startActivityForResult(intent, 100);
                }
            }
        });
        setStatusTextColor();
        return convertView;
    }


}
