/*
 * A list row that wraps one TaskBean and reports view type 1, while ViewTaskHeaderBean rows report
 * 0.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewTaskBean implements SimpleBaseListBean {

    private TaskBean taskBean;

    public TaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(TaskBean taskBean) {
        this.taskBean = taskBean;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
