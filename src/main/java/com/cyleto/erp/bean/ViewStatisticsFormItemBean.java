/*
 * Data row of a statistics form, view type 1, holding one ArrayList of cell strings.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.util.ArrayList;

public class ViewStatisticsFormItemBean implements SimpleBaseListBean {

    private ArrayList<String> list;

    /**
     * Use this factory: it alone sets the list, so a bean from new returns null from getList().
     */
    public static ViewStatisticsFormItemBean create() {
        ViewStatisticsFormItemBean viewStatisticsFormItemBean = new ViewStatisticsFormItemBean();
        viewStatisticsFormItemBean.list = new ArrayList<>();
        return viewStatisticsFormItemBean;
    }

    public ArrayList<String> getList() {
        return list;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
