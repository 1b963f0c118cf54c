/*
 * Holds ViewHousePicInfoBean items for a picture list whose rows are HousePicInfoWrapper
 * instances, along with state those rows can share. That state is an edit flag, an upload-column
 * flag, description storage and a long-click listener. The adapter only stores these values. The
 * description map and list are created on first access, so their getters never return null.
 */
package com.cyleto.erp.adapter;

import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.inter.OnItemLongClickListener;
import com.cyleto.erp.wrapper.HousePicInfoWrapper;

import java.util.ArrayList;
import java.util.List;

public class HousePicInfoAdapter extends BaseRecyclerAdapter<ViewHousePicInfoBean> {
    public HousePicInfoAdapter(SubBaseActivity activity) {
        super(activity);
    }

    /**
     * Starts false while hasAdd starts true, so a new adapter is not in edit mode and has the
     * upload column enabled.
     */
    private boolean isEdit = false;
    /**    是否需要上传列 */
    private boolean hasAdd = true;
    /**   图片描述   */
    private ArrayMap<Integer, String> strMap;
    private ArrayList<String> descList;

    private OnItemLongClickListener itemOnLongClickListener;

    @Override
    protected BaseRecyclerViewWrapper<ViewHousePicInfoBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new HousePicInfoWrapper(_activity, parent);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    /**
     * Callers change the returned map directly; after the first call, every call returns the same
     * instance.
     */
    public ArrayMap<Integer, String> getStrMap() {
        if (strMap == null) {
            strMap = new ArrayMap<>();
        }
        return strMap;
    }

    /**
     * Created lazily like strMap and returned as the live list, not a copy.
     */
    public List<String> getDescList() {
        if (descList == null) {
            descList = new ArrayList<>();
        }
        return descList;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemOnLongClickListener){
        this.itemOnLongClickListener = itemOnLongClickListener;
    }

    /**
     * Returns null until setOnItemLongClickListener has been called.
     */
    public OnItemLongClickListener getItemOnLongClickListener(){
        return itemOnLongClickListener;
    }
}
