/*
 * Lists ResultHouseFollowListBean.DataBean records as HouseMaintainRecordWrapper rows. It also
 * carries a hasDelete flag, which this class only stores and exposes through getHasDelete.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.ResultHouseFollowListBean;
import com.cyleto.erp.wrapper.HouseMaintainRecordWrapper;

public class HouseMaintainRecordAdapter extends BaseRecyclerAdapter<ResultHouseFollowListBean.DataBean> {
    //  区别当前列表是否支持删除操作(true支持，false不支持)
    private boolean hasDelete;

    public HouseMaintainRecordAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ResultHouseFollowListBean.DataBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new HouseMaintainRecordWrapper(_activity, parent);
    }

    //  设置当前列表是否支持删除操作
    public void setHasDelete(boolean hasDelete) {
        this.hasDelete = hasDelete;
    }

    //  获取当前列表是否支持删除操作
    public boolean getHasDelete() {
        return this.hasDelete;
    }
}
