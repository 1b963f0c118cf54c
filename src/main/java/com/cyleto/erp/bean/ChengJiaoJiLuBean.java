/*
 * Holds a deal record: top-level distributor and money figures next to a nested SaleDealBean with
 * the deal's detail. SaleDealBean carries prices, premiums, money and point values, buyer and
 * customer names, two allocation lists, customer and distributor lists, and a list of Report
 * entries. Each Report repeats many of those deal values and adds photos, bill data, creator and
 * update details. Every type here only has getters, and the allocation lists all reuse
 * AllocationModelsBean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ChengJiaoJiLuBean {

    /**
     * distriBackPrice, distributorPayMoney, distributorPremium, hasRegisterMoney and
     * waitNotifyMoney are ints. An unset value therefore reads as 0 and cannot be told apart from
     * a real zero, and only whole numbers up to 2147483647 fit.
     */
    private int distriBackPrice;
    private String distributorName;
    private int distributorPayMoney;
    private int distributorPremium;
    /**
     * fangKuanBiLi, hasNotifyMoney and putOutMoney are Strings beside those ints, so here an unset
     * value is null while the int fields fall back to 0.
     */
    private String fangKuanBiLi;
    private String hasNotifyMoney;
    private int hasRegisterMoney;
    private String putOutMoney;
    /**
     * saleDeal stays null until assigned, and then none of the nested lists or reports can be
     * reached through it.
     */
    private SaleDealBean saleDeal;
    private int waitNotifyMoney;

    public int getDistriBackPrice() {
        return distriBackPrice;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public int getDistributorPayMoney() {
        return distributorPayMoney;
    }

    public int getDistributorPremium() {
        return distributorPremium;
    }

    public String getFangKuanBiLi() {
        return fangKuanBiLi;
    }

    public String getHasNotifyMoney() {
        return hasNotifyMoney;
    }

    public int getHasRegisterMoney() {
        return hasRegisterMoney;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }

    public SaleDealBean getSaleDeal() {
        return saleDeal;
    }

    public int getWaitNotifyMoney() {
        return waitNotifyMoney;
    }

    /**
     * A static nested type, so it can be built and held apart from an enclosing ChengJiaoJiLuBean.
     */
    public static class SaleDealBean {

        /**
         * Money and point pairs (addMoney and addPoint, basicMoney and basicPoint, preReceiveMoney
         * and preReceivePoint) are stored side by side as strings. Nothing here derives one from
         * the other.
         */
        private String addMoney;
        private String addPoint;
        /**
         * allocationModels and otherAllocationModels hold the same row type in two separate lists,
         * with no link between their entries.
         */
        private List<AllocationModelsBean> allocationModels;
        private String area;
        private String basicMoney;
        private String basicPoint;
        private String buyerName;
        /**
         * buyerPhoneHide is held as given. No transformation of the text happens in this class.
         */
        private String buyerPhoneHide;
        private String customerName;
        private String dealDate;
        /**
         * dealPremium and preDealPremium are separate strings. Nothing here compares or computes
         * one from the other.
         */
        private String dealPremium;
        private String discountMoney;
        private List<AllocationModelsBean> otherAllocationModels;
        private String payTypeLabel;
        private String preDealPremium;
        private String preReceiveMoney;
        private String preReceivePoint;
        private String receiveRatio;
        /**
         * Each Report repeats fields such as area, prices, premiums and allocation lists, so a
         * value can differ between the deal and any of its reports without this class noticing.
         */
        private List<Report> reportList;
        /**
         * The customer and distributor lists are independent, with no pairing by index or id.
         */
        private List<SaleDealCustomerListBean> saleDealCustomerList;
        private List<SaleDealDistributorListBean> saleDealDistributorList;
        private String sn;
        private String statusLabel;
        private String totalPrice;
        private UnitBean unit;
        private String unitPrice;
        private String weakFullName;

        public String getAddMoney() {
            return addMoney;
        }

        public String getAddPoint() {
            return addPoint;
        }

        public List<AllocationModelsBean> getAllocationModels() {
            return allocationModels;
        }

        public String getArea() {
            return area;
        }

        public String getBasicMoney() {
            return basicMoney;
        }

        public String getBasicPoint() {
            return basicPoint;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getBuyerPhoneHide() {
            return buyerPhoneHide;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDealDate() {
            return dealDate;
        }

        public String getDealPremium() {
            return dealPremium;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public List<AllocationModelsBean> getOtherAllocationModels() {
            return otherAllocationModels;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public String getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public String getPreReceivePoint() {
            return preReceivePoint;
        }

        public String getReceiveRatio() {
            return receiveRatio;
        }

        public List<Report> getReportList() {
            return reportList;
        }

        public List<SaleDealCustomerListBean> getSaleDealCustomerList() {
            return saleDealCustomerList;
        }

        public List<SaleDealDistributorListBean> getSaleDealDistributorList() {
            return saleDealDistributorList;
        }

        public String getSn() {
            return sn;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public UnitBean getUnit() {
            return unit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getWeakFullName() {
            return weakFullName;
        }

        /**
         * A static nested type inside SaleDealBean, so from outside it is named
         * ChengJiaoJiLuBean.SaleDealBean.Report.
         */
        public static class Report {

            private List<AllocationModelsBean> allocationModels;
            private String area;
            /**
             * createBy is a CreateByBean, while updateUserTemporary is a nested bean that holds
             * only a name.
             */
            private CreateByBean createBy;
            private String createDate;
            private String dealBillDetail;
            private String dealDate;
            private String dealPhoto;
            private String dealPremium;
            /**
             * discountTotalPrice and discountUnitPrice sit beside totalPrice and unitPrice as
             * separate strings. Nothing here computes one from another, for example by multiplying
             * a unit price by area.
             */
            private String discountTotalPrice;
            private String discountUnitPrice;
            /**
             * Unlike the top-level bean, these distributor figures are Strings, so an unset value
             * is null rather than 0.
             */
            private String distriBackPrice;
            private String distributorName;
            private String distributorPayPoint;
            private String distributorPayTotal;
            private String distributorPremium;
            private String houseNo;
            /**
             * isDealBill is a string flag, not a boolean, so callers compare its text.
             */
            private String isDealBill;
            private List<AllocationModelsBean> otherAllocationModels;
            private String otherPhoto;
            private String payTypeLabel;
            private String preDealPremium;
            /**
             * The fully qualified name refers to the same customer row type that SaleDealBean's
             * own list holds, so both lists share one element type.
             */
            private List<ChengJiaoJiLuBean.SaleDealBean.SaleDealCustomerListBean> saleDealCustomerList;
            private String sn;
            private String subscription;
            private String totalPrice;
            private String typeLabel;
            private UnitBean unit;
            private String unitPrice;
            private String updateDate;
            private UpdateUserTemporaryBean updateUserTemporary;

            public List<AllocationModelsBean> getAllocationModels() {
                return allocationModels;
            }

            public String getArea() {
                return area;
            }

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDealBillDetail() {
                return dealBillDetail;
            }

            public String getDealDate() {
                return dealDate;
            }

            public String getDealPhoto() {
                return dealPhoto;
            }

            public String getDealPremium() {
                return dealPremium;
            }

            public String getDiscountTotalPrice() {
                return discountTotalPrice;
            }

            public String getDiscountUnitPrice() {
                return discountUnitPrice;
            }

            public String getDistriBackPrice() {
                return distriBackPrice;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public String getDistributorPayPoint() {
                return distributorPayPoint;
            }

            public String getDistributorPayTotal() {
                return distributorPayTotal;
            }

            public String getDistributorPremium() {
                return distributorPremium;
            }

            public String getHouseNo() {
                return houseNo;
            }

            public String getIsDealBill() {
                return isDealBill;
            }

            public List<AllocationModelsBean> getOtherAllocationModels() {
                return otherAllocationModels;
            }

            public String getOtherPhoto() {
                return otherPhoto;
            }

            public String getPayTypeLabel() {
                return payTypeLabel;
            }

            public String getPreDealPremium() {
                return preDealPremium;
            }

            public List<ChengJiaoJiLuBean.SaleDealBean.SaleDealCustomerListBean> getSaleDealCustomerList() {
                return saleDealCustomerList;
            }

            public String getSn() {
                return sn;
            }

            public String getSubscription() {
                return subscription;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getTypeLabel() {
                return typeLabel;
            }

            public UnitBean getUnit() {
                return unit;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public UpdateUserTemporaryBean getUpdateUserTemporary() {
                return updateUserTemporary;
            }

            /**
             * Holds a single name. It is the only type in this file that implements Serializable.
             */
            public static class UpdateUserTemporaryBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * One customer row in which every value is a string, age included, so callers parse age
         * themselves and an empty value passes through unchanged.
         */
        public static class SaleDealCustomerListBean {

            private String customerAge;
            private String customerCity;
            /**
             * customerIdNumber is kept as text, so leading zeros or letters in it are preserved
             * exactly.
             */
            private String customerIdNumber;
            private String customerMobile;
            private String customerName;
            private String customerPurchaseWill;
            private String customerSex;
            private String customerSource;

            public String getCustomerAge() {
                return customerAge;
            }

            public String getCustomerCity() {
                return customerCity;
            }

            public String getCustomerIdNumber() {
                return customerIdNumber;
            }

            public String getCustomerMobile() {
                return customerMobile;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerPurchaseWill() {
                return customerPurchaseWill;
            }

            public String getCustomerSex() {
                return customerSex;
            }

            public String getCustomerSource() {
                return customerSource;
            }
        }

        /**
         * One distributor row whose money, point, premium and back-price values are strings. The
         * outer ChengJiaoJiLuBean holds same-named distriBackPrice and distributorPremium as ints,
         * so moving a value between them needs parsing, for example "1200" to 1200.
         */
        public static class SaleDealDistributorListBean {

            private String distriBackPrice;
            private String distributorName;
            private String distributorPayMoney;
            private String distributorPayPoint;
            private String distributorPremium;

            public String getDistriBackPrice() {
                return distriBackPrice;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public String getDistributorPayMoney() {
                return distributorPayMoney;
            }

            public String getDistributorPayPoint() {
                return distributorPayPoint;
            }

            public String getDistributorPremium() {
                return distributorPremium;
            }
        }
    }
}
