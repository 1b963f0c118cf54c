/*
 * Holds a paged result as a tree of mutable data objects. The outer object carries status strings,
 * a DataBean payload and a PaginatedBean of page counters. The DataBean holds a CollectBean of
 * aggregate figures and a list of ListBean records, and each record holds nested creator, company
 * and unit objects. There is no shared state between instances and no required call order, and no
 * setter validates its argument. Fields stay null, 0 or false until set. Four ListBean getters are
 * the only ones that do more than return a field: two format prices as strings and two replace a
 * null amount with zero.
 */
package com.cyleto.erp.bean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Root of the tree: the status fields, the payload in data and the page counters in paginated. Any
 * of these can be null when the source leaves them out, so callers must null-check before going
 * deeper, for example before getData().getList().
 */
public class ChengJiaoNewHouseBean {

    /**
     * The payload. It is null until setData runs, so a chain such as getData().getCollect() needs
     * a check at each level.
     */
    private DataBean data;
    /**
     * error_code and error_desc keep their underscores in both the field and the accessor names
     * (getError_code), so bean-style property names match these spellings exactly.
     */
    private String error_code;
    private String error_desc;
    /**
     * succeed is a String, not a boolean. Nothing in this class reads or compares it, so any test
     * for success is done by the caller against whatever value the source sends.
     */
    private String succeed;
    /**
     * Page counters for the list in data. Null when the source gives none, in which case no paging
     * information is available.
     */
    private PaginatedBean paginated;

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    /**
     * Returns the stored code unchanged. It is null when the field was never set, and the class
     * does not check it against succeed.
     */
    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }


    /**
     * Page counters stored as primitive ints. A missing value reads as 0 rather than null, so an
     * absent count cannot be told apart from a real zero. Nothing here derives one counter from
     * another: totalRow 45 with pageSize 20 gives totalPage 3 only if the source itself says so.
     */
    public static class PaginatedBean {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        /**
         * isMore is an int, not a boolean, and the class maps it to no true/false meaning. Callers
         * compare the raw number themselves.
         */
        private int isMore;
        private int totalRow;

        /**
         * Returns the raw int as stored, which is 0 when it was never set.
         */
        public int getIsMore() {
            return isMore;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }
    }

    /**
     * Payload holder: one CollectBean of aggregates, the list of per-record ListBean entries and
     * two string flags. Nothing here keeps collect consistent with list. For example, a list of 3
     * records can sit beside any setNumber in collect.
     */
    public static class DataBean {

        private CollectBean collect;
        /**
         * isAccountModel and dataScope are stored verbatim as strings. No code in this class reads
         * or interprets them.
         */
        private String isAccountModel;
        private String dataScope;
        /**
         * The records. The field may be null or empty, and the getter returns the stored reference
         * itself, so changes made through the returned list show up in this bean.
         */
        private List<ListBean> list;

        public String getIsAccountModel() {
            return isAccountModel;
        }

        public void setIsAccountModel(String isAccountModel) {
            this.isAccountModel = isAccountModel;
        }

        public String getDataScope() {
            return dataScope;
        }

        public void setDataScope(String dataScope) {
            this.dataScope = dataScope;
        }

        public CollectBean getCollect() {
            return collect;
        }

        public void setCollect(CollectBean collect) {
            this.collect = collect;
        }

        /**
         * Hands out the stored list, not a copy. It returns null when no list was set, which
         * differs from an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list are visible here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * One record of the result. It mixes ids, nested objects, BigDecimal amounts, code strings
         * paired with label strings, and lists of unspecified element type. Most accessors pass
         * fields through, but getUnitPrice and getTotalPrice return formatted strings, and
         * getPutOutMoney and getShouldPutMoney turn null into zero.
         */
        public static class ListBean {

            private String id;
            /**
             * isCompanyQuery and isNewRecord are primitive booleans, false when absent. Their
             * getters are named isIsCompanyQuery and isIsNewRecord, so bean introspection derives
             * the property names isCompanyQuery and isNewRecord, the same names the setters give.
             */
            private boolean isCompanyQuery;
            private boolean isNewRecord;
            private String showName;
            private String remarks;
            /**
             * createBy, company and unit are nested objects that stay null when the source omits
             * them. Code that reads, for example, getUnit().getName() must check for null first.
             */
            private CreateByBeanX createBy;
            private String sn;
            private CompanyBean company;
            private String name;
            private UnitBean unit;
            private String payType;
            /**
             * Amounts use BigDecimal, so decimal inputs keep their exact digits and scale. For
             * example, 89.50 stays 89.50 with scale 2, with none of the binary rounding a double
             * would add.
             */
            private BigDecimal area;
            /**
             * unitPrice and totalPrice are stored as BigDecimal but exposed only as formatted
             * Strings by their getters. The getter type therefore differs from the setter type for
             * these two properties.
             */
            private BigDecimal unitPrice;
            private BigDecimal totalPrice;
            private String houseNo;
            private String dealDate;
            private String customerType;
            private String customerName;
            /**
             * status, payType, customerType and billsStatus each have a separate Label field. No
             * code here derives a label from its code, so each pair is set independently and the
             * two can disagree.
             */
            private String status;
            private String buyerName;
            private String buyerPhone;
            private String isSame;
            private BigDecimal actReceiveMoney;
            private BigDecimal discountMoney;
            private String distributorName;
            private BigDecimal distributorPayMoney;
            private BigDecimal distributorReward;
            private BigDecimal waitNotifyMoney;
            private BigDecimal distributorTotalMoney;
            private BigDecimal hasRegisterMoney;
            private BigDecimal totalReturnHousePrice;
            private BigDecimal shouldPutMoney;
            private String billsStatus;
            private String billsStatusLabel;
            /**
             * Primitive int, so 0 when the source supplies nothing. The class attaches no meaning
             * to particular values.
             */
            private int role;
            private String commissionId;
            private BigDecimal basicPoint;
            private BigDecimal basicMoney;
            /**
             * addPoint is an int while basicPoint is a BigDecimal, so this field holds whole
             * numbers only and cannot carry a fractional part.
             */
            private int addPoint;
            private BigDecimal addMoney;
            private BigDecimal validDctMoney;
            private BigDecimal invalidDctMoney;
            private BigDecimal dealPremium;
            private BigDecimal invalidPremium;
            private BigDecimal preDealPremium;
            private String isLowPoint;
            private BigDecimal receiveMoney;
            /**
             * Stored as given. The class does not compute it from receiveMoney or any other
             * amount.
             */
            private BigDecimal receiveRatio;
            private BigDecimal hasHouseMoney;
            private BigDecimal distriBackPrice;
            private BigDecimal shoutReceiveMoney;
            private BigDecimal preMoney;
            private BigDecimal returnedNotNotify;
            private BigDecimal returnedNotputOut;
            private String canCommission;
            private String isDealBill;
            private BigDecimal ticketMoney;
            private String fullName;
            private String weakFullName;
            private String statusLabel;
            /**
             * The two Hide fields are stored exactly as supplied. The class does not derive them
             * from buyerPhone or any other field, so updating one leaves the others unchanged.
             */
            private String customerMobileHide;
            private String buyerPhoneHide;
            private String payTypeLabel;
            private String customerTypeLabel;
            private String proName;
            /**
             * These List<?> fields fix no element type. Callers must check or cast each element,
             * and every getter returns the stored reference, or null if none was set.
             */
            private List<?> reportList;
            private List<?> allocationModels;
            private List<?> otherAllocationModels;
            private List<?> allocationList;
            private List<?> otherAllocationList;
            private List<?> saleRolesModel;
            private List<?> otherSaleRolesModel;
            private List<?> saleDealCustomerList;
            private List<?> saleDealDistributorList;
            private List<?> unitAscriptionAreaList;
            private List<?> saleUnitBasicPointList;
            private List<?> saleUnitInternalPointList;
            private List<?> saleUnitForeignPointList;
            /**
             * The only list in ListBean with a declared element type, String. Its entries are kept
             * as supplied.
             */
            private List<String> billsListStatus;
            /**
             * Declared last, but its accessors sit among the distributor accessors. Field order
             * has no effect on behaviour.
             */
            private BigDecimal putOutMoney;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The doubled "Is" keeps the field name isCompanyQuery as the property name under bean
             * conventions, which pairs it with setIsCompanyQuery.
             */
            public boolean isIsCompanyQuery() {
                return isCompanyQuery;
            }

            public void setIsCompanyQuery(boolean isCompanyQuery) {
                this.isCompanyQuery = isCompanyQuery;
            }

            public boolean isIsNewRecord() {
                return isNewRecord;
            }

            public void setIsNewRecord(boolean isNewRecord) {
                this.isNewRecord = isNewRecord;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public CreateByBeanX getCreateBy() {
                return createBy;
            }

            public void setCreateBy(CreateByBeanX createBy) {
                this.createBy = createBy;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public CompanyBean getCompany() {
                return company;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public UnitBean getUnit() {
                return unit;
            }

            public void setUnit(UnitBean unit) {
                this.unit = unit;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public BigDecimal getArea() {
                return area;
            }

            public void setArea(BigDecimal area) {
                this.area = area;
            }

            /**
             * Each ListBean builds its own formatter when constructed. The "#0.00" pattern means
             * no grouping separators, at least one integer digit and exactly two fraction digits,
             * using DecimalFormat's default HALF_EVEN rounding and the default locale's decimal
             * separator. For example, 0.5 gives "0.50", 1234567 gives "1234567.00", 2.345 gives
             * "2.34" and 2.355 gives "2.36". DecimalFormat is not synchronized, so concurrent
             * reads of one ListBean share one formatter.
             */
            private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

            /**
             * Returns the stored unitPrice as a two-decimal string rather than the BigDecimal. If
             * unitPrice was never set, DecimalFormat.format receives null, which is not a Number,
             * and throws IllegalArgumentException. The value must therefore be set before this is
             * read.
             */
            public String getUnitPrice() {
                return decimalFormat.format(unitPrice);
            }

            /**
             * Accepts a BigDecimal while the getter returns a String, so a value read back cannot
             * be passed straight to this setter.
             */
            public void setUnitPrice(BigDecimal unitPrice) {
                this.unitPrice = unitPrice;
            }

            /**
             * Formats totalPrice the same way as getUnitPrice, for example 1580000 becomes
             * "1580000.00". It throws IllegalArgumentException when totalPrice is null.
             */
            public String getTotalPrice() {
                return decimalFormat.format(totalPrice);
            }

            /**
             * Stores the BigDecimal unformatted. Formatting happens only on read, so the full
             * precision is kept here.
             */
            public void setTotalPrice(BigDecimal totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getHouseNo() {
                return houseNo;
            }

            public void setHouseNo(String houseNo) {
                this.houseNo = houseNo;
            }

            public String getDealDate() {
                return dealDate;
            }

            public void setDealDate(String dealDate) {
                this.dealDate = dealDate;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public void setBuyerPhone(String buyerPhone) {
                this.buyerPhone = buyerPhone;
            }

            public String getIsSame() {
                return isSame;
            }

            public void setIsSame(String isSame) {
                this.isSame = isSame;
            }

            public BigDecimal getActReceiveMoney() {
                return actReceiveMoney;
            }

            public void setActReceiveMoney(BigDecimal actReceiveMoney) {
                this.actReceiveMoney = actReceiveMoney;
            }

            public BigDecimal getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(BigDecimal discountMoney) {
                this.discountMoney = discountMoney;
            }

            public String getDistributorName() {
                return distributorName;
            }

            public void setDistributorName(String distributorName) {
                this.distributorName = distributorName;
            }

            public BigDecimal getDistributorPayMoney() {
                return distributorPayMoney;
            }

            public void setDistributorPayMoney(BigDecimal distributorPayMoney) {
                this.distributorPayMoney = distributorPayMoney;
            }

            public BigDecimal getDistributorReward() {
                return distributorReward;
            }

            public void setDistributorReward(BigDecimal distributorReward) {
                this.distributorReward = distributorReward;
            }

            public BigDecimal getWaitNotifyMoney() {
                return waitNotifyMoney;
            }

            public void setWaitNotifyMoney(BigDecimal waitNotifyMoney) {
                this.waitNotifyMoney = waitNotifyMoney;
            }

            public BigDecimal getDistributorTotalMoney() {
                return distributorTotalMoney;
            }

            public void setDistributorTotalMoney(BigDecimal distributorTotalMoney) {
                this.distributorTotalMoney = distributorTotalMoney;
            }

            public BigDecimal getPutOutMoney() {
                // Never returns null. When the field is null it returns a new BigDecimal(0) with
                // scale 0, built fresh on each call, and leaves the field itself still null.
                // Callers can then sum without checks: 100.50 added to this with the field unset
                // gives 100.50.
                return putOutMoney == null ? new BigDecimal(0) : putOutMoney;
            }

            /**
             * Accepts null. The getter then reports zero, so code reading through the getter
             * cannot tell "unset" from "zero".
             */
            public void setPutOutMoney(BigDecimal putOutMoney) {
                this.putOutMoney = putOutMoney;
            }

            public BigDecimal getHasRegisterMoney() {
                return hasRegisterMoney;
            }

            public void setHasRegisterMoney(BigDecimal hasRegisterMoney) {
                this.hasRegisterMoney = hasRegisterMoney;
            }

            public BigDecimal getTotalReturnHousePrice() {
                return totalReturnHousePrice;
            }

            public void setTotalReturnHousePrice(BigDecimal totalReturnHousePrice) {
                this.totalReturnHousePrice = totalReturnHousePrice;
            }

            public BigDecimal getShouldPutMoney() {
                // Same null-to-zero rule as getPutOutMoney. The other amount getters in ListBean
                // return null when unset, so these two are the only money values that are safe to
                // add without a check.
                return shouldPutMoney == null ? new BigDecimal(0) : shouldPutMoney;
            }

            public void setShouldPutMoney(BigDecimal shouldPutMoney) {
                this.shouldPutMoney = shouldPutMoney;
            }

            public String getBillsStatus() {
                return billsStatus;
            }

            public void setBillsStatus(String billsStatus) {
                this.billsStatus = billsStatus;
            }

            public String getBillsStatusLabel() {
                return billsStatusLabel;
            }

            public void setBillsStatusLabel(String billsStatusLabel) {
                this.billsStatusLabel = billsStatusLabel;
            }

            /**
             * Returns the stored int, 0 when none was set. No range is enforced.
             */
            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            public String getCommissionId() {
                return commissionId;
            }

            public void setCommissionId(String commissionId) {
                this.commissionId = commissionId;
            }

            public BigDecimal getBasicPoint() {
                return basicPoint;
            }

            public void setBasicPoint(BigDecimal basicPoint) {
                this.basicPoint = basicPoint;
            }

            public BigDecimal getBasicMoney() {
                return basicMoney;
            }

            public void setBasicMoney(BigDecimal basicMoney) {
                this.basicMoney = basicMoney;
            }

            /**
             * Returns a whole number only. Any fraction would have to be dropped before reaching
             * the int field.
             */
            public int getAddPoint() {
                return addPoint;
            }

            public void setAddPoint(int addPoint) {
                this.addPoint = addPoint;
            }

            public BigDecimal getAddMoney() {
                return addMoney;
            }

            public void setAddMoney(BigDecimal addMoney) {
                this.addMoney = addMoney;
            }

            public BigDecimal getValidDctMoney() {
                return validDctMoney;
            }

            public void setValidDctMoney(BigDecimal validDctMoney) {
                this.validDctMoney = validDctMoney;
            }

            public BigDecimal getInvalidDctMoney() {
                return invalidDctMoney;
            }

            public void setInvalidDctMoney(BigDecimal invalidDctMoney) {
                this.invalidDctMoney = invalidDctMoney;
            }

            public BigDecimal getDealPremium() {
                return dealPremium;
            }

            public void setDealPremium(BigDecimal dealPremium) {
                this.dealPremium = dealPremium;
            }

            public BigDecimal getInvalidPremium() {
                return invalidPremium;
            }

            public void setInvalidPremium(BigDecimal invalidPremium) {
                this.invalidPremium = invalidPremium;
            }

            public BigDecimal getPreDealPremium() {
                return preDealPremium;
            }

            public void setPreDealPremium(BigDecimal preDealPremium) {
                this.preDealPremium = preDealPremium;
            }

            public String getIsLowPoint() {
                return isLowPoint;
            }

            public void setIsLowPoint(String isLowPoint) {
                this.isLowPoint = isLowPoint;
            }

            public BigDecimal getReceiveMoney() {
                return receiveMoney;
            }

            public void setReceiveMoney(BigDecimal receiveMoney) {
                this.receiveMoney = receiveMoney;
            }

            public BigDecimal getReceiveRatio() {
                return receiveRatio;
            }

            public void setReceiveRatio(BigDecimal receiveRatio) {
                this.receiveRatio = receiveRatio;
            }

            public BigDecimal getHasHouseMoney() {
                return hasHouseMoney;
            }

            public void setHasHouseMoney(BigDecimal hasHouseMoney) {
                this.hasHouseMoney = hasHouseMoney;
            }

            public BigDecimal getDistriBackPrice() {
                return distriBackPrice;
            }

            public void setDistriBackPrice(BigDecimal distriBackPrice) {
                this.distriBackPrice = distriBackPrice;
            }

            public BigDecimal getShoutReceiveMoney() {
                return shoutReceiveMoney;
            }

            public void setShoutReceiveMoney(BigDecimal shoutReceiveMoney) {
                this.shoutReceiveMoney = shoutReceiveMoney;
            }

            public BigDecimal getPreMoney() {
                return preMoney;
            }

            public void setPreMoney(BigDecimal preMoney) {
                this.preMoney = preMoney;
            }

            public BigDecimal getReturnedNotNotify() {
                return returnedNotNotify;
            }

            public void setReturnedNotNotify(BigDecimal returnedNotNotify) {
                this.returnedNotNotify = returnedNotNotify;
            }

            public BigDecimal getReturnedNotputOut() {
                return returnedNotputOut;
            }

            public void setReturnedNotputOut(BigDecimal returnedNotputOut) {
                this.returnedNotputOut = returnedNotputOut;
            }

            public String getCanCommission() {
                return canCommission;
            }

            public void setCanCommission(String canCommission) {
                this.canCommission = canCommission;
            }

            public String getIsDealBill() {
                return isDealBill;
            }

            public void setIsDealBill(String isDealBill) {
                this.isDealBill = isDealBill;
            }

            public BigDecimal getTicketMoney() {
                return ticketMoney;
            }

            public void setTicketMoney(BigDecimal ticketMoney) {
                this.ticketMoney = ticketMoney;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getWeakFullName() {
                return weakFullName;
            }

            public void setWeakFullName(String weakFullName) {
                this.weakFullName = weakFullName;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public void setStatusLabel(String statusLabel) {
                this.statusLabel = statusLabel;
            }

            public String getCustomerMobileHide() {
                return customerMobileHide;
            }

            public void setCustomerMobileHide(String customerMobileHide) {
                this.customerMobileHide = customerMobileHide;
            }

            public String getBuyerPhoneHide() {
                return buyerPhoneHide;
            }

            public void setBuyerPhoneHide(String buyerPhoneHide) {
                this.buyerPhoneHide = buyerPhoneHide;
            }

            public String getPayTypeLabel() {
                return payTypeLabel;
            }

            public void setPayTypeLabel(String payTypeLabel) {
                this.payTypeLabel = payTypeLabel;
            }

            public String getCustomerTypeLabel() {
                return customerTypeLabel;
            }

            public void setCustomerTypeLabel(String customerTypeLabel) {
                this.customerTypeLabel = customerTypeLabel;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public List<?> getReportList() {
                return reportList;
            }

            public void setReportList(List<?> reportList) {
                this.reportList = reportList;
            }

            public List<?> getAllocationModels() {
                return allocationModels;
            }

            public void setAllocationModels(List<?> allocationModels) {
                this.allocationModels = allocationModels;
            }

            public List<?> getOtherAllocationModels() {
                return otherAllocationModels;
            }

            public void setOtherAllocationModels(List<?> otherAllocationModels) {
                this.otherAllocationModels = otherAllocationModels;
            }

            public List<?> getAllocationList() {
                return allocationList;
            }

            public void setAllocationList(List<?> allocationList) {
                this.allocationList = allocationList;
            }

            public List<?> getOtherAllocationList() {
                return otherAllocationList;
            }

            public void setOtherAllocationList(List<?> otherAllocationList) {
                this.otherAllocationList = otherAllocationList;
            }

            public List<?> getSaleRolesModel() {
                return saleRolesModel;
            }

            public void setSaleRolesModel(List<?> saleRolesModel) {
                this.saleRolesModel = saleRolesModel;
            }

            public List<?> getOtherSaleRolesModel() {
                return otherSaleRolesModel;
            }

            public void setOtherSaleRolesModel(List<?> otherSaleRolesModel) {
                this.otherSaleRolesModel = otherSaleRolesModel;
            }

            public List<?> getSaleDealCustomerList() {
                return saleDealCustomerList;
            }

            public void setSaleDealCustomerList(List<?> saleDealCustomerList) {
                this.saleDealCustomerList = saleDealCustomerList;
            }

            public List<?> getSaleDealDistributorList() {
                return saleDealDistributorList;
            }

            public void setSaleDealDistributorList(List<?> saleDealDistributorList) {
                this.saleDealDistributorList = saleDealDistributorList;
            }

            public List<?> getUnitAscriptionAreaList() {
                return unitAscriptionAreaList;
            }

            public void setUnitAscriptionAreaList(List<?> unitAscriptionAreaList) {
                this.unitAscriptionAreaList = unitAscriptionAreaList;
            }

            public List<?> getSaleUnitBasicPointList() {
                return saleUnitBasicPointList;
            }

            public void setSaleUnitBasicPointList(List<?> saleUnitBasicPointList) {
                this.saleUnitBasicPointList = saleUnitBasicPointList;
            }

            public List<?> getSaleUnitInternalPointList() {
                return saleUnitInternalPointList;
            }

            public void setSaleUnitInternalPointList(List<?> saleUnitInternalPointList) {
                this.saleUnitInternalPointList = saleUnitInternalPointList;
            }

            public List<?> getSaleUnitForeignPointList() {
                return saleUnitForeignPointList;
            }

            public void setSaleUnitForeignPointList(List<?> saleUnitForeignPointList) {
                this.saleUnitForeignPointList = saleUnitForeignPointList;
            }

            public List<String> getBillsListStatus() {
                return billsListStatus;
            }

            public void setBillsListStatus(List<String> billsListStatus) {
                this.billsListStatus = billsListStatus;
            }

            /**
             * Nested record for the creator of a ListBean. It holds plain values with pass-through
             * accessors and no behaviour of its own.
             */
            public static class CreateByBeanX {

                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                private String loginFlag;
                /**
                 * age and tips are ints that read 0 when not supplied. No range is checked.
                 */
                private int age;
                private int tips;
                /**
                 * leaveStatus, admin and companyAdmin are independent booleans that default to
                 * false. Nothing prevents any combination of them.
                 */
                private boolean leaveStatus;
                private boolean admin;
                private boolean companyAdmin;
                /**
                 * roleNames is one String while role ids come as untyped lists. No code keeps the
                 * name string and the id lists consistent with each other.
                 */
                private String roleNames;
                private List<?> userList;
                private List<?> roleIdsObj;
                private List<?> roleIdsValue;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Same doubled-"Is" getter naming as in ListBean, so the property name stays
                 * isCompanyQuery.
                 */
                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean isCompanyQuery) {
                    this.isCompanyQuery = isCompanyQuery;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public String getLoginFlag() {
                    return loginFlag;
                }

                public void setLoginFlag(String loginFlag) {
                    this.loginFlag = loginFlag;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public int getTips() {
                    return tips;
                }

                public void setTips(int tips) {
                    this.tips = tips;
                }

                public boolean isLeaveStatus() {
                    return leaveStatus;
                }

                public void setLeaveStatus(boolean leaveStatus) {
                    this.leaveStatus = leaveStatus;
                }

                public boolean isAdmin() {
                    return admin;
                }

                public void setAdmin(boolean admin) {
                    this.admin = admin;
                }

                public boolean isCompanyAdmin() {
                    return companyAdmin;
                }

                public void setCompanyAdmin(boolean companyAdmin) {
                    this.companyAdmin = companyAdmin;
                }

                public String getRoleNames() {
                    return roleNames;
                }

                public void setRoleNames(String roleNames) {
                    this.roleNames = roleNames;
                }

                public List<?> getUserList() {
                    return userList;
                }

                public void setUserList(List<?> userList) {
                    this.userList = userList;
                }

                public List<?> getRoleIdsObj() {
                    return roleIdsObj;
                }

                public void setRoleIdsObj(List<?> roleIdsObj) {
                    this.roleIdsObj = roleIdsObj;
                }

                public List<?> getRoleIdsValue() {
                    return roleIdsValue;
                }

                public void setRoleIdsValue(List<?> roleIdsValue) {
                    this.roleIdsValue = roleIdsValue;
                }
            }

            /**
             * Company data attached to a ListBean. It holds pass-through accessors only, with
             * nothing linking its fields to one another.
             */
            public static class CompanyBean {

                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                /**
                 * Primitive int, 0 when absent. Nothing here sorts by it.
                 */
                private int sort;
                private String type;
                /**
                 * isView is a String code with a separate isViewLabel. Neither is derived from the
                 * other, so they can disagree.
                 */
                private String isView;
                private String isViewLabel;
                /**
                 * orgPid and parentId are separate strings. No code relates them or checks that
                 * the referenced entries exist.
                 */
                private String orgPid;
                private String parentId;
                /**
                 * Untyped list returned by reference. Its elements need casting by the caller.
                 */
                private List<?> officeOrgList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean isCompanyQuery) {
                    this.isCompanyQuery = isCompanyQuery;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getIsView() {
                    return isView;
                }

                public void setIsView(String isView) {
                    this.isView = isView;
                }

                public String getIsViewLabel() {
                    return isViewLabel;
                }

                public void setIsViewLabel(String isViewLabel) {
                    this.isViewLabel = isViewLabel;
                }

                public String getOrgPid() {
                    return orgPid;
                }

                public void setOrgPid(String orgPid) {
                    this.orgPid = orgPid;
                }

                public String getParentId() {
                    return parentId;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public List<?> getOfficeOrgList() {
                    return officeOrgList;
                }

                public void setOfficeOrgList(List<?> officeOrgList) {
                    this.officeOrgList = officeOrgList;
                }
            }

            /**
             * Unit data attached to a ListBean. It carries a nested ActBean, counters, a
             * timestamp-like long and many untyped lists, all with pass-through accessors.
             */
            public static class UnitBean {

                private String id;
                private boolean isCompanyQuery;
                private boolean isNewRecord;
                private String showName;
                /**
                 * Null unless the source supplies it. Code that reads getAct().isTodoTask() must
                 * check it first.
                 */
                private ActBean act;
                private String name;
                private String timeLabel;
                /**
                 * selectNum, totalPriceTem and houseNumTem are ints. Unlike ListBean's BigDecimal
                 * prices, totalPriceTem holds whole numbers within the int range only.
                 */
                private int selectNum;
                private int totalPriceTem;
                private int houseNumTem;
                private String waitAssignment;
                /**
                 * Stored as a long exactly as given, and 0 when never set. Nothing in this class
                 * converts it to a date or compares it with anything.
                 */
                private long cooperationEndMillis;
                /**
                 * Every list here is List<?>. The getters return the stored references or null,
                 * and callers cast the elements.
                 */
                private List<?> bindRoleAndPointList;
                private List<?> basicPointList;
                private List<?> internalPointList;
                private List<?> foreignPointList;
                private List<?> servicePointList;
                private List<?> bindSaleUnitTypeList;
                private List<?> showBasicPointList;
                private List<?> pointTotalPriceList;
                private List<?> pointHouseNumList;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public boolean isIsCompanyQuery() {
                    return isCompanyQuery;
                }

                public void setIsCompanyQuery(boolean isCompanyQuery) {
                    this.isCompanyQuery = isCompanyQuery;
                }

                public boolean isIsNewRecord() {
                    return isNewRecord;
                }

                public void setIsNewRecord(boolean isNewRecord) {
                    this.isNewRecord = isNewRecord;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }

                public ActBean getAct() {
                    return act;
                }

                public void setAct(ActBean act) {
                    this.act = act;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTimeLabel() {
                    return timeLabel;
                }

                public void setTimeLabel(String timeLabel) {
                    this.timeLabel = timeLabel;
                }

                public int getSelectNum() {
                    return selectNum;
                }

                public void setSelectNum(int selectNum) {
                    this.selectNum = selectNum;
                }

                public String getWaitAssignment() {
                    return waitAssignment;
                }

                public void setWaitAssignment(String waitAssignment) {
                    this.waitAssignment = waitAssignment;
                }

                /**
                 * Returns the raw long. Any conversion or comparison happens in the calling code.
                 */
                public long getCooperationEndMillis() {
                    return cooperationEndMillis;
                }

                public void setCooperationEndMillis(long cooperationEndMillis) {
                    this.cooperationEndMillis = cooperationEndMillis;
                }

                public int getTotalPriceTem() {
                    return totalPriceTem;
                }

                public void setTotalPriceTem(int totalPriceTem) {
                    this.totalPriceTem = totalPriceTem;
                }

                public int getHouseNumTem() {
                    return houseNumTem;
                }

                public void setHouseNumTem(int houseNumTem) {
                    this.houseNumTem = houseNumTem;
                }

                public List<?> getBindRoleAndPointList() {
                    return bindRoleAndPointList;
                }

                public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
                    this.bindRoleAndPointList = bindRoleAndPointList;
                }

                public List<?> getBasicPointList() {
                    return basicPointList;
                }

                public void setBasicPointList(List<?> basicPointList) {
                    this.basicPointList = basicPointList;
                }

                public List<?> getInternalPointList() {
                    return internalPointList;
                }

                public void setInternalPointList(List<?> internalPointList) {
                    this.internalPointList = internalPointList;
                }

                public List<?> getForeignPointList() {
                    return foreignPointList;
                }

                public void setForeignPointList(List<?> foreignPointList) {
                    this.foreignPointList = foreignPointList;
                }

                public List<?> getServicePointList() {
                    return servicePointList;
                }

                public void setServicePointList(List<?> servicePointList) {
                    this.servicePointList = servicePointList;
                }

                public List<?> getBindSaleUnitTypeList() {
                    return bindSaleUnitTypeList;
                }

                public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
                    this.bindSaleUnitTypeList = bindSaleUnitTypeList;
                }

                public List<?> getShowBasicPointList() {
                    return showBasicPointList;
                }

                public void setShowBasicPointList(List<?> showBasicPointList) {
                    this.showBasicPointList = showBasicPointList;
                }

                public List<?> getPointTotalPriceList() {
                    return pointTotalPriceList;
                }

                public void setPointTotalPriceList(List<?> pointTotalPriceList) {
                    this.pointTotalPriceList = pointTotalPriceList;
                }

                public List<?> getPointHouseNumList() {
                    return pointHouseNumList;
                }

                public void setPointHouseNumList(List<?> pointHouseNumList) {
                    this.pointHouseNumList = pointHouseNumList;
                }

                /**
                 * Nested under UnitBean. Unlike its sibling types it has no id field, only flags,
                 * a display name, an empty map holder and a duration string.
                 */
                public static class ActBean {

                    private boolean isCompanyQuery;
                    private boolean isNewRecord;
                    private String showName;
                    /**
                     * Typed as TempMapBean, which declares no fields. This reference can therefore
                     * only be present or null and holds no values.
                     */
                    private TempMapBean tempMap;
                    private boolean todoTask;
                    private boolean finishTask;
                    /**
                     * Kept as a String, so no numeric parsing happens here and any format the
                     * source sends is stored as-is.
                     */
                    private String durationTime;

                    public boolean isIsCompanyQuery() {
                        return isCompanyQuery;
                    }

                    public void setIsCompanyQuery(boolean isCompanyQuery) {
                        this.isCompanyQuery = isCompanyQuery;
                    }

                    public boolean isIsNewRecord() {
                        return isNewRecord;
                    }

                    public void setIsNewRecord(boolean isNewRecord) {
                        this.isNewRecord = isNewRecord;
                    }

                    public String getShowName() {
                        return showName;
                    }

                    public void setShowName(String showName) {
                        this.showName = showName;
                    }

                    public TempMapBean getTempMap() {
                        return tempMap;
                    }

                    public void setTempMap(TempMapBean tempMap) {
                        this.tempMap = tempMap;
                    }

                    public boolean isTodoTask() {
                        return todoTask;
                    }

                    public void setTodoTask(boolean todoTask) {
                        this.todoTask = todoTask;
                    }

                    public boolean isFinishTask() {
                        return finishTask;
                    }

                    public void setFinishTask(boolean finishTask) {
                        this.finishTask = finishTask;
                    }

                    public String getDurationTime() {
                        return durationTime;
                    }

                    public void setDurationTime(String durationTime) {
                        this.durationTime = durationTime;
                    }

                    /**
                     * Declares no fields or methods. An instance carries no data, and its only use
                     * in this tree is as the type of ActBean.tempMap.
                     */
                    public static class TempMapBean {
                    }
                }
            }
        }

        /**
         * Aggregate figures that sit beside the record list in DataBean. totalArea and totalPrice
         * are Strings while the money values are BigDecimal. Fields are declared in three groups
         * between the accessors, which changes nothing about behaviour.
         */
        public static class CollectBean {

            private String statusLabel;
            private String totalArea;
            /**
             * A String here, unlike ListBean where totalPrice is a BigDecimal formatted on read.
             * The value is stored and returned unchanged, with no formatting applied.
             */
            private String totalPrice;
            /**
             * The first of the BigDecimal amounts in this class. Like the others it returns null
             * when unset, with no zero substitution.
             */
            private BigDecimal dctMoney;

            /**
             * Returns the string exactly as set, so formatting depends entirely on the source.
             */
            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            /**
             * Returns the stored string unchanged. The class does no parsing or summing of areas.
             */
            public String getTotalArea() {
                return totalArea;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public void setStatusLabel(String statusLabel) {
                this.statusLabel = statusLabel;
            }

            public void setTotalArea(String totalArea) {
                this.totalArea = totalArea;
            }

            public BigDecimal getDctMoney() {
                return dctMoney;
            }

            public void setDctMoney(BigDecimal dctMoney) {
                this.dctMoney = dctMoney;
            }

            /**
             * Returns null when unset. No code here computes it from the ListBean amounts.
             */
            public BigDecimal getRecMoney() {
                return recMoney;
            }

            public void setRecMoney(BigDecimal recMoney) {
                this.recMoney = recMoney;
            }

            public BigDecimal getHasRecMoney() {
                return hasRecMoney;
            }

            public void setHasRecMoney(BigDecimal hasRecMoney) {
                this.hasRecMoney = hasRecMoney;
            }

            /**
             * Primitive int that reads 0 when absent, so an empty result and an unset count look
             * the same.
             */
            public int getSetNumber() {
                return setNumber;
            }

            /**
             * The accessor is named setSetNumber because the field is called setNumber. It just
             * stores the int.
             */
            public void setSetNumber(int setNumber) {
                this.setNumber = setNumber;
            }

            /**
             * Declared after their accessors. This is legal, and the placement has no effect on
             * the values.
             */
            private BigDecimal recMoney;
            private BigDecimal hasRecMoney;
            private int setNumber;

            public BigDecimal getDistributorTotalMoney() {
                return distributorTotalMoney;
            }

            public void setDistributorTotalMoney(BigDecimal distributorTotalMoney) {
                this.distributorTotalMoney = distributorTotalMoney;
            }

            /**
             * Returns the field as is, including null. ListBean's getPutOutMoney substitutes zero,
             * but this one does not, so callers summing these must check for null.
             */
            public BigDecimal getPutOutMoney() {
                return putOutMoney;
            }

            public void setPutOutMoney(BigDecimal putOutMoney) {
                this.putOutMoney = putOutMoney;
            }

            /**
             * These fields share names with ListBean fields, but nothing in this class totals the
             * list into them. They hold only the values passed to their setters.
             */
            private BigDecimal distributorTotalMoney;
            private BigDecimal putOutMoney;
            /**
             * dealPremium, basicMoney and preDealPremium are BigDecimal amounts that stay null
             * until set. Their getters apply no default.
             */
            private BigDecimal dealPremium;
            private BigDecimal basicMoney;
            private BigDecimal preDealPremium;

            public BigDecimal getDealPremium() {
                return dealPremium;
            }

            public void setDealPremium(BigDecimal dealPremium) {
                this.dealPremium = dealPremium;
            }

            public BigDecimal getBasicMoney() {
                return basicMoney;
            }

            public void setBasicMoney(BigDecimal basicMoney) {
                this.basicMoney = basicMoney;
            }

            /**
             * Returns the stored amount or null, with no rounding or scale change.
             */
            public BigDecimal getPreDealPremium() {
                return preDealPremium;
            }

            public void setPreDealPremium(BigDecimal preDealPremium) {
                this.preDealPremium = preDealPremium;
            }
        }
    }
}
