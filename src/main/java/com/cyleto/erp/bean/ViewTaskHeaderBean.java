/*
 * A header row of a task list that holds a task name, a status, an other text and a last-item
 * flag, all set from outside.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewTaskHeaderBean implements SimpleBaseListBean {

    private boolean lastItem;
    private String other;
    private String status;
    private String taskName;

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Type 0 sets this bean apart as the header kind, next to ViewTaskBean rows of type 1.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }
}
