/*
 * Wraps a single data object describing an agency deal: the customer and owner with their phones
 * and ID numbers, deal and entrustment dates, price, deposit and service charge, photo references,
 * and nested earnest-payment and intention records. Nearly every field has only a getter, so
 * values arrive reflectively or by Java deserialisation. The only setters are for the data object,
 * the detail id and the nested earnest record. The wrapper is not Serializable, while DataBean and
 * ShEarnestBean are, so only the inner data can be serialised.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class AgentDetailBean {

    /**
     * Null until set, so callers check getData() before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * When payEarnest or shIntention is non-null, its class must also be Serializable, or writing
     * this bean throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String assigneeIdPhoto;
        private String beginEntrustDate;
        private String businessLicense;
        private String contractPhoto;
        private String customerName;
        private String customerPhone;
        private String dealDate;
        /**
         * A value and its label are kept as separate strings, and nothing here keeps the two
         * consistent.
         */
        private String dealType;
        private String dealTypeLabel;
        /**
         * Amounts are strings, so arithmetic has to parse them first. Double.parseDouble and new
         * BigDecimal both throw on an empty or null value, so those cases need handling before
         * parsing.
         */
        private String deposit;
        private String documentType;
        private String documentTypeLabel;
        /**
         * Dates are plain strings; no format is checked or parsed here.
         */
        private String endEntrustDate;
        private String expPrice;
        private String houseId;
        private String houseLookSn;
        private String houseName;
        private String id;
        private String idNumber;
        private String ownerIdNumber;
        private String ownerName;
        private String ownerPhone;
        private String passport;
        /**
         * This field and shIntention have no setter, so they are filled only from outside,
         * reflectively or by deserialisation.
         */
        private PayEarnestBean payEarnest;
        private String payTypeLabel;
        private String processInstanceId;
        private String proxyPhoto;
        /**
         * Photo fields are single strings; this class neither splits nor checks them.
         */
        private String remarks;
        private String serCharge;
        private ShEarnestBean shEarnest;
        private ShIntentionBean shIntention;
        private String sn;
        private String taxesTypeLabel;

        public String getAssigneeIdPhoto() {
            return assigneeIdPhoto;
        }

        public String getBeginEntrustDate() {
            return beginEntrustDate;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getContractPhoto() {
            return contractPhoto;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getDealDate() {
            return dealDate;
        }

        public String getDealType() {
            return dealType;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getDocumentTypeLabel() {
            return documentTypeLabel;
        }

        public String getEndEntrustDate() {
            return endEntrustDate;
        }

        public String getExpPrice() {
            return expPrice;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseLookSn() {
            return houseLookSn;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getId() {
            return id;
        }

        /**
         * The id is the only scalar field of DataBean that can be set through a method.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getOwnerIdNumber() {
            return ownerIdNumber;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public String getPassport() {
            return passport;
        }

        public PayEarnestBean getPayEarnest() {
            return payEarnest;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getProxyPhoto() {
            return proxyPhoto;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerCharge() {
            return serCharge;
        }

        public ShEarnestBean getShEarnest() {
            return shEarnest;
        }

        /**
         * Lets a caller attach or replace the nested earnest record. getShEarnest returns this
         * same object, so changes made through it show up here.
         */
        public void setShEarnest(ShEarnestBean shEarnest) {
            this.shEarnest = shEarnest;
        }

        public ShIntentionBean getShIntention() {
            return shIntention;
        }

        public String getSn() {
            return sn;
        }

        public String getTaxesTypeLabel() {
            return taxesTypeLabel;
        }

        /**
         * Nested earnest record with no setters at all. It repeats several outer fields, such as
         * the dates, customer, price and document type, and holds its own values for them, so the
         * outer and nested copies are independent strings that can differ.
         */
        public static class ShEarnestBean implements Serializable {

            private String beginEntrustDate;
            private String businessLicense;
            private String conPhoto;
            private String customerIdentityPhoto;
            private String customerName;
            private String customerPhone;
            private String dealDate;
            private String documentType;
            private String documentTypeLabel;
            /**
             * The earnest amount is a string, like the outer amounts, and needs parsing before any
             * arithmetic.
             */
            private String earnest;
            private String earnestReturnPhoto;
            private String endEntrustDate;
            private String expPrice;
            private String houseCheckingPhoto;
            private String housePapersPhoto;
            private String id;
            private String idNumber;
            private String passport;
            private String photo;
            /**
             * reType and taxesType each sit beside a label string, and nothing links the value to
             * its label.
             */
            private String reType;
            private String reTypeLabel;
            private String sellerIdentityPhoto;
            private String taxesType;
            private String taxesTypeLabel;

            public String getBeginEntrustDate() {
                return beginEntrustDate;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }

            public String getConPhoto() {
                return conPhoto;
            }

            public String getCustomerIdentityPhoto() {
                return customerIdentityPhoto;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getDealDate() {
                return dealDate;
            }

            public String getDocumentType() {
                return documentType;
            }

            public String getDocumentTypeLabel() {
                return documentTypeLabel;
            }

            public String getEarnest() {
                return earnest;
            }

            public String getEarnestReturnPhoto() {
                return earnestReturnPhoto;
            }

            public String getEndEntrustDate() {
                return endEntrustDate;
            }

            public String getExpPrice() {
                return expPrice;
            }

            public String getHouseCheckingPhoto() {
                return houseCheckingPhoto;
            }

            public String getHousePapersPhoto() {
                return housePapersPhoto;
            }

            public String getId() {
                return id;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public String getPassport() {
                return passport;
            }

            public String getPhoto() {
                return photo;
            }

            public String getReType() {
                return reType;
            }

            public String getReTypeLabel() {
                return reTypeLabel;
            }

            public String getSellerIdentityPhoto() {
                return sellerIdentityPhoto;
            }

            public String getTaxesType() {
                return taxesType;
            }

            public String getTaxesTypeLabel() {
                return taxesTypeLabel;
            }
        }
    }
}
