/*
 * Pairs a fullname and number with a typeLabel as a SimpleBaseListBean whose getItemViewType
 * always returns 0.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class TypeLabelBean implements SimpleBaseListBean {

    private String fullname;
    private String number;
    private String typeLabel;

    public String getFullname() {
        return fullname;
    }

    public String getNumber() {
        return number;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
