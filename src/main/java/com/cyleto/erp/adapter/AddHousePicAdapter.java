/*
 * Feeds house picture items to a RecyclerView, building each row with AddHousePicWrapper. It also
 * holds state the rows can read back: an edit flag and two lazily created string containers.
 * Changing the edit flag rebinds every row.
 */
package com.cyleto.erp.adapter;

import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.wrapper.AddHousePicWrapper;

import java.util.ArrayList;
import java.util.List;

public class AddHousePicAdapter extends BaseRecyclerAdapter<ViewHousePicInfoBean> {
    /**
     * Starts true, so rows are editable until setEdit(false) is called.
     */
    private boolean isEdit = true;
    private ArrayMap<Integer,String> strMap ;
    private ArrayList<String> descList;
    public AddHousePicAdapter(SubBaseActivity activity) {
        super(activity);

    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHousePicInfoBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {

        return new AddHousePicWrapper(_activity, parent);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds all rows so they pick up the new flag.
        notifyDataSetChanged();
    }

    public ArrayMap<Integer, String> getStrMap() {
        // The map is created on first access and kept, so callers never get null and all of them
        // share the same map.
        if(strMap == null){
            strMap = new ArrayMap<Integer, String>();
        }
        return strMap;
    }

    public  List<String> getDescList() {
        // Lazily created like strMap, so every caller gets the same list instance.
        if(descList == null){
            descList = new ArrayList<String>();
        }
        return descList;
    }
}
