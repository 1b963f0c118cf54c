package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.util.List;

public class ViewStatisticsFormHeaderBean implements SimpleBaseListBean {

    private List<String> list;

    public static ViewStatisticsFormHeaderBean create() {
        return new ViewStatisticsFormHeaderBean();
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
