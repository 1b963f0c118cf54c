package com.cyleto.erp.bean;

import java.util.List;

public class OhTaskCalendarBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String color;
        private String start;

        public String getColor() {
            return color;
        }

        public String getStart() {
            return start;
        }
    }
}
