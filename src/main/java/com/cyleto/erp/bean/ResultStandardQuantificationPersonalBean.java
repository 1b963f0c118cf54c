/*
 * Holds a result that pairs a personal StandardBean with a standard StandardBean. Both halves
 * share one type, so code can read the same members from each side. setData and the two nested
 * setters let a caller build or replace the pair directly.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultStandardQuantificationPersonalBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private StandardBean personal;
        private StandardBean standard;

        public StandardBean getPersonal() {
            return personal;
        }

        public void setPersonal(StandardBean personal) {
            this.personal = personal;
        }

        public StandardBean getStandard() {
            return standard;
        }

        public void setStandard(StandardBean standard) {
            this.standard = standard;
        }
    }
}
