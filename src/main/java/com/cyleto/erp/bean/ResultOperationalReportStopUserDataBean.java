/*
 * Here data is a list of rows directly rather than a wrapper object, so getData() returns the rows
 * with no getList() step. Each row has a name, an office name and a day count stored as text.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultOperationalReportStopUserDataBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        /**
         * Text, not a number, so parse it before comparing: as strings, "9" sorts after "12".
         */
        private String notDealDay;
        private String officeName;

        public String getName() {
            return name;
        }

        public String getNotDealDay() {
            return notDealDay;
        }

        public String getOfficeName() {
            return officeName;
        }
    }
}
