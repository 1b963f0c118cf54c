/*
 * Header row of a statistics form, view type 0 against 1 for ViewStatisticsFormItemBean, holding a
 * list of header strings.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.util.ArrayList;
import java.util.List;

public class ViewStatisticsFormHeaderBean implements SimpleBaseListBean {

    private List<String> list;

    /**
     * Only create() allocates the list; a bean from new returns null from getList().
     */
    public static ViewStatisticsFormHeaderBean create() {
        ViewStatisticsFormHeaderBean viewStatisticsFormHeaderBean = new ViewStatisticsFormHeaderBean();
        viewStatisticsFormHeaderBean.list = new ArrayList<>();
        return viewStatisticsFormHeaderBean;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
