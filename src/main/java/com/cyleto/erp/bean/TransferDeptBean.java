/*
 * Serves only as a container for ItemTransferDeptBean and has no members of its own. Each item
 * holds a CustomerBean and a DemandBean alongside fromUserName and toUserName, a status with its
 * text, and creation and accepted times, all read-only.
 */
package com.cyleto.erp.bean;

public class TransferDeptBean {

    public static class ItemTransferDeptBean {

        private String acceptedTime;
        private String createDate;
        /**
         * customer and customerId are separate fields, so the id string is not taken from the
         * CustomerBean and the two can differ.
         */
        private CustomerBean customer;
        private String customerId;
        private DemandBean demand;
        private String fromUserName;
        private String id;
        private String status;
        private String statusText;
        private String toUserName;

        public String getAcceptedTime() {
            return acceptedTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public String getCustomerId() {
            return customerId;
        }

        public DemandBean getDemand() {
            return demand;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getToUserName() {
            return toUserName;
        }
    }
}
