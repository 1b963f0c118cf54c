/*
 * An abstract BaseAdapter base for lists shown in MyListView, where subclasses supply the data
 * through setListData and the count. getView picks or creates a ViewHolder for the configured
 * layout and leaves it in the protected holder field for the subclass. When isNoMoreData is set,
 * the last position returns a "no more" footer view in place of a normal row. setLayout must be
 * called before rows are built, because the holder is created from that layout.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyleto.erp.R;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Activity context;
    protected boolean isNoMoreData;
    protected int layout;
    protected MyListView listView;

    public MyBaseAdapter(Activity context) {
        this.context = context;

    }

    public abstract void setListData(List<T> list);

    public void setNoMoreData(boolean noMoreData) {
        isNoMoreData = noMoreData;
    }


    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setListView(MyListView listView) {
        this.listView = listView;
    }

    public MyListView getListView() {
        if (listView == null) {

        }
        return listView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position reports view type -1, which AdapterView treats as not recyclable, so
        // the footer view is never handed back as a normal row. For example, with getCount() 5,
        // position 4 returns -1.
        return getCount() - 1 == position ? -1 : super.getItemViewType(position);
    }

    protected ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For the footer, a holder is still built for the row layout, but the returned view is the
        // footer, tagged with that holder.
        if (isNoMoreData && getItemViewType(position) == -1) {
            holder = ViewHolder.get(context, convertView, null, layout, position);
            convertView = View.inflate(context, R.layout.mylistview_nomore_footview, null);
            convertView.setTag(holder);
        } else if (convertView == null || holder == null) {
            holder = ViewHolder.get(context, convertView, null, layout, position);
            convertView = holder.getConvertView();
            convertView.setTag(holder);
        } else {
            // A recycled view without a tag cannot supply a holder, so a new view is inflated in
            // its place.
            if (convertView.getTag() == null) {
                holder = ViewHolder.get(context, null, null, layout, position);
                convertView = holder.getConvertView();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
        }
        return convertView;
    }
}
