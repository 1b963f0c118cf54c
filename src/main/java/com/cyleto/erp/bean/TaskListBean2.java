/*
 * Wraps a flat list of TaskBean items, without the approval records that TaskListBean nests.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class TaskListBean2 {

    private List<TaskBean> data;

    public List<TaskBean> getData() {
        return data;
    }
}
