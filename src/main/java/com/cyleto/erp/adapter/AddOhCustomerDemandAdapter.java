/*
 * Supplies customer demand items to a RecyclerView, building each row with
 * AddOhCustomerDemandWrapper. It also carries a string-keyed map of initial values that the caller
 * sets and other code reads back through the getter.
 */
package com.cyleto.erp.adapter;

import android.support.v4.util.ArrayMap;
import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;
import com.cyleto.erp.wrapper.AddOhCustomerDemandWrapper;

public class AddOhCustomerDemandAdapter extends BaseRecyclerAdapter<ViewAddCustomerDemandBean> {
    /**
     * Null until setInitDatas is called. The map is stored by reference, so later changes by the
     * caller show through getInitDatas.
     */
    private ArrayMap<String,Object> initDatas;





    public AddOhCustomerDemandAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewAddCustomerDemandBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {

        return new AddOhCustomerDemandWrapper(_activity,parent);
    }

    public void setInitDatas(ArrayMap<String,Object> map){
        this.initDatas = map;
    }

    public ArrayMap<String,Object> getInitDatas(){
        return this.initDatas;
    }
}
