/*
 * Holds an id and a point string as a list item whose getItemViewType always returns 3, so a list
 * mixing item kinds can tell it apart from rows reporting 0, 1 or 2.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectPointInfoServicePointBean implements SimpleBaseListBean {

    private String id;
    private String point;

    /**
     * Just calls the no-argument constructor, leaving id and point null.
     */
    public static ViewAddOhMyProjectPointInfoServicePointBean create() {
        return new ViewAddOhMyProjectPointInfoServicePointBean();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }
}
