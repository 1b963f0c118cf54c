/*
 * Generic ListView adapter: getView obtains a ViewHolder for mLayoutId through ViewHolder.get,
 * then hands it with the item to convert, which subclasses override in either the three- or the
 * two-argument form.
 */
package com.cyleto.erp.adapter.commonAdapt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局的ListView适配器，子类在convert里绑定数据
 */
public class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * Swaps the list without notifying; call notifyDataSetChanged afterwards so the list redraws.
     */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * The default forwards to the two-argument form, so a subclass that needs no position
     * overrides only that one.
     */
    public void convert(ViewHolder holder, T t, int position) {
        convert(holder, t);
    }

    public void convert(ViewHolder holder, T t) {

    }
}
