/*
 * Carries the data that seeds a deal-report form: the saved report, two lists of sale roles and
 * two flags. The converters read the report into the form's view beans, namely project info,
 * distributor rows and customer info, and turn each role list into commission titles through
 * ResultSaleRoleGetListBean. Report fields are mostly copied as raw strings; coded choices become
 * Label objects only when their code is non-empty. None of the shown converters assigns to the
 * DataBean's own fields.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OhAddDealReportInitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Page payload. linkage is a primitive boolean and reads false when unset, while
     * isSupportAddRoomNumber stays a string flag.
     */
    public static class DataBean implements Serializable {

        private String isSupportAddRoomNumber;
        private boolean linkage;
        /**
         * Has no getter; it is read only by convertToOhOtherCompanyCommissionTitleBeans.
         */
        private List<SaleRolesBean> otherSaleRoles;
        private SaleDealReportBean saleDealReport;
        private List<SaleRolesBean> saleRoles;

        public String getIsSupportAddRoomNumber() {
            return isSupportAddRoomNumber;
        }

        public boolean isLinkage() {
            return linkage;
        }

        public SaleDealReportBean getSaleDealReport() {
            return saleDealReport;
        }

        public List<SaleRolesBean> getSaleRoles() {
            return saleRoles;
        }

        /**
         * The converters read the report the form returns back into the page beans, with the names that
         * AddOhDealReportActivity.submit() saves it under.
         */
        public ViewDealProjectInfoBean convertToDealProjectInfoBean() {
            SaleDealReportBean report = saleDealReport;
            // A new report has none: the deal page keeps what it starts with (the user's own department).
            if (report == null) {
                return null;
            }
            ViewDealProjectInfoBean bean = ViewDealProjectInfoBean.create();
            // Starts the raise flag at "0" so the bean has one from the outset. A non-empty
            // report.raiseFlag replaces it further down, while an empty one leaves "0".
            bean.setRaiseFlag(new Label().setValue("0"));
            // A coded field becomes a Label of value and label only when its code is non-empty. A
            // typeLabel without a type is dropped, and the view fields keep the values create()
            // gave them.
            if (!TextUtils.isEmpty(report.type)) {
                bean.setReportType(new Label().setValue(report.type).setLabel(report.typeLabel));
                bean.setReportTypeLabel(report.typeLabel);
            }
            // A report without an office or unit leaves the department or project fields as
            // create() set them.
            if (report.office != null) {
                bean.setDepartment(report.office.getName());
                bean.setDepartmentId(report.office.getId());
            }
            if (report.unit != null) {
                bean.setProjectName(report.unit.getName());
                bean.setProjectNameId(report.unit.getId());
            }
            // Plain fields go to the setters unchecked, so a null or empty value in the report
            // arrives as null or empty.
            bean.setHouseNum(report.houseNo);
            bean.setHouseSize(report.area);
            bean.setDealDate(report.dealDate);
            bean.setContractUnitPrice(report.unitPrice);
            bean.setContractTotalPrice(report.totalPrice);
            if (!TextUtils.isEmpty(report.payType)) {
                bean.setPayType(new Label().setValue(report.payType).setLabel(report.payTypeLabel));
                bean.setPayTypeLabel(report.payTypeLabel);
            }
            // The view names differ from the report's: discountMoney feeds the expected discount
            // commission, and subscription feeds the deposit.
            bean.setExpectedDiscountCommission(report.discountMoney);
            bean.setDiscountUnitPrice(report.discountUnitPrice);
            bean.setDiscountTotalPrice(report.discountTotalPrice);
            bean.setDeposit(report.subscription);
            if (!TextUtils.isEmpty(report.customerType)) {
                bean.setCustomerType(new Label().setValue(report.customerType).setLabel(report.customerTypeLabel));
                bean.setCustomerTypeLabel(report.customerTypeLabel);
            }
            // dealPremium maps to the deal reward, preDealPremium to the expected discounted
            // reward, preDealBack to the expected return commission, and remarks to other.
            bean.setDealReward(report.dealPremium);
            bean.setExpectedDiscountDealReward(report.preDealPremium);
            bean.setExpectedReturnCommission(report.preDealBack);
            bean.setOther(report.remarks);
            // This Label carries only the value, without a display label, unlike the type fields
            // above.
            if (!TextUtils.isEmpty(report.isDealBill)) {
                bean.setHasDealOrder(new Label().setValue(report.isDealBill));
            }
            // Photo fields are copied as the report's raw strings.
            bean.setDealBillDetail(report.dealBillDetail);
            bean.setDealPhoto(report.dealPhoto);
            bean.setOtherPhoto(report.otherPhoto);
            // Overrides the "0" set at the top, but only with a non-empty value.
            if (!TextUtils.isEmpty(report.raiseFlag)) {
                bean.setRaiseFlag(new Label().setValue(report.raiseFlag));
            }
            bean.setRaiseMoney(report.raiseMoney);
            bean.setRaiseDate(report.raiseDate);
            return bean;
        }

        /**
         * Returns one view row per distributor in list order, or an empty list, never null, when
         * the report or its list is absent.
         */
        public ArrayList<ViewOhAddDealReportDistributorBean> convertToViewOhAddDealReportDistributorBeans() {
            ArrayList<ViewOhAddDealReportDistributorBean> beans = new ArrayList<>();
            if (saleDealReport != null && saleDealReport.saleDealDistributorList != null) {
                for (SaleDealReportBean.SaleDealDistributorListBean item : saleDealReport.saleDealDistributorList) {
                    ViewOhAddDealReportDistributorBean bean = ViewOhAddDealReportDistributorBean.create();
                    bean.setId(item.id);
                    bean.setType(item.type);
                    bean.setDistributorName(item.distributorName);
                    // Report names map to view names: distributorId to the name id, pay point to
                    // commission point, pay money to commission count, and premium to reward.
                    bean.setDistributorNameId(item.distributorId);
                    bean.setDistributorCode(item.distributorCode);
                    bean.setDistributorCommissionPoint(item.distributorPayPoint);
                    bean.setDistributorCommissionCount(item.distributorPayMoney);
                    bean.setDistributorReward(item.distributorPremium);
                    // Saved with a midnight time part, shown as the date alone.
                    bean.setDistributorCommissionDate(item.distributorPayDate == null || item.distributorPayDate.length() < 10
                            ? item.distributorPayDate : item.distributorPayDate.substring(0, 10));
                    bean.setDistributorBackPrice(item.distriBackPrice);
                    // The seeing-people and phone fields feed the show-user pair, and payToalDate,
                    // spelled as in the field, becomes the contract sign pay date.
                    bean.setShowUser(item.distributorSeeingPeople);
                    bean.setShowUserPhone(item.distributorPhone);
                    bean.setContractSignPayDate(item.payToalDate);
                    beans.add(bean);
                }
            }
            return beans;
        }

        public ViewOhAddDealReportUserInfoBean convertToOhUserInfoBean() {
            // Unlike the project converter, this returns the fresh bean rather than null when
            // there is no report.
            ViewOhAddDealReportUserInfoBean bean = ViewOhAddDealReportUserInfoBean.create();
            if (saleDealReport == null) {
                return bean;
            }
            // isSame becomes a value-only Label, set only when non-empty.
            if (!TextUtils.isEmpty(saleDealReport.isSame)) {
                bean.setHasSameForCustomer(new Label().setValue(saleDealReport.isSame));
            }
            // Buyer name and phone are copied unchecked.
            bean.setRealName(saleDealReport.buyerName);
            bean.setRealPhone(saleDealReport.buyerPhone);
            if (saleDealReport.saleDealCustomerList != null) {
                for (SaleDealReportBean.SaleDealCustomerListBean customer : saleDealReport.saleDealCustomerList) {
                    // Builds one item per customer and appends it to the bean's item list in list
                    // order.
                    ViewOhAddDealReportUserInfoItemBean item = ViewOhAddDealReportUserInfoItemBean.create();
                    item.setId(customer.id);
                    // An empty type leaves the item's type as create() set it.
                    if (!TextUtils.isEmpty(customer.type)) {
                        item.setType(customer.type);
                    }
                    // Falls back to name when customerName is null or empty, so customerName ""
                    // with name "A" gives "A".
                    item.setCustomerName(TextUtils.isEmpty(customer.customerName) ? customer.name : customer.customerName);
                    // A group customer is saved as groupCustomer.id instead of customerId.
                    if (customer.groupCustomer != null && !TextUtils.isEmpty(customer.groupCustomer.getId())) {
                        item.setCustomerId(customer.groupCustomer.getId());
                        item.setIsGroup("1");
                    } else {
                        // Reached when groupCustomer is null or has an empty id; customerId is
                        // copied as is, and isGroup is left untouched.
                        item.setCustomerId(customer.customerId);
                    }
                    // Report names map to item names: mobile to phone, idNumber to document
                    // number, city to from-area, and purchaseWill to buy intention.
                    item.setCommon(customer.common);
                    item.setPhone(customer.customerMobile);
                    item.setSex(customer.customerSex);
                    item.setAge(customer.customerAge);
                    item.setDocumentNum(customer.customerIdNumber);
                    item.setFromArea(customer.customerCity);
                    // Source and sub-source become value-only Labels, set only when non-empty.
                    if (!TextUtils.isEmpty(customer.customerSource)) {
                        item.setCustomerFrom(new Label().setValue(customer.customerSource));
                    }
                    if (!TextUtils.isEmpty(customer.sourceSubsidiary)) {
                        item.setCustomerFromDetail(new Label().setValue(customer.sourceSubsidiary));
                    }
                    item.setBuyIntention(customer.customerPurchaseWill);
                    bean.getItemBeans().add(item);
                }
            }
            return bean;
        }

        /**
         * Converts the saleRoles list; the other-company variant below does the same for
         * otherSaleRoles.
         */
        public ArrayList<OhCommissionTitleBean> convertToOhCommissionTitleBeans() {
            return convertRoles(saleRoles);
        }

        public ArrayList<OhCommissionTitleBean> convertToOhOtherCompanyCommissionTitleBeans() {
            return convertRoles(otherSaleRoles);
        }

        /**
         * Wraps the list in a new ResultSaleRoleGetListBean so that class's converter does the
         * work; a null list is handed over as it is.
         */
        private static ArrayList<OhCommissionTitleBean> convertRoles(List<SaleRolesBean> roles) {
            ResultSaleRoleGetListBean listBean = new ResultSaleRoleGetListBean();
            listBean.setData(roles);
            return listBean.convertToOhCommissionTitleBeans();
        }

        /**
         * The converters above read these private fields directly, which the enclosing top-level
         * class may do. Outside code gets only createBy, the report link, type and typeLabel.
         */
        public static class SaleDealReportBean implements Serializable {

            private String area;
            private String buyerName;
            private String buyerPhone;
            /**
             * createBy and saleDealReportLink are exposed by getters but read by none of the
             * converters here.
             */
            private CreateByBean createBy;
            private String customerType;
            private String customerTypeLabel;
            private String dealBillDetail;
            private String dealDate;
            private String dealPhoto;
            private String dealPremium;
            private String discountMoney;
            private String discountTotalPrice;
            private String discountUnitPrice;
            private String houseNo;
            private String isDealBill;
            private String isSame;
            /**
             * Its name and id are read into the department fields.
             */
            private OfficeBean office;
            private String otherPhoto;
            private String payType;
            private String payTypeLabel;
            private String preDealBack;
            private String preDealPremium;
            private String raiseDate;
            private String raiseFlag;
            private String raiseMoney;
            private String remarks;
            private List<SaleDealCustomerListBean> saleDealCustomerList;
            private List<SaleDealDistributorListBean> saleDealDistributorList;
            private SaleDealReportLinkBean saleDealReportLink;
            private String subscription;
            private String totalPrice;
            private String type;
            private String typeLabel;
            private UnitBean unit;
            private String unitPrice;

            public CreateByBean getCreateBy() {
                return createBy;
            }

            public SaleDealReportLinkBean getSaleDealReportLink() {
                return saleDealReportLink;
            }

            public String getType() {
                return type;
            }

            public String getTypeLabel() {
                return typeLabel;
            }

            /**
             * Has no accessors; its fields are read only by convertToOhUserInfoBean.
             */
            public static class SaleDealCustomerListBean implements Serializable {

                private String common;
                private String customerAge;
                private String customerCity;
                private String customerId;
                private String customerIdNumber;
                private String customerMobile;
                private String customerName;
                private String customerPurchaseWill;
                private String customerSex;
                private String customerSource;
                /**
                 * When it has a non-empty id, that id takes the place of customerId and marks the
                 * item as a group.
                 */
                private RequestIdBean groupCustomer;
                private String id;
                /**
                 * Used as the display name only when customerName is empty.
                 */
                private String name;
                private String sourceSubsidiary;
                private String type;
            }

            /**
             * Has no accessors; its fields are read only by
             * convertToViewOhAddDealReportDistributorBeans.
             */
            public static class SaleDealDistributorListBean implements Serializable {

                private String distriBackPrice;
                private String distributorCode;
                private String distributorId;
                private String distributorName;
                /**
                 * Cut to its first ten characters on conversion when it is long enough.
                 */
                private String distributorPayDate;
                private String distributorPayMoney;
                private String distributorPayPoint;
                private String distributorPhone;
                private String distributorPremium;
                private String distributorSeeingPeople;
                private String id;
                private String payToalDate;
                private String type;
            }
        }
    }
}
