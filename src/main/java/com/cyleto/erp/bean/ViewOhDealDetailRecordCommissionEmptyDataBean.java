/*
 * A list item with no fields that reports row kind 8; create() returns a new instance carrying no
 * data.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailRecordCommissionEmptyDataBean implements SimpleBaseListBean {

    public static ViewOhDealDetailRecordCommissionEmptyDataBean create() {
        return new ViewOhDealDetailRecordCommissionEmptyDataBean();
    }

    @Override
    public int getItemViewType() {
        return 8;
    }
}
