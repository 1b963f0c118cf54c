/*
 * Holds a list of project rows, each with an area, a creator id, an id, a row1 string and a nested
 * RowListBean, read only through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String ascriptionArea;
        /**
         * Only the creator's id string is kept here, not a nested creator object.
         */
        private String createById;
        private String id;
        private String row1;
        private RowListBean rowList;

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public String getCreateById() {
            return createById;
        }

        public String getId() {
            return id;
        }

        public String getRow1() {
            return row1;
        }

        public RowListBean getRowList() {
            return rowList;
        }
    }
}
