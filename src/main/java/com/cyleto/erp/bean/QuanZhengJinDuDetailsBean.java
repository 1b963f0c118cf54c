package com.cyleto.erp.bean;

import java.util.List;

public class QuanZhengJinDuDetailsBean {

    private PrimaryUserBean primaryUser;
    private List<TaskBean> tasks;
    private Warrants warrants;

    public PrimaryUserBean getPrimaryUser() {
        return primaryUser;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public Warrants getWarrants() {
        return warrants;
    }

    public static class PrimaryUserBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
