/*
 * Wraps a list of record entries on top of BaseListBean; each entry carries five read-only text
 * values, two of them dates, kept as plain strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhConfirmDataRecordBean extends BaseListBean {

    /**
     * getData hands back this same list reference without copying, so a caller's changes show up
     * in later calls; it is null when never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String confirmDate;
        private String dataDate;
        private String remarks;
        private String responsibleOfficeName;
        private String userName;

        public String getConfirmDate() {
            return confirmDate;
        }

        public String getDataDate() {
            return dataDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getResponsibleOfficeName() {
            return responsibleOfficeName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
