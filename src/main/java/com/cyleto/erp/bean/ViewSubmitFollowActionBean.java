/*
 * Holds a single enabled flag for the follow-up submit action row. The row reports item view type
 * 0 and starts disabled, because the boolean defaults to false.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowActionBean implements SimpleBaseListBean {

    private boolean enable;//是否可用

    @Override
    public int getItemViewType() {
        return 0;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getEnable() {
        return enable;
    }

}
