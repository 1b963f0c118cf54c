/*
 * Wraps the reply of a seven-day overview request, where data holds a DataBean with five counts,
 * each kept as a String. The sample shows some counts as empty strings, so code that turns them
 * into numbers has to allow for empty text as well as null.
 */
package com.cyleto.erp.bean;

public class ResultCustomerGetSevenDataViewBean extends BaseBean {

    /**
     * data : {"customerCount":"10","receptionCount":"1","mainteCount":"","tripCount":"","dealCount":""}
     * message :
     * success : true
     * url : null
     */


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created on its own without an enclosing
     * ResultCustomerGetSevenDataViewBean; its fields are filled only through the setters.
     */
    public static class DataBean {
        /**
         * customerCount : 10 新增客户数
         * receptionCount : 1 接待数
         * mainteCount :  维护数
         * tripCount :  带看数
         * dealCount : 成交数
         */

        private String customerCount;
        private String receptionCount;
        private String mainteCount;
        private String tripCount;
        private String dealCount;

        /**
         * The count comes back as text; a value like "10" parses fine, but a blank one would make
         * Integer.parseInt throw NumberFormatException.
         */
        public String getMainteCount() {
            return mainteCount;
        }

        public void setMainteCount(String mainteCount) {
            this.mainteCount = mainteCount;
        }

        public String getTripCount() {
            return tripCount;
        }

        public void setTripCount(String tripCount) {
            this.tripCount = tripCount;
        }

        public String getDealCount() {
            return dealCount;
        }

        public void setDealCount(String dealCount) {
            this.dealCount = dealCount;
        }

        public String getCustomerCount() {
            return customerCount;
        }

        public void setCustomerCount(String customerCount) {
            this.customerCount = customerCount;
        }

        public String getReceptionCount() {
            return receptionCount;
        }

        public void setReceptionCount(String receptionCount) {
            this.receptionCount = receptionCount;
        }
    }
}
