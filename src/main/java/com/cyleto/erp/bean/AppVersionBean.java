/*
 * Wraps one DataBean of string values (file path, name, num, remarks and an update flag) behind a
 * getter, with no setters anywhere.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * The outer class does not implement Serializable while its DataBean does, so only the nested
 * value is marked for Java serialization.
 */
public class AppVersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String filePath;
        private String name;
        private String num;
        private String remarks;
        /**
         * updateFlag is a String, not a boolean, so callers compare its text rather than test it.
         */
        private String updateFlag;

        public String getFilePath() {
            return filePath;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUpdateFlag() {
            return updateFlag;
        }
    }
}
