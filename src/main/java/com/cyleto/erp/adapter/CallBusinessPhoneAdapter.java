/*
 * Lists OwnerSecrecyPhoneBean entries in a RecyclerView through CallBusinessPhoneWrapper. It also
 * carries two settings for the rows, a boolean flag and a title string. The caller sets them and
 * rows can read them back through the getters.
 */
package com.cyleto.erp.adapter;

import android.view.ViewGroup;

import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerAdapter;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.wrapper.CallBusinessPhoneWrapper;

public class CallBusinessPhoneAdapter extends BaseRecyclerAdapter<OwnerSecrecyPhoneBean>{
    /**
     * Defaults to false. Setting it does not rebind, so rows already shown keep their old look
     * until they are bound again.
     */
    private boolean isBusinessNumber; // 判断是不是业务号码
    /**
     * Null until setItemTitle is called; like the flag, changing it does not refresh rows already
     * shown.
     */
    private String itemTitle;

    public CallBusinessPhoneAdapter(SubBaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<OwnerSecrecyPhoneBean> createViewWrapper(SubBaseActivity _activity, ViewGroup parent, int type) {
        return new CallBusinessPhoneWrapper(_activity, parent);
    }

    public void setIsBusinessNumber(boolean isBusinessNumber) {
        this.isBusinessNumber = isBusinessNumber;
    }

    public boolean getIsBusinessNumber() {
        return isBusinessNumber;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemTitle() {
        return itemTitle;
    }

}
