/*
 * Wraps a response whose data holds two string lists, xList and yList, read through getXList and
 * getYList; nothing here checks that their lengths match.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsLookHouseTOPBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<String> xList;
        private List<String> yList;

        public List<String> getXList() {
            return xList;
        }

        public List<String> getYList() {
            return yList;
        }
    }
}
