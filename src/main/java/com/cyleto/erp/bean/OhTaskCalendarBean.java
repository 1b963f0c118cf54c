/*
 * Holds a list of calendar entries, each a color and a start value, both kept as text with no
 * parsing.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhTaskCalendarBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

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
