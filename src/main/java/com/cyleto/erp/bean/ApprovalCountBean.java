/*
 * Wraps four counters in a nested DataBean, reached through getData and setData on this BaseBean
 * subclass.
 */
package com.cyleto.erp.bean;

public class ApprovalCountBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading the counts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts are held as Strings, so callers must parse them before doing any arithmetic. A
     * count that was never set stays null.
     */
    public static class DataBean {

        private String countDistributor;
        private String countHistory;
        private String countAllRunTask;
        private String countSaleTicket;

        public String getCountDistributor() {
            return countDistributor;
        }

        public void setCountDistributor(String countDistributor) {
            this.countDistributor = countDistributor;
        }

        public String getCountHistory() {
            return countHistory;
        }

        public void setCountHistory(String countHistory) {
            this.countHistory = countHistory;
        }

        public String getCountAllRunTask() {
            return countAllRunTask;
        }

        public void setCountAllRunTask(String countAllRunTask) {
            this.countAllRunTask = countAllRunTask;
        }

        public String getCountSaleTicket() {
            return countSaleTicket;
        }

        public void setCountSaleTicket(String countSaleTicket) {
            this.countSaleTicket = countSaleTicket;
        }
    }

}
