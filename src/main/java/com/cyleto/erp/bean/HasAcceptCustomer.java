/*
 * Wraps a DataBean of three Strings, isTo, cPhone and tip, with plain accessors; isTo is text, not
 * a boolean.
 */
package com.cyleto.erp.bean;

public class HasAcceptCustomer extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String isTo;
        private String cPhone;
        private String tip;

        public String getIsTo() {
            return isTo;
        }

        public void setIsTo(String isTo) {
            this.isTo = isTo;
        }

        /**
         * The accessor keeps the lowercase c after "get", which under JavaBeans naming maps to the
         * property name cPhone.
         */
        public String getcPhone() {
            return cPhone;
        }

        public void setcPhone(String cPhone) {
            this.cPhone = cPhone;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }
}
