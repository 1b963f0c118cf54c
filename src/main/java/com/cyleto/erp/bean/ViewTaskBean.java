package com.cyleto.erp.bean;

public class ViewTaskBean {

    private TaskBean taskBean;

    public TaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(TaskBean taskBean) {
        this.taskBean = taskBean;
    }
}
