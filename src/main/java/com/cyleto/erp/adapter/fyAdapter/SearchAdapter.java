/*
 * Binds search results to a ListView, and the int passed to setTag selects how each item is read
 * and shown. Rows are reused through a HoldView stored in the view tag. The item type T must suit
 * the mode, because getView casts each item to Employee, Department or String.
 */
package com.cyleto.erp.adapter.fyAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.model.Department;
import com.cyleto.erp.model.Employee;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面的数据适配器
 */
public class SearchAdapter<T> extends BaseAdapter {
    //数据
    private List<T> data = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private SearchAdapter.HoldView holdView;
    /**
     * Display mode: 5 shows the names of Employee or Department items, 6 shows an Employee with
     * its department line, and any other value treats items as Strings; it starts at 0.
     */
    private int Tag ;


    public SearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list by reference; a null list would fail in getCount.
     */
    public void setData(List<T> data) {
        this.data = data;
    }

    public void setTag(int tag) {
        this.Tag = tag;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holdView = new HoldView();
            view = inflater.inflate(R.layout.applytype_item, null);
            holdView.textView = (TextView) view.findViewById(R.id.online_user_list_item_textview);
            holdView.textView1 = (TextView) view.findViewById(R.id.online_user_list_item_textview1);
            view.setTag(holdView);
        } else {
            holdView = (HoldView) view.getTag();
        }

        // In mode 5, any item that is not an Employee is cast to Department, so the list may mix
        // only those two types.
        if(Tag==5){
            if(data.get(i) instanceof  Employee){
                holdView.textView.setText(((Employee)data.get(i)).getName());
            }else{
                holdView.textView.setText(((Department)data.get(i)).getName());
            }
        }else if(Tag==6){
            // Mode 6 turns on the second line; pFullName is used only when pName is empty and
            // pFullName is not, so with both empty the second line shows nothing.
            holdView.textView1.setVisibility(View.VISIBLE);
                holdView.textView.setText(((Employee)data.get(i)).getName());
                if(TextUtils.isEmpty(((Employee)data.get(i)).getpName())&&!TextUtils.isEmpty(((Employee)data.get(i)).getpFullName())){
                    holdView.textView1.setText(((Employee)data.get(i)).getpFullName());
                }else {
                    holdView.textView1.setText(((Employee)data.get(i)).getpName());
                }


        }else {
            // Any other mode expects each item to be a String.
            holdView.textView.setText((String) data.get(i));
        }
        return view;
    }


    private class HoldView {
        private TextView textView;
        private TextView textView1;
    }
}
